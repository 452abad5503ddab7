package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * GET /timeline?page=N[&count=C]: page N (from 1) of the news items in feed.txt, C items a page
 * (6 unless given), as JSON {"page", "total", "has_more", "items": [{"list_style", "title",
 * "source", "web_url", "images": [{"url"}]}]}. A page past the end has no items; a page or count
 * that is no positive number gives 400. A feed.txt line reads
 * {@code STYLE | TITLE | SOURCE | IMAGE IMAGE ...} (image names, served by ImageHandler); item K's
 * web_url is /article/K on the host that was called, which answers a page with its title.
 */
class FeedHandler implements HttpHandler {

    private static final int PAGE_SIZE = 6;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        List<String> lines = StubServer.readData("feed.txt");
        if (lines == null) {
            StubServer.sendText(exchange, 500, "application/json", "{\"error\":\"no feed.txt\"}");
            return;
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/timeline/article/")) {
            article(exchange, lines, path.substring("/timeline/article/".length()));
            return;
        }
        Map<String, String> params = StubServer.query(exchange);
        int page;
        int count;
        try {
            page = Integer.parseInt(params.getOrDefault("page", "1"));
            count = Integer.parseInt(params.getOrDefault("count", "" + PAGE_SIZE));
        } catch (NumberFormatException e) {
            page = 0;
            count = 0;
        }
        if (page < 1 || count < 1) {
            StubServer.sendText(exchange, 400, "application/json", "{\"error\":\"bad page or count\"}");
            return;
        }
        int from = Math.min((page - 1) * count, lines.size());
        int to = Math.min(from + count, lines.size());
        StringBuilder items = new StringBuilder();
        for (int k = from; k < to; k++) {
            String[] cols = lines.get(k).split("\\s*\\|\\s*");
            StringBuilder images = new StringBuilder();
            for (String image : cols[3].split("\\s+")) {
                images.append(images.length() == 0 ? "" : ", ")
                        .append("{\"url\": ").append(StubServer.json(base + "/img/" + image)).append("}");
            }
            items.append(items.length() == 0 ? "\n    " : ",\n    ")
                    .append("{\"list_style\": ").append(StubServer.json(cols[0]))
                    .append(", \"title\": ").append(StubServer.json(cols[1]))
                    .append(", \"source\": ").append(StubServer.json(cols[2]))
                    .append(", \"web_url\": ").append(StubServer.json(base + "/timeline/article/" + (k + 1)))
                    .append(", \"images\": [").append(images).append("]}");
        }
        String body = "{\"page\": " + page + ", \"total\": " + lines.size() + ", \"has_more\": " + (to < lines.size())
                + ", \"items\": [" + items + (items.length() == 0 ? "" : "\n") + "]}";
        StubServer.sendText(exchange, 200, "application/json", body);
    }

    private static void article(HttpExchange exchange, List<String> lines, String number) throws IOException {
        int k;
        try {
            k = Integer.parseInt(number) - 1;
        } catch (NumberFormatException e) {
            k = -1;
        }
        if (k < 0 || k >= lines.size()) {
            StubServer.sendText(exchange, 404, "text/html", "<html><body>No such article</body></html>");
            return;
        }
        String[] cols = lines.get(k).split("\\s*\\|\\s*");
        StubServer.sendText(exchange, 200, "text/html", "<html><head><title>" + StubServer.xml(cols[1])
                + "</title></head><body><h1>" + StubServer.xml(cols[1]) + "</h1><p>" + StubServer.xml(cols[2])
                + "</p></body></html>");
    }
}

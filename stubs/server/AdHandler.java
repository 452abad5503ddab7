package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * GET /ad?...&placement=P: one native ad for placement P, as the XML the app's AppLovinAd parses
 * (Ad with Image main/icon, Text headline/main/cta/rating, Action, Tracker impression/completion).
 * Its texts come from ads.txt ({@code NAME = VALUE} lines for headline, body, cta, rating, where
 * {placement} and {pkg} become the request's placement and package_name); its image, click and
 * tracker URLs point back at the host that was called. No placement gives 400.
 */
class AdHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = StubServer.query(exchange);
        String placement = params.get("placement");
        if (placement == null || placement.isEmpty()) {
            StubServer.sendText(exchange, 400, "text/plain", "no placement");
            return;
        }
        List<String> lines = StubServer.readData("ads.txt");
        if (lines == null) {
            StubServer.sendText(exchange, 500, "text/plain", "no ads.txt");
            return;
        }
        String pkg = params.getOrDefault("package_name", "");
        String base = (exchange instanceof HttpsExchange ? "https://" : "http://")
                + exchange.getRequestHeaders().getFirst("Host");
        String id = URLEncoder.encode(placement, StandardCharsets.UTF_8);
        StringBuilder ad = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Ads>\n<Ad id=\"" + StubServer.xml(placement) + "\">\n");
        ad.append("<Image type=\"main\">").append(base).append("/img/main-").append(id).append(".png</Image>\n");
        ad.append("<Image type=\"icon\">").append(base).append("/img/icon-").append(id).append(".png</Image>\n");
        for (String line : lines) {
            int eq = line.indexOf('=');
            String name = eq < 0 ? "" : line.substring(0, eq).trim();
            String value = eq < 0 ? "" : StubServer.xml(line.substring(eq + 1).trim()
                    .replace("{placement}", placement).replace("{pkg}", pkg));
            String type = name.equals("body") ? "main" : name;
            if (name.equals("headline") || name.equals("body") || name.equals("cta") || name.equals("rating")) {
                ad.append("<Text type=\"").append(type).append("\">").append(value).append("</Text>\n");
            }
        }
        ad.append("<Action>").append(base).append("/track/click?placement=").append(id).append("</Action>\n");
        ad.append("<Tracker type=\"impression\">").append(base).append("/track/impression?placement=").append(id).append("</Tracker>\n");
        ad.append("<Tracker type=\"completion\">").append(base).append("/track/completion?placement=").append(id).append("</Tracker>\n");
        ad.append("</Ad>\n</Ads>\n");
        StubServer.sendText(exchange, 200, "application/xml", ad.toString());
    }
}

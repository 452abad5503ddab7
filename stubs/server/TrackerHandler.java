package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

/**
 * GET /track/KIND?placement=P (impression, click, completion): counts the hit and answers 200;
 * a click gets a small landing page. StubServer.hits reads the counts.
 */
class TrackerHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String kind = exchange.getRequestURI().getPath().substring("/track/".length());
        String placement = StubServer.query(exchange).getOrDefault("placement", "");
        StubServer.hits().merge(kind + "/" + placement, 1, Integer::sum);
        if (kind.equals("click")) {
            StubServer.sendText(exchange, 200, "text/html",
                    "<html><body><h1>" + StubServer.xml(placement) + "</h1></body></html>");
        } else {
            StubServer.send(exchange, 200, "text/plain", new byte[0]);
        }
    }
}

package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;

/**
 * GET /json: the caller's address looked up in ip-ranges.txt, answered in ipinfo.io's JSON form
 * (ip, city, region, country, loc, org). A line there reads
 * {@code ADDRESS/PREFIX | COUNTRY | REGION | CITY | LOC | ORG}; the first range holding the
 * caller's address wins. An address in no range gets 404 with an error object.
 */
class CountryHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        List<String> lines = StubServer.readData("ip-ranges.txt");
        if (lines == null) {
            StubServer.sendText(exchange, 500, "application/json", "{\"error\":\"no ip-ranges.txt\"}");
            return;
        }
        InetAddress caller = exchange.getRemoteAddress().getAddress();
        for (String line : lines) {
            String[] cols = line.split("\\s*\\|\\s*");
            if (cols.length == 6 && inRange(caller, cols[0])) {
                String body = "{\n  \"ip\": " + StubServer.json(caller.getHostAddress())
                        + ",\n  \"city\": " + StubServer.json(cols[3])
                        + ",\n  \"region\": " + StubServer.json(cols[2])
                        + ",\n  \"country\": " + StubServer.json(cols[1])
                        + ",\n  \"loc\": " + StubServer.json(cols[4])
                        + ",\n  \"org\": " + StubServer.json(cols[5]) + "\n}";
                StubServer.sendText(exchange, 200, "application/json", body);
                return;
            }
        }
        StubServer.sendText(exchange, 404, "application/json",
                "{\"error\": {\"title\": \"Unknown address\", \"message\": " + StubServer.json(caller.getHostAddress()) + "}}");
    }

    /** Whether the address lies in the range "first/prefix" (same address family only). */
    private static boolean inRange(InetAddress address, String range) throws IOException {
        int slash = range.indexOf('/');
        byte[] first = InetAddress.getByName(range.substring(0, slash)).getAddress();
        int bits = Integer.parseInt(range.substring(slash + 1));
        byte[] bytes = address.getAddress();
        if (bytes.length != first.length) {
            return false;
        }
        for (int i = 0; i < bits; i++) {
            int mask = 0x80 >> (i % 8);
            if ((bytes[i / 8] & mask) != (first[i / 8] & mask)) {
                return false;
            }
        }
        return true;
    }
}

package server;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.quavilia.battery.proto.AdConfigItem;
import com.quavilia.battery.proto.AdStrategyItem;
import com.quavilia.battery.proto.ClientInfo;
import com.quavilia.battery.proto.ConfigResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsExchange;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * POST /battery/api/7: takes the app's ClientInfo and answers a ConfigResponse built from
 * config.txt. Lines there:
 * <ul>
 * <li>{@code strategy POSITION TYPE SOURCE PRIORITY TAG}: an ad strategy row; in TAG, {pkg},
 * {country} and {channel} become the request's package name, device country and app channel;</li>
 * <li>{@code interval KEY SECONDS LABEL}: request interval and click zone of an ad type;</li>
 * <li>{@code latestVersionCode = N}: versionState and mainVersionTips are 1 when the request's
 * version code is below N;</li>
 * <li>{@code FIELD = VALUE}: any other ConfigResponse field (int, long, boolean or String).</li>
 * </ul>
 * initServerTime echoes the request's install time, or is now on a first run. A body that is no
 * ClientInfo, or has no package name, gets 400. Each request counts as a hit of kind "config",
 * placement "http" or "https" (StubServer.hits).
 */
class ConfigHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        StubServer.hits().merge(exchange instanceof HttpsExchange ? "config/https" : "config/http", 1, Integer::sum);
        if (!"POST".equals(exchange.getRequestMethod())) {
            StubServer.sendText(exchange, 405, "text/plain", "POST only");
            return;
        }
        ClientInfo request;
        try {
            request = MessageNano.mergeFrom(new ClientInfo(), StubServer.readBody(exchange));
        } catch (InvalidProtocolBufferNanoException e) {
            StubServer.sendText(exchange, 400, "text/plain", "not a ClientInfo: " + e.getMessage());
            return;
        }
        if (request.imei.isEmpty()) {
            StubServer.sendText(exchange, 400, "text/plain", "no package name");
            return;
        }
        List<String> lines = StubServer.readData("config.txt");
        if (lines == null) {
            StubServer.sendText(exchange, 500, "text/plain", "no config.txt");
            return;
        }
        try {
            StubServer.send(exchange, 200, "application/x-protobuf", MessageNano.toByteArray(answer(request, lines)));
        } catch (RuntimeException e) {
            StubServer.sendText(exchange, 500, "text/plain", "config.txt: " + e.getMessage());
        }
    }

    private static ConfigResponse answer(ClientInfo request, List<String> lines) {
        ConfigResponse response = new ConfigResponse();
        List<AdStrategyItem> strategies = new ArrayList<>();
        List<AdConfigItem> intervals = new ArrayList<>();
        String country = request.deviceInfo != null ? request.deviceInfo.country : "";
        for (String line : lines) {
            String[] words = line.split("\\s+");
            if (words[0].equals("strategy")) {
                AdStrategyItem item = new AdStrategyItem();
                item.position = Integer.parseInt(words[1]);
                item.type = Integer.parseInt(words[2]);
                item.source = Integer.parseInt(words[3]);
                item.priority = Integer.parseInt(words[4]);
                item.tag = words[5].replace("{pkg}", request.imei).replace("{country}", country)
                        .replace("{channel}", request.channel);
                strategies.add(item);
            } else if (words[0].equals("interval")) {
                AdConfigItem item = new AdConfigItem();
                item.key = Integer.parseInt(words[1]);
                item.interval = Integer.parseInt(words[2]);
                item.label = Integer.parseInt(words[3]);
                intervals.add(item);
            } else {
                int eq = line.indexOf('=');
                if (eq < 0) {
                    throw new IllegalArgumentException("bad line: " + line);
                }
                String name = line.substring(0, eq).trim();
                String value = line.substring(eq + 1).trim();
                if (name.equals("latestVersionCode")) {
                    int current = request.osVersion.isEmpty() ? 0 : Integer.parseInt(request.osVersion);
                    int tips = current < Integer.parseInt(value) ? 1 : 0;
                    response.versionState = tips;
                    response.mainVersionTips = tips;
                } else {
                    set(response, name, value);
                }
            }
        }
        response.strategies = strategies.toArray(new AdStrategyItem[0]);
        response.adConfigs = intervals.toArray(new AdConfigItem[0]);
        response.initServerTime = request.installTime != 0 ? request.installTime : System.currentTimeMillis();
        return response;
    }

    /** Sets the ConfigResponse field of that name from its text. */
    private static void set(ConfigResponse response, String name, String value) {
        try {
            Field field = ConfigResponse.class.getField(name);
            Class<?> type = field.getType();
            if (type == int.class) {
                field.setInt(response, Integer.parseInt(value));
            } else if (type == long.class) {
                field.setLong(response, Long.parseLong(value));
            } else if (type == boolean.class) {
                field.setBoolean(response, Boolean.parseBoolean(value));
            } else if (type == String.class) {
                field.set(response, value);
            } else {
                throw new IllegalArgumentException("not a switch: " + name);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException("no field " + name);
        }
    }
}

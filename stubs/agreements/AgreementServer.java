// Stand-in for the publisher's agreements server, which can't be had. On loopback it serves the
// user agreement and privacy policy of the apps in its own list, filled in with each app's name
// and company, and says whether an app's package is cleared.
package agreements;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AgreementServer {
    /** app id: company id, app name, company name, cleared package */
    private static final Map<String, String[]> APPS = Map.of(
            "30001", new String[]{"9500", "Galdavik", "Galdavik Games", "com.galdavik.mi"});
    private static final String TERMS = "《%1$s》用户协议\n本协议由%2$s与您订立。开始游戏即表示您同意本协议。"
            + "\n请遵守游戏规则，不得使用外挂或利用漏洞。游戏内的虚拟物品不可兑换现金。";
    private static final String PRIVACY = "《%1$s》隐私政策\n%2$s重视您的个人信息。"
            + "\n我们只收集游戏运行、广告展示和统计所需的设备信息，不会出售给任何第三方。";

    private final HttpServer server;

    public AgreementServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/agreement", this::agreement);
        server.createContext("/legal", this::legal);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void agreement(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String[] app = APPS.get(query.get("appid"));
        String type = query.get("type");
        if (app == null || !app[0].equals(query.get("company"))) {
            reply(exchange, 404, "unknown app");
        } else if ("yhxy".equals(type)) {
            reply(exchange, 200, String.format(TERMS, app[1], app[2]));
        } else if ("yszc".equals(type)) {
            reply(exchange, 200, String.format(PRIVACY, app[1], app[2]));
        } else {
            reply(exchange, 404, "unknown type");
        }
    }

    private void legal(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String[] app = APPS.get(query.get("appid"));
        boolean cleared = app != null && app[3].equals(query.get("package"));
        reply(exchange, 200, cleared ? "legal" : "noLegal");
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

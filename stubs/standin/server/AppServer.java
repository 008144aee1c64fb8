// Stand-in for the app's own server (sign-in, user info, VIP plans and orders, coins, withdrawals, ad config):
// a local HTTP server on the server_url setting. No sign-in can be verified, so there are no sessions: user
// requests answer "not signed in"; orders are made but never paid; the ad config (server.json) switches ads off.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AppServer {
    private static final Gson GSON = new Gson();
    private final JsonObject data;
    private final Set<String> orders = ConcurrentHashMap.newKeySet();
    private final Map<String, Long> installs = new ConcurrentHashMap<>();

    private AppServer() {
        data = JsonParser.parseReader(new InputStreamReader(AppServer.class.getResourceAsStream("server.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Listens on the port of baseUrl, once per JVM. */
    public static synchronized void startOnce(String baseUrl) throws IOException {
        if (System.getProperty("standin.server") != null) {
            return;
        }
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress("localhost", URI.create(baseUrl).getPort()), 0);
        } catch (java.net.BindException e) {
            // another run on this machine already serves the stand-in there
            System.setProperty("standin.server", baseUrl);
            return;
        }
        AppServer app = new AppServer();
        http.createContext("/", app::handle);
        http.start();
        System.setProperty("standin.server", baseUrl);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        Object[] answer;
        try {
            answer = answer(ex.getRequestURI().getPath().substring(1), q);
        } catch (RuntimeException e) {
            answer = new Object[]{500, e.toString()};
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", answer[0]);
        body.put("msg", answer.length > 2 ? "ok" : answer[1]);
        body.put("status", answer.length > 2 ? "success" : "fail");
        if (answer.length > 2) {
            body.put("content", answer[2]);
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Object[] ok(Object content) {
        return new Object[]{200, "ok", content};
    }

    private Object[] answer(String path, Map<String, String> q) {
        switch (path) {
            case "user/v1/register/getalipayauthinfo":
                return ok(Map.of("authInfo", "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&target_id=" + UUID.randomUUID()));
            case "user/v2/register/alipay":
            case "user/v2/register/wx":
                return new Object[]{401, "授权码无法验证，登录失败"};
            case "user/v2/register/getwxauthinfo":
                return ok(Map.of("wxapisec", data.get("wxApiKey").getAsString()));
            case "rechargeconfig/v1/config/getvalidconfig": {
                String plans = data.get("plans").toString();
                return ok(md5(plans).equals(q.get("md5")) ? Map.of("isSame", true) : Map.of("configs", data.get("plans")));
            }
            case "rechargeconfig/v1/config/getestimatedexpiredtimeconfig":
                return ok(Map.of("enalbeDisplayEstimatedExpiredTime", data.get("displayEstimatedExpiredTime").getAsBoolean()));
            case "pay/v1/pay/generateAliPayOrder":
            case "pay/v1/pay/generateWxPayOrder":
                return order(path.endsWith("WxPayOrder"), q.get("uid"));
            case "pay/v1/pay/queryAndUpdateAliPayOrder":
            case "pay/v1/pay/queryAndUpdateWxPayOrder":
                return orders.contains(q.getOrDefault("oid", "")) ? new Object[]{402, "订单未支付"} : new Object[]{404, "无此订单"};
            case "rewardad/v1/query/ifenablecointask":
                return ok(Map.of("isValid", data.get("coinTaskEnabled").getAsBoolean()));
            case "managerconfig/v1/config/checkDeviceID": {
                long given = Long.parseLong(q.getOrDefault("installationtime", "0"));
                long first = installs.computeIfAbsent(q.getOrDefault("deviceid", ""), k -> given > 0 ? given : System.currentTimeMillis());
                SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                utc.setTimeZone(TimeZone.getTimeZone("UTC"));
                return ok(utc.format(new Date(first)));
            }
            case "managerconfig/v1/config/getADConfig":
                return ok(data.get("adConfig"));
            default:
                if (path.startsWith("user/") || path.startsWith("rewardad/") || path.startsWith("withdraw/")) {
                    return new Object[]{401, "未登录"};
                }
                return new Object[]{404, "无此接口：" + path};
        }
    }

    /** An order for a plan; it stays unpaid, as no payment can reach this server. */
    private Object[] order(boolean wx, String planUid) {
        JsonObject plan = null;
        for (var p : data.getAsJsonArray("plans")) {
            if (p.getAsJsonObject().get("uid").getAsString().equals(planUid)) {
                plan = p.getAsJsonObject();
            }
        }
        if (plan == null) {
            return new Object[]{404, "无此套餐"};
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        orders.add(id);
        String info;
        if (wx) {
            Map<String, String> req = new HashMap<>();
            req.put("appId", "standin-app");
            req.put("partnerId", "standin-partner");
            req.put("prepayId", id);
            req.put("nonceStr", UUID.randomUUID().toString().substring(0, 16));
            req.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.put("package", "Sign=WXPay");
            info = GSON.toJson(req);
        } else {
            info = "out_trade_no=" + id + "&total_amount=" + plan.get("realPrice").getAsLong() / 100.0 + "&subject=" + plan.get("cardname").getAsString();
        }
        return ok(Map.of("orderInfo", info, "outTradeNo", id));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return new java.math.BigInteger(1, d).toString(16);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

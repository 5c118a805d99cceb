package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 替身服务端收到的一个请求：主机、路径、查询参数与表单字段。
 */
public class Req {
    public final String host;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> form;
    /** 经 https 到达 */
    public final boolean tls;
    private final HttpExchange exchange;

    Req(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        String h = exchange.getRequestHeaders().getFirst("Host");
        host = h == null ? "" : h.replaceAll(":\\d+$", "");
        path = exchange.getRequestURI().getPath();
        query = parse(exchange.getRequestURI().getRawQuery());
        form = parse(new String(readAll(exchange.getRequestBody()), "UTF-8"));
        tls = exchange instanceof HttpsExchange;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** 表单字段，没有时为空串 */
    public String get(String name) {
        String v = form.get(name);
        return v == null ? "" : v;
    }

    public String sid() {
        return get("php_new_123sid");
    }

    private static Map<String, String> parse(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

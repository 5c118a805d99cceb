package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * 替身：应用所调用的服务端（各 *.example 主机）。在本 JVM 内监听本机 -Dstub.ip（默认 127.0.0.1）的 80（http）与 443（https），
 * 主机名经 -Djdk.net.hosts.file=stubs/hosts 指向该地址。按路径分发到各接口，答案由 State 与种子数据算出。
 */
public class StubServer {
    public static final Gson GSON = new Gson();
    private static StubServer server;

    public State state = new State();
    private final Map<String, Api> routes = new HashMap<>();

    /** 第一次调用时启动服务 */
    public static synchronized StubServer get() {
        if (server == null) {
            try {
                StubServer s = new StubServer();
                s.listen();
                server = s;
            } catch (Exception e) {
                throw new IllegalStateException("替身服务端无法启动", e);
            }
        }
        return server;
    }

    /** 清空状态（每个测试开始时） */
    public synchronized void reset() {
        state = new State();
    }

    public void route(String path, Api api) {
        routes.put(path, api);
    }

    private StubServer() {
        AccountApi.register(this);
        PracticeApi.register(this);
        PapersApi.register(this);
        AnswerApi.register(this);
        ReviewApi.register(this);
    }

    private void listen() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        HttpServer http = HttpServer.create(new InetSocketAddress(System.getProperty("stub.ip"), 80), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();

        char[] pass = System.getProperty("stub.storepass").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.ip"), 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handle);
        https.setExecutor(executor);
        https.start();
    }

    private void handle(HttpExchange ex) {
        int code = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Req req = new Req(ex);
            Api api = routes.get(req.path.endsWith("api.php") ? req.path + "?a=" + req.query.get("a") : req.path);
            if (req.path.startsWith("/img/")) {
                InputStream in = StubServer.class.getResourceAsStream(req.path);
                code = in == null ? 404 : 200;
                body = in == null ? new byte[0] : Req.readAll(in);
                type = "image/png";
            } else if (api == null) {
                code = 404;
                body = "not found".getBytes("UTF-8");
            } else {
                synchronized (this) {
                    body = api.answer(req).getBytes("UTF-8");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = String.valueOf(e).getBytes();
        }
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 响应：{"flag":flag,"infos":infos[,"data":data]} */
    public static String answer(String flag, String infos, Object data) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("flag", flag);
        m.put("infos", infos);
        if (data != null) {
            m.put("data", data);
        }
        return GSON.toJson(m);
    }

    /**
     * 通用接口（OkhttpUtil.postDataHttp）的校验：sid 不是本服务发出的答 flag -1，签名不符答 flag 3；
     * 通过时返回 null。
     */
    public String commonError(Req req) {
        if (state.phoneOf(req.sid()) == null) {
            return answer("-1", "会话已失效", null);
        }
        String pkg = "com.pelvavex.tiku.assist";
        for (String day : days()) {
            if (md5(pkg + day).equals(req.get("sign"))) {
                return null;
            }
        }
        return answer("3", "签名错误", null);
    }

    /**
     * 登录类接口（OkhttpUtil.postLoginHttp）的校验：签名是按名排序的非空字段"名+值"拼接的 MD5。
     * 不认识的 sid（例如服务端忘了这个会话）当作新的未登录会话，应用保存的 sid 因此能重新登录；没有 sid 答 flag -1。
     */
    public String loginError(Req req) {
        if (req.sid().isEmpty()) {
            return answer("-1", "会话已失效", null);
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(req.form).entrySet()) {
            if (!e.getKey().equals("sign") && !e.getValue().isEmpty()) {
                sb.append(e.getKey()).append(e.getValue());
            }
        }
        if (!md5(sb.toString()).equals(req.get("sign"))) {
            return answer("3", "签名错误", null);
        }
        state.sids.putIfAbsent(req.sid(), "");
        return null;
    }

    /** 内容接口（api.php）的签名：当天日期的 MD5 */
    public boolean findSignOk(Req req) {
        for (String day : days()) {
            if (md5(day).equals(req.query.get("sign"))) {
                return true;
            }
        }
        return false;
    }

    /** 昨天、今天、明天（跨零点的请求也能通过） */
    private static String[] days() {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        long now = System.currentTimeMillis();
        return new String[]{f.format(new Date(now - 86400000L)), f.format(new Date(now)), f.format(new Date(now + 86400000L))};
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

package stubserver;

import java.util.Collections;

/**
 * 替身：账号类接口（会话、错误日志）。
 */
class AccountApi {

    static void register(final StubServer s) {
        // 新会话：发出一个新的 sid 并记住
        s.route("/app_user/get_session_id/", req -> {
            String sid = s.state.newSid();
            return "{\"flag\":1,\"infos\":\"\",\"data\":" + StubServer.GSON.toJson(Collections.singletonMap("sid", sid)) + "}";
        });
        // 应用上传的错误日志
        s.route("/app_log/upload/", req -> {
            s.state.log.add(req.get("content"));
            return StubServer.answer("1", "", null);
        });
    }
}

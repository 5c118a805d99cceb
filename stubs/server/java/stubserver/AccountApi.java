/*
 * Registers the account routes of the fake server. Most handlers first run the server's loginError
 * check and return its error unchanged, then read or change the shared in-memory state. Sessions
 * map a sid to a phone, and an empty string means logged out. Users are keyed by phone. SMS codes
 * are keyed "phone|use", so a code sent for register never passes a retrieve check. Register and
 * reset remove the code once it matches, while the verify route leaves it in place.
 */
package stubserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * 替身：账号类接口（会话、登录、一键登录、退出、注册、短信验证码、找回与修改密码、错误日志）。
 * 短信不真发：验证码打印在服务端日志（System.out）里，并记在 state.smsCodes 中。
 */
class AccountApi {

    private static final Random RANDOM = new Random();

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
        // 手机号 + 密码登录
        s.route("/app_user/user_login/", req -> {
            String error = s.loginError(req);
            if (error != null) {
                return error;
            }
            if (!req.tls) {
                return StubServer.answer("2", "登录须经 https", null);
            }
            State.User user = s.state.users.get(req.get("username"));
            if (user == null) {
                return StubServer.answer("2", "该手机号未注册", null);
            }
            if (!req.get("password").equals(user.password)) {
                return StubServer.answer("2", "密码错误", null);
            }
            return login(s, req, user);
        });
        // 运营商一键登录/短信登录：token 对应本机号码；没有账号的号码当场开户（表单带注册来源与渠道）
        s.route("/app_user/china_mobile_login/", req -> {
            String error = s.loginError(req);
            if (error != null) {
                return error;
            }
            if (!req.tls) {
                return StubServer.answer("2", "登录须经 https", null);
            }
            String token = req.get("accessToken");
            if (!token.startsWith("cmcc-") || req.get("uniqueId").isEmpty()) {
                return StubServer.answer("2", "一键登录失败,请使用密码登录", null);
            }
            String phone = token.substring("cmcc-".length());
            State.User user = s.state.users.get(phone);
            if (user == null) {
                user = newUser(s, phone, null);
            }
            return login(s, req, user);
        });
        // 退出登录：会话回到未登录
        s.route("/app_user/logout/", req -> {
            String error = s.loginError(req);
            if (error != null) {
                return error;
            }
            s.state.sids.put(req.sid(), "");
            return StubServer.answer("1", "退出成功", Collections.emptyMap());
        });
        // 发送短信验证码：注册时号码不能已注册，找回密码时号码必须已注册
        s.route("/app_user/send_sms_code/", req -> {
            String error = s.loginError(req);
            if (error != null) {
                return error;
            }
            String phone = req.get("username");
            String use = req.get("use");
            if (!phone.matches("1\\d{10}")) {
                return StubServer.answer("2", "手机号格式不正确", null);
            }
            error = phoneError(s, phone, use);
            if (error != null) {
                return error;
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.state.smsCodes.put(phone + "|" + use, code);
            System.out.println("短信验证码 " + phone + ": " + code);
            return StubServer.answer("1", "验证码已发送", null);
        });
        // 校验短信验证码
        s.route("/app_user/verification_sms_code/", req -> {
            String error = s.loginError(req);
            if (error != null) {
                return error;
            }
            if (!codeOk(s, req.get("username"), req.get("use"), req.get("code"))) {
                return StubServer.answer("2", "验证码错误", null);
            }
            return StubServer.answer("1", "验证成功", null);
        });
        // 注册：验证码正确且号码未注册
        s.route("/app_user/register/", req -> {
            String error = s.loginError(req);
            if (error != null) {
                return error;
            }
            String phone = req.get("username");
            error = phoneError(s, phone, "register");
            if (error != null) {
                return error;
            }
            if (!codeOk(s, phone, "register", req.get("code"))) {
                return StubServer.answer("2", "验证码错误", null);
            }
            s.state.smsCodes.remove(phone + "|register");
            State.User user = newUser(s, phone, req.get("password"));
            return StubServer.answer("1", "注册成功", Collections.singletonMap("username", user.username));
        });
        // 找回密码：按验证码设置新密码
        s.route("/app_user/reset_password/", req -> {
            String error = s.loginError(req);
            if (error != null) {
                return error;
            }
            String phone = req.get("phone");
            State.User user = s.state.users.get(phone);
            if (user == null) {
                return StubServer.answer("2", "该手机号未注册", null);
            }
            if (!codeOk(s, phone, "retrieve", req.get("code"))) {
                return StubServer.answer("2", "验证码错误", null);
            }
            s.state.smsCodes.remove(phone + "|retrieve");
            user.password = req.get("new_password");
            return StubServer.answer("1", "密码重置成功", null);
        });
        // 修改密码：须在本会话登录为该用户，原密码正确
        s.route("/app_user/change_password/", req -> {
            String error = s.loginError(req);
            if (error != null) {
                return error;
            }
            String phone = req.get("username");
            State.User user = s.state.users.get(phone);
            if (user == null || !phone.equals(s.state.phoneOf(req.sid()))) {
                return StubServer.answer("2", "请先登录", null);
            }
            if (!req.get("old_password").equals(user.password)) {
                return StubServer.answer("2", "原密码错误", null);
            }
            user.password = req.get("new_password");
            return StubServer.answer("1", "密码修改成功", null);
        });
    }

    /** 本会话登录为该用户，答 LoginBean */
    private static String login(StubServer s, Req req, State.User user) {
        s.state.sids.put(req.sid(), user.phone);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("phone", user.phone);
        data.put("head_portrait", user.headPortrait);
        data.put("user_id", user.userId);
        return StubServer.answer("1", "登录成功", data);
    }

    private static State.User newUser(StubServer s, String phone, String password) {
        State.User user = new State.User();
        user.phone = phone;
        user.password = password;
        // The id is the user count plus one, taken before the put, so the first account gets "1".
        // An account opened by one-click login has a null password, so password login for it fails
        // until reset_password sets one.
        user.userId = String.valueOf(s.state.users.size() + 1);
        user.username = phone;
        s.state.users.put(phone, user);
        return user;
    }

    /** 注册用的号码须未注册，找回密码用的号码须已注册 */
    private static String phoneError(StubServer s, String phone, String use) {
        boolean registered = s.state.users.containsKey(phone);
        if ("register".equals(use) && registered) {
            return StubServer.answer("2", "该手机号已注册", null);
        }
        if ("retrieve".equals(use) && !registered) {
            return StubServer.answer("2", "该手机号未注册", null);
        }
        return null;
    }

    private static boolean codeOk(StubServer s, String phone, String use, String code) {
        return !code.isEmpty() && code.equals(s.state.smsCodes.get(phone + "|" + use));
    }
}

package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 替身服务端的全部状态：会话、用户、验证码、答卷与日志；题库等只读数据来自 seed/*.json。
 */
public class State {
    /** 发出的 sid -> 在该会话登录的手机号（未登录为 ""） */
    public final Map<String, String> sids = new HashMap<>();
    /** 手机号 -> 用户 */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** 手机号 + "|" + 用途 -> 最近发出的短信验证码 */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** 保存或提交的答卷，按时间先后 */
    public final List<Record> records = new ArrayList<>();
    /** 错误日志、纠错反馈等 */
    public final List<String> log = new ArrayList<>();

    private static final Map<String, JsonElement> seeds = new HashMap<>();

    public static class User {
        public String phone;
        public String password;
        public String userId;
        public String headPortrait = "";
        public String username;
    }

    /** 一份答卷：answers 的键与应用相同（partId_model_questionid_currentnum） */
    public static class Record {
        public String answerid;
        public String phone;
        public String exampaperId;
        public String name;
        public int paperType;
        /** "0" 已交卷，"1" 未交卷 */
        public String status;
        public String starttime;
        public String endtime;
        public int times;
        public Map<String, String> answers = new LinkedHashMap<>();
        /** 每题的结果：题目id -> 是否答对，交卷时计算 */
        public Map<String, Boolean> results = new LinkedHashMap<>();
    }

    public synchronized String newSid() {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sids.put(sid, "");
        return sid;
    }

    /** 会话登录的手机号；sid 未知时为 null，未登录时为 "" */
    public synchronized String phoneOf(String sid) {
        return sids.get(sid);
    }

    /** 只读的种子数据 seed/NAME.json */
    public static synchronized JsonElement seed(String name) {
        JsonElement e = seeds.get(name);
        if (e == null) {
            e = JsonParser.parseReader(new InputStreamReader(State.class.getResourceAsStream("/seed/" + name + ".json"), java.nio.charset.StandardCharsets.UTF_8));
            seeds.put(name, e);
        }
        return e;
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 替身：刷题首页、专项练习、使用帮助（常见问题）、更多应用、意见反馈接口。
 * 统计由各用户已交答卷（State.records 中 status "0" 的 results）与种子数据算出。
 */
class PracticeApi {

    static void register(final StubServer s) {
        // 刷题首页：本人的正确率、排名（按累计答题数）、累计答题数；今日每日一练已有几人交卷；各科目及其题数
        s.route("/public_indexApp/Public_Index", req -> {
            String err = s.commonError(req);
            if (err != null) {
                return err;
            }
            String phone = s.state.phoneOf(req.sid());
            String dailyId = dailyPaper().get("id").getAsString();
            Map<String, Integer> answered = new HashMap<>();
            Set<String> dailyUsers = new HashSet<>();
            int right = 0;
            for (State.Record r : s.state.records) {
                if ("0".equals(r.status)) {
                    answered.merge(r.phone, r.results.size(), Integer::sum);
                    if (phone.equals(r.phone)) {
                        for (Boolean ok : r.results.values()) {
                            right += ok ? 1 : 0;
                        }
                    }
                    if (dailyId.equals(r.exampaperId)) {
                        dailyUsers.add(r.phone);
                    }
                }
            }
            int total = answered.containsKey(phone) ? answered.get(phone) : 0;
            int rank = 1;
            for (int n : answered.values()) {
                rank += n > total ? 1 : 0;
            }
            Map<String, String> stat = new LinkedHashMap<>();
            stat.put("accuracy", total == 0 ? "" : String.valueOf(Math.round(right * 1000.0 / total) / 10.0));
            stat.put("rank", total == 0 ? "" : String.valueOf(rank));
            stat.put("total", String.valueOf(total));

            Map<String, String> daily = new LinkedHashMap<>();
            daily.put("testpaperid", dailyId);
            daily.put("total", String.valueOf(dailyUsers.size()));
            daily.put("rname", "");

            List<Map<String, String>> special = new ArrayList<>();
            for (JsonElement e : State.seed("categories").getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                Map<String, String> item = new LinkedHashMap<>();
                item.put("id", c.get("id").getAsString());
                item.put("pid_id", c.get("pid_id").getAsString());
                item.put("name", c.get("name").getAsString());
                item.put("total", String.valueOf(questionsUnder(c).size()));
                special.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", stat);
            data.put("dailypaper", daily);
            data.put("special", special);
            return StubServer.answer("1", "", data);
        });

        // 专项练习：科目 pid 的知识点树（科目本身为第一层），科目题数与本人已答过的不同题数
        s.route("/publicApp/SpecialList", req -> {
            String err = s.commonError(req);
            if (err != null) {
                return err;
            }
            String phone = s.state.phoneOf(req.sid());
            JsonArray tree = new JsonArray();
            Set<String> questions = new HashSet<>();
            for (JsonElement e : State.seed("categories").getAsJsonArray()) {
                if (e.getAsJsonObject().get("pid_id").getAsString().equals(req.get("pid"))) {
                    tree.add(e);
                    questions.addAll(questionsUnder(e.getAsJsonObject()));
                }
            }
            Set<String> done = new HashSet<>();
            for (State.Record r : s.state.records) {
                if ("0".equals(r.status) && phone.equals(r.phone)) {
                    for (String q : r.results.keySet()) {
                        if (questions.contains(q)) {
                            done.add(q);
                        }
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", String.valueOf(questions.size()));
            data.put("usernum", String.valueOf(done.size()));
            data.put("vip", "0");
            data.put("data", tree);
            return StubServer.answer("1", "", data);
        });

        // 内容接口的区块（使用帮助的常见问题 pos=app_cjwt），seed/help.json 按区块名保存
        s.route("/api.php?a=block", req -> {
            JsonElement block = s.findSignOk(req) ? State.seed("help").getAsJsonObject().get(String.valueOf(req.query.get("pos"))) : null;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", block == null ? "0" : "1");
            m.put("data", block == null ? new JsonArray() : block);
            return StubServer.GSON.toJson(m);
        });

        // 更多应用：seed/moreapp.json
        s.route("/publicApp/MoreApp", req -> {
            String err = s.commonError(req);
            if (err != null) {
                return err;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("flag", "1");
            m.put("info", State.seed("moreapp"));
            return StubServer.GSON.toJson(m);
        });

        // 意见反馈：内容记入日志
        s.route("/publicApp/AppFeedBack", req -> {
            String err = s.commonError(req);
            if (err != null) {
                return err;
            }
            Map<String, String> m = new LinkedHashMap<>();
            if (req.get("content").trim().isEmpty()) {
                m.put("flag", "2");
                m.put("msg", "请输入反馈内容");
            } else {
                s.state.log.add("feedback " + s.state.phoneOf(req.sid()) + ": " + req.get("content"));
                m.put("flag", "1");
                m.put("msg", "提交成功，感谢您的反馈");
            }
            return StubServer.GSON.toJson(m);
        });
    }

    /** 今天的每日一练：papers.json 中 kind 为 "daily" 的试卷按日期轮换，每天一份 */
    static JsonObject dailyPaper() {
        List<JsonObject> daily = new ArrayList<>();
        for (JsonElement e : State.seed("papers").getAsJsonArray()) {
            if ("daily".equals(e.getAsJsonObject().get("kind").getAsString())) {
                daily.add(e.getAsJsonObject());
            }
        }
        return daily.get((int) (LocalDate.now().toEpochDay() % daily.size()));
    }

    /** 某分类及其所有下级分类中的题目 id */
    static Set<String> questionsUnder(JsonObject category) {
        Set<String> ids = new HashSet<>();
        List<JsonObject> open = new ArrayList<>();
        open.add(category);
        while (!open.isEmpty()) {
            JsonObject c = open.remove(0);
            ids.add(c.get("id").getAsString());
            for (JsonElement child : c.getAsJsonArray("code")) {
                open.add(child.getAsJsonObject());
            }
        }
        Set<String> questions = new HashSet<>();
        for (JsonElement q : State.seed("questions").getAsJsonArray()) {
            if (ids.contains(q.getAsJsonObject().get("category").getAsString())) {
                questions.add(q.getAsJsonObject().get("id").getAsString());
            }
        }
        return questions;
    }
}

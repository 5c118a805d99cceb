/*
 * Serves the answering routes of the fake server from seed JSON. paperItems or a category draw
 * yields triples of question id, part id and part name, content turns these into numbered question
 * maps, and paperAnswer wraps the result. When a logged-in user opens a paper or the daily paper,
 * an open record with status "1" is registered. SubmitAnswer fills that record, or a named or new
 * one, marks it status "0" and grades each question into results. Answer keys split on
 * underscores, with the part id at index 0 and the question id at index 2.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * 替身：答题类接口。试卷内容（试卷、每日一练、继续答题、按知识点或错题抽题）由 seed 的 papers/questions/categories
 * 拼成应用的 DataBean；交卷按 seed 的答案判分，存入 State.records；成绩单、纠错反馈。
 */
class AnswerApi {

    /** 抽题的"试卷"ID：700000 + 知识点ID，与真实试卷ID分开 */
    static final int DRAW_BASE = 700000;

    static void register(final StubServer s) {
        // 每日一练：今天的那份（与首页统计的是同一份）；开始答题时登记一份未交答卷
        s.route("/publicApp/Dailyanswer", req -> {
            String err = s.commonError(req);
            if (err != null) {
                return err;
            }
            JsonObject paper = PracticeApi.dailyPaper();
            startRecord(s, s.state.phoneOf(req.sid()), paper.get("id").getAsString(), 2);
            return paperAnswer(paper.get("id").getAsString(), 2, content(paperItems(paper)), null);
        });

        // 试卷内容；带本人的答题ID时一并给出已保存的答案（继续答题），否则开始答题、登记一份未交答卷；
        // 抽题的答卷按其答案里的试题重建
        s.route("/publicApp/PaperContent", req -> {
            String err = s.commonError(req);
            if (err != null) {
                return err;
            }
            State.Record r = record(s, req.get("answerid"), s.state.phoneOf(req.sid()));
            JsonObject paper = paper(req.get("exampaper_id"));
            if (paper != null) {
                int type = paper.get("kind").getAsString().equals("daily") ? 2 : 0;
                if (r == null) {
                    startRecord(s, s.state.phoneOf(req.sid()), paper.get("id").getAsString(), type);
                }
                return paperAnswer(paper.get("id").getAsString(), type, content(paperItems(paper)), r == null ? null : r.answers);
            }
            if (r != null && r.exampaperId.equals(req.get("exampaper_id"))) {
                List<String[]> items = new ArrayList<>();
                for (String key : r.answers.keySet()) {
                    String[] k = key.split("_");
                    items.add(new String[]{k[2], k[0], categoryName(k[0])});
                }
                return paperAnswer(r.exampaperId, r.paperType, content(items), r.answers);
            }
            return msg("2", "试卷不存在");
        });

        // 抽题：id（知识点，空时用科目 pid_id）下所有末级知识点的试题；ty 为 error 时只抽本人的错题；num 为题数上限
        s.route("/publicApp/Chouti", req -> {
            String err = s.commonError(req);
            if (err != null) {
                return err;
            }
            String cat = req.get("id").isEmpty() ? req.get("pid_id") : req.get("id");
            List<String> leaves = new ArrayList<>();
            collectLeaves(State.seed("categories").getAsJsonArray(), cat, false, leaves);
            Map<String, Boolean> last = lastResults(s, s.state.phoneOf(req.sid()));
            int max = req.get("num").matches("\\d+") ? Integer.parseInt(req.get("num")) : Integer.MAX_VALUE;
            List<String[]> items = new ArrayList<>();
            for (JsonElement e : State.seed("questions").getAsJsonArray()) {
                JsonObject q = e.getAsJsonObject();
                String c = q.get("category").getAsString();
                String id = q.get("id").getAsString();
                if (leaves.contains(c) && items.size() < max
                        && (!req.get("ty").equals("error") || Boolean.FALSE.equals(last.get(id)))) {
                    items.add(new String[]{id, c, categoryName(c)});
                }
            }
            if (items.isEmpty() || !cat.matches("\\d+")) {
                return msg("2", "当前科目没有试题");
            }
            // A draw under category 12 gets paper id 700012, and paperName subtracts DRAW_BASE to
            // name it again. The matches check above refuses a non-numeric category before
            // parseInt runs.
            return paperAnswer(String.valueOf(DRAW_BASE + Integer.parseInt(cat)), 1, content(items), null);
        });

        // 交卷（答题卡与联网后补交两处调用）：更新本人的答卷或新建一份，按 seed 答案判分
        s.route("/publicApp/SubmitAnswer", req -> {
            String err = s.commonError(req);
            if (err != null) {
                return err;
            }
            String phone = s.state.phoneOf(req.sid());
            if (phone.isEmpty()) {
                return StubServer.answer("2", "请先登录", null);
            }
            Map<String, String> answers;
            try {
                answers = StubServer.GSON.fromJson(req.get("parameters"), new TypeToken<LinkedHashMap<String, String>>() {
                }.getType());
            } catch (RuntimeException e) {
                answers = null;
            }
            String exampaperId = req.get("exampaper_id");
            int paperType = req.get("paper_type").matches("\\d+") ? Integer.parseInt(req.get("paper_type")) : 0;
            if (answers == null || !exampaperId.matches("\\d+")) {
                return StubServer.answer("2", "答卷格式错误", null);
            }
            State.Record r = record(s, req.get("answerid"), phone);
            if (r == null && !req.get("answerid").isEmpty()) {
                return StubServer.answer("2", "答卷不存在", null);
            }
            if (r == null) {
                // 开始答题时登记过的未交答卷
                r = openRecord(s, phone, exampaperId, paperType);
            }
            if (r == null) {
                r = new State.Record();
                r.answerid = nextAnswerId(s);
                r.phone = phone;
                s.state.records.add(r);
            }
            r.exampaperId = exampaperId;
            r.paperType = paperType;
            r.name = paperName(exampaperId);
            r.status = "0";
            r.starttime = req.get("starttime");
            r.endtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            r.times = req.get("times").matches("\\d+") ? Integer.parseInt(req.get("times")) : 0;
            r.answers = answers;
            r.results = new LinkedHashMap<>();
            for (Map.Entry<String, String> a : answers.entrySet()) {
                String qid = a.getKey().split("_")[2];
                r.results.put(qid, isRight(question(qid), a.getValue()));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("exampaper_id", Integer.parseInt(exampaperId));
            data.put("answerid", Integer.parseInt(r.answerid));
            data.put("sid", req.sid());
            return StubServer.answer("1", "交卷成功", data);
        });

        // 成绩单：本人已交答卷的正确率、每部分成绩，及同卷所有已交答卷的平均正确率
        s.route("/publicApp/ReportCard", req -> {
            String err = s.commonError(req);
            if (err != null) {
                return err;
            }
            State.Record r = record(s, req.get("answerid"), s.state.phoneOf(req.sid()));
            if (r == null || !"0".equals(r.status)) {
                return msg("2", "没有找到答卷");
            }
            int sum = 0;
            int count = 0;
            for (State.Record x : s.state.records) {
                if ("0".equals(x.status) && x.exampaperId.equals(r.exampaperId) && x.paperType == r.paperType) {
                    sum += percent(x, null);
                    count++;
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("total", String.valueOf(r.answers.size()));
            info.put("right", String.valueOf(rightCount(r, null)));
            info.put("commit_time", r.endtime);
            info.put("times", String.valueOf(r.times));
            info.put("paper_type", String.valueOf(r.paperType));
            info.put("q_percent", String.valueOf(percent(r, null)));
            // r itself passes the filter above, so count is at least 1 and the division is safe.
            info.put("average", String.valueOf(sum / count));
            List<Map<String, Object>> bodys = new ArrayList<>();
            for (String part : new java.util.LinkedHashSet<>(partIds(r))) {
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("q_percent", percent(r, part));
                body.put("total", String.valueOf(java.util.Collections.frequency(partIds(r), part)));
                body.put("right", String.valueOf(rightCount(r, part)));
                body.put("bodyid", part);
                body.put("bodyname", partName(r.exampaperId, part));
                body.put("q_list", new ArrayList<>());
                bodys.add(body);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("flag", "1");
            m.put("msg", "");
            m.put("info", info);
            m.put("bodys", bodys);
            return StubServer.GSON.toJson(m);
        });

        // 试题纠错：记入日志
        s.route("/publicApp/FeedBack", req -> {
            String err = s.commonError(req);
            if (err != null) {
                return err;
            }
            if (req.get("question_id").isEmpty() || req.get("feedtype").isEmpty()) {
                return msg("2", "请选择遇到的问题");
            }
            s.state.log.add("feedback|" + s.state.phoneOf(req.sid()) + "|" + req.get("question_id") + "|" + req.get("exampaper_id")
                    + "|" + req.get("feedtype") + "|" + req.get("content"));
            return msg("1", "提交成功，感谢您的反馈");
        });
    }

    static String msg(String flag, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("flag", flag);
        m.put("msg", msg);
        return StubServer.GSON.toJson(m);
    }

    /** DailyPracticeBean / DailyAnswerBean：{flag, msg, paperinfo{exampaper_id, paper_type}, data, parameters} */
    static String paperAnswer(String exampaperId, int paperType, Object data, Map<String, String> parameters) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("exampaper_id", exampaperId);
        info.put("paper_type", paperType);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("flag", "1");
        m.put("msg", "");
        m.put("paperinfo", info);
        m.put("data", data);
        if (parameters != null) {
            m.put("parameters", parameters);
        }
        return StubServer.GSON.toJson(m);
    }

    /** 试卷的每道题：{题目id, 部分id, 部分名} */
    static List<String[]> paperItems(JsonObject paper) {
        List<String[]> items = new ArrayList<>();
        for (JsonElement p : paper.getAsJsonArray("parts")) {
            JsonObject part = p.getAsJsonObject();
            for (JsonElement q : part.getAsJsonArray("questions")) {
                items.add(new String[]{q.getAsString(), part.get("id").getAsString(), part.get("name").getAsString()});
            }
        }
        return items;
    }

    /** DataOutBean：题号 exampaper_currentnum 在整卷中为 1..N；图片以 <!--imgID--> 占位，地址在 exampaper_img */
    static Map<String, Object> content(List<String[]> items) {
        List<Map<String, Object>> data = new ArrayList<>();
        List<Map<String, String>> imgs = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            JsonObject q = question(items.get(i)[0]);
            String id = q.get("id").getAsString();
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("exampaper_questionid", id);
            b.put("exampaper_typeid", q.get("type").getAsString());
            b.put("exampaper_typename", q.get("typename").getAsString());
            // 只有题图的题没有题干文字，exampaper_title 为空
            b.put("exampaper_title", q.has("title") ? "<p>" + q.get("title").getAsString() + "</p>" : null);
            b.put("exampaper_model", q.get("type").getAsString());
            b.put("exampaper_titleimg", "");
            b.put("exampaper_correctanswer", q.get("answer").getAsString());
            b.put("exampaper_parsing", "<p>" + q.get("parsing").getAsString() + "</p>");
            for (String k : new String[]{"exampaper_parsingimg", "exampaper_parsingvideo", "exampaper_parsingmusic", "exampaper_site",
                    "exampaper_material", "exampaper_material_img", "exampaper_material_audiodata"}) {
                b.put(k, "");
            }
            if (q.has("material")) {
                b.put("exampaper_material", "<p>" + q.get("material").getAsString() + "</p>");
            }
            if (q.has("img")) {
                String key = "<!--img" + id + "-->";
                b.put("exampaper_titleimg", "<p>" + key + "</p>");
                Map<String, String> img = new LinkedHashMap<>();
                img.put("imgkey", key);
                img.put("src", "http://content.exam-app.example/img/" + q.get("img").getAsString());
                imgs.add(img);
            }
            b.put("exampaper_paperid", items.get(i)[1]);
            b.put("exampaper_papername", items.get(i)[2]);
            b.put("exampaper_currentnum", String.valueOf(i + 1));
            List<Map<String, String>> options = new ArrayList<>();
            if (q.has("options")) {
                JsonArray o = q.getAsJsonArray("options");
                for (int j = 0; j < o.size(); j++) {
                    Map<String, String> option = new LinkedHashMap<>();
                    option.put("exampaper_selecttitle", "<p>" + o.get(j).getAsString() + "</p>");
                    option.put("exampaper_selectname", String.valueOf(j + 1));
                    option.put("exampaper_selecttitleimg", "");
                    options.add(option);
                }
            }
            b.put("exampaper_content", options);
            data.add(b);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", data);
        out.put("exampaper_img", imgs);
        return out;
    }

    /** 单选、判断、简答须与答案相同；多选不计顺序 */
    static boolean isRight(JsonObject q, String answer) {
        String right = q.get("answer").getAsString();
        if (q.get("type").getAsString().equals("2")) {
            // For type "2", "3,1" and "1,3" both become the sorted set {1,3} and match. Every
            // other type compares the trimmed answer exactly.
            return new TreeSet<>(Arrays.asList(answer.split(","))).equals(new TreeSet<>(Arrays.asList(right.split(","))));
        }
        return answer.trim().equals(right);
    }

    /** 本人已交答卷中每题最近一次的对错 */
    static Map<String, Boolean> lastResults(StubServer s, String phone) {
        Map<String, Boolean> last = new HashMap<>();
        for (State.Record r : s.state.records) {
            if (r.phone.equals(phone) && "0".equals(r.status)) {
                // putAll lets later records in the list overwrite earlier ones, so each question
                // keeps the result of the last submitted record in list order.
                last.putAll(r.results);
            }
        }
        return last;
    }

    static State.Record record(StubServer s, String answerid, String phone) {
        for (State.Record r : s.state.records) {
            if (r.answerid.equals(answerid) && r.phone.equals(phone)) {
                return r;
            }
        }
        return null;
    }

    /** 本人此卷此类型的未交答卷（status "1"） */
    static State.Record openRecord(StubServer s, String phone, String exampaperId, int paperType) {
        for (State.Record r : s.state.records) {
            if (r.phone.equals(phone) && r.exampaperId.equals(exampaperId) && r.paperType == paperType && "1".equals(r.status)) {
                return r;
            }
        }
        return null;
    }

    /** 开始答题：登录用户还没有此卷此类型的未交答卷时，登记一份（status "1"，没有答案，记下开始时间） */
    static void startRecord(StubServer s, String phone, String exampaperId, int paperType) {
        if (phone.isEmpty() || openRecord(s, phone, exampaperId, paperType) != null) {
            return;
        }
        State.Record r = new State.Record();
        r.answerid = nextAnswerId(s);
        r.phone = phone;
        r.exampaperId = exampaperId;
        r.paperType = paperType;
        r.name = paperName(exampaperId);
        r.status = "1";
        r.starttime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        s.state.records.add(r);
    }

    static String nextAnswerId(StubServer s) {
        // Ids start at 10001 when no numeric id exists, and otherwise run one past the largest, so
        // 10001 and 10005 give 10006.
        int max = 10000;
        for (State.Record r : s.state.records) {
            if (r.answerid.matches("\\d+")) {
                max = Math.max(max, Integer.parseInt(r.answerid));
            }
        }
        return String.valueOf(max + 1);
    }

    static List<String> partIds(State.Record r) {
        List<String> parts = new ArrayList<>();
        for (String key : r.answers.keySet()) {
            parts.add(key.split("_")[0]);
        }
        return parts;
    }

    /** 答对的题数；part 为 null 时整卷 */
    static int rightCount(State.Record r, String part) {
        int right = 0;
        for (String key : r.answers.keySet()) {
            String[] k = key.split("_");
            if ((part == null || part.equals(k[0])) && Boolean.TRUE.equals(r.results.get(k[2]))) {
                right++;
            }
        }
        return right;
    }

    static int percent(State.Record r, String part) {
        int total = part == null ? r.answers.size() : java.util.Collections.frequency(partIds(r), part);
        // Integer division floors the result, so 2 right out of 3 gives 66. A record with no
        // answers gives 0 rather than dividing by zero.
        return total == 0 ? 0 : rightCount(r, part) * 100 / total;
    }

    static JsonObject question(String id) {
        for (JsonElement e : State.seed("questions").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject paper(String id) {
        for (JsonElement e : State.seed("papers").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String paperName(String exampaperId) {
        JsonObject paper = paper(exampaperId);
        if (paper != null) {
            return paper.get("name").getAsString();
        }
        return categoryName(String.valueOf(Integer.parseInt(exampaperId) - DRAW_BASE));
    }

    /** 部分名：试卷的 part，抽题时为知识点 */
    static String partName(String exampaperId, String partId) {
        JsonObject paper = paper(exampaperId);
        if (paper != null) {
            for (JsonElement p : paper.getAsJsonArray("parts")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(partId)) {
                    return p.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return categoryName(partId);
    }

    static String categoryName(String id) {
        List<String> names = new ArrayList<>();
        findName(State.seed("categories").getAsJsonArray(), id, names);
        return names.isEmpty() ? "" : names.get(0);
    }

    private static void findName(JsonArray nodes, String id, List<String> names) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("id").getAsString().equals(id)) {
                names.add(n.get("name").getAsString());
            }
            findName(n.getAsJsonArray("code"), id, names);
        }
    }

    /** id 节点（或其下）所有末级知识点 */
    static void collectLeaves(JsonArray nodes, String id, boolean under, List<String> leaves) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            boolean in = under || n.get("id").getAsString().equals(id);
            if (in && n.getAsJsonArray("code").size() == 0) {
                leaves.add(n.get("id").getAsString());
            }
            collectLeaves(n.getAsJsonArray("code"), id, in, leaves);
        }
    }
}

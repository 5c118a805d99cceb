package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 替身：回顾类接口。错题是本人已交答卷中最近一次答错的题（AnswerApi.lastResults），收藏来自 seed/collections.json
 * （手机号 -> 题目id，应用里没有收藏的入口）。按科目的题数、科目的知识点树（每个节点的题数）、错题或收藏的题的解析
 * （带本人最近一次的答案），以及本人的答题记录（分页，新的在前）。
 */
class ReviewApi {

    /** 答题记录每页条数 */
    static final int PAGE_SIZE = 10;

    static void register(final StubServer s) {
        // 按科目的错题数、收藏数：{data:{data:[{id, pid_id, name, total}]}}
        s.route("/publicApp/showErrorkm", req -> subjects(s, req, false));
        s.route("/publicApp/showcollectkm", req -> subjects(s, req, true));

        // 科目 pid_id 的知识点树，每个节点带其下的错题数、收藏数
        s.route("/publicApp/showError", req -> tree(s, req, false));
        s.route("/publicApp/showCollect", req -> tree(s, req, true));

        // 解析：type 2 为收藏的题，其余（1 科目、4 知识点）为错题；pid_id 为科目或知识点
        s.route("/publicApp/Wrongtopic", req -> {
            String err = s.commonError(req);
            if (err != null) {
                return err;
            }
            String phone = s.state.phoneOf(req.sid());
            List<String[]> items = new ArrayList<>();
            for (JsonObject q : questionsUnder(req.get("pid_id"), questionIds(s, phone, req.get("type").equals("2")))) {
                String c = q.get("category").getAsString();
                items.add(new String[]{q.get("id").getAsString(), c, AnswerApi.categoryName(c)});
            }
            if (items.isEmpty()) {
                return AnswerApi.msg("2", "当前科目没有试题");
            }
            Map<String, Object> content = AnswerApi.content(items);
            Map<String, String> answers = lastAnswers(s, phone);
            Map<String, Boolean> results = AnswerApi.lastResults(s, phone);
            List<Object> data = new ArrayList<>();
            for (Object o : (List<?>) content.get("data")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> b = (Map<String, Object>) wrongtopic(o);
                String qid = (String) b.get("wrongtopic_questionid");
                String answer = answers.containsKey(qid) ? answers.get(qid) : "";
                b.put("user_correctanswer", answer);
                // 0 答对 1 答错 2 未作答
                b.put("flag", answer.isEmpty() ? "2" : Boolean.TRUE.equals(results.get(qid)) ? "0" : "1");
                data.add(b);
            }
            content.put("data", data);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("flag", "1");
            m.put("msg", "");
            m.put("data", content);
            return StubServer.GSON.toJson(m);
        });

        // 本人的答题记录，新的在前，p 为页码（从 1 起）；total 为记录总数
        s.route("/publicApp/practiceRecords", req -> {
            String err = s.commonError(req);
            if (err != null) {
                return err;
            }
            String phone = s.state.phoneOf(req.sid());
            List<State.Record> mine = new ArrayList<>();
            for (State.Record r : s.state.records) {
                if (r.phone.equals(phone)) {
                    mine.add(r);
                }
            }
            Collections.reverse(mine);
            mine.sort((a, b) -> time(b).compareTo(time(a)));
            int p = req.get("p").matches("\\d+") ? Math.max(1, Integer.parseInt(req.get("p"))) : 1;
            List<Map<String, String>> rows = new ArrayList<>();
            for (State.Record r : mine.subList(Math.min(mine.size(), (p - 1) * PAGE_SIZE), Math.min(mine.size(), p * PAGE_SIZE))) {
                JsonObject paper = AnswerApi.paper(r.exampaperId);
                Map<String, String> row = new LinkedHashMap<>();
                row.put("testanswerid", r.answerid);
                row.put("paper_type", String.valueOf(r.paperType));
                row.put("testpaperid", r.exampaperId);
                row.put("status", r.status);
                row.put("endtime", time(r));
                row.put("rate", "0".equals(r.status) ? String.valueOf(AnswerApi.percent(r, null)) : "");
                row.put("datetime", time(r));
                row.put("qtotal", String.valueOf(paper == null ? r.answers.size() : AnswerApi.paperItems(paper).size()));
                row.put("name", r.name != null ? r.name : AnswerApi.paperName(r.exampaperId));
                row.put("difficulty", field(paper, "difficulty"));
                row.put("paperinfo", field(paper, "info"));
                row.put("exampaper_protnum", field(paper, "protnum"));
                row.put("exampaper_protname", field(paper, "protname"));
                rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", String.valueOf(mine.size()));
            data.put("data", rows);
            return StubServer.answer("1", "", data);
        });
    }

    private static String subjects(StubServer s, Req req, boolean collect) {
        String err = s.commonError(req);
        if (err != null) {
            return err;
        }
        Set<String> ids = questionIds(s, s.state.phoneOf(req.sid()), collect);
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonElement e : State.seed("categories").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            Map<String, String> m = new LinkedHashMap<>();
            m.put("id", c.get("id").getAsString());
            m.put("pid_id", c.get("pid_id").getAsString());
            m.put("name", c.get("name").getAsString());
            m.put("total", String.valueOf(questionsUnder(c.get("id").getAsString(), ids).size()));
            list.add(m);
        }
        return StubServer.answer("1", "", Collections.singletonMap("data", list));
    }

    private static String tree(StubServer s, Req req, boolean collect) {
        String err = s.commonError(req);
        if (err != null) {
            return err;
        }
        for (JsonElement e : State.seed("categories").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(req.get("pid_id"))) {
                Set<String> ids = questionIds(s, s.state.phoneOf(req.sid()), collect);
                return StubServer.answer("1", "", Collections.singletonMap("data", nodes(e.getAsJsonObject().getAsJsonArray("code"), ids)));
            }
        }
        return StubServer.answer("2", "科目不存在", null);
    }

    /** 知识点节点 {id, fid, pid_id, name, total, code}；pid_id 为节点自己（查看解析按它取题） */
    private static List<Map<String, Object>> nodes(JsonArray code, Set<String> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : code) {
            JsonObject n = e.getAsJsonObject();
            String id = n.get("id").getAsString();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("fid", n.get("fid").getAsString());
            m.put("pid_id", id);
            m.put("name", n.get("name").getAsString());
            m.put("total", String.valueOf(questionsUnder(id, ids).size()));
            m.put("code", nodes(n.getAsJsonArray("code"), ids));
            list.add(m);
        }
        return list;
    }

    /** 本人的错题（最近一次答错）或收藏的题 */
    private static Set<String> questionIds(StubServer s, String phone, boolean collect) {
        Set<String> ids = new LinkedHashSet<>();
        if (collect) {
            JsonElement list = State.seed("collections").getAsJsonObject().get(phone);
            if (list != null) {
                for (JsonElement q : list.getAsJsonArray()) {
                    ids.add(q.getAsString());
                }
            }
        } else {
            for (Map.Entry<String, Boolean> r : AnswerApi.lastResults(s, phone).entrySet()) {
                if (!r.getValue()) {
                    ids.add(r.getKey());
                }
            }
        }
        return ids;
    }

    /** 类别 category（科目或知识点）下属于 ids 的题，按 questions.json 的顺序 */
    private static List<JsonObject> questionsUnder(String category, Set<String> ids) {
        List<String> leaves = new ArrayList<>();
        AnswerApi.collectLeaves(State.seed("categories").getAsJsonArray(), category, false, leaves);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : State.seed("questions").getAsJsonArray()) {
            JsonObject q = e.getAsJsonObject();
            if (ids.contains(q.get("id").getAsString()) && leaves.contains(q.get("category").getAsString())) {
                list.add(q);
            }
        }
        return list;
    }

    /** 本人已交答卷中每题最近一次的答案 */
    private static Map<String, String> lastAnswers(StubServer s, String phone) {
        Map<String, String> last = new HashMap<>();
        for (State.Record r : s.state.records) {
            if (r.phone.equals(phone) && "0".equals(r.status)) {
                for (Map.Entry<String, String> a : r.answers.entrySet()) {
                    last.put(a.getKey().split("_")[2], a.getValue());
                }
            }
        }
        return last;
    }

    /** AnswerApi.content 的题（exampaper_*）改成错题解析的字段名（wrongtopic_*） */
    private static Object wrongtopic(Object o) {
        if (o instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object x : (List<?>) o) {
                list.add(wrongtopic(x));
            }
            return list;
        }
        if (!(o instanceof Map)) {
            return o;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
            String key = ((String) e.getKey()).replace("exampaper_", "wrongtopic_").replace("_typeid", "_type")
                    .replaceAll("_parsing(img|video|music)$", "_parsing_$1");
            m.put(key, wrongtopic(e.getValue()));
        }
        return m;
    }

    /** 试卷的一项，没有时为 "" */
    private static String field(JsonObject paper, String key) {
        return paper == null || !paper.has(key) ? "" : paper.get(key).getAsString();
    }

    /** 记录的时间：交卷时间，未交时为开始时间 */
    private static String time(State.Record r) {
        return r.endtime != null ? r.endtime : r.starttime != null ? r.starttime : "";
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 替身：Papers 类接口。试卷列表与搜索（papers.json 中 kind 为 exam 的试卷，状态与作答人数由 State.records 算出）、
 * 城市列表（cities.json）、试卷信息，以及内容站的轮播图、栏目与文章（find.json）。
 */
class PapersApi {

    /** 试卷列表与文章列表每页条数 */
    static final int PAGE_SIZE = 5;

    static void register(final StubServer s) {
        // 试卷列表：按城市（area_id）或按名称与免费/VIP/会员（搜索）筛选，分页；total 为页数
        s.route("/publicApp/PaperList", req -> {
            String error = s.commonError(req);
            if (error != null) {
                return error;
            }
            String phone = s.state.phoneOf(req.sid());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : State.seed("papers").getAsJsonArray()) {
                JsonObject paper = e.getAsJsonObject();
                if (!paper.get("kind").getAsString().equals("exam")
                        || !req.get("area_id").isEmpty() && !req.get("area_id").equals(paper.get("city").getAsString())
                        || !paper.get("name").getAsString().contains(req.get("name"))) {
                    continue;
                }
                boolean kindOk = true;
                for (String flag : new String[]{"isfree", "isvip", "ismember"}) {
                    if (req.get(flag).equals("1") && !(paper.has(flag) && paper.get(flag).getAsString().equals("1"))) {
                        kindOk = false;
                    }
                }
                if (kindOk) {
                    rows.add(row(s.state, paper, phone));
                }
            }
            int pages = (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            int p = parsePage(req.get("p"));
            if (p > pages) {
                return StubServer.answer("2", "暂无数据", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", String.valueOf(pages));
            data.put("data", rows.subList((p - 1) * PAGE_SIZE, Math.min(p * PAGE_SIZE, rows.size())));
            return StubServer.answer("1", "", data);
        });

        // 城市列表
        s.route("/public_indexApp/arealist", req -> {
            String error = s.commonError(req);
            return error != null ? error : StubServer.answer("1", "", State.seed("cities"));
        });

        // 试卷信息：data.data 的 total 为作答人数，accuracy 为已交卷答卷的平均正确率（百分数）
        s.route("/publicApp/PaperInfo", req -> {
            String error = s.commonError(req);
            if (error != null) {
                return error;
            }
            String id = req.get("exampaper_id");
            if (paper(id) == null) {
                return StubServer.answer("2", "试卷不存在", null);
            }
            int right = 0;
            int all = 0;
            for (State.Record r : s.state.records) {
                if (r.exampaperId.equals(id) && r.status.equals("0")) {
                    for (boolean b : r.results.values()) {
                        right += b ? 1 : 0;
                        all++;
                    }
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("accuracy", all == 0 ? "0" : String.valueOf(Math.round(right * 1000.0 / all) / 10.0));
            info.put("total", String.valueOf(answerNum(s.state, id)));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", info);
            return StubServer.answer("1", "", data);
        });

        // 内容站：轮播图与栏目（postid 139 试卷页轮播图，140 发现页轮播图，138 发现页栏目）
        s.route("/api.php?a=poster", req -> {
            JsonElement list = State.seed("find").getAsJsonObject().get("poster").getAsJsonObject().get(req.query.get("postid"));
            if (!s.findSignOk(req) || list == null) {
                return content("0", null);
            }
            return content("1", list);
        });

        // 内容站：文章列表，按 page 分页；超过最后一页答 status 2
        s.route("/api.php?a=list", req -> {
            if (!s.findSignOk(req)) {
                return content("0", null);
            }
            JsonArray articles = State.seed("find").getAsJsonObject().get("articles").getAsJsonArray();
            int p = parsePage(req.query.get("page"));
            JsonArray page = new JsonArray();
            for (int i = (p - 1) * PAGE_SIZE; i < Math.min(p * PAGE_SIZE, articles.size()); i++) {
                page.add(articles.get(i));
            }
            return page.size() == 0 ? content("2", null) : content("1", page);
        });
    }

    /** 一行试卷：调用者的作答状态（最近一份答卷已交为 "0"、未交为 "1" 并带其 answer_id，没有为 "2"） */
    private static Map<String, Object> row(State state, JsonObject paper, String phone) {
        String id = paper.get("id").getAsString();
        String status = "2";
        String answerId = "";
        for (State.Record r : state.records) {
            if (r.exampaperId.equals(id) && r.phone.equals(phone)) {
                status = r.status;
                answerId = r.answerid;
            }
        }
        int num = 0;
        for (JsonElement part : paper.get("parts").getAsJsonArray()) {
            num += part.getAsJsonObject().get("questions").getAsJsonArray().size();
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("answer_id", answerId);
        row.put("status", status);
        row.put("exampaper_name", paper.get("name").getAsString());
        row.put("exampaper_id", id);
        row.put("exampaper_num", String.valueOf(num));
        row.put("difficulty", paper.get("difficulty").getAsString());
        row.put("answer_num", String.valueOf(answerNum(state, id)));
        row.put("paperinfo", paper.get("info").getAsString());
        row.put("exampaper_protnum", paper.get("protnum").getAsInt());
        row.put("exampaper_protname", paper.get("protname").getAsString());
        return row;
    }

    /** 作答过此卷的人数（有已交答卷的不同手机号） */
    private static int answerNum(State state, String id) {
        Set<String> phones = new HashSet<>();
        for (State.Record r : state.records) {
            if (r.exampaperId.equals(id) && "0".equals(r.status)) {
                phones.add(r.phone);
            }
        }
        return phones.size();
    }

    private static JsonObject paper(String id) {
        for (JsonElement e : State.seed("papers").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int parsePage(String p) {
        try {
            return Math.max(1, Integer.parseInt(p));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** 内容站的响应：{"status":status,"data":data} */
    private static String content(String status, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("data", data);
        return StubServer.GSON.toJson(m);
    }
}

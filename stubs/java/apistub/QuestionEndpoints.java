/*
 * API stand-in (see ApiServer): the question bank and paper composition, student Q&A and study points.
 * Data: stubs/data/question.json ("question_*" keys).
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Serves canned replies for question-bank, student Q&A and study-point requests out of the shared
 * JSON that api.data() returns, and returns null for any path it does not handle. The
 * four-argument answer routes each request by path prefix to questionBank, studentQuestions or
 * studyPoints, which find records by linear search over arrays such as question_bank,
 * question_asks and question_learn_products. Writes go straight into that shared object:
 * collections, saved papers, answers, orders, learn accounts and their statements are added or
 * edited in place, so later requests see them. Lists are cut into 1-based pages by page, and
 * RawJson wraps a JSONArray so that toJSONString emits a bare array instead of an object. Wallet
 * payment compares the MD5 hex of the trimmed password with the stored pay_pass, debits the
 * teacher's balance, and credits study points through addPoints.
 */
class QuestionEndpoints implements ApiServer.Endpoints {

    /** Market and collection pages hold five questions; the app takes fewer as the last page. */
    private static final int QUESTION_PAGE = 5;

    /** A few of the app's parsers read a bare JSON array, not an object. */
    static final class RawJson extends JSONObject {
        private final JSONArray array;

        RawJson(JSONArray array) {
            this.array = array;
        }

        @Override
        public String toJSONString() {
            return array.toJSONString();
        }
    }

    /** The caches the app fills at start (SubjectCacheHelper.update): asked before any login. */
    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p) {
        JSONObject data = api.data();
        if (path.equals("/v1/optimize/optimize/subjectList")) {
            return ApiServer.ok(sections(data, "code"));
        }
        if (path.equals("/v1/optimize/optimize/questionTypeList")) {
            JSONObject map = new JSONObject(true);
            for (JSONObject subject : subjects(data)) {
                JSONObject info = new JSONObject(true);
                info.put("id", Integer.parseInt(subject.getString("id")));
                info.put("subject", subject.getString("name"));
                JSONArray types = new JSONArray();
                for (Object type : subject.getJSONArray("types")) {
                    JSONObject t = new JSONObject();
                    t.put("questiontype", type);
                    types.add(t);
                }
                info.put("ques_type", types);
                map.put(subject.getString("name"), info);
            }
            return ApiServer.ok(map);
        }
        if (path.equals("/v1/optimize/optimize/otherDataList")) {
            return ApiServer.ok(data.getJSONObject("question_filters"));
        }
        if (path.equals("/v1/question/question/getKnowledgeTreeList")) {
            JSONArray nodes = data.getJSONObject("question_knowledge_trees").getJSONArray(p.get("displayName"));
            return nodes == null ? ApiServer.error(3001, "没有该学科的知识点") : tree(nodes, 0);
        }
        if (path.equals("/v1/question/question/getTeachTreeNew")) {
            JSONArray nodes = data.getJSONObject("question_chapter_trees").getJSONArray(p.get("id"));
            return nodes == null ? ApiServer.error(3001, "没有该学科的章节") : tree(nodes, 0);
        }
        return null;
    }

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        if (path.startsWith("/v1/question/question/") || path.equals("/v1/paper/paper/savePapers")) {
            return questionBank(api, path, p, teacher);
        }
        if (path.startsWith("/v1/user/answer/") || path.startsWith("/v1/user/ask/")) {
            return studentQuestions(api, path, p, teacher);
        }
        if (path.startsWith("/v1/lesson/learn/") || path.startsWith("/v1/user/orders/")) {
            return studyPoints(api, path, p, teacher);
        }
        return null;
    }

    // ---- question bank, collections, papers

    private JSONObject questionBank(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        JSONObject data = api.data();
        String teacherId = teacher.getJSONObject("info").getString("id");
        if (path.equals("/v1/question/question/androidQuesList")) {
            JSONArray found = new JSONArray();
            for (Object o : data.getJSONArray("question_bank")) {
                JSONObject q = (JSONObject) o;
                if (matches(q, p)) {
                    found.add(q);
                }
            }
            return ApiServer.ok(page(found, p.get("page"), QUESTION_PAGE));
        }
        if (path.equals("/v1/question/question/questionIdIsCllection")) {
            JSONArray statuses = new JSONArray();
            for (Object id : JSON.parseArray(p.get("quesID"))) {
                JSONObject status = new JSONObject();
                status.put("is_save", collection(data, teacherId, (String) id) != null);
                statuses.add(status);
            }
            return new RawJson(statuses);
        }
        if (path.equals("/v1/question/question/QuestionCollection")) {
            if (question(data, p.get("QuesId")) == null) {
                return ApiServer.error(3001, "试题不存在");
            }
            JSONObject result = new JSONObject();
            if (collection(data, teacherId, p.get("QuesId")) != null) {
                result.put("success_response", 0);
                return result;
            }
            JSONObject c = new JSONObject(true);
            c.put("teacher", teacherId);
            c.put("ques_id", p.get("QuesId"));
            c.put("subject_id", p.get("SubjectId"));
            c.put("time", now("yyyy-MM-dd HH:mm"));
            data.getJSONArray("question_collections").add(c);
            result.put("success_response", 1);
            return result;
        }
        if (path.equals("/v1/question/question/CancelCollection")) {
            JSONObject c = collection(data, teacherId, p.get("QuesId"));
            JSONObject result = new JSONObject();
            result.put("err_no", 0);
            result.put("success_response", c == null ? 0 : 1);
            data.getJSONArray("question_collections").remove(c);
            return result;
        }
        if (path.equals("/v1/question/question/getCollectionQuestionList")) {
            JSONArray found = new JSONArray();
            JSONArray collections = data.getJSONArray("question_collections");
            for (int i = collections.size() - 1; i >= 0; i--) {
                JSONObject c = collections.getJSONObject(i);
                String subject = p.get("subject_id");
                if (c.getString("teacher").equals(teacherId) && (subject == null || subject.equals(c.getString("subject_id")))) {
                    found.add(question(data, c.getString("ques_id")));
                }
            }
            int size = p.containsKey("size") ? Integer.parseInt(p.get("size")) : QUESTION_PAGE;
            JSONObject result = new JSONObject();
            result.put("err_no", 0);
            result.put("success_response", page(found, p.get("page"), size));
            if (found.isEmpty()) {
                result.put("err_info", "您还没有收藏试题，\\n请到“组卷系统”收藏您想要的试题");
            }
            return result;
        }
        if (path.equals("/v1/question/question/getSubjectList")) {
            JSONObject result = new JSONObject();
            result.put("err_no", 0);
            result.put("success_response", sections(data, "code"));
            return result;
        }
        if (path.equals("/v1/question/question/getPapersList")) {
            JSONArray found = new JSONArray();
            for (Object o : data.getJSONArray("question_papers")) {
                JSONObject paper = (JSONObject) o;
                if (subjectMatches(paper.getString("subject"), p.get("subject"))
                        && filterMatches(paper.getString("paper_year"), p.get("year"))
                        && filterMatches(paper.getString("source"), p.get("source"))
                        && filterMatches(paper.getString("paper_area"), p.get("area"))) {
                    found.add(paper);
                }
            }
            return new RawJson(page(found, p.get("page"), Integer.parseInt(p.get("size"))));
        }
        if (path.equals("/v1/question/question/getQuestionLists")) {
            JSONArray found = new JSONArray();
            for (String id : p.get("str").split(",")) {
                JSONObject q = question(data, id);
                if (q != null) {
                    found.add(q);
                }
            }
            return new RawJson(found);
        }
        if (path.equals("/v1/paper/paper/savePapers")) {
            JSONObject paperJson = JSON.parseObject(p.get("paperJson"));
            if (paperJson == null || !paperJson.containsKey("test_paper_body")) {
                return ApiServer.error(3001, "试卷内容有误");
            }
            JSONObject paper = new JSONObject(true);
            paper.put("id", api.nextId());
            paper.put("teacher", teacherId);
            paper.put("paper_name", p.get("save_name"));
            paper.put("subject_id", p.get("subject_id"));
            paper.put("create_time", now("yyyy-MM-dd HH:mm:ss"));
            paper.put("paper_json", paperJson);
            data.getJSONArray("question_saved_papers").add(paper);
            JSONObject result = new JSONObject();
            result.put("err_no", 0);
            result.put("success_response", 1);
            return result;
        }
        return null;
    }

    /** Filters of androidQuesList: subject, knowledge point (cls 0) or chapter (cls 1), difficulty, type. */
    private static boolean matches(JSONObject q, Map<String, String> p) {
        if (!subjectMatches(q.getString("subject"), p.get("displayName"))) {
            return false;
        }
        String name = p.get("name");
        if (name != null && !name.equals("1".equals(p.get("cls")) ? q.getString("teach") : q.getString("key"))) {
            return false;
        }
        return filterMatches(q.getString("difficulty"), p.get("difficulty"))
                && filterMatches(q.getString("type"), p.get("type"));
    }

    /** The app asks for 高中数学 as "高中数学理". */
    private static boolean subjectMatches(String subject, String asked) {
        return asked == null || asked.equals(subject) || asked.equals(subject + "理");
    }

    private static boolean filterMatches(String value, String asked) {
        return asked == null || asked.isEmpty() || asked.equals(value)
                || ("ago".equals(asked) && value.compareTo("2014") < 0);
    }

    private static JSONObject question(JSONObject data, String id) {
        for (Object o : data.getJSONArray("question_bank")) {
            if (((JSONObject) o).getString("origDocID").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject collection(JSONObject data, String teacherId, String questionId) {
        for (Object o : data.getJSONArray("question_collections")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("teacher").equals(teacherId) && c.getString("ques_id").equals(questionId)) {
                return c;
            }
        }
        return null;
    }

    private static List<JSONObject> subjects(JSONObject data) {
        List<JSONObject> all = new ArrayList<JSONObject>();
        for (Object section : data.getJSONArray("question_subjects")) {
            all.addAll(((JSONObject) section).getJSONArray("subjects").toJavaList(JSONObject.class));
        }
        return all;
    }

    /** Sections 初中/高中 with their subjects, each under the given id (the subject id or its code). */
    private static JSONArray sections(JSONObject data, String idKey) {
        JSONArray sections = new JSONArray();
        for (Object o : data.getJSONArray("question_subjects")) {
            JSONObject section = (JSONObject) o;
            JSONArray content = new JSONArray();
            for (Object s : section.getJSONArray("subjects")) {
                JSONObject item = new JSONObject(true);
                item.put("ID", ((JSONObject) s).getString(idKey));
                item.put("subject", ((JSONObject) s).getString("name"));
                content.add(item);
            }
            JSONObject out = new JSONObject(true);
            out.put("section", section.getString("section"));
            out.put("content", content);
            sections.add(out);
        }
        return sections;
    }

    private static JSONObject tree(JSONArray nodes, int parentId) {
        JSONObject info = new JSONObject(true);
        info.put("version", "2");
        info.put("parent_id", parentId);
        info.put("treenodes", nodes);
        JSONObject result = new JSONObject(true);
        result.put("err_no", 0);
        result.put("success_response", info);
        return result;
    }

    // ---- student Q&A

    private JSONObject studentQuestions(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        JSONObject data = api.data();
        JSONObject info = teacher.getJSONObject("info");
        String teacherId = info.getString("id");
        if (path.equals("/v1/user/answer/get_list")) {
            boolean mine = "1".equals(p.get("getType"));
            JSONArray found = new JSONArray();
            for (Object o : data.getJSONArray("question_asks")) {
                JSONObject ask = (JSONObject) o;
                JSONObject myAnswer = answerBy(ask, teacherId);
                if (mine ? myAnswer != null : myAnswer == null && "0".equals(ask.getString("type"))) {
                    JSONObject summary = summary(api, ask);
                    summary.put("answer_num", String.valueOf(ask.getJSONArray("answers").size()));
                    summary.put("myadopt", myAnswer == null ? "0" : myAnswer.getString("adopt"));
                    found.add(summary);
                }
            }
            int size = p.containsKey("size") ? Integer.parseInt(p.get("size")) : 10;
            JSONObject results = new JSONObject();
            results.put("results", page(found, p.get("page"), size));
            return ApiServer.ok(results);
        }
        if (!path.equals("/v1/user/ask/get_detail") && !path.equals("/v1/user/ask/update_readnum")
                && !path.equals("/v1/user/answer/add")) {
            return null;
        }
        JSONObject ask = ask(data, p.containsKey("ask_id") ? p.get("ask_id") : p.get("id"));
        if (ask == null) {
            return ApiServer.error(3001, "问题不存在");
        }
        if (path.equals("/v1/user/ask/get_detail")) {
            JSONObject detail = summary(api, ask);
            detail.put("answer", page(ask.getJSONArray("answers"), p.get("page"), Integer.parseInt(p.get("size"))));
            JSONArray list = new JSONArray();
            list.add(detail);
            return ApiServer.ok(list);
        }
        if (path.equals("/v1/user/ask/update_readnum")) {
            ask.put("read_num", ask.getIntValue("read_num") + 1);
            return ApiServer.ok(String.valueOf(ask.getIntValue("read_num")));
        }
        if (path.equals("/v1/user/answer/add")) {
            if (!"0".equals(ask.getString("type"))) {
                return ApiServer.error(3050, "该问题已经解决，不能再回答了");
            }
            if (isEmpty(p.get("content")) && isEmpty(p.get("pic"))) {
                return ApiServer.error(3001, "回答内容不能为空");
            }
            JSONObject answer = new JSONObject(true);
            answer.put("id", api.nextId());
            answer.put("user", teacherId);
            answer.put("full_name", info.getString("full_name"));
            answer.put("upic", info.getString("pic"));
            answer.put("user_type", "3");
            answer.put("anonymous", "0");
            answer.put("content", p.containsKey("content") ? p.get("content") : "");
            answer.put("pic", p.containsKey("pic") ? p.get("pic") : "");
            answer.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            answer.put("adopt", "0");
            ask.getJSONArray("answers").add(answer);
            return ApiServer.ok(answer.getString("id"));
        }
        return null;
    }

    private static JSONObject ask(JSONObject data, String id) {
        for (Object o : data.getJSONArray("question_asks")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject answerBy(JSONObject ask, String userId) {
        for (Object o : ask.getJSONArray("answers")) {
            if (userId.equals(((JSONObject) o).getString("user"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The fields of a question that its list row and its detail share; the asker is a student. */
    private static JSONObject summary(ApiServer api, JSONObject ask) {
        JSONObject student = api.student(ask.getString("student"));
        JSONObject s = new JSONObject(true);
        s.put("id", ask.getString("id"));
        s.put("full_name", student.getString("nick"));
        s.put("upic", student.getString("pic"));
        for (String key : new String[] {"grade_name", "subject_name", "content", "pic", "integration", "read_num", "time", "type"}) {
            s.put(key, ask.getString(key));
        }
        return s;
    }

    // ---- study points

    private JSONObject studyPoints(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        JSONObject data = api.data();
        JSONObject info = teacher.getJSONObject("info");
        JSONObject account = learnAccount(data, info.getString("id"));
        if (path.equals("/v1/lesson/learn/learnList")) {
            JSONObject results = new JSONObject(true);
            results.put("rest", teacher.getIntValue("restlearn"));
            int old = account.getIntValue("old_points");
            results.put("flag", old > 0 ? 1 : 0);
            results.put("note", old > 0 ? "您有" + old + "个旧积分，可兑换为" + old + "学点" : "");
            results.put("classdetail", data.getJSONArray("question_learn_products"));
            return ApiServer.ok(results);
        }
        if (path.equals("/v1/lesson/learn/oldUserConvertLearn")) {
            int old = account.getIntValue("old_points");
            if (old <= 0) {
                return ApiServer.error(4008, "您没有可兑换的旧积分");
            }
            account.put("old_points", 0);
            addPoints(api, teacher, account, "旧积分兑换", old, "0.00");
            return ApiServer.ok(String.valueOf(teacher.getIntValue("restlearn")));
        }
        if (path.equals("/v1/lesson/learn/learnWater")) {
            JSONArray statement = new JSONArray();
            JSONArray all = account.getJSONArray("statement");
            for (int i = all.size() - 1; i >= 0; i--) {
                statement.add(all.get(i));
            }
            int size = Integer.parseInt(p.get("size"));
            JSONObject pager = new JSONObject(true);
            pager.put("total", statement.size());
            pager.put("page", Integer.parseInt(p.get("page")));
            pager.put("size", size);
            pager.put("pages", (statement.size() + size - 1) / size);
            JSONArray pagers = new JSONArray();
            pagers.add(pager);
            JSONObject results = new JSONObject(true);
            results.put("pager", pagers);
            results.put("results", page(statement, p.get("page"), size));
            return ApiServer.ok(results);
        }
        if (path.equals("/v1/user/orders/buyLearnNew") || path.equals("/v1/user/orders/buyLearn")) {
            JSONObject product = product(data, p.get("product_id"));
            if (product == null) {
                return ApiServer.error(3001, "该学点套餐已下架");
            }
            if ("1".equals(p.get("type"))) {
                return payFromWallet(api, teacher, account, product, p.get("password"));
            }
            JSONObject order = new JSONObject(true);
            order.put("id", api.nextId());
            order.put("teacher", info.getString("id"));
            order.put("product_id", product.getString("id"));
            order.put("price", product.getString("price"));
            order.put("pay_type", p.get("type"));
            order.put("status", "unpaid");
            order.put("create_time", now("yyyy-MM-dd HH:mm:ss"));
            data.getJSONArray("question_orders").add(order);
            return ApiServer.ok(thirdPartyPayment(data, order, product));
        }
        if (path.equals("/v1/user/orders/checkClassOrder")) {
            for (Object o : data.getJSONArray("question_orders")) {
                JSONObject order = (JSONObject) o;
                if (order.getString("id").equals(p.get("order_id"))) {
                    return "paid".equals(order.getString("status")) ? ApiServer.ok(order)
                            : ApiServer.error(3070, "订单尚未支付");
                }
            }
            return ApiServer.error(3001, "订单不存在");
        }
        return null;
    }

    /**
     * Wallet payment: the pay password must match (kept as an MD5 hex, see WalletEndpoints) and the
     * balance must cover the price; the payment goes into the wallet's bill (wallet_payments).
     */
    private static JSONObject payFromWallet(ApiServer api, JSONObject teacher, JSONObject account, JSONObject product, String password) {
        String payPass = teacher.getJSONObject("user").getString("pay_pass");
        if (isEmpty(payPass) || isEmpty(password) || !payPass.equals(md5(password.trim()))) {
            return ApiServer.error(3061, "钱包支付密码错误");
        }
        JSONObject info = teacher.getJSONObject("info");
        BigDecimal balance = new BigDecimal(info.getString("balance"));
        BigDecimal price = new BigDecimal(product.getString("price"));
        if (balance.compareTo(price) < 0) {
            return ApiServer.error(3062, "钱包余额不足，是否去充值？");
        }
        info.put("balance", balance.subtract(price).setScale(2).toPlainString());
        JSONArray bill = api.data().getJSONArray("wallet_payments");
        if (bill != null) {
            JSONObject row = new JSONObject(true);
            row.put("id", String.valueOf(bill.size() + 1));
            row.put("teacher", teacher.getString("mobile"));
            row.put("change_type", "购买" + product.getString("name"));
            row.put("money", price.negate().setScale(2).toPlainString());
            row.put("create_time", now("yyyy-MM-dd HH:mm:ss"));
            bill.add(row);
        }
        product.put("sold_num", String.valueOf(product.getIntValue("sold_num") + 1));
        addPoints(api, teacher, account, "购买" + product.getString("name"), product.getIntValue("length"), product.getString("price"));
        return ApiServer.ok(info.getString("balance"));
    }

    /** What the app hands to the payment SDKs for an order that the teacher pays elsewhere. */
    private static Object thirdPartyPayment(JSONObject data, JSONObject order, JSONObject product) {
        String payType = order.getString("pay_type");
        if ("2".equals(payType)) {
            return WalletEndpoints.wechatPrepay(data, order);
        }
        if ("12".equals(payType)) {
            JSONObject parent = new JSONObject(true);
            parent.put("order_id", order.getString("id"));
            parent.put("code_url", "weixin://wxpay/bizpayurl?pr=" + order.getString("id"));
            parent.put("product_name", product.getString("name"));
            parent.put("product_detail", product.getString("desc"));
            parent.put("price", order.getString("price"));
            parent.put("title", "请帮我支付" + product.getString("name"));
            parent.put("content", product.getString("desc"));
            parent.put("share_url", "");
            parent.put("icon", "");
            return parent;
        }
        return "out_trade_no=\"" + order.getString("id") + "\"&subject=\"" + product.getString("name")
                + "\"&total_fee=\"" + order.getString("price") + "\"";
    }

    private static void addPoints(ApiServer api, JSONObject teacher, JSONObject account, String why, int points, String money) {
        teacher.put("restlearn", String.valueOf(teacher.getIntValue("restlearn") + points));
        JSONObject record = new JSONObject(true);
        record.put("id", api.nextId());
        record.put("change_type", why);
        record.put("learn_num", String.valueOf(points));
        record.put("create_time", now("yyyy-MM-dd HH:mm:ss"));
        record.put("money", money);
        account.getJSONArray("statement").add(record);
    }

    private static JSONObject learnAccount(JSONObject data, String teacherId) {
        JSONArray accounts = data.getJSONArray("question_learn_accounts");
        for (Object o : accounts) {
            if (((JSONObject) o).getString("teacher").equals(teacherId)) {
                return (JSONObject) o;
            }
        }
        JSONObject account = new JSONObject(true);
        account.put("teacher", teacherId);
        account.put("old_points", 0);
        account.put("statement", new JSONArray());
        accounts.add(account);
        return account;
    }

    private static JSONObject product(JSONObject data, String id) {
        for (Object o : data.getJSONArray("question_learn_products")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    // ---- helpers

    /** One page (1-based; a missing or smaller page number is the first) of the list. */
    private static JSONArray page(JSONArray all, String page, int size) {
        int n = 1;
        try {
            n = Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            n = 1;
        }
        JSONArray out = new JSONArray();
        for (int i = (n - 1) * size; i < Math.min(all.size(), n * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}

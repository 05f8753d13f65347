/*
 * API stand-in (see ApiServer): wallet and payments, one-to-one tutoring (courses, teaching
 * places, orders and lessons) and coaching.
 * Data (stubs/data/wallet.json): rows that belong to a teacher carry the teacher's mobile under
 * "teacher". The balance is the teacher's info "balance" (the me tab shows the same number); the
 * pay password is kept, as an MD5 hex, in the teacher's "user" "pay_pass", which the login answer
 * repeats. Payments through Alipay, WeChat or UnionPay only open an unpaid order: nothing here
 * ever reports such a payment as made, so nothing is credited from it.
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class WalletEndpoints implements ApiServer.Endpoints {

    /** Order states of the one-to-one order list's tabs. */
    private static final List<String> UNFINISHED = Arrays.asList("B0", "B1", "E2", "E3");
    /** Lesson states: 0 to be confirmed by the student, 1 to be held, 2 fee to be confirmed, 3 held. */
    private static final String HELD = "3";

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p) {
        return null;
    }

    @Override
    public JSONObject answer(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        if (path.startsWith("/v1/wallet/") || path.startsWith("/v1/withdrawals/")
                || path.equals("/v1/version_permissions/topAmount") || path.equals("/v1/user/orders/recharge")
                || path.equals("/v1/user/orders/add")) {
            return wallet(api, path, p, teacher);
        }
        if (path.startsWith("/v1/subjectset/subjectset/") || path.equals("/v1/setting/ask_set/grade_subject_sets")) {
            return courses(api, path, p, teacher);
        }
        if (path.startsWith("/v1/personal/teacharea/")) {
            return places(api, path, p, teacher);
        }
        if (path.startsWith("/v1/user/orders/") || path.startsWith("/v1/course/")) {
            return orders(api, path, p, teacher);
        }
        if (path.startsWith("/v1/tutoring/coach/") || path.startsWith("/v1/tutorial/tutorial/")) {
            return coach(api, path, p, teacher);
        }
        return null;
    }

    // ---------------------------------------------------------------- wallet

    private JSONObject wallet(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        JSONObject data = api.data();
        JSONObject info = teacher.getJSONObject("info");
        JSONObject user = teacher.getJSONObject("user");
        JSONObject account = account(data, teacher);
        if (path.equals("/v1/wallet/mywallet/index")) {
            JSONObject wallet = new JSONObject();
            wallet.put("full_name", info.getString("full_name"));
            wallet.put("head_pic", info.getString("pic"));
            wallet.put("balance", info.getString("balance"));
            wallet.put("pending_balance", account.getString("pending_balance"));
            wallet.put("total_balance", account.getString("total_balance"));
            return ApiServer.ok(wallet);
        }
        if (path.equals("/v1/wallet/mywallet/get_payment")) {
            List<JSONObject> rows = ownRows(data.getJSONArray("wallet_payments"), teacher);
            // Newest first.
            List<JSONObject> newest = new ArrayList<JSONObject>();
            for (int i = rows.size() - 1; i >= 0; i--) {
                JSONObject row = new JSONObject();
                row.put("id", rows.get(i).getString("id"));
                row.put("change_type", rows.get(i).getString("change_type"));
                row.put("money", rows.get(i).getString("money"));
                row.put("create_time", rows.get(i).getString("create_time"));
                newest.add(row);
            }
            return ApiServer.ok(page(newest, p.get("page"), p.get("size"), 10).getJSONArray("results"));
        }
        if (path.equals("/v1/wallet/mywallet/myaccount_list")) {
            return ApiServer.ok(account.getJSONObject("card"));
        }
        if (path.equals("/v1/wallet/judge_cartinfo/cartinfo")) {
            JSONObject bank = bankOf(data, p.get("cart"));
            if (bank == null) {
                return ApiServer.error(4770, "暂不支持该银行卡");
            }
            JSONObject card = new JSONObject();
            card.put("name", bank.getString("name"));
            card.put("url", bank.getString("url"));
            return ApiServer.ok(card);
        }
        if (path.equals("/v1/wallet/mywallet/myaccount_band")) {
            String number = trim(p.get("account"));
            JSONObject bank = bankOf(data, number);
            if (bank == null) {
                return ApiServer.error(4770, "暂不支持该银行卡");
            }
            if (account.getJSONObject("card") != null) {
                return ApiServer.error(4772, "已绑定银行卡，请先解绑");
            }
            if (trim(p.get("account_name")).isEmpty()) {
                return ApiServer.error(4773, "请填写持卡人姓名");
            }
            if (!isIdNumber(trim(p.get("idcard")))) {
                return ApiServer.error(4774, "身份证号码不正确");
            }
            JSONObject card = new JSONObject();
            card.put("account", number);
            card.put("account_type", bank.getString("name"));
            card.put("account_img", bank.getString("url"));
            card.put("account_name", trim(p.get("account_name")));
            card.put("idcard", trim(p.get("idcard")));
            card.put("bind_time", now());
            account.put("card", card);
            return ApiServer.ok(null);
        }
        if (path.equals("/v1/wallet/mywallet/myaccount_unband")) {
            JSONObject card = account.getJSONObject("card");
            if (card == null || !card.getString("account").equals(p.get("account"))) {
                return ApiServer.error(4775, "没有绑定这张银行卡");
            }
            account.remove("card");
            return ApiServer.ok(null);
        }
        if (path.equals("/v1/wallet/mywallet/no1_pay_pass")) {
            if (!isEmpty(user.getString("pay_pass"))) {
                return ApiServer.error(4776, "支付密码已设置");
            }
            if (!teacher.getString("mobile").equals(p.get("mobile"))) {
                return ApiServer.error(4779, "手机号与当前账号不符");
            }
            return setPayPass(user, p);
        }
        if (path.equals("/v1/wallet/mywallet/forget_pay_pass")) {
            if (!verifyCode(data, teacher.getString("mobile"), p.get("verify"), p.get("verify_token"))) {
                return ApiServer.error(3001, "验证码错误或已过期");
            }
            return setPayPass(user, p);
        }
        if (path.equals("/v1/wallet/mywallet/pay_pass_istrue")) {
            if (isEmpty(user.getString("pay_pass"))) {
                return ApiServer.error(1018, "请先设置支付密码");
            }
            if (!user.getString("pay_pass").equals(md5(p.get("pay_pass")))) {
                return ApiServer.error(1019, "支付密码错误");
            }
            return ApiServer.ok(null);
        }
        if (path.equals("/v1/withdrawals/withdrawals/get_withdrawals")) {
            return withdraw(data, teacher, account, p);
        }
        if (path.equals("/v1/version_permissions/topAmount")) {
            return ApiServer.ok(data.getJSONObject("wallet_recharge_amounts"));
        }
        if (path.equals("/v1/user/orders/recharge")) {
            BigDecimal price = amount(p.get("price"));
            int min = data.getJSONObject("wallet_recharge_amounts").getIntValue("min_amount");
            if (price == null || price.compareTo(BigDecimal.valueOf(min)) < 0) {
                return ApiServer.error(4780, "充值金额需大于" + min + "元");
            }
            JSONObject order = newOrder(api, teacher, "recharge", null, "余额充值", price, p.get("type"));
            return payAnswer(data, order);
        }
        if (path.equals("/v1/user/orders/add")) {
            return buy(api, teacher, account, p);
        }
        return null;
    }

    private static JSONObject account(JSONObject data, JSONObject teacher) {
        JSONArray accounts = data.getJSONArray("wallet_accounts");
        for (Object o : accounts) {
            if (teacher.getString("mobile").equals(((JSONObject) o).getString("teacher"))) {
                return (JSONObject) o;
            }
        }
        JSONObject account = new JSONObject();
        account.put("teacher", teacher.getString("mobile"));
        account.put("pending_balance", "0.00");
        account.put("total_balance", "0.00");
        accounts.add(account);
        return account;
    }

    private static JSONObject setPayPass(JSONObject user, Map<String, String> p) {
        String pass = trim(p.get("pay_pass"));
        if (!pass.matches("[0-9]{6}")) {
            return ApiServer.error(4777, "支付密码须为6位数字");
        }
        if (!pass.equals(p.get("pay_pass2"))) {
            return ApiServer.error(4778, "两次密码不一致");
        }
        user.put("pay_pass", md5(pass));
        return ApiServer.ok(null);
    }

    /**
     * Whether the SMS code sent to this mobile under this token is given; the account area's
     * verify service keeps the messages it sent in "account_sms", and a code is used up by its
     * check.
     */
    private static boolean verifyCode(JSONObject data, String mobile, String code, String token) {
        JSONArray sent = data.getJSONArray("account_sms");
        for (int i = 0; sent != null && i < sent.size(); i++) {
            JSONObject sms = sent.getJSONObject(i);
            if (sms.getString("verify_token").equals(token)) {
                if (sms.getString("mobile").equals(mobile) && sms.getString("code").equals(code)) {
                    sent.remove(i);
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    private JSONObject withdraw(JSONObject data, JSONObject teacher, JSONObject account, Map<String, String> p) {
        JSONObject user = teacher.getJSONObject("user");
        JSONObject info = teacher.getJSONObject("info");
        if (isEmpty(user.getString("pay_pass")) || !user.getString("pay_pass").equals(md5(p.get("password")))) {
            return ApiServer.error(4770, "支付密码错误");
        }
        JSONObject card = account.getJSONObject("card");
        if (card == null || !card.getString("account").equals(p.get("cardnumber"))) {
            return ApiServer.error(4800, "请求银行提现失败");
        }
        BigDecimal money = amount(p.get("money"));
        if (money == null || money.signum() <= 0 || money.compareTo(new BigDecimal("50000")) > 0) {
            return ApiServer.error(4765, "提现金额不正确");
        }
        BigDecimal balance = new BigDecimal(info.getString("balance"));
        if (money.compareTo(balance) > 0) {
            return ApiServer.error(4766, "提现金额不能超过可用余额");
        }
        // At most so many withdrawals from Monday on.
        Calendar monday = Calendar.getInstance(Locale.CHINA);
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        monday.set(Calendar.HOUR_OF_DAY, 0);
        monday.set(Calendar.MINUTE, 0);
        monday.set(Calendar.SECOND, 0);
        String weekStart = format(monday.getTime());
        int thisWeek = 0;
        for (JSONObject w : ownRows(data.getJSONArray("wallet_withdrawals"), teacher)) {
            if (w.getString("create_time").compareTo(weekStart) >= 0) {
                thisWeek++;
            }
        }
        if (thisWeek >= data.getIntValue("wallet_weekly_withdrawals")) {
            return ApiServer.error(4767, "本周提现次数已超过限额");
        }
        info.put("balance", balance.subtract(money).setScale(2, RoundingMode.HALF_UP).toPlainString());
        account.put("pending_balance", new BigDecimal(account.getString("pending_balance")).add(money)
                .setScale(2, RoundingMode.HALF_UP).toPlainString());
        JSONObject withdrawal = new JSONObject();
        withdrawal.put("id", String.valueOf(data.getJSONArray("wallet_withdrawals").size() + 1));
        withdrawal.put("teacher", teacher.getString("mobile"));
        withdrawal.put("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        withdrawal.put("account", card.getString("account"));
        withdrawal.put("account_type", card.getString("account_type"));
        withdrawal.put("status", "审核中");
        withdrawal.put("create_time", now());
        data.getJSONArray("wallet_withdrawals").add(withdrawal);
        addPayment(data, teacher, "提现", money.negate());
        return ApiServer.ok(null);
    }

    /** Buying paid content: from the wallet at once, else an unpaid order for the pay channel. */
    private JSONObject buy(ApiServer api, JSONObject teacher, JSONObject account, Map<String, String> p) {
        JSONObject data = api.data();
        JSONObject product = null;
        for (Object o : data.getJSONArray("wallet_products")) {
            if (((JSONObject) o).getString("id").equals(p.get("product_id"))) {
                product = (JSONObject) o;
            }
        }
        if (product == null) {
            return ApiServer.error(4781, "商品不存在");
        }
        BigDecimal price = new BigDecimal(product.getString("price"));
        if (!"1".equals(p.get("type"))) {
            JSONObject order = newOrder(api, teacher, "purchase", product.getString("id"), product.getString("name"),
                    price, p.get("type"));
            return payAnswer(data, order);
        }
        JSONObject info = teacher.getJSONObject("info");
        BigDecimal balance = new BigDecimal(info.getString("balance"));
        if (balance.compareTo(price) < 0) {
            return ApiServer.error(4782, "余额不足");
        }
        JSONObject order = newOrder(api, teacher, "purchase", product.getString("id"), product.getString("name"),
                price, "1");
        info.put("balance", balance.subtract(price).setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.put("status", "paid");
        addPayment(data, teacher, "购买" + product.getString("name"), price.negate());
        JSONObject result = new JSONObject();
        result.put("orders_id", order.getString("id"));
        return ApiServer.ok(result);
    }

    private static JSONObject newOrder(ApiServer api, JSONObject teacher, String kind, String productId, String subject,
            BigDecimal price, String payType) {
        JSONObject order = new JSONObject();
        order.put("id", api.nextId());
        order.put("teacher", teacher.getString("mobile"));
        order.put("kind", kind);
        order.put("product_id", productId);
        order.put("subject", subject);
        order.put("price", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.put("pay_type", payType);
        order.put("status", "unpaid");
        order.put("create_time", now());
        api.data().getJSONArray("wallet_orders").add(order);
        return order;
    }

    /** What the pay channel of an order needs to take the payment: 3 Alipay, 2 WeChat, 4 UnionPay. */
    private static JSONObject payAnswer(JSONObject data, JSONObject order) {
        JSONObject config = data.getJSONObject("wallet_pay_channels");
        String type = order.getString("pay_type");
        if ("3".equals(type)) {
            // This order string carries no sign or sign_type, unlike Alipay's mobile securitypay,
            // which checks an RSA sign appended to the order string before it takes a payment. The
            // Alipay client would therefore not take a payment for it.
            String info = "partner=\"" + config.getString("alipay_partner") + "\"&seller_id=\""
                    + config.getString("alipay_partner") + "\"&out_trade_no=\"" + order.getString("id")
                    + "\"&subject=\"" + order.getString("subject") + "\"&body=\"" + order.getString("subject")
                    + "\"&total_fee=\"" + order.getString("price")
                    + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
            return ApiServer.ok(info);
        }
        if ("2".equals(type)) {
            return ApiServer.ok(wechatPrepay(data, order));
        }
        if ("4".equals(type)) {
            JSONObject union = new JSONObject();
            // This tn is built here from the order's time digits and id, unlike UnionPay, where
            // the transaction number comes from UnionPay's own server. The UnionPay client does
            // not know this number.
            union.put("tn", order.getString("create_time").replaceAll("[^0-9]", "") + order.getString("id"));
            return ApiServer.ok(union);
        }
        return ApiServer.error(4783, "不支持的支付方式");
    }

    /** What WeChat pay needs for an order (its id and create_time), under the names the app reads. */
    static JSONObject wechatPrepay(JSONObject data, JSONObject order) {
        JSONObject config = data.getJSONObject("wallet_pay_channels");
        JSONObject prepay = new JSONObject();
        prepay.put("appid", config.getString("wechat_appid"));
        prepay.put("partnerid", config.getString("wechat_partnerid"));
        // This prepayid is made up here from the order id, unlike WeChat pay, where the prepay id
        // comes from WeChat's unified order call.
        prepay.put("prepayid", "wx" + order.getString("id"));
        prepay.put("packages", "Sign=WXPay");
        prepay.put("noncestr", md5(order.getString("id") + order.getString("create_time")).substring(0, 16));
        prepay.put("timestamp", System.currentTimeMillis() / 1000);
        // This sign is MD5 over the JSON text with no merchant key. WeChat instead checks an
        // uppercase MD5 of the parameters sorted by name, joined as key=value with "&" and
        // followed by the merchant key. So WeChat would not accept this sign.
        prepay.put("sign", md5(prepay.toJSONString()).toUpperCase(Locale.US));
        return prepay;
    }

    private static void addPayment(JSONObject data, JSONObject teacher, String type, BigDecimal money) {
        JSONArray payments = data.getJSONArray("wallet_payments");
        JSONObject row = new JSONObject();
        row.put("id", String.valueOf(payments.size() + 1));
        row.put("teacher", teacher.getString("mobile"));
        row.put("change_type", type);
        row.put("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        row.put("create_time", now());
        payments.add(row);
    }

    /** The bank of a card number by its first six digits; null for a number no bank issues. */
    private static JSONObject bankOf(JSONObject data, String number) {
        number = trim(number);
        if (!number.matches("[0-9]{16,19}")) {
            return null;
        }
        for (Object o : data.getJSONArray("wallet_banks")) {
            if (number.startsWith(((JSONObject) o).getString("bin"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A mainland resident ID number: 17 digits and the ISO 7064 check character. */
    private static boolean isIdNumber(String id) {
        if (!id.matches("[0-9]{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    // ---------------------------------------------------------------- one-to-one courses

    private JSONObject courses(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        JSONObject data = api.data();
        JSONArray all = data.getJSONArray("wallet_courses");
        if (path.equals("/v1/setting/ask_set/grade_subject_sets")) {
            return ApiServer.ok(data.getJSONArray("wallet_grades"));
        }
        if (path.equals("/v1/subjectset/subjectset/lists")) {
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject course : ownRows(all, teacher)) {
                JSONObject row = (JSONObject) course.clone();
                row.remove("teacher");
                rows.add(row);
            }
            JSONObject answer = ApiServer.ok(new JSONArray());
            answer.put("data", page(rows, p.get("page"), p.get("size"), 10));
            return answer;
        }
        if (path.equals("/v1/subjectset/subjectset/delete")) {
            JSONObject course = own(all, teacher, "id", p.get("goods_id"));
            if (course == null) {
                return ApiServer.error(4505, "课程不存在");
            }
            all.remove(course);
            return ApiServer.ok(null);
        }
        if (path.equals("/v1/subjectset/subjectset/create_subject") || path.equals("/v1/subjectset/subjectset/edit")) {
            JSONObject course;
            if (path.endsWith("/edit")) {
                course = own(all, teacher, "id", p.get("goods_id"));
                if (course == null) {
                    return ApiServer.error(4505, "课程不存在");
                }
            } else {
                course = new JSONObject();
            }
            String gradeName = gradeName(data, p.get("grade_id"));
            String subjectName = subjectName(data, p.get("grade_id"), p.get("subject_id"));
            if (gradeName == null || subjectName == null) {
                return ApiServer.error(4504, "请选择年级和科目");
            }
            JSONArray ways = JSON.parseArray(p.get("class_way_id"));
            JSONArray prices = JSON.parseArray(p.get("class_price"));
            if (ways == null || prices == null || ways.isEmpty() || ways.size() != prices.size()) {
                return ApiServer.error(4504, "请选择上课方式并填写价格");
            }
            JSONArray classWays = new JSONArray();
            for (int i = 0; i < ways.size(); i++) {
                BigDecimal price = amount(prices.getString(i));
                if (price == null || price.signum() <= 0) {
                    return ApiServer.error(4504, "价格需要为非零数字");
                }
                JSONObject way = new JSONObject();
                way.put("class_way_id", ways.getString(i));
                way.put("class_way_name", codeName(data, "3", ways.getString(i)));
                way.put("class_price", prices.getString(i));
                classWays.add(way);
            }
            if (course.isEmpty()) {
                course.put("id", api.nextId());
                course.put("teacher", teacher.getString("mobile"));
                all.add(course);
            }
            course.put("grade_id", p.get("grade_id"));
            course.put("grade_name", gradeName);
            course.put("subject_id", p.get("subject_id"));
            course.put("subject_name", subjectName);
            course.put("goodsName", p.get("goodsName"));
            course.put("classTime", p.get("classTime"));
            course.put("classDiscount", p.get("classDiscount"));
            course.put("course_content", p.get("course_content"));
            course.put("class_way", classWays);
            return ApiServer.ok(null);
        }
        return null;
    }

    /** The grades the teacher can offer courses for, as the grade and subject sets list them. */
    private static JSONObject grade(JSONObject data, String gradeId) {
        JSONArray grades = data.getJSONArray("wallet_grades");
        for (Object o : grades) {
            if (((JSONObject) o).getString("grade_id").equals(gradeId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static String gradeName(JSONObject data, String gradeId) {
        JSONObject grade = grade(data, gradeId);
        return grade == null ? null : grade.getString("grade_name");
    }

    private static String subjectName(JSONObject data, String gradeId, String subjectId) {
        JSONObject grade = grade(data, gradeId);
        if (grade == null) {
            return null;
        }
        for (Object group : grade.getJSONArray("subject")) {
            for (Object o : (JSONArray) group) {
                if (((JSONObject) o).getString("subject_id").equals(subjectId)) {
                    return ((JSONObject) o).getString("subject_name");
                }
            }
        }
        return null;
    }

    /** A name of the shared code lists (getcodes), e.g. type 3, the ways a class is held. */
    private static String codeName(JSONObject data, String type, String code) {
        JSONObject codes = data.getJSONObject("profile_codes");
        JSONArray list = codes == null ? null : codes.getJSONArray(type);
        if (list != null) {
            for (Object o : list) {
                if (((JSONObject) o).getString("p_code").equals(code)) {
                    return ((JSONObject) o).getString("p_name");
                }
            }
        }
        return code;
    }

    // ---------------------------------------------------------------- teaching places

    private JSONObject places(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        JSONArray all = api.data().getJSONArray("wallet_teach_areas");
        if (path.equals("/v1/personal/teacharea/get_list")) {
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject area : ownRows(all, teacher)) {
                JSONObject row = (JSONObject) area.clone();
                row.remove("teacher");
                row.put("user_id", teacher.getJSONObject("info").getString("id"));
                rows.add(row);
            }
            return ApiServer.ok(page(rows, "1", String.valueOf(Math.max(rows.size(), 1)), 10));
        }
        if (path.equals("/v1/personal/teacharea/insert_teacharea")) {
            JSONObject area = new JSONObject();
            area.put("area_id", api.nextId());
            area.put("teacher", teacher.getString("mobile"));
            area.put("is_del", "0");
            JSONObject refused = setPlace(area, p);
            if (refused != null) {
                return refused;
            }
            all.add(area);
            return ApiServer.ok(null);
        }
        if (path.equals("/v1/personal/teacharea/update_teacharea")) {
            JSONObject area = own(all, teacher, "area_id", p.get("area_id"));
            if (area == null || !"0".equals(area.getString("is_del"))) {
                return ApiServer.error(4601, "授课地址不存在");
            }
            JSONObject refused = setPlace(area, p);
            return refused != null ? refused : ApiServer.ok(null);
        }
        if (path.equals("/v1/personal/teacharea/delete_teacharea")) {
            JSONObject area = own(all, teacher, "area_id", p.get("area_id"));
            if (area == null || !"0".equals(area.getString("is_del"))) {
                return ApiServer.error(4601, "授课地址不存在");
            }
            area.put("is_del", "1");
            return ApiServer.ok(null);
        }
        return null;
    }

    private static JSONObject setPlace(JSONObject area, Map<String, String> p) {
        if (isEmpty(p.get("province")) || isEmpty(p.get("city")) || isEmpty(p.get("county"))
                || isEmpty(p.get("address"))) {
            return ApiServer.error(4600, "请选择完整的授课地址");
        }
        double lon;
        double lat;
        try {
            lon = Double.parseDouble(p.get("lon"));
            lat = Double.parseDouble(p.get("lat"));
        } catch (RuntimeException e) {
            return ApiServer.error(4600, "请在地图上选择授课地址");
        }
        area.put("province", p.get("province"));
        area.put("city", p.get("city"));
        area.put("county", p.get("county"));
        area.put("address", p.get("address"));
        area.put("lon", lon);
        area.put("lat", lat);
        area.put("address_type", "1".equals(p.get("address_type")) ? "1" : "0");
        return null;
    }

    // ---------------------------------------------------------------- one-to-one orders and lessons

    private JSONObject orders(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        JSONObject data = api.data();
        JSONArray all = data.getJSONArray("wallet_tutor_orders");
        if (path.equals("/v1/user/orders/get_list") || path.equals("/v1/user/orders/search_orders")) {
            List<String> states = Arrays.asList(trim(p.get("orderStatus")).split(","));
            String search = trim(p.get("full_params"));
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject order : ownRows(all, teacher)) {
                JSONObject student = api.student(order.getString("student_id"));
                if (states.contains(order.getString("orderStatus")) && (search.isEmpty()
                        || order.getString("orders_id").contains(search) || student.getString("mobile").contains(search))) {
                    rows.add(listRow(data, order, student));
                }
            }
            JSONObject paged = page(rows, p.get("page"), p.get("size"), 10);
            // Pages are counted from 1 in "current" and "pageCount" of this list.
            JSONObject results = new JSONObject();
            results.put("results", paged);
            return ApiServer.ok(results);
        }
        if (path.equals("/v1/user/orders/get_detail")) {
            JSONObject order = own(all, teacher, "orders_id", p.get("orders_id"));
            if (order == null) {
                return ApiServer.error(4750, "订单不存在");
            }
            return ApiServer.ok(detail(data, order, api.student(order.getString("student_id")), teacher));
        }
        if (path.equals("/v1/user/orders/cancel")) {
            JSONObject order = own(all, teacher, "orders_id", p.get("orders_id"));
            if (order == null) {
                return ApiServer.error(4750, "订单不存在");
            }
            String state = order.getString("orderStatus");
            if (!"B0".equals(state) && !"B1".equals(state)) {
                return ApiServer.error(4751, "该订单不能取消");
            }
            for (JSONObject lesson : lessons(data, order)) {
                if (HELD.equals(lesson.getString("course_state"))) {
                    return ApiServer.error(4752, "订单已有上过的课程，不能取消");
                }
            }
            // An unpaid order is closed; a paid one is closed and refunded to the student.
            order.put("orderStatus", "B0".equals(state) ? "BX" : "E0");
            order.put("cancel_time", now());
            return ApiServer.ok(null);
        }
        if (path.equals("/v1/course/curriculum_save/do_curriculum")) {
            JSONObject order = own(all, teacher, "orders_id", p.get("orders_id"));
            if (order == null || !UNFINISHED.contains(order.getString("orderStatus")) || "B0".equals(order.getString("orderStatus"))) {
                return ApiServer.error(4755, "订单未付款或已结束，不能约课");
            }
            JSONArray dates = JSON.parseArray(p.get("course_date"));
            JSONArray weeks = JSON.parseArray(p.get("course_week"));
            JSONArray times = JSON.parseArray(p.get("course_time"));
            JSONArray lengths = JSON.parseArray(p.get("been_class"));
            if (dates == null || dates.isEmpty() || weeks == null || times == null || lengths == null
                    || weeks.size() != dates.size() || times.size() != dates.size() || lengths.size() != dates.size()) {
                return ApiServer.error(4756, "请添加课程");
            }
            BigDecimal booked = BigDecimal.ZERO;
            for (int i = 0; i < lengths.size(); i++) {
                BigDecimal length = amount(lengths.getString(i));
                if (length == null || length.signum() <= 0) {
                    return ApiServer.error(4756, "课时不正确");
                }
                booked = booked.add(length);
            }
            if (booked.compareTo(remaining(data, order)) > 0) {
                return ApiServer.error(4760, "剩余课时不足");
            }
            for (int i = 0; i < dates.size(); i++) {
                if (clash(data, teacher, null, dates.getString(i), times.getString(i))) {
                    return ApiServer.error(4759, "课程时间与其他课程时间冲突");
                }
                for (int j = 0; j < i; j++) {
                    if (dates.getString(j).equals(dates.getString(i)) && overlap(times.getString(i), times.getString(j))) {
                        return ApiServer.error(4759, "所约课程的时间互相冲突");
                    }
                }
            }
            JSONArray lessons = data.getJSONArray("wallet_lessons");
            for (int i = 0; i < dates.size(); i++) {
                JSONObject lesson = new JSONObject();
                lesson.put("curr_detail_id", api.nextId());
                lesson.put("orders_id", order.getString("orders_id"));
                lesson.put("teacher", teacher.getString("mobile"));
                lesson.put("course_date", dates.getString(i));
                lesson.put("course_week", weeks.getString(i));
                lesson.put("course_time", times.getString(i));
                lesson.put("single_course", lengths.getString(i));
                lesson.put("course_state", "0");
                lesson.put("message", trim(p.get("message")));
                lessons.add(lesson);
            }
            if ("B1".equals(order.getString("orderStatus"))) {
                order.put("orderStatus", "E2");
            }
            return ApiServer.ok(null);
        }
        if (path.equals("/v1/course/edit_class/class_cancel")) {
            JSONObject lesson = own(data.getJSONArray("wallet_lessons"), teacher, "curr_detail_id", p.get("curriculum_id"));
            if (lesson == null || !("0".equals(lesson.getString("course_state")) || "1".equals(lesson.getString("course_state")))) {
                return ApiServer.error(4757, "该课程不能取消");
            }
            data.getJSONArray("wallet_lessons").remove(lesson);
            return ApiServer.ok(null);
        }
        if (path.equals("/v1/course/edit_class/edit_classinfo")) {
            JSONArray changes = JSON.parseArray(p.get("updtate_data"));
            if (changes == null || changes.isEmpty()) {
                return ApiServer.error(4758, "没有要修改的课程");
            }
            List<JSONObject> lessons = new ArrayList<JSONObject>();
            for (Object o : changes) {
                JSONObject change = (JSONObject) o;
                JSONObject lesson = own(data.getJSONArray("wallet_lessons"), teacher, "curr_detail_id",
                        change.getString("curr_det_id"));
                if (lesson == null || HELD.equals(lesson.getString("course_state"))) {
                    return ApiServer.error(4758, "该课程不能修改");
                }
                if (clash(data, teacher, lesson, change.getString("course_date"), change.getString("course_time"))) {
                    return ApiServer.error(4759, "课程时间与其他课程时间冲突");
                }
                lessons.add(lesson);
            }
            for (int i = 0; i < lessons.size(); i++) {
                JSONObject change = changes.getJSONObject(i);
                lessons.get(i).put("course_date", change.getString("course_date"));
                lessons.get(i).put("course_time", change.getString("course_time"));
                lessons.get(i).put("course_week", week(change.getString("course_date")));
                // A changed lesson waits for the student to confirm it again.
                lessons.get(i).put("course_state", "0");
            }
            return ApiServer.ok(null);
        }
        return null;
    }

    private JSONObject listRow(JSONObject data, JSONObject order, JSONObject student) {
        JSONObject row = new JSONObject();
        String state = order.getString("orderStatus");
        row.put("id", order.getString("orders_id"));
        row.put("orders_id", order.getString("orders_id"));
        row.put("orderStatus", state);
        row.put("student_id", order.getString("student_id"));
        row.put("teacher_id", order.getString("teacher_id"));
        row.put("goods_id", order.getString("goods_id"));
        row.put("goodsName", order.getString("goodsName"));
        row.put("goodsname", order.getString("goodsName"));
        row.put("imgurl", student.getString("pic"));
        row.put("pic", student.getString("pic"));
        row.put("name", student.getString("full_name"));
        row.put("student_name", student.getString("full_name"));
        row.put("telephone", student.getString("mobile"));
        row.put("classType", order.getString("classType"));
        row.put("classWay", order.getString("classWay"));
        row.put("price", order.getString("price"));
        row.put("discount", order.getString("discount"));
        row.put("timeLength", order.getString("timeLength"));
        row.put("orderCreateTime", order.getString("orderCreateTime"));
        row.put("message", order.getString("message"));
        row.put("orderState", orderState(state));
        row.put("paystate", "B0".equals(state) || "BX".equals(state) ? 0 : 1);
        BigDecimal booked = BigDecimal.ZERO;
        BigDecimal held = BigDecimal.ZERO;
        boolean changed = false;
        for (JSONObject lesson : lessons(data, order)) {
            booked = booked.add(new BigDecimal(lesson.getString("single_course")));
            if (HELD.equals(lesson.getString("course_state"))) {
                held = held.add(new BigDecimal(lesson.getString("single_course")));
            }
            changed |= "0".equals(lesson.getString("course_state"));
        }
        row.put("hadTimeLength", booked.toPlainString());
        row.put("baseHadTimeLength", held.toPlainString());
        // Hours still to book.
        row.put("total_class", remaining(data, order).toPlainString());
        row.put("change_had", changed ? "1" : "0");
        row.put("atClassroom", "3".equals(order.getString("classWay")) ? "1" : "0");
        return row;
    }

    /** 0 unpaid, 1 running, 2 closed, 3 done. */
    private static int orderState(String state) {
        if ("B0".equals(state)) {
            return 0;
        }
        if (UNFINISHED.contains(state)) {
            return 1;
        }
        return "E1".equals(state) ? 3 : 2;
    }

    private JSONObject detail(JSONObject data, JSONObject order, JSONObject student, JSONObject teacher) {
        JSONObject info = teacher.getJSONObject("info");
        JSONObject detail = new JSONObject();
        for (String key : Arrays.asList("orders_id", "student_id", "teacher_id", "goods_id", "goodsName", "classWay",
                "classType", "formerPrice", "price", "discount", "timeLength", "orderStatus", "orderCreateTime",
                "message", "grade_id", "subject_id", "grade_name", "subject_name")) {
            detail.put(key, order.get(key));
        }
        detail.put("id", order.getString("orders_id"));
        detail.put("shouldPrice", order.getString("price"));
        detail.put("actualPrice", order.getString("price"));
        detail.put("student_name", student.getString("full_name"));
        detail.put("student_mobile", student.getString("mobile"));
        detail.put("mobile", student.getString("mobile"));
        detail.put("pic", student.getString("pic"));
        detail.put("user_code", student.getString("user_code"));
        JSONArray teachers = new JSONArray();
        JSONObject me = new JSONObject();
        me.put("id", info.getString("id"));
        me.put("full_name", info.getString("full_name"));
        me.put("mobile", info.getString("mobile"));
        teachers.add(me);
        detail.put("teacher", teachers);
        JSONArray lessons = new JSONArray();
        BigDecimal used = BigDecimal.ZERO;
        int n = 0;
        for (JSONObject lesson : lessons(data, order)) {
            used = used.add(new BigDecimal(lesson.getString("single_course")));
            JSONObject row = new JSONObject();
            row.put("id", lesson.getString("curr_detail_id"));
            row.put("curr_detail_id", lesson.getString("curr_detail_id"));
            row.put("curr_order", String.valueOf(++n));
            row.put("order_id", order.getString("orders_id"));
            row.put("name", order.getString("goodsName"));
            row.put("class_type", order.getString("classType"));
            row.put("class_way", codeName(data, "3", order.getString("classWay")));
            row.put("teacher_id", order.getString("teacher_id"));
            row.put("student_id", order.getString("student_id"));
            row.put("student_name", student.getString("full_name"));
            row.put("telephone", student.getString("mobile"));
            row.put("pic", student.getString("pic"));
            row.put("grade_id", order.getString("grade_id"));
            row.put("subject_id", order.getString("subject_id"));
            row.put("grade_name", order.getString("grade_name"));
            row.put("subject_name", order.getString("subject_name"));
            row.put("course_date", lesson.getString("course_date"));
            row.put("course_week", lesson.getString("course_week"));
            row.put("course_time", lesson.getString("course_time"));
            row.put("course_state", lesson.getString("course_state"));
            row.put("single_course", lesson.getString("single_course"));
            row.put("been_class", new BigDecimal(lesson.getString("single_course")).setScale(0, RoundingMode.UP).toPlainString());
            row.put("use_class", used.toPlainString());
            row.put("total_class", order.getString("timeLength"));
            row.put("message", lesson.getString("message"));
            row.put("is_del", "0");
            lessons.add(row);
        }
        detail.put("curriculum_detail", lessons);
        return detail;
    }

    private static List<JSONObject> lessons(JSONObject data, JSONObject order) {
        List<JSONObject> lessons = new ArrayList<JSONObject>();
        for (Object o : data.getJSONArray("wallet_lessons")) {
            if (order.getString("orders_id").equals(((JSONObject) o).getString("orders_id"))) {
                lessons.add((JSONObject) o);
            }
        }
        return lessons;
    }

    private static BigDecimal remaining(JSONObject data, JSONObject order) {
        BigDecimal left = new BigDecimal(order.getString("timeLength"));
        for (JSONObject lesson : lessons(data, order)) {
            left = left.subtract(new BigDecimal(lesson.getString("single_course")));
        }
        return left;
    }

    /** Whether another lesson of the teacher's overlaps this date and "HH:mm-HH:mm" time. */
    private static boolean clash(JSONObject data, JSONObject teacher, JSONObject except, String date, String time) {
        for (JSONObject lesson : ownRows(data.getJSONArray("wallet_lessons"), teacher)) {
            if (lesson != except && lesson.getString("course_date").equals(date)
                    && overlap(time, lesson.getString("course_time"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether two times of a day ("HH:mm-HH:mm") overlap. */
    private static boolean overlap(String time, String other) {
        String[] range = trim(time).split("-");
        String[] with = trim(other).split("-");
        return range.length == 2 && with.length == 2 && range[0].compareTo(with[1]) < 0 && with[0].compareTo(range[1]) < 0;
    }

    private static String week(String date) {
        try {
            Calendar day = Calendar.getInstance(Locale.CHINA);
            day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            return "周" + "日一二三四五六".charAt(day.get(Calendar.DAY_OF_WEEK) - 1);
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- coaching

    private JSONObject coach(ApiServer api, String path, Map<String, String> p, JSONObject teacher) {
        JSONObject data = api.data();
        JSONObject coach = own(data.getJSONArray("wallet_coaches"), teacher, "teacher", teacher.getString("mobile"));
        if (path.equals("/v1/tutoring/coach/editTeacherInfo")) {
            JSONObject form = new JSONObject();
            JSONObject info = new JSONObject();
            if (coach == null) {
                // Never applied: an empty form.
                info.put("user_state", "4");
                for (String key : Arrays.asList("id", "user_name", "user_mobile", "user_photo", "subject_id",
                        "subject_name", "grade_id", "homework_subject_id", "homework_subject_name", "homework_grade_id",
                        "teach_features", "user_introduction", "user_school", "user_seniority", "user_title")) {
                    info.put(key, "");
                }
            } else {
                info.putAll(coach);
                info.remove("teacher");
                info.remove("comments");
            }
            info.put("user_id", teacher.getJSONObject("info").getString("id"));
            form.put("info", info);
            JSONObject gradeSubject = new JSONObject();
            gradeSubject.put("subject_id", info.getString("subject_id"));
            gradeSubject.put("grade_id", info.getString("grade_id"));
            form.put("grade_subject", gradeSubject);
            return ApiServer.ok(form);
        }
        if (path.equals("/v1/tutoring/coach/apply_coach") || path.equals("/v1/tutoring/coach/save_coach")) {
            boolean first = path.endsWith("/apply_coach");
            if (first && coach != null) {
                return ApiServer.error(5011, "您已提交过资格认证");
            }
            if (!first && (coach == null || !coach.getString("id").equals(p.get("id")))) {
                return ApiServer.error(5012, "资格认证申请不存在");
            }
            for (String key : Arrays.asList("user_name", "user_mobile", "user_photo", "user_school", "user_seniority",
                    "user_title")) {
                if (isEmpty(p.get(key))) {
                    return ApiServer.error(5013, "请填写完整的资格认证资料");
                }
            }
            if (isEmpty(p.get("subject_id")) && isEmpty(p.get("homework_subject_id"))) {
                return ApiServer.error(5014, "请至少选一种（一对一或批作业）");
            }
            if (first) {
                coach = new JSONObject();
                coach.put("id", api.nextId());
                coach.put("teacher", teacher.getString("mobile"));
                coach.put("create_time", now());
                coach.put("user_charge", "");
                coach.put("coach_count", "0");
                data.getJSONArray("wallet_coaches").add(coach);
            }
            for (String key : Arrays.asList("user_name", "user_mobile", "user_photo", "user_school", "user_seniority",
                    "user_title", "teach_features", "user_introduction")) {
                coach.put(key, trim(p.get(key)));
            }
            coach.put("subject_id", trim(p.get("subject_id")));
            coach.put("grade_id", trim(p.get("grade_id")));
            coach.put("subject_name", subjectNames(data, p.get("subject_id")));
            coach.put("homework_subject_id", trim(p.get("homework_subject_id")));
            coach.put("homework_grade_id", trim(p.get("homework_grade_id")));
            coach.put("homework_subject_name", subjectNames(data, p.get("homework_subject_id")));
            // Every application, first or changed, waits for review.
            coach.put("user_state", "0");
            JSONObject result = new JSONObject();
            result.put("id", coach.getString("id"));
            return ApiServer.ok(result);
        }
        if (path.equals("/v1/tutorial/tutorial/getMyCoachDetail")) {
            JSONObject summary = new JSONObject();
            if (coach == null) {
                summary.put("user_state", "4");
                return ApiServer.ok(summary);
            }
            List<JSONObject> comments = ownRows(data.getJSONArray("wallet_coach_comments"), teacher);
            BigDecimal score = BigDecimal.ZERO;
            for (JSONObject comment : comments) {
                score = score.add(new BigDecimal(comment.getString("comment_score")));
            }
            summary.put("user_state", coach.getString("user_state"));
            summary.put("user_name", coach.getString("user_name"));
            summary.put("user_photo", coach.getString("user_photo"));
            summary.put("user_charge", coach.getString("user_charge"));
            summary.put("subject_name", coach.getString("subject_name"));
            summary.put("coach_count", coach.getString("coach_count"));
            summary.put("comment_count", comments.size());
            summary.put("teacher_commentscore", comments.isEmpty() ? "0" : score.divide(BigDecimal.valueOf(comments.size()),
                    1, RoundingMode.HALF_UP).toPlainString());
            return ApiServer.ok(summary);
        }
        if (path.equals("/v1/tutorial/tutorial/getCoachTeacherCommentList")) {
            List<JSONObject> rows = new ArrayList<JSONObject>();
            List<JSONObject> comments = ownRows(data.getJSONArray("wallet_coach_comments"), teacher);
            // Newest first.
            Collections.sort(comments, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return b.getString("create_time").compareTo(a.getString("create_time"));
                }
            });
            for (int i = 0; i < comments.size(); i++) {
                JSONObject row = (JSONObject) comments.get(i).clone();
                JSONObject student = api.student(row.getString("student_id"));
                row.remove("teacher");
                row.put("teacher_id", teacher.getJSONObject("info").getString("id"));
                row.put("user_name", student.getString("nick"));
                rows.add(row);
            }
            return ApiServer.ok(page(rows, p.get("page"), null, 10).getJSONArray("results"));
        }
        return null;
    }

    /** "语文,数学" for the subject ids "1,2" of the coach's subject list. */
    private static String subjectNames(JSONObject data, String ids) {
        StringBuilder names = new StringBuilder();
        if (isEmpty(ids)) {
            return "";
        }
        JSONArray subjects = data.getJSONArray("wallet_coach_subjects");
        for (String id : ids.split(",")) {
            String name = id;
            for (Object o : subjects) {
                if (((JSONObject) o).getString("subject_id").equals(id.trim())) {
                    name = ((JSONObject) o).getString("subject_name");
                }
            }
            names.append(names.length() == 0 ? "" : ",").append(name);
        }
        return names.toString();
    }

    // ---------------------------------------------------------------- helpers

    private static List<JSONObject> ownRows(JSONArray rows, JSONObject teacher) {
        List<JSONObject> own = new ArrayList<JSONObject>();
        for (Object o : rows) {
            if (teacher.getString("mobile").equals(((JSONObject) o).getString("teacher"))) {
                own.add((JSONObject) o);
            }
        }
        return own;
    }

    private static JSONObject own(JSONArray rows, JSONObject teacher, String key, String value) {
        for (JSONObject row : ownRows(rows, teacher)) {
            if (row.getString(key) != null && row.getString(key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** One page of rows, pages counted from 1: {results, pager, current, pageCount}. */
    private static JSONObject page(List<JSONObject> rows, String page, String size, int defaultSize) {
        int n = parse(page, 1);
        int perPage = parse(size, defaultSize);
        int pages = Math.max(1, (rows.size() + perPage - 1) / perPage);
        JSONArray list = new JSONArray();
        for (int i = (n - 1) * perPage; i >= 0 && i < rows.size() && i < n * perPage; i++) {
            list.add(rows.get(i));
        }
        JSONObject pager = new JSONObject();
        pager.put("total", String.valueOf(rows.size()));
        pager.put("pages", String.valueOf(pages));
        pager.put("page", String.valueOf(n));
        pager.put("size", String.valueOf(list.size()));
        pager.put("pagesize", String.valueOf(perPage));
        pager.put("next", n < pages ? "1" : "0");
        pager.put("prev", n > 1 ? "1" : "0");
        JSONArray pagers = new JSONArray();
        pagers.add(pager);
        JSONObject result = new JSONObject();
        result.put("results", list);
        result.put("pager", pagers);
        result.put("current", n);
        result.put("pageCount", pages);
        return result;
    }

    private static int parse(String value, int otherwise) {
        try {
            int n = Integer.parseInt(trim(value));
            return n > 0 ? n : otherwise;
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A money amount with at most two decimals, or null. */
    private static BigDecimal amount(String value) {
        try {
            BigDecimal amount = new BigDecimal(trim(value));
            return amount.scale() > 2 ? null : amount;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(trim(text).getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return format(new Date());
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}

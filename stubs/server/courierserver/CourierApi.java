// Part of the replacement for the courier app's backend (stubs/server): the calls it answers.
package courierserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import courierserver.CourierState.Attr;
import courierserver.CourierState.Category;
import courierserver.CourierState.Combo;
import courierserver.CourierState.Course;
import courierserver.CourierState.Courier;
import courierserver.CourierState.Message;
import courierserver.CourierState.MoneyLog;
import courierserver.CourierState.Order;
import courierserver.CourierState.Payment;
import courierserver.CourierState.Product;
import courierserver.CourierState.Review;
import courierserver.CourierState.ShopItem;
import courierserver.CourierState.ShopOrder;
import courierserver.CourierState.Supplier;
import courierserver.CourierState.Task;
import courierserver.CourierState.Value;
import courierserver.CourierState.Withdrawal;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import static courierserver.CourierState.format;
import static courierserver.CourierState.money;
import static courierserver.CourierState.signed;
import static courierserver.CourierState.time;

/**
 * The calls of the courier app's backend (all posted to /mdmzb.php), told apart by (m, c, a).
 * Answers follow the app's envelope: code 400 success, 408 no session, anything else a failure,
 * always with a data object of the shape the app reads.
 */
final class CourierApi {

    /** The same constant the app appends to the nonce before hashing (SendMessageBean). */
    static final String SIGN_SALT = "SIGNATURE_SALT_PLACEHOLDER";

    static final int OK = 400;
    static final int WRONG_LOGIN = 401;
    static final int REFUSED = 403;
    static final int NOT_FOUND = 404;
    static final int BAD_INPUT = 406;
    static final int TIMEOUT = 408;

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern MD5_HEX = Pattern.compile("[0-9a-fA-F]{32}");
    private static final Pattern ID_CARD = Pattern.compile("\\d{15}|\\d{17}[0-9Xx]");
    private static final Pattern AMOUNT = Pattern.compile("\\d+(\\.\\d{1,2})?");
    private static final long NONCE_LIFE = 10 * 60_000L;
    private static final long CODE_LIFE = 10 * 60_000L;
    private static final long CODE_INTERVAL = 60_000L;
    private static final int PAGE_SIZE = 10;

    static final class Reply {
        final int code;
        final String message;
        final Object data;
        String cookie; // a new session id to set

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    private static final class Session {
        final String id;
        final Integer courierId;
        final Map<String, Long> nonces = new HashMap<>();

        Session(String id, Integer courierId) {
            this.id = id;
            this.courierId = courierId;
        }
    }

    private static final class Sms {
        final String code;
        final long sentAt;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private final CourierState mState;
    private final String mBaseUrl;
    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, Session> mSessions = new HashMap<>();
    private final Map<String, Sms> mSms = new HashMap<>();

    CourierApi(CourierState state, String baseUrl) {
        mState = state;
        mBaseUrl = baseUrl;
    }

    // ---------------------------------------------------------------- dispatch

    Reply handle(String sessionId, JsonObject q, Map<String, Multipart.Part> files) {
        // Stale unpaid shop orders are expired at the start of every call rather than by a timer.
        // An order past its pay deadline is cancelled, and its stock returned, only when the next
        // request from any caller arrives.
        long now = now();
        expireShopOrders(now);
        String m = field(q, "m");
        String c = field(q, "c");
        String a = field(q, "a");
        if (!m.equalsIgnoreCase("Index")) return fail(NOT_FOUND, "未知接口", obj());
        // Sessions live only in this object's map, so ending the server process ends every login.
        // The app's next call then gets 408.
        Session session = sessionId == null ? null : mSessions.get(sessionId);
        Courier me = session == null || session.courierId == null ? null : mState.courier(session.courierId);
        // c comes as "user" for login and "User" elsewhere; compare routes without case
        String route = (c + "/" + a).toLowerCase(Locale.ROOT);
        switch (route) {
            case "user/login":
                return login(q);
            case "user/register":
                return register(q, now);
            case "user/findpwd":
                return findPassword(q);
            case "user/return_u":
                return returnU(session, now);
            case "user/send_regsms":
                return sendSms(session, me, q, now);
            default:
                break;
        }
        // the version check (IndexVersionBean: Index/Index/version) needs no login
        if (route.equals("index/version")) return version();
        if (me == null) return fail(TIMEOUT, "登录超时", obj());
        switch (route) {
            case "center/index":
                return ok("", profile(me));
            case "center/close_work":
                return closeWork(me);
            case "center/updategeo":
                return updateGeo(me, q);
            case "center/verify":
                return verifyInfo(me);
            case "center/do_verify":
                return doVerify(me, q, files);
            case "center/verify_health":
                return healthInfo(me);
            case "center/do_verify_health":
                return doVerifyHealth(me, q, files, now);
            case "center/editinfo":
                return editInfo(me, q);
            case "center/editpic":
                return editPicture(me, files);
            case "center/service":
                return service(me);
            case "center/review":
                return review(me);
            case "center/reviewlist":
                return reviewList(me, q);
            case "center/bankinfo":
                return bankInfo(me);
            case "center/editbank":
                return editBank(me, q);
            case "center/moneylog":
                return moneyLog(me, q);
            case "task/top":
                return taskTop(me);
            case "task/orders":
                return openOrders(me, q);
            case "task/fightorder":
                return fightOrder(me, q, now);
            case "task/orderdetail":
                return orderDetail(me, q);
            case "task/taskdetail":
                return taskDetail(me, q);
            case "task/tasks":
                return tasks(me, q, now);
            case "task/getorder":
                return pickUp(me, q, now);
            case "task/dodelivery":
                return deliver(me, q, now);
            case "task/finish_tasks":
                return finishedTasks(me, q);
            case "message/index":
                return messages(me, q);
            case "message/do_read":
                return readMessage(me, q);
            case "train/index":
                return courses(me, q);
            case "equips/index":
                return products(q);
            case "equips/detail":
                return productDetail(q);
            case "equips/do_buy":
                return quote(me, q);
            case "equips/add_order":
                return addShopOrder(me, q, now);
            case "equips/payments":
                return payments();
            case "equips/do_pay":
                return pay(me, q);
            case "equips/orders":
                return shopOrders(me, q, now);
            case "equips/order_detail":
                return shopOrderDetail(me, q, now);
            case "equips/do_arrive":
                return confirmReceipt(me, q, now);
            case "withdraw/index":
                return withdrawals(me, q);
            case "withdraw/withdraw":
                return withdraw(me, q, now);
            default:
                return fail(NOT_FOUND, "未知接口", obj());
        }
    }

    // ---------------------------------------------------------------- User (public)

    private Reply login(JsonObject q) {
        Courier c = mState.courierByMobile(field(q, "mobile"));
        if (c == null || !c.pwd_md5.equalsIgnoreCase(field(q, "pwd"))) {
            return fail(WRONG_LOGIN, "账号或密码错误", obj());
        }
        // earlier sessions stay valid: calls already in flight after a 408 still carry them
        Session session = newSession(c.id);
        Reply reply = ok("登录成功", profile(c));
        reply.cookie = session.id;
        return reply;
    }

    private Reply register(JsonObject q, long now) {
        String mobile = field(q, "mobile");
        String pwd = field(q, "pwd");
        if (!MOBILE.matcher(mobile).matches()) return fail(BAD_INPUT, "手机号格式不正确", obj());
        if (!MD5_HEX.matcher(pwd).matches()) return fail(BAD_INPUT, "密码格式不正确", obj());
        if (mState.courierByMobile(mobile) != null) return fail(REFUSED, "该手机号已注册", obj());
        if (!takeCode(mobile, "0", field(q, "code"))) return fail(REFUSED, "验证码错误或已过期", obj());
        Courier c = new Courier();
        c.id = mState.nextId("courier");
        c.mobile = mobile;
        c.pwd_md5 = pwd.toLowerCase(Locale.ROOT);
        c.name = mobile.substring(0, 3) + "****" + mobile.substring(7);
        c.user_img = "img/avatar-" + c.id + ".png";
        c.create_time = now;
        mState.seed.couriers.add(c);
        // Registration is logged to the console in place of any notice to an operator.
        System.out.println("[courier-server] registered courier " + c.id + " mobile " + mobile);
        return ok("注册成功,请使用手机号登录", obj());
    }

    private Reply findPassword(JsonObject q) {
        String mobile = field(q, "mobile");
        String pwd = field(q, "pwd");
        Courier c = mState.courierByMobile(mobile);
        if (c == null) return fail(NOT_FOUND, "该手机号尚未注册", obj());
        if (!MD5_HEX.matcher(pwd).matches()) return fail(BAD_INPUT, "密码格式不正确", obj());
        if (!takeCode(mobile, "1", field(q, "code"))) return fail(REFUSED, "验证码错误或已过期", obj());
        c.pwd_md5 = pwd.toLowerCase(Locale.ROOT);
        return ok("密码已重置,请使用新密码登录", obj());
    }

    /**
     * Each call issues a fresh nonce "u". A caller without a session first gets an anonymous
     * session, and its cookie, so the nonce is tied to it. send_regsms later uses that nonce up.
     */
    private Reply returnU(Session session, long now) {
        Reply reply;
        if (session == null) {
            session = newSession(null);
            reply = ok("", obj("u", newNonce(session, now)));
            reply.cookie = session.id;
        } else {
            reply = ok("", obj("u", newNonce(session, now)));
        }
        return reply;
    }

    private Reply sendSms(Session session, Courier me, JsonObject q, long now) {
        String type = field(q, "type");
        String mobile = field(q, "mobile");
        String u = field(q, "u");
        // Type 2 needs a logged-in courier. It fails before the nonce is read, so the nonce stays
        // unused and the answer's "u" is empty.
        if (type.equals("2") && me == null) return fail(TIMEOUT, "登录超时", obj("u", ""));
        String cookie = null;
        if (session == null) {
            session = newSession(null);
            cookie = session.id;
        }
        // The nonce is removed before any check, so it works only once even when the request then
        // fails. That is why every answer, success or refusal, carries a new "u" for the next try.
        Long issued = session.nonces.remove(u);
        String error = null;
        // "s" must equal md5(u + SIGN_SALT) in lowercase hex. hex() writes lowercase and equals is
        // case-sensitive, so an uppercase signature is refused.
        if (issued == null || now - issued > NONCE_LIFE || !md5(u + SIGN_SALT).equals(field(q, "s"))) {
            error = "请求已失效,请重新发送";
        } else if (!type.equals("0") && !type.equals("1") && !type.equals("2")) {
            error = "验证码类型错误";
        } else if (!MOBILE.matcher(mobile).matches()) {
            error = "手机号格式不正确";
        } else if (type.equals("0") && mState.courierByMobile(mobile) != null) {
            error = "该手机号已注册";
        } else if (type.equals("1") && mState.courierByMobile(mobile) == null) {
            error = "该手机号尚未注册";
        } else if (type.equals("2") && !mobile.equals(me.mobile)) {
            error = "请填写当前账号绑定的手机号";
        } else {
            Sms last = mSms.get(mobile + "/" + type);
            if (last != null && now - last.sentAt < CODE_INTERVAL) error = "发送太频繁,请稍后再试";
        }
        Reply reply;
        if (error != null) {
            reply = fail(REFUSED, error, obj("u", newNonce(session, now)));
        } else {
            String code = String.format("%06d", mRandom.nextInt(1_000_000));
            // Codes are keyed by mobile and type, so a newer code for the same pair replaces the
            // older one. The key for "13800000000" and type "0" is "13800000000/0".
            mSms.put(mobile + "/" + type, new Sms(code, now));
            // stands for the SMS gateway
            System.out.println("[courier-server] SMS to " + mobile + " code " + code + " (" + purpose(type) + ")");
            reply = ok("验证码已发送", obj("u", newNonce(session, now)));
        }
        reply.cookie = cookie;
        return reply;
    }

    private static String purpose(String type) {
        switch (type) {
            case "0":
                return "register";
            case "1":
                return "password reset";
            default:
                return "phone change / payout account";
        }
    }

    /** True, and the code used up, when it is the last one sent to mobile for type and still fresh. */
    private boolean takeCode(String mobile, String type, String code) {
        Sms sms = mSms.get(mobile + "/" + type);
        // A used code is stored as "", and the isEmpty test keeps it from ever matching, even an
        // empty submitted code.
        if (sms == null || sms.code.isEmpty() || !sms.code.equals(code)
                || now() - sms.sentAt > CODE_LIFE) {
            return false;
        }
        // The used code is blanked rather than removed so that its send time stays. CODE_INTERVAL
        // therefore still throttles a resend to the same mobile and type for 60 s after use.
        mSms.put(mobile + "/" + type, new Sms("", sms.sentAt));
        return true;
    }

    private Session newSession(Integer courierId) {
        byte[] bytes = new byte[16];
        mRandom.nextBytes(bytes);
        Session session = new Session(hex(bytes), courierId);
        mSessions.put(session.id, session);
        return session;
    }

    private String newNonce(Session session, long now) {
        byte[] bytes = new byte[8];
        mRandom.nextBytes(bytes);
        String u = hex(bytes);
        session.nonces.values().removeIf(t -> now - t > NONCE_LIFE);
        session.nonces.put(u, now);
        return u;
    }

    private Reply version() {
        CourierState.Version v = mState.seed.version;
        // The download path is built from v.file, which setVersion sets as courier-<version>.apk.
        Map<String, Object> data = obj("version", v.version, "content", v.content, "path", mBaseUrl + "download/" + v.file,
                "status", v.status);
        // no version published: the answer carries none
        if (v.version == null) data.remove("version");
        return ok("", data);
    }

    // ---------------------------------------------------------------- Center

    private Map<String, Object> profile(Courier c) {
        Calendar created = Calendar.getInstance();
        created.setTimeInMillis(c.create_time == null ? mState.startTime : c.create_time);
        return obj("name", c.name, "mobile", c.mobile, "create_year", created.get(Calendar.YEAR),
                "courier_name", c.courier_name, "create_month", created.get(Calendar.MONTH) + 1,
                "user_img", url(c.user_img), "money", money(c.money), "courier_id", String.valueOf(c.id),
                "is_verify", c.is_verify, "is_train", trained(c) ? 1 : 0,
                "is_health", c.health.status == 1 ? 1 : 0, "is_work", c.is_work);
    }

    private boolean trained(Courier c) {
        for (Course course : mState.seed.courses) if (!c.courses_done.contains(course.id)) return false;
        return true;
    }

    private Reply closeWork(Courier me) {
        if (me.is_work == 0 && me.is_verify != 1) return fail(REFUSED, "身份认证通过后才能上班", obj());
        me.is_work = 1 - me.is_work;
        return ok(me.is_work == 1 ? "已上班,开始接单吧" : "已收工,辛苦了", obj());
    }

    private Reply updateGeo(Courier me, JsonObject q) {
        double[] point = point(field(q, "xpoint"), field(q, "ypoint"));
        if (point == null) return fail(BAD_INPUT, "坐标无效", obj());
        me.geo_x = point[0];
        me.geo_y = point[1];
        return ok("位置已更新", obj());
    }

    private Reply verifyInfo(Courier me) {
        return ok("", obj("name", me.verify.name, "idcard", me.verify.idcard, "img", url(me.verify.img),
                "other_img", url(me.verify.other_img), "memo", me.verify.memo, "status", String.valueOf(me.is_verify)));
    }

    private Reply doVerify(Courier me, JsonObject q, Map<String, Multipart.Part> files) {
        // is_verify 1 means approved and 0 means pending. Any other value, such as 2 from
        // setVerifyStatus, lets the courier submit again. Review happens only through
        // setVerifyStatus, since nothing else here changes the status.
        if (me.is_verify == 1) return fail(REFUSED, "身份认证已通过", obj());
        if (me.is_verify == 0) return fail(REFUSED, "身份认证正在审核中", obj());
        String name = field(q, "name").trim();
        String idcard = field(q, "idcard").trim();
        if (name.isEmpty() || !ID_CARD.matcher(idcard).matches()) return fail(BAD_INPUT, "请填写正确的姓名和身份证号", obj());
        Multipart.Part img = files.get("img");
        Multipart.Part other = files.get("other_img");
        if (img == null || img.data.length == 0 || other == null || other.data.length == 0) {
            return fail(BAD_INPUT, "请上传认证照片", obj());
        }
        me.verify.name = name;
        me.verify.idcard = idcard;
        me.verify.img = keep("verify/" + me.id + "-" + token(), img);
        me.verify.other_img = keep("verify/" + me.id + "-" + token(), other);
        me.verify.memo = "";
        me.is_verify = 0;
        System.out.println("[courier-server] courier " + me.id + " submitted identity verification");
        return ok("提交成功,请等待审核", obj());
    }

    private Reply healthInfo(Courier me) {
        return ok("", obj("status", me.health.status, "memo", me.health.memo,
                "certificate_time", me.health.certificate_time, "create_time", time(me.health.create_time),
                "certificate_img", url(me.health.certificate_img)));
    }

    private Reply doVerifyHealth(Courier me, JsonObject q, Map<String, Multipart.Part> files, long now) {
        // Only a pending certificate (status 0) blocks a new submission. An approved one (1) can
        // be replaced, which puts it back to pending.
        if (me.health.status == 0) return fail(REFUSED, "健康证正在审核中", obj());
        String date = field(q, "time").trim();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        format.setLenient(false);
        try {
            format.parse(date);
        } catch (ParseException e) {
            return fail(BAD_INPUT, "请选择发证日期", obj());
        }
        Multipart.Part img = files.get("img");
        if (img == null || img.data.length == 0) return fail(BAD_INPUT, "请选择健康证照片", obj());
        me.health.status = 0;
        me.health.memo = "";
        me.health.certificate_time = date;
        me.health.create_time = now;
        me.health.certificate_img = keep("health/" + me.id + "-" + token(), img);
        System.out.println("[courier-server] courier " + me.id + " submitted a health certificate");
        return ok("提交成功,请等待审核", obj());
    }

    private Reply editInfo(Courier me, JsonObject q) {
        String type = field(q, "type");
        if (type.equals("8")) {
            if (!me.pwd_md5.equalsIgnoreCase(field(q, "old_pwd"))) return fail(REFUSED, "原密码错误", obj());
            String pwd = field(q, "new_pwd");
            if (!MD5_HEX.matcher(pwd).matches()) return fail(BAD_INPUT, "密码格式不正确", obj());
            me.pwd_md5 = pwd.toLowerCase(Locale.ROOT);
            return ok("密码修改成功,请重新登录", obj());
        }
        if (type.equals("1")) {
            String mobile = field(q, "mobile");
            if (!MOBILE.matcher(mobile).matches()) return fail(BAD_INPUT, "手机号格式不正确", obj());
            if (mState.courierByMobile(mobile) != null) return fail(REFUSED, "该手机号已被使用", obj());
            if (!takeCode(me.mobile, "2", field(q, "code"))) return fail(REFUSED, "验证码错误或已过期", obj());
            me.mobile = mobile;
            return ok("手机号修改成功,请重新登录", obj());
        }
        return fail(BAD_INPUT, "不支持的修改类型", obj());
    }

    private Reply editPicture(Courier me, Map<String, Multipart.Part> files) {
        Multipart.Part img = files.get("img");
        if (img == null || img.data.length == 0) return fail(BAD_INPUT, "请选择头像图片", obj());
        // the app shows the avatar address it cached at login, so the picture is replaced at that address
        mState.uploads.put(me.user_img, img.data);
        return ok("头像上传成功", obj());
    }

    private Reply service(Courier me) {
        CourierState.Service s = mState.seed.service;
        return ok("", obj("tel", s.tel, "title", s.title, "logo", url(s.logo), "qrcode", url(s.qrcode),
                "share", obj("title", s.share.title, "content", s.share.content,
                        "url", s.share.url.replace("{courier_id}", String.valueOf(me.id)), "pic", url(s.share.pic))));
    }

    private Reply review(Courier me) {
        return ok("", obj("supplier_dp", reviewTags(me, "0"), "user_dp", reviewTags(me, "1")));
    }

    private List<Object> reviewTags(Courier me, String cate) {
        List<Object> list = new ArrayList<>();
        for (Category tag : mState.seed.review_tags.getOrDefault(cate, new ArrayList<>())) {
            int num = 0;
            for (Review r : mState.seed.reviews) {
                if (r.courier_id == me.id && r.cate.equals(cate) && r.tags.contains(tag.id)) num++;
            }
            list.add(obj("id", tag.id, "name", tag.name, "num", String.valueOf(num)));
        }
        return list;
    }

    private Reply reviewList(Courier me, JsonObject q) {
        String cate = field(q, "cate");
        String tag = field(q, "type");
        List<Review> found = new ArrayList<>();
        for (Review r : mState.seed.reviews) {
            if (r.courier_id == me.id && r.cate.equals(cate) && (tag.isEmpty() || tag.equals("0") || r.tags.contains(tag))) {
                found.add(r);
            }
        }
        found.sort(Comparator.comparing((Review r) -> r.create_time).reversed());
        List<Object> list = new ArrayList<>();
        for (Review r : page(found, q)) {
            list.add(obj("supplier_img", url(r.supplier_img), "user_img", url(r.user_img), "point", r.point,
                    "supplier_name", r.supplier_name, "user_name", r.user_name, "create_time", time(r.create_time),
                    "content", r.content, "serve_point", r.serve_point, "speed_point", r.speed_point));
        }
        return ok("", obj("total_page", pages(found.size()), "list", list));
    }

    private Reply bankInfo(Courier me) {
        CourierState.Bank b = me.bank;
        return ok("", obj("money", money(me.money), "bank_account", b.bank_account, "bank_branch", b.bank_branch,
                "bank_user", b.bank_user, "bank_name", b.bank_name, "bank_msg", mState.seed.bank_msg,
                "banks", mState.seed.banks, "alipay", b.alipay, "alipay_user", b.alipay_user));
    }

    private Reply editBank(Courier me, JsonObject q) {
        String bankName = field(q, "bank_name").trim();
        String branch = field(q, "bank_branch").trim();
        String account = field(q, "bank_account").trim();
        String user = field(q, "bank_user").trim();
        String alipay = field(q, "alipay").trim();
        String alipayUser = field(q, "alipay_user").trim();
        boolean anyBank = !(bankName + branch + account + user).isEmpty();
        if (anyBank && (bankName.isEmpty() || account.isEmpty() || user.isEmpty())) {
            return fail(BAD_INPUT, "请将银行信息填写完整", obj());
        }
        if (alipay.isEmpty() != alipayUser.isEmpty()) return fail(BAD_INPUT, "请将支付宝信息填写完整", obj());
        if (!takeCode(me.mobile, "2", field(q, "code"))) return fail(REFUSED, "验证码错误或已过期", obj());
        me.bank.bank_name = bankName;
        me.bank.bank_branch = branch;
        me.bank.bank_account = account;
        me.bank.bank_user = user;
        me.bank.alipay = alipay;
        me.bank.alipay_user = alipayUser;
        return ok("账户信息已保存", obj());
    }

    private Reply moneyLog(Courier me, JsonObject q) {
        String type = field(q, "type");
        List<MoneyLog> found = new ArrayList<>();
        for (MoneyLog l : mState.seed.money_logs) {
            if (l.courier_id != me.id) continue;
            if (type.equals("1") && l.amount.signum() <= 0 || type.equals("2") && l.amount.signum() >= 0) continue;
            found.add(l);
        }
        found.sort(Comparator.comparing((MoneyLog l) -> l.create_time).thenComparing(l -> l.id).reversed());
        List<Object> list = new ArrayList<>();
        for (MoneyLog l : page(found, q)) {
            list.add(obj("title", l.title, "info", l.info, "money", signed(l.amount), "memo", l.memo,
                    "create_time", time(l.create_time), "id", String.valueOf(l.id)));
        }
        return ok("", obj("total_page", pages(found.size()), "list", list));
    }

    // ---------------------------------------------------------------- Task

    private Reply taskTop(Courier me) {
        int unread = 0;
        for (Message m : mState.seed.messages) if (visible(m, me) && !m.read_by.contains(me.id)) unread++;
        int todo = 0;
        for (Course course : mState.seed.courses) if (!me.courses_done.contains(course.id)) todo++;
        String notice = todo == 0 ? "" : "您还有" + todo + "门培训课程未完成,点击前往培训";
        List<Object> cates = new ArrayList<>();
        for (Category cate : mState.seed.categories) cates.add(obj("id", cate.id, "name", cate.name));
        return ok("", obj("msg_num", unread, "notice", notice, "cates", cates));
    }

    private Reply openOrders(Courier me, JsonObject q) {
        if (me.is_verify != 1) return fail(REFUSED, "身份认证通过后才能接单", obj("list", new ArrayList<>()));
        double[] at = courierPoint(me, q);
        String cate = field(q, "cate_id");
        List<Order> found = new ArrayList<>();
        for (Order o : mState.seed.orders) {
            if (o.task != null || !cate.isEmpty() && !cate.equals(o.cate_id)) continue;
            Supplier store = mState.supplier(o.supplier_id);
            if (at != null && mState.seed.order_radius_km > 0
                    && km(at[0], at[1], store.xpoint, store.ypoint) > mState.seed.order_radius_km) {
                continue;
            }
            found.add(o);
        }
        if (at != null) {
            found.sort(Comparator.comparingDouble(o -> km(at[0], at[1], mState.supplier(o.supplier_id).xpoint,
                    mState.supplier(o.supplier_id).ypoint)));
        }
        List<Object> list = new ArrayList<>();
        for (Order o : found) {
            Supplier store = mState.supplier(o.supplier_id);
            list.add(obj("name", store.name, "address", store.address, "distance", distance(at, store.xpoint, store.ypoint),
                    "taker_money", money(o.taker_money), "consignee_address", o.consignee_address,
                    "consignee", o.consignee, "consignee_distance", kmText(km(store.xpoint, store.ypoint,
                            o.consignee_xpoint, o.consignee_ypoint)), "send_time", time(o.send_time),
                    "supplier_id", String.valueOf(o.supplier_id), "order_id", String.valueOf(o.id)));
        }
        return ok("", obj("list", list));
    }

    private Reply fightOrder(Courier me, JsonObject q, long now) {
        Order o = openOrder(q);
        String error = null;
        if (me.is_verify != 1) {
            error = "身份认证通过后才能抢单";
        } else if (me.is_work != 1) {
            error = "请先上班再抢单";
        } else if (o == null) {
            error = "订单不存在";
        } else if (o.task != null) {
            error = o.task.courier_id == me.id ? "您已抢到该订单" : "订单已被抢";
        }
        if (error != null) return fail(REFUSED, error, obj("id", ""));
        Task t = new Task();
        t.id = mState.nextId("task");
        t.courier_id = me.id;
        // For example, task 7 grabbed on a given day gets "D", then that day as yyyyMMdd, then
        // "00007".
        t.delivery_sn = "D" + format(now, "yyyyMMdd") + String.format("%05d", t.id);
        t.status = 0;
        t.get_order_time = now;
        o.task = t;
        System.out.println("[courier-server] courier " + me.id + " grabbed order " + o.order_sn + " as task " + t.id);
        return ok("抢单成功,请尽快到店取货", obj("id", String.valueOf(t.id)));
    }

    private Order openOrder(JsonObject q) {
        for (Order o : mState.seed.orders) {
            if (String.valueOf(o.id).equals(field(q, "order_id")) && String.valueOf(o.supplier_id).equals(field(q, "supplier_id"))) {
                return o;
            }
        }
        return null;
    }

    private Order taskOrder(Courier me, String taskId) {
        for (Order o : mState.seed.orders) {
            if (o.task != null && o.task.courier_id == me.id && String.valueOf(o.task.id).equals(taskId)) return o;
        }
        return null;
    }

    private Reply orderDetail(Courier me, JsonObject q) {
        Order o = openOrder(q);
        if (o == null) return fail(NOT_FOUND, "订单不存在", blankDetail());
        if (o.task != null && o.task.courier_id != me.id) return fail(REFUSED, "订单已被抢", blankDetail());
        return ok("", detail(o, courierPoint(me, q)));
    }

    private Reply taskDetail(Courier me, JsonObject q) {
        Order o = taskOrder(me, field(q, "id"));
        if (o == null) return fail(NOT_FOUND, "任务不存在", blankDetail());
        return ok("", detail(o, courierPoint(me, q)));
    }

    private Map<String, Object> detail(Order o, double[] at) {
        Supplier store = mState.supplier(o.supplier_id);
        Task t = o.task;
        List<Object> items = new ArrayList<>();
        for (CourierState.Item item : o.items) {
            items.add(obj("sub_name", item.sub_name, "unit_price", item.unit_price, "number", String.valueOf(item.number)));
        }
        String waste = t != null && t.arrive_time != null
                ? (t.arrive_time - t.get_order_time) / 60_000 + "分钟" : "";
        return obj("id", String.valueOf(t == null ? o.id : t.id), "order_sn", o.order_sn, "status", t == null ? 0 : t.status,
                "name", store.name, "taker_money", money(o.taker_money), "address", store.address, "tel", store.tel,
                "order_time", time(o.order_time), "distance", distance(at, store.xpoint, store.ypoint),
                "xpoint", String.valueOf(store.xpoint), "ypoint", String.valueOf(store.ypoint),
                "consignee", o.consignee, "consignee_mobile", o.consignee_mobile, "memo", o.memo,
                "delivery_fee", money(o.delivery_fee), "consignee_address", o.consignee_address,
                "consignee_distance", kmText(km(store.xpoint, store.ypoint, o.consignee_xpoint, o.consignee_ypoint)),
                "consignee_xpoint", String.valueOf(o.consignee_xpoint), "consignee_ypoint", String.valueOf(o.consignee_ypoint),
                "pay_amount", money(o.pay_amount), "total_price", money(o.total_price), "waste_time", waste,
                "get_order_time", t == null ? "" : time(t.get_order_time),
                "delivery_time", t == null ? "" : time(t.delivery_time), "send_time", time(o.send_time),
                "arrive_time", t == null ? "" : time(t.arrive_time), "is_urgent", String.valueOf(o.is_urgent),
                "btn", t == null ? 0 : button(t), "qxbtn", 0, "order_items", items);
    }

    private static Map<String, Object> blankDetail() {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[]{"id", "order_sn", "name", "taker_money", "address", "tel", "order_time",
                "distance", "xpoint", "ypoint", "consignee", "consignee_mobile", "memo", "delivery_fee",
                "consignee_address", "consignee_distance", "consignee_xpoint", "consignee_ypoint", "pay_amount",
                "total_price", "waste_time", "get_order_time", "delivery_time", "send_time", "arrive_time", "is_urgent"}) {
            data.put(key, "");
        }
        data.put("status", -1);
        data.put("btn", 0);
        data.put("qxbtn", 0);
        data.put("order_items", new ArrayList<>());
        return data;
    }

    private static int button(Task t) {
        return t.status == 0 ? 1 : t.status == 1 ? 2 : 0;
    }

    private Reply tasks(Courier me, JsonObject q, long now) {
        String status = field(q, "status");
        double[] at = courierPoint(me, q);
        List<Order> found = new ArrayList<>();
        for (Order o : mState.seed.orders) {
            if (o.task != null && o.task.courier_id == me.id && String.valueOf(o.task.status).equals(status)) found.add(o);
        }
        found.sort(Comparator.comparing(o -> o.send_time));
        List<Object> list = new ArrayList<>();
        for (Order o : found) {
            Supplier store = mState.supplier(o.supplier_id);
            list.add(obj("id", String.valueOf(o.task.id), "name", store.name, "address", store.address, "tel", store.tel,
                    "status", o.task.status, "time", (o.send_time - now) / 1000,
                    "distance", distance(at, store.xpoint, store.ypoint), "taker_money", money(o.taker_money),
                    "consignee_address", o.consignee_address, "consignee", o.consignee,
                    "consignee_distance", kmText(km(store.xpoint, store.ypoint, o.consignee_xpoint, o.consignee_ypoint)),
                    "consignee_mobile", o.consignee_mobile, "send_time", time(o.send_time),
                    "btn", button(o.task), "qxbtn", 0));
        }
        return ok("", obj("list", list));
    }

    private Reply pickUp(Courier me, JsonObject q, long now) {
        Order o = taskOrder(me, field(q, "id"));
        if (o == null) return fail(NOT_FOUND, "任务不存在", obj());
        if (o.task.status != 0) return fail(REFUSED, "该订单已取货", obj());
        o.task.status = 1;
        o.task.delivery_time = now;
        return ok("已确认取货,请尽快送达", obj());
    }

    private Reply deliver(Courier me, JsonObject q, long now) {
        Order o = taskOrder(me, field(q, "id"));
        if (o == null) return fail(NOT_FOUND, "任务不存在", obj());
        if (o.task.status == 0) return fail(REFUSED, "请先确认取货", obj());
        if (o.task.status != 1) return fail(REFUSED, "该订单已送达", obj());
        o.task.status = 2;
        o.task.arrive_time = now;
        // The fee is credited and logged the moment the courier confirms delivery. Nothing here
        // adds a later settlement step.
        me.money = me.money.add(o.taker_money);
        mState.addMoneyLog(me, "配送收入", "订单 " + o.order_sn, o.taker_money, now);
        return ok("已确认送达,配送费已入账", obj());
    }

    private Reply finishedTasks(Courier me, JsonObject q) {
        String month = field(q, "year") + "-" + pad(field(q, "month"));
        // newest day first
        TreeMap<String, List<Order>> days = new TreeMap<>(Comparator.reverseOrder());
        for (Order o : mState.seed.orders) {
            Task t = o.task;
            if (t == null || t.courier_id != me.id || t.status < 2) continue;
            Long at = t.status == 2 ? t.arrive_time : t.cancel_time;
            if (!format(at, "yyyy-MM").equals(month)) continue;
            days.computeIfAbsent(format(at, "yyyy-MM-dd"), d -> new ArrayList<>()).add(o);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Order>> day : page(new ArrayList<>(days.entrySet()), q)) {
            int finished = 0;
            int cancelled = 0;
            List<Object> orders = new ArrayList<>();
            for (Order o : day.getValue()) {
                Task t = o.task;
                if (t.status == 2) finished++; else cancelled++;
                orders.add(obj("delivery_sn", t.delivery_sn, "name", mState.supplier(o.supplier_id).name,
                        "id", String.valueOf(t.id), "arrival_time", format(t.arrive_time, "HH:mm"),
                        "consignee_address", o.consignee_address, "taker_money", money(o.taker_money),
                        "status", t.status == 2 ? "已完成" : "已取消", "create_time", time(t.get_order_time)));
            }
            list.add(obj("date", day.getKey(), "finish_num", String.valueOf(finished),
                    "cancel_num", String.valueOf(cancelled), "orders", orders));
        }
        return ok("", obj("total_page", pages(days.size()), "list", list));
    }

    private static String pad(String month) {
        return month.length() == 1 ? "0" + month : month;
    }

    // ---------------------------------------------------------------- Message, Train

    private static boolean visible(Message m, Courier me) {
        return m.courier_id == null || m.courier_id == me.id;
    }

    private Reply messages(Courier me, JsonObject q) {
        List<Message> found = new ArrayList<>();
        for (Message m : mState.seed.messages) if (visible(m, me)) found.add(m);
        found.sort(Comparator.comparing((Message m) -> m.time).thenComparing(m -> m.id).reversed());
        List<Object> list = new ArrayList<>();
        for (Message m : page(found, q)) {
            list.add(obj("id", String.valueOf(m.id), "is_read", m.read_by.contains(me.id) ? 1 : 0, "title", m.title,
                    "time", time(m.time), "url", mBaseUrl + "page/message/" + m.id, "content", m.content));
        }
        // the app reads total as the number of pages
        return ok("", obj("total", pages(found.size()), "count", found.size(), "list", list));
    }

    private Reply readMessage(Courier me, JsonObject q) {
        for (Message m : mState.seed.messages) {
            if (visible(m, me) && String.valueOf(m.id).equals(field(q, "id"))) {
                m.read_by.add(me.id);
                return ok("", obj());
            }
        }
        return fail(NOT_FOUND, "消息不存在", obj());
    }

    private Reply courses(Courier me, JsonObject q) {
        List<Object> list = new ArrayList<>();
        for (Course course : page(mState.seed.courses, q)) {
            list.add(obj("url", mBaseUrl + "page/course/" + course.id, "title", course.title, "brief", course.brief,
                    "status", me.courses_done.contains(course.id) ? 1 : 0));
        }
        return ok("", obj("total_page", pages(mState.seed.courses.size()), "list", list));
    }

    // ---------------------------------------------------------------- Equips

    private Reply products(JsonObject q) {
        List<Object> list = new ArrayList<>();
        for (Product p : page(mState.seed.products, q)) {
            BigDecimal price = p.price;
            for (Combo combo : p.combos) if (combo.price.compareTo(price) < 0) price = combo.price;
            list.add(obj("id", String.valueOf(p.id), "name", p.name, "origin_price", money(p.origin_price),
                    "price", money(price), "img", p.imgs.isEmpty() ? "" : url(p.imgs.get(0))));
        }
        return ok("", obj("total_page", pages(mState.seed.products.size()), "list", list));
    }

    private Reply productDetail(JsonObject q) {
        Product p = mState.product(field(q, "id"));
        if (p == null) {
            return fail(NOT_FOUND, "商品不存在", obj("id", "", "name", "", "brief", "", "description", "",
                    "origin_price", "", "price", "", "stock", 0, "sale", "", "imgs", new ArrayList<>(),
                    "attrs", new ArrayList<>(), "equip_attrs", new ArrayList<>(), "default_attr", new ArrayList<>(),
                    "default_attr_str", ""));
        }
        List<Object> attrs = new ArrayList<>();
        for (Attr attr : p.attrs) {
            List<Object> values = new ArrayList<>();
            for (Value v : attr.values) values.add(obj("id", v.id, "name", v.name));
            attrs.add(obj("id", attr.id, "name", attr.name, "values", values));
        }
        List<Object> combos = new ArrayList<>();
        Combo preset = null;
        for (Combo combo : p.combos) {
            combos.add(obj("price", money(combo.price), "sale", String.valueOf(combo.sale), "stock", combo.stock,
                    "attr_config", combo.attr_config));
            if (preset == null && combo.stock > 0) preset = combo;
        }
        List<String> imgs = new ArrayList<>();
        for (String img : p.imgs) imgs.add(url(img));
        return ok("", obj("id", String.valueOf(p.id), "name", p.name, "brief", p.brief,
                "description", mBaseUrl + "page/equip/" + p.id, "origin_price", money(p.origin_price),
                "price", money(preset == null ? p.price : preset.price), "stock", mState.stock(p),
                "sale", String.valueOf(mState.sale(p)), "imgs", imgs, "attrs", attrs, "equip_attrs", combos,
                "default_attr", preset == null ? new ArrayList<>() : preset.attr_config,
                "default_attr_str", preset == null ? "" : optionNames(p, preset.attr_config)));
    }

    /** A priced choice of product, options and number, or the reason it cannot be bought. */
    private static final class Quote {
        Product product;
        Combo combo;
        List<String> config = new ArrayList<>();
        int num;
        BigDecimal price;
        String error;
    }

    private Quote price(JsonObject q) {
        Quote quote = new Quote();
        quote.product = mState.product(field(q, "id"));
        if (quote.product == null) {
            quote.error = "商品不存在";
            return quote;
        }
        try {
            quote.num = Integer.parseInt(field(q, "num"));
        } catch (NumberFormatException e) {
            quote.num = 0;
        }
        if (quote.num < 1) {
            quote.error = "请选择购买数量";
            return quote;
        }
        JsonElement attr = q.get("attr");
        JsonObject chosen = attr != null && attr.isJsonObject() ? attr.getAsJsonObject() : new JsonObject();
        for (Attr a : quote.product.attrs) {
            String valueId = field(chosen, a.id);
            boolean known = false;
            for (Value v : a.values) known |= v.id.equals(valueId);
            if (!known) {
                quote.error = "请选择商品规格";
                return quote;
            }
            quote.config.add(a.id + "_" + valueId);
        }
        int stock = quote.product.stock;
        quote.price = quote.product.price;
        if (!quote.product.combos.isEmpty()) {
            for (Combo combo : quote.product.combos) {
                if (new HashSet<>(combo.attr_config).equals(new HashSet<>(quote.config))) quote.combo = combo;
            }
            if (quote.combo == null) {
                quote.error = "该规格暂不销售";
                return quote;
            }
            stock = quote.combo.stock;
            quote.price = quote.combo.price;
        }
        if (stock < quote.num) quote.error = stock == 0 ? "该规格已售完" : "库存不足,仅剩" + stock + "件";
        return quote;
    }

    private String optionNames(Product p, List<String> config) {
        List<String> names = new ArrayList<>();
        for (Attr a : p.attrs) {
            for (Value v : a.values) if (config.contains(a.id + "_" + v.id)) names.add(v.name);
        }
        return String.join(" ", names);
    }

    private Reply quote(Courier me, JsonObject q) {
        Quote quote = price(q);
        if (quote.error != null) {
            return fail(REFUSED, quote.error, obj("id", field(q, "id"), "img", "", "name", "", "price", "0.00", "num", "0",
                    "attr_str", "", "total_price", "0.00", "consignee", field(q, "consignee"), "mobile", field(q, "mobile"),
                    "address", field(q, "address"), "money", money(me.money)));
        }
        Product p = quote.product;
        return ok("", obj("id", String.valueOf(p.id), "img", p.imgs.isEmpty() ? "" : url(p.imgs.get(0)), "name", p.name,
                "price", money(quote.price), "num", String.valueOf(quote.num), "attr_str", optionNames(p, quote.config),
                "total_price", money(quote.price.multiply(BigDecimal.valueOf(quote.num))),
                "consignee", field(q, "consignee"), "mobile", field(q, "mobile"), "address", field(q, "address"),
                "money", money(me.money)));
    }

    private Reply addShopOrder(Courier me, JsonObject q, long now) {
        Quote quote = price(q);
        String error = quote.error;
        if (error == null && (field(q, "consignee").trim().isEmpty() || field(q, "mobile").trim().isEmpty()
                || field(q, "address").trim().isEmpty())) {
            error = "请填写收货信息";
        }
        if (error != null) {
            return fail(REFUSED, error, obj("order_id", "", "order_sn", "", "pay_price", "0.00", "rest_time", 0));
        }
        Product p = quote.product;
        ShopOrder o = new ShopOrder();
        o.id = mState.nextId("shop_order");
        o.courier_id = me.id;
        o.order_sn = "E" + format(now, "yyyyMMddHHmmss") + String.format("%04d", o.id);
        o.product_id = p.id;
        o.attr_config = quote.config;
        ShopItem item = new ShopItem();
        item.name = p.name;
        item.equip_img = p.imgs.isEmpty() ? "" : p.imgs.get(0);
        item.attr_str = optionNames(p, quote.config);
        item.unit_price = quote.price;
        item.number = quote.num;
        o.items.add(item);
        o.consignee = field(q, "consignee");
        o.mobile = field(q, "mobile");
        o.address = field(q, "address");
        o.memo = field(q, "memo");
        o.total_price = quote.price.multiply(BigDecimal.valueOf(quote.num));
        o.pay_price = o.total_price;
        o.status = 0;
        o.create_time = now;
        o.pay_deadline = now + mState.seed.pay_minutes * 60_000L;
        // stock is held until payment time runs out
        if (quote.combo != null) quote.combo.stock -= quote.num; else p.stock -= quote.num;
        mState.seed.shop_orders.add(o);
        System.out.println("[courier-server] courier " + me.id + " ordered " + quote.num + " x " + p.name + " as " + o.order_sn);
        return ok("下单成功,请尽快付款", obj("order_id", String.valueOf(o.id), "order_sn", o.order_sn,
                "pay_price", money(o.pay_price), "rest_time", restTime(o, now)));
    }

    private void expireShopOrders(long now) {
        for (ShopOrder o : mState.seed.shop_orders) {
            if (o.status != 0 || o.pay_deadline == null || o.pay_deadline > now) continue;
            o.status = 4;
            Product p = mState.product(String.valueOf(o.product_id));
            if (p == null) continue;
            int num = o.items.get(0).number;
            Combo held = null;
            for (Combo combo : p.combos) {
                if (new HashSet<>(combo.attr_config).equals(new HashSet<>(o.attr_config))) held = combo;
            }
            if (held != null) held.stock += num; else if (p.combos.isEmpty()) p.stock += num;
        }
    }

    private Reply payments() {
        List<Object> list = new ArrayList<>();
        for (Payment p : mState.seed.payments) {
            list.add(obj("id", p.id, "name", p.name, "brief", p.brief, "logo", url(p.logo)));
        }
        return ok("", obj("payments", list));
    }

    /** Billing is not rebuilt: an order is never paid here. */
    private Reply pay(Courier me, JsonObject q) {
        ShopOrder o = shopOrder(me, field(q, "id"));
        Map<String, Object> unpaid = obj("pay_price", o == null ? "0.00" : money(o.pay_price), "order_id", field(q, "id"),
                "payment_config", obj("code", 0, "config", obj("alipay", "", "noncestr", "", "prepayid", "",
                        "sign", "", "timestamp", "")));
        if (o == null) return fail(NOT_FOUND, "订单不存在", unpaid);
        if (o.status != 0) return fail(REFUSED, "订单当前不能支付", unpaid);
        return fail(REFUSED, "支付未完成", unpaid);
    }

    private ShopOrder shopOrder(Courier me, String id) {
        for (ShopOrder o : mState.seed.shop_orders) {
            if (o.courier_id == me.id && String.valueOf(o.id).equals(id)) return o;
        }
        return null;
    }

    private static String statusText(ShopOrder o) {
        switch (o.status) {
            case 0:
                return "待付款";
            case 1:
                return "待发货";
            case 2:
                return "待收货";
            case 3:
                return "已完成";
            default:
                return "已取消";
        }
    }

    private static int rightButton(ShopOrder o) {
        return o.status == 0 ? 1 : o.status == 2 ? 2 : -1;
    }

    private static int restTime(ShopOrder o, long now) {
        if (o.status == 0) return (int) Math.max(0, (o.pay_deadline - now) / 1000);
        return o.status == 4 && o.pay_time == null ? 0 : -1;
    }

    private List<Object> shopItems(ShopOrder o) {
        List<Object> items = new ArrayList<>();
        for (ShopItem item : o.items) {
            items.add(obj("attr_str", item.attr_str, "name", item.name, "equip_img", url(item.equip_img),
                    "unit_price", money(item.unit_price), "number", String.valueOf(item.number)));
        }
        return items;
    }

    private Reply shopOrders(Courier me, JsonObject q, long now) {
        List<ShopOrder> found = new ArrayList<>();
        for (ShopOrder o : mState.seed.shop_orders) if (o.courier_id == me.id) found.add(o);
        found.sort(Comparator.comparing((ShopOrder o) -> o.create_time).thenComparing(o -> o.id).reversed());
        List<Object> list = new ArrayList<>();
        for (ShopOrder o : page(found, q)) {
            list.add(obj("id", String.valueOf(o.id), "status", statusText(o), "rest_time", restTime(o, now),
                    "pay_price", money(o.pay_price), "total_price", money(o.total_price), "payment", o.payment,
                    "right_btn", rightButton(o), "left_btn", -1, "endTime", time(o.pay_deadline),
                    "order_item", shopItems(o)));
        }
        return ok("", obj("total_page", pages(found.size()), "list", list));
    }

    private Reply shopOrderDetail(Courier me, JsonObject q, long now) {
        ShopOrder o = shopOrder(me, field(q, "id"));
        if (o == null) {
            Map<String, Object> blank = new LinkedHashMap<>();
            for (String key : new String[]{"id", "order_sn", "create_time", "consignee", "mobile", "address", "memo",
                    "status", "payment", "pay_time", "pay_price", "total_price", "arrive_time", "account_money",
                    "pay_amount", "pay_msg"}) {
                blank.put(key, "");
            }
            blank.put("rest_time", -1);
            blank.put("right_btn", -1);
            blank.put("left_btn", -1);
            blank.put("order_status", -1);
            blank.put("pay_status", 0);
            List<Object> items = new ArrayList<>();
            items.add(obj("attr_str", "", "name", "", "equip_img", "", "unit_price", "", "number", ""));
            blank.put("order_item", items);
            return fail(NOT_FOUND, "订单不存在", blank);
        }
        return ok("", obj("id", String.valueOf(o.id), "order_sn", o.order_sn, "create_time", time(o.create_time),
                "consignee", o.consignee, "mobile", o.mobile, "address", o.address, "memo", o.memo,
                "status", statusText(o), "rest_time", restTime(o, now), "payment", o.payment,
                "pay_time", time(o.pay_time), "pay_price", money(o.pay_price), "total_price", money(o.total_price),
                "right_btn", rightButton(o), "left_btn", -1, "arrive_time", time(o.arrive_time),
                "account_money", money(me.money), "pay_amount", o.pay_time == null ? "0.00" : money(o.pay_price),
                "order_status", o.status, "pay_status", o.pay_time == null ? 0 : 1, "pay_msg", "",
                "order_item", shopItems(o)));
    }

    private Reply confirmReceipt(Courier me, JsonObject q, long now) {
        ShopOrder o = shopOrder(me, field(q, "id"));
        if (o == null) return fail(NOT_FOUND, "订单不存在", obj());
        // Nothing in this class moves a shop order to status 1 or 2, and pay never succeeds. So
        // only an order already at status 2 in the state can be confirmed.
        if (o.status != 2) return fail(REFUSED, "订单尚未发货,不能确认收货", obj());
        o.status = 3;
        o.arrive_time = now;
        return ok("已确认收货", obj());
    }

    // ---------------------------------------------------------------- Withdraw

    private static String withdrawalStatus(int status) {
        return status == 0 ? "审核中" : status == 1 ? "已打款" : "已驳回";
    }

    private Reply withdrawals(Courier me, JsonObject q) {
        String check = field(q, "check");
        List<Withdrawal> found = new ArrayList<>();
        for (Withdrawal w : mState.seed.withdrawals) {
            if (w.courier_id == me.id && (check.isEmpty() || check.equals("-1") || check.equals(String.valueOf(w.status)))) {
                found.add(w);
            }
        }
        found.sort(Comparator.comparing((Withdrawal w) -> w.create_time).thenComparing(w -> w.id).reversed());
        List<Object> list = new ArrayList<>();
        for (Withdrawal w : page(found, q)) {
            list.add(obj("status", withdrawalStatus(w.status), "money", money(w.money), "info", w.info, "memo", w.memo,
                    "pay_time", time(w.pay_time), "create_time", time(w.create_time), "id", String.valueOf(w.id)));
        }
        return ok("", obj("total_page", pages(found.size()), "list", list));
    }

    private Reply withdraw(Courier me, JsonObject q, long now) {
        String cash = field(q, "cash").trim();
        String type = field(q, "type").isEmpty() ? "0" : field(q, "type");
        if (!AMOUNT.matcher(cash).matches() || new BigDecimal(cash).signum() <= 0) {
            return fail(BAD_INPUT, "请输入正确的提现金额", obj());
        }
        BigDecimal amount = new BigDecimal(cash);
        if (amount.compareTo(me.money) > 0) return fail(REFUSED, "提现金额不能大于可用余额", obj());
        String info;
        if (type.equals("1")) {
            if (me.bank.alipay.isEmpty()) return fail(REFUSED, "请先设置支付宝账户", obj());
            info = "提现到支付宝 " + me.bank.alipay;
        } else if (type.equals("0")) {
            if (me.bank.bank_account.isEmpty()) return fail(REFUSED, "请先设置银行卡", obj());
            String account = me.bank.bank_account;
            info = "提现到" + me.bank.bank_name + " 尾号" + account.substring(Math.max(0, account.length() - 4));
        } else {
            return fail(BAD_INPUT, "提现方式错误", obj());
        }
        // The balance is debited when the request is made, and the withdrawal stays at status 0.
        // Nothing in this class approves it, pays it out or rejects it.
        me.money = me.money.subtract(amount);
        Withdrawal w = new Withdrawal();
        w.id = mState.nextId("withdrawal");
        w.courier_id = me.id;
        w.money = amount;
        w.status = 0;
        w.info = info;
        w.create_time = now;
        mState.seed.withdrawals.add(w);
        mState.addMoneyLog(me, "提现", info, amount.negate(), now);
        return ok("提现申请已提交,请等待审核", obj());
    }

    // ---------------------------------------------------------------- operator side, for tests

    String smsCode(String mobile, String type) {
        Sms sms = mSms.get(mobile + "/" + type);
        // A code that was sent and then used reads as null here, the same as one never sent.
        return sms == null || sms.code.isEmpty() ? null : sms.code;
    }

    /** An operator's review of the identity check: 1 approved, 2 rejected with memo. */
    void setVerifyStatus(String mobile, int status, String memo) {
        Courier c = mState.courierByMobile(mobile);
        c.is_verify = status;
        c.verify.memo = memo == null ? "" : memo;
        // Approval also copies the verified name into the displayed name. A rejection leaves the
        // name unchanged.
        if (status == 1) c.name = c.verify.name;
    }

    /** An operator's review of the health certificate: 1 approved, 2 rejected with memo. */
    void setHealthStatus(String mobile, int status, String memo) {
        Courier c = mState.courierByMobile(mobile);
        c.health.status = status;
        c.health.memo = memo == null ? "" : memo;
    }

    /** The update the version check offers: the package is served as download/courier-<version>.apk. */
    void setVersion(String version, String content, int status) {
        CourierState.Version v = mState.seed.version;
        v.version = version;
        v.content = content;
        v.file = "courier-" + version + ".apk";
        v.status = status;
    }

    /** The courier's last reported position {xpoint, ypoint}, or null. */
    double[] position(String mobile) {
        Courier c = mState.courierByMobile(mobile);
        return c.geo_x == null ? null : new double[]{c.geo_x, c.geo_y};
    }

    /** Ends every login session, as a session timeout does: the next call answers 408. */
    void expireSessions() {
        // All sessions are cleared, including anonymous ones, so any nonce issued for an SMS
        // request becomes invalid as well.
        mSessions.clear();
    }

    /** The operator withdraws every training course. */
    void clearCourses() {
        mState.seed.courses.clear();
    }

    void publish(int count) {
        for (int i = 0; i < count; i++) {
            Course course = new Course();
            // Ids follow the list size, so after clearCourses the next published course starts
            // again at id 1.
            course.id = mState.seed.courses.size() + 1;
            course.title = "课程" + course.id;
            course.brief = course.content = "";
            mState.seed.courses.add(course);
            Product product = new Product();
            product.id = mState.seed.products.size() + 1;
            product.name = "装备" + product.id;
            product.brief = product.description = "";
            product.origin_price = product.price = new BigDecimal("10.00");
            product.stock = 1;
            mState.seed.products.add(product);
        }
    }

    /** Marks a course done for the courier of a session (the course page's finish link). */
    boolean finishCourse(String sessionId, int courseId) {
        Session session = sessionId == null ? null : mSessions.get(sessionId);
        if (session == null || session.courierId == null) return false;
        mState.courier(session.courierId).courses_done.add(courseId);
        return true;
    }

    boolean sessionSees(String sessionId, Message m) {
        if (m.courier_id == null) return true;
        Session session = sessionId == null ? null : mSessions.get(sessionId);
        return session != null && m.courier_id.equals(session.courierId);
    }

    // ---------------------------------------------------------------- helpers

    /** Wall-clock time; inside a Robolectric sandbox System.currentTimeMillis() would read the fake clock. */
    static long now() {
        return Instant.now().toEpochMilli();
    }

    private static Reply ok(String message, Object data) {
        return new Reply(OK, message, data);
    }

    private static Reply fail(int code, String message, Object data) {
        return new Reply(code, message, data);
    }

    /** A JSON object from key/value pairs; null values become "". */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return map;
    }

    /** A request field as text, "" when absent. */
    static String field(JsonObject q, String key) {
        JsonElement e = q.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private <T> List<T> page(List<T> all, JsonObject q) {
        int p;
        try {
            p = Math.max(1, Integer.parseInt(field(q, "p")));
        } catch (NumberFormatException e) {
            p = 1;
        }
        // With 25 items, p=3 gives from=20 and 5 items. A page past the end gives an empty list,
        // and a missing or non-numeric p reads as page 1.
        int from = Math.min(all.size(), (p - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static int pages(int count) {
        // This rounds up, so 25 items give 3 pages and 0 items give 0.
        return (count + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path == null ? "" : path;
        }
        return mBaseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    private String keep(String name, Multipart.Part part) {
        String filename = part.filename == null ? "" : part.filename.toLowerCase(Locale.ROOT);
        String key = "upload/" + name + (filename.endsWith(".png") ? ".png" : ".jpg");
        mState.uploads.put(key, part.data);
        return key;
    }

    private String token() {
        byte[] bytes = new byte[6];
        mRandom.nextBytes(bytes);
        return hex(bytes);
    }

    /** Longitude and latitude, or null when absent or not a real fix. */
    private static double[] point(String x, String y) {
        try {
            double lng = Double.parseDouble(x);
            double lat = Double.parseDouble(y);
            // A point within 1e-6 of (0, 0) is treated as no fix, the same as a missing or
            // out-of-range coordinate.
            if (Double.isNaN(lng) || Double.isNaN(lat) || Math.abs(lng) > 180 || Math.abs(lat) > 90
                    || Math.abs(lng) < 1e-6 && Math.abs(lat) < 1e-6) {
                return null;
            }
            return new double[]{lng, lat};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double[] courierPoint(Courier me, JsonObject q) {
        double[] at = point(field(q, "xpoint"), field(q, "ypoint"));
        if (at == null && me.geo_x != null) at = new double[]{me.geo_x, me.geo_y};
        return at;
    }

    /** Great-circle distance in km. */
    private static double km(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Uses 6371 km as the Earth's radius. Math.min keeps rounding from pushing asin's argument
        // above 1.
        return 6371.0 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static String kmText(double km) {
        return String.format(Locale.ROOT, "%.1fkm", km);
    }

    private static String distance(double[] at, double lng, double lat) {
        return at == null ? "" : kmText(km(at[0], at[1], lng, lat));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return hex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}

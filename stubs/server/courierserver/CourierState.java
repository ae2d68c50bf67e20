package courierserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The replacement backend's in-memory data: what seed.json holds, plus what the calls add.
 * Times are epoch milliseconds; in seed.json they are minutes relative to the server's start.
 */
final class CourierState {

    static final class Courier {
        int id;
        String mobile;
        String pwd_md5;
        String name = "";
        String courier_name = "";
        String user_img = "";
        BigDecimal money = BigDecimal.ZERO;
        Long create_time;
        int is_verify = -1;
        int is_work;
        Verify verify = new Verify();
        Health health = new Health();
        Set<Integer> courses_done = new HashSet<>();
        Bank bank = new Bank();
        Double geo_x;
        Double geo_y;
    }

    static final class Verify {
        String name = "";
        String idcard = "";
        String img = "";
        String other_img = "";
        String memo = "";
    }

    static final class Health {
        int status = -1;
        String memo = "";
        String certificate_time = "";
        Long create_time;
        String certificate_img = "";
    }

    static final class Bank {
        String bank_name = "";
        String bank_branch = "";
        String bank_account = "";
        String bank_user = "";
        String alipay = "";
        String alipay_user = "";
    }

    static final class Supplier {
        int id;
        String name;
        String address;
        String tel;
        double xpoint;
        double ypoint;
    }

    static final class Category {
        String id;
        String name;
    }

    /** A delivery order placed at a store; task is set once a courier grabs it. */
    static final class Order {
        int id;
        int supplier_id;
        String cate_id;
        String order_sn;
        String consignee;
        String consignee_mobile;
        String consignee_address;
        double consignee_xpoint;
        double consignee_ypoint;
        String memo = "";
        List<Item> items = new ArrayList<>();
        BigDecimal total_price;
        BigDecimal pay_amount;
        BigDecimal delivery_fee;
        BigDecimal taker_money;
        Long order_time;
        Long send_time;
        int is_urgent;
        Task task;
    }

    static final class Item {
        String sub_name;
        String unit_price;
        int number;
    }

    static final class Task {
        int id;
        int courier_id;
        String delivery_sn;
        int status; // 0 awaiting pickup, 1 delivering, 2 done, 3 cancelled
        Long get_order_time;
        Long delivery_time;
        Long arrive_time;
        Long cancel_time;
    }

    static final class Message {
        int id;
        Integer courier_id; // null: every courier
        String title;
        String content;
        Long time;
        Set<Integer> read_by = new HashSet<>();
    }

    static final class Course {
        int id;
        String title;
        String brief;
        String content;
    }

    static final class Product {
        int id;
        String name;
        String brief;
        String description;
        BigDecimal origin_price;
        BigDecimal price;
        int stock; // used when the product has no options
        int sale;
        List<String> imgs = new ArrayList<>();
        List<Attr> attrs = new ArrayList<>();
        List<Combo> combos = new ArrayList<>();
    }

    static final class Attr {
        String id;
        String name;
        List<Value> values = new ArrayList<>();
    }

    static final class Value {
        String id;
        String name;
    }

    static final class Combo {
        List<String> attr_config = new ArrayList<>();
        BigDecimal price;
        int sale;
        int stock;
    }

    static final class ShopOrder {
        int id;
        int courier_id;
        String order_sn;
        int product_id;
        List<String> attr_config = new ArrayList<>();
        List<ShopItem> items = new ArrayList<>();
        String consignee;
        String mobile;
        String address;
        String memo = "";
        BigDecimal total_price;
        BigDecimal pay_price;
        int status; // 0 awaiting payment, 1 paid, 2 shipped, 3 received, 4 cancelled
        String payment = "";
        Long create_time;
        Long pay_deadline;
        Long pay_time;
        Long arrive_time;
    }

    static final class ShopItem {
        String name;
        String equip_img;
        String attr_str;
        BigDecimal unit_price;
        int number;
    }

    static final class Payment {
        String id;
        String name;
        String brief;
        String logo;
    }

    static final class MoneyLog {
        int id;
        int courier_id;
        String title;
        String info;
        String memo = "";
        BigDecimal amount; // signed
        Long create_time;
    }

    static final class Withdrawal {
        int id;
        int courier_id;
        BigDecimal money;
        int status; // 0 under review, 1 paid, 2 rejected
        String info;
        String memo = "";
        Long create_time;
        Long pay_time;
    }

    static final class Review {
        int id;
        int courier_id;
        String cate; // "0" from the store, "1" from the customer
        List<String> tags = new ArrayList<>();
        String supplier_name = "";
        String supplier_img = "";
        String user_name = "";
        String user_img = "";
        String point;
        String serve_point;
        String speed_point;
        String content = "";
        Long create_time;
    }

    static final class Service {
        String tel;
        String title;
        String logo;
        String qrcode;
        Share share;
    }

    static final class Share {
        String title;
        String content;
        String url;
        String pic;
    }

    static final class Version {
        String version;
        String content;
        String file;
        int status;
    }

    /** The layout of seed.json. */
    static final class Seed {
        int pay_minutes = 15;
        double order_radius_km;
        String bank_msg = "";
        List<String> banks = new ArrayList<>();
        Version version;
        Service service;
        List<Category> categories = new ArrayList<>();
        List<Supplier> suppliers = new ArrayList<>();
        List<Courier> couriers = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Course> courses = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<ShopOrder> shop_orders = new ArrayList<>();
        List<Payment> payments = new ArrayList<>();
        List<MoneyLog> money_logs = new ArrayList<>();
        List<Withdrawal> withdrawals = new ArrayList<>();
        Map<String, List<Category>> review_tags = new LinkedHashMap<>();
        List<Review> reviews = new ArrayList<>();
    }

    final Seed seed;
    final long startTime;
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Integer> mNextIds = new HashMap<>();

    CourierState(Path seedFile, long startTime) throws IOException {
        Gson gson = new GsonBuilder().create();
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, Seed.class);
        }
        this.startTime = startTime;
        for (Courier c : seed.couriers) {
            c.create_time = at(c.create_time);
            c.health.create_time = at(c.health.create_time);
        }
        for (Order o : seed.orders) {
            o.order_time = at(o.order_time);
            o.send_time = at(o.send_time);
            if (o.task != null) {
                o.task.get_order_time = at(o.task.get_order_time);
                o.task.delivery_time = at(o.task.delivery_time);
                o.task.arrive_time = at(o.task.arrive_time);
                o.task.cancel_time = at(o.task.cancel_time);
            }
        }
        for (Message m : seed.messages) m.time = at(m.time);
        for (ShopOrder o : seed.shop_orders) {
            o.create_time = at(o.create_time);
            o.pay_deadline = at(o.pay_deadline);
            o.pay_time = at(o.pay_time);
            o.arrive_time = at(o.arrive_time);
        }
        for (MoneyLog l : seed.money_logs) l.create_time = at(l.create_time);
        for (Withdrawal w : seed.withdrawals) {
            w.create_time = at(w.create_time);
            w.pay_time = at(w.pay_time);
        }
        for (Review r : seed.reviews) r.create_time = at(r.create_time);
        int task = 0;
        for (Order o : seed.orders) if (o.task != null) task = Math.max(task, o.task.id);
        mNextIds.put("courier", seed.couriers.stream().mapToInt(c -> c.id).max().orElse(0));
        mNextIds.put("task", task);
        mNextIds.put("shop_order", seed.shop_orders.stream().mapToInt(o -> o.id).max().orElse(0));
        mNextIds.put("money_log", seed.money_logs.stream().mapToInt(l -> l.id).max().orElse(0));
        mNextIds.put("withdrawal", seed.withdrawals.stream().mapToInt(w -> w.id).max().orElse(0));
    }

    private Long at(Long minutes) {
        return minutes == null ? null : startTime + minutes * 60_000L;
    }

    int nextId(String kind) {
        int id = mNextIds.getOrDefault(kind, 0) + 1;
        mNextIds.put(kind, id);
        return id;
    }

    Courier courier(int id) {
        for (Courier c : seed.couriers) if (c.id == id) return c;
        return null;
    }

    Courier courierByMobile(String mobile) {
        for (Courier c : seed.couriers) if (c.mobile.equals(mobile)) return c;
        return null;
    }

    Supplier supplier(int id) {
        for (Supplier s : seed.suppliers) if (s.id == id) return s;
        return null;
    }

    Product product(String id) {
        for (Product p : seed.products) if (String.valueOf(p.id).equals(id)) return p;
        return null;
    }

    int stock(Product p) {
        return p.combos.isEmpty() ? p.stock : p.combos.stream().mapToInt(c -> c.stock).sum();
    }

    int sale(Product p) {
        return p.combos.isEmpty() ? p.sale : p.combos.stream().mapToInt(c -> c.sale).sum();
    }

    void addMoneyLog(Courier c, String title, String info, BigDecimal amount, long now) {
        MoneyLog l = new MoneyLog();
        l.id = nextId("money_log");
        l.courier_id = c.id;
        l.title = title;
        l.info = info;
        l.amount = amount;
        l.create_time = now;
        seed.money_logs.add(l);
        System.out.println("[courier-server] money courier " + c.id + " " + signed(amount) + " (" + title + ", " + info
                + "), balance " + money(c.money));
    }

    static String money(BigDecimal v) {
        return v == null ? "0.00" : v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String signed(BigDecimal v) {
        return (v.signum() < 0 ? "" : "+") + money(v);
    }

    static String time(Long t) {
        return t == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    static String format(Long t, String pattern) {
        return t == null ? "" : new SimpleDateFormat(pattern).format(new Date(t));
    }
}

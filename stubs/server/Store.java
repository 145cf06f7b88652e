// Stand-in for the app's backend server, which cannot be had here (see the class comment).
package server;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend server: the state it keeps in memory (users, tokens, SMS codes,
 * articles, listings, orders, uploads), its seed data, and the work behind each request. Replies
 * are maps that BackendServer writes as JSON with the keys of the app's beans.
 */
final class Store {
    static final int PAGE_SIZE = 10;
    private static final String SIGN_KEY = "cattle-stand-in-key";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static final class User {
        int id, province, city, district;
        String phone, password, nickname = "", avatar, realname = "", idcard = "", address = "";
        boolean vip, real;
    }

    static final class Attr {
        int id;
        String name;
        Map<String, String> values = new LinkedHashMap<>();
    }

    static final class Category {
        int id, days;
        String name, cat, icon, fee;
        boolean shown = true;
        List<Attr> attrs = new ArrayList<>();
    }

    static final class Article {
        int id, catId, hits;
        String title, excerpt, content, thumbnail, time;
    }

    static final class Listing {
        int id, views;
        User seller;
        Category category;
        String title, content, status, time;
        List<String> photos = new ArrayList<>();
        Map<String, String> attrs = new LinkedHashMap<>();
    }

    static final class Order {
        String id, name, image, amount;
        int day;
        User user;
    }

    final String base;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final List<Article> articles = new ArrayList<>();
    final List<Listing> listings = new ArrayList<>();
    final Map<String, Order> orders = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final List<int[]> regionTree = new ArrayList<>();
    private final Map<Integer, String> regionNames = new HashMap<>();
    private final List<Map<String, Object>> plans = new ArrayList<>();
    private final List<Map<String, Object>> banners = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int orderSeq;

    Store(String base) {
        this.base = base;
        seed();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> reply(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    private static String str(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v.trim();
    }

    private static int num(Map<String, String> f, String key) {
        try {
            return Integer.parseInt(str(f, key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int from = (Math.max(num(f, "page"), 1) - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private String img(String name) {
        return base + "img/" + name + ".png";
    }

    private static String now(int hoursAgo) {
        return LocalDateTime.now().minusHours(hoursAgo).format(TIME);
    }

    // ---- accounts ----

    Object sendSms(Map<String, String> f) {
        String phone = str(f, "username");
        if ("update".equals(str(f, "type")) && !users.containsKey(phone)) return reply(0, "该手机号未注册", null);
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return reply(1, "验证码已发送", null);
    }

    Object register(Map<String, String> f) {
        String phone = str(f, "username"), code = str(f, "verification_code"), pwd = str(f, "password");
        if (users.containsKey(phone)) return reply(0, "该手机号已注册", null);
        if (code.isEmpty() || !code.equals(codes.get(phone))) return reply(0, "验证码错误", null);
        if (pwd.isEmpty()) return reply(0, "请输入密码", null);
        codes.remove(phone);
        addUser(phone, pwd, "", img("avatar"));
        return reply(1, "注册成功", null);
    }

    Object login(Map<String, String> f) {
        User u = users.get(str(f, "username"));
        if (u == null || !u.password.equals(str(f, "password"))) return reply(0, "账号或密码错误", null);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return reply(1, "登录成功", map("token", token, "user", map("id", u.id, "avatar", u.avatar,
                "user_nickname", u.nickname, "mobile", u.phone, "is_vip", u.vip ? 1 : 0, "is_real", u.real ? 1 : 0,
                "idcard", u.idcard, "address", u.address, "province", u.province, "city", u.city,
                "district", u.district)));
    }

    Object logout(String token) {
        tokens.remove(token);
        return reply(1, "退出成功", null);
    }

    Object editPwd(Map<String, String> f) {
        User u = users.get(str(f, "username"));
        String code = str(f, "verification_code");
        if (u == null || code.isEmpty() || !code.equals(codes.get(u.phone))) return reply(0, "验证码错误", null);
        if (str(f, "password").isEmpty()) return reply(0, "请输入新密码", null);
        codes.remove(u.phone);
        u.password = str(f, "password");
        return reply(1, "密码修改成功", null);
    }

    Object center(User u) {
        return reply(1, "", map("avatar", u.avatar, "user_nickname", u.nickname, "mobile", u.phone,
                "is_vip", u.vip ? 1 : 0, "is_real", u.real ? 1 : 0));
    }

    Object editData(User u, Map<String, String> f) {
        if (str(f, "user_nickname").isEmpty()) return reply(0, "请输入昵称", null);
        u.nickname = str(f, "user_nickname");
        if (!str(f, "avatar").isEmpty()) u.avatar = str(f, "avatar");
        return reply(1, "修改成功", null);
    }

    Object upload(String fileName, byte[] bytes) {
        if (bytes == null) return map("errno", 1, "data", new ArrayList<>());
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String name = (uploads.size() + 1) + "_" + Long.toHexString(random.nextLong() & 0xffffffL)
                + (dot < 0 ? "" : fileName.substring(dot).replaceAll("[^.A-Za-z0-9]", ""));
        uploads.put(name, bytes);
        return map("errno", 0, "data", Collections.singletonList(base + "upload/" + name));
    }

    Object realName(User u, Map<String, String> f) {
        for (String k : new String[]{"realname", "idcard", "province", "city", "district", "address"}) {
            if (str(f, k).isEmpty() || "0".equals(str(f, k))) return reply(0, "请完善认证信息", null);
        }
        u.realname = str(f, "realname");
        u.idcard = str(f, "idcard");
        u.province = num(f, "province");
        u.city = num(f, "city");
        u.district = num(f, "district");
        u.address = str(f, "address");
        u.real = true;
        return reply(1, "认证成功", null);
    }

    Object regions(Map<String, String> f) {
        int parent = num(f, "region_code");
        List<Object> list = new ArrayList<>();
        for (int[] r : regionTree) {
            if (r[1] == parent) list.add(map("region_code", r[0], "title", regionNames.get(r[0])));
        }
        return reply(1, "", list);
    }

    // ---- articles ----

    Object home() {
        List<Object> cat = new ArrayList<>();
        for (Category c : categories.values()) {
            if (c.shown) cat.add(map("id", c.id, "name", c.name, "cat", c.cat, "icon", c.icon));
        }
        return reply(1, "", map("banner", banners, "cat", cat));
    }

    private List<Object> articleRows(Predicate<Article> keep, Map<String, String> f) {
        List<Article> all = articles.stream().filter(keep).sorted((a, b) -> b.id - a.id).collect(Collectors.toList());
        List<Object> rows = new ArrayList<>();
        for (Article a : page(all, f)) {
            rows.add(map("id", a.id, "post_title", a.title, "post_excerpt", a.excerpt, "thumbnail", a.thumbnail,
                    "published_time", a.time, "post_hits", a.hits));
        }
        return rows;
    }

    Object homeList(Map<String, String> f) {
        return reply(1, "", map("post", articleRows(a -> categories.get(a.catId).shown, f)));
    }

    Object search(Map<String, String> f) {
        String cat = str(f, "cat_id"), kw = str(f, "post_keywords");
        return reply(1, "", map("list", articleRows(a -> (cat.isEmpty() ? categories.get(a.catId).shown
                : cat.equals(String.valueOf(a.catId))) && a.title.contains(kw), f)));
    }

    Article article(int id) {
        for (Article a : articles) if (a.id == id) return a;
        return null;
    }

    // ---- VIP, orders, payment ----

    Object vipPlans() {
        return reply(1, "", plans);
    }

    private Object newOrder(User u, String prefix, String name, String image, String amount, int day) {
        Order o = new Order();
        o.id = prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (1000 + ++orderSeq);
        o.user = u;
        o.name = name;
        o.image = image;
        o.amount = amount;
        o.day = day;
        orders.put(o.id, o);
        return reply(1, "下单成功", map("order_id", o.id));
    }

    Object vipOrder(User u, Map<String, String> f) {
        for (Map<String, Object> p : plans) {
            if (p.get("id").equals(num(f, "auth_id"))) {
                return newOrder(u, "V", (String) p.get("name"), (String) p.get("image"), (String) p.get("amount"), (Integer) p.get("day"));
            }
        }
        return reply(0, "会员套餐不存在", null);
    }

    Object feeOrder(User u, Map<String, String> f) {
        Listing l = listing(num(f, "id"));
        if (l == null || l.seller != u) return reply(0, "信息不存在", null);
        if (new BigDecimal(l.category.fee).signum() == 0) return reply(0, "该信息无需支付", null);
        return newOrder(u, "S", l.title, l.photos.isEmpty() ? img("thumb1") : l.photos.get(0), l.category.fee, l.category.days);
    }

    Object orderDetail(User u, Map<String, String> f) {
        Order o = orders.get(str(f, "order_id"));
        if (o == null || o.user != u) return reply(0, "订单不存在", null);
        return reply(1, "", map("image", o.image, "amount", o.amount, "name", o.name, "day", String.valueOf(o.day)));
    }

    Object pay(User u, Map<String, String> f) {
        Order o = orders.get(str(f, "order_id"));
        if (o == null || o.user != u) return reply(0, "订单不存在", null);
        Map<String, String> p = new TreeMap<>();
        // Alipay's app payment expects out_trade_no, subject and total_amount inside a biz_content
        // JSON parameter, together with charset, sign_type, timestamp and version, and signed with
        // RSA or RSA2. This stub instead sends those three fields as top-level keys, uses a fixed
        // app_id, and signs with an MD5 over the sorted pairs plus a fixed key, so the string it
        // returns does not follow Alipay's order-string form.
        if ("alipay".equals(str(f, "pay_type"))) {
            p.put("app_id", "2021000000000000");
            p.put("method", "alipay.trade.app.pay");
            p.put("out_trade_no", o.id);
            p.put("subject", o.name);
            p.put("total_amount", o.amount);
            StringBuilder s = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) s.append(e.getKey()).append('=').append(enc(e.getValue())).append('&');
            return reply(1, "", map("alipay", s + "sign=" + sign(p)));
        }
        // WeChat Pay's app payment call takes appid, partnerid, prepayid, package, noncestr,
        // timestamp and sign, and the prepay id comes from WeChat's order API. This stub returns
        // no appid or package, uses a fixed partner id, makes the prepay id locally from an MD5 of
        // the order id and the clock, and signs with a fixed key rather than a merchant API key.
        if ("wxpay".equals(str(f, "pay_type"))) {
            p.put("partnerid", "1900000109");
            p.put("prepayid", "wx" + md5(o.id + System.nanoTime()).substring(0, 28).toLowerCase());
            p.put("noncestr", md5(UUID.randomUUID().toString()).toLowerCase());
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return reply(1, "", map("wxpay", map("partnerid", p.get("partnerid"), "prepayid", p.get("prepayid"),
                    "noncestr", p.get("noncestr"), "timestamp", p.get("timestamp"), "sign", sign(p))));
        }
        return reply(0, "不支持的支付方式", null);
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sign(Map<String, String> sorted) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        return md5(s + "key=" + SIGN_KEY);
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- mall ----

    Listing listing(int id) {
        for (Listing l : listings) if (l.id == id) return l;
        return null;
    }

    Object mallList(User u, Map<String, String> f) {
        String type = str(f, "type"), kw = str(f, "keywords"), cat = str(f, "category_id");
        if (!Arrays.asList("list", "yet", "up", "down").contains(type)) return reply(0, "类型错误", null);
        List<String> chosen = new ArrayList<>();
        for (int i = 0; f.containsKey("attr_value_id[" + i + "]"); i++) chosen.add(str(f, "attr_value_id[" + i + "]"));
        List<Listing> all = listings.stream()
                .filter(l -> "list".equals(type) ? "up".equals(l.status) : l.seller == u && type.equals(l.status))
                .filter(l -> cat.isEmpty() || cat.equals(String.valueOf(l.category.id)))
                .filter(l -> l.title.contains(kw) && l.attrs.values().containsAll(chosen))
                .sorted((a, b) -> b.id - a.id).collect(Collectors.toList());
        List<Object> rows = new ArrayList<>();
        for (Listing l : page(all, f)) {
            List<Object> photos = new ArrayList<>();
            for (String p : l.photos) photos.add(map("url", p));
            rows.add(map("id", l.id, "title", l.title, "thumbnail", l.photos.isEmpty() ? "" : l.photos.get(0),
                    "user_nickname", nick(l.seller), "avatar", l.seller.avatar, "is_real", l.seller.real ? 1 : 0,
                    "update_time", l.time, "view_count", l.views, "photos", photos, "category_id", l.category.id,
                    "status", l.status));
        }
        return reply(1, "", map("list", rows));
    }

    static String nick(User u) {
        return u.nickname.isEmpty() ? u.phone : u.nickname;
    }

    Object mallUser(Map<String, String> f) {
        Listing l = listing(num(f, "id"));
        if (l == null) return reply(0, "信息不存在", null);
        return reply(1, "", map("mobile", l.seller.phone, "avatar", l.seller.avatar, "user_nickname", nick(l.seller)));
    }

    private Category mallCategory(String id) {
        for (Category c : categories.values()) if ("mall".equals(c.cat) && String.valueOf(c.id).equals(id)) return c;
        return null;
    }

    Object mallAttr(Map<String, String> f) {
        Category c = mallCategory(str(f, "category_id"));
        if (c == null) return reply(0, "分类不存在", null);
        List<Object> attr = new ArrayList<>();
        for (Attr a : c.attrs) attr.add(map("id", a.id, "name", a.name, "attr_value", a.values));
        return reply(1, "", map("attr", attr));
    }

    Object checkVipReal(User u) {
        if (!u.real) return reply(30002, "请先实名认证", null);
        if (!u.vip) return reply(30003, "请先开通会员", null);
        return reply(1, "", null);
    }

    Object createItem(User u, Map<String, String> f) {
        Category c = mallCategory(str(f, "item[category_id]"));
        if (c == null) return reply(0, "分类不存在", null);
        Listing l = new Listing();
        for (int i = 0; f.containsKey("item[photo_urls][" + i + "]"); i++) l.photos.add(str(f, "item[photo_urls][" + i + "]"));
        if (l.photos.isEmpty()) return reply(0, "请上传图片", null);
        List<String> names = new ArrayList<>();
        for (Attr a : c.attrs) {
            String v = str(f, "attrs[" + a.id + "]");
            if (!a.values.containsKey(v)) return reply(0, "请选择" + a.name, null);
            l.attrs.put(String.valueOf(a.id), v);
            names.add(a.values.get(v));
        }
        if (str(f, "item[content]").isEmpty()) return reply(0, "请填写详情", null);
        l.title = str(f, "item[title]").isEmpty() ? c.name + " " + String.join(" ", names) : str(f, "item[title]");
        l.content = str(f, "item[content]");
        l.seller = u;
        l.category = c;
        l.status = "yet";
        l.time = now(0);
        l.id = listings.size() + 1;
        listings.add(l);
        return new BigDecimal(c.fee).signum() == 0 ? reply(1, "提交成功", map("type", 1, "id", l.id))
                : reply(1, "提交成功", map("type", 2, "id", l.id, "price", c.fee));
    }

    // ---- seed data ----

    private User addUser(String phone, String pwd, String nick, String avatar) {
        User u = new User();
        u.id = users.size() + 1;
        u.phone = phone;
        u.password = pwd;
        u.nickname = nick;
        u.avatar = avatar;
        users.put(phone, u);
        return u;
    }

    private Category addCategory(int id, String name, String cat, String fee, String... attrs) {
        Category c = new Category();
        c.id = id;
        c.name = name;
        c.cat = cat;
        c.fee = fee;
        c.days = 30;
        c.icon = img("icon_" + cat);
        for (String a : attrs) {  // "attr id:name:value id=value name,..."
            String[] p = a.split(":");
            Attr at = new Attr();
            at.id = Integer.parseInt(p[0]);
            at.name = p[1];
            for (String v : p[2].split(",")) at.values.put(v.split("=")[0], v.split("=")[1]);
            c.attrs.add(at);
        }
        categories.put(id, c);
        return c;
    }

    private void addArticles(int catId, String lead, String body, String... titles) {
        for (String t : titles) {
            Article a = new Article();
            a.id = articles.size() + 1;
            a.catId = catId;
            a.title = t;
            a.excerpt = lead;
            a.content = "<p>" + t + "。" + lead + "</p><p>" + body + "</p>";
            a.thumbnail = img("thumb" + Math.min(catId, 3));
            a.time = now(200 - a.id * 6);
            a.hits = 20 + a.id * 7;
            articles.add(a);
        }
    }

    private void addListing(User seller, int catId, String status, String... valueIds) {
        Category c = categories.get(catId);
        Listing l = new Listing();
        l.id = listings.size() + 1;
        l.seller = seller;
        l.category = c;
        l.status = status;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < valueIds.length; i++) {
            l.attrs.put(String.valueOf(c.attrs.get(i).id), valueIds[i]);
            names.add(c.attrs.get(i).values.get(valueIds[i]));
        }
        l.title = (catId == 19 ? "出售" : "供应") + names.get(0) + " " + names.get(1);
        l.content = catId == 19 ? "<p>牛只健康，防疫齐全，可上门看牛，支持检疫后装车。</p>"
                : "<p>厂家直供，质量稳定，量大从优，可送货上门。</p>";
        String kind = catId == 19 ? "cattle" : "feed";
        l.photos.add(img(kind + (1 + l.id % 3)));
        l.photos.add(img(kind + (1 + (l.id + 1) % 3)));
        l.time = now(100 - l.id * 3);
        l.views = 10 + l.id * 5;
        listings.add(l);
    }

    private void seed() {
        for (int i = 1; i <= 3; i++) banners.add(map("id", i, "image", img("banner" + i)));
        String[][] planRows = {{"月度会员", "30.00", "30"}, {"季度会员", "80.00", "90"}, {"年度会员", "298.00", "365"}};
        for (int i = 0; i < planRows.length; i++) {
            plans.add(map("id", i + 1, "image", img("plan" + (i + 1)), "name", planRows[i][0], "amount", planRows[i][1],
                    "day", Integer.parseInt(planRows[i][2])));
        }
        // region code, parent code (1 for provinces), name
        String regions = "410000,1,河南省;410100,410000,郑州市;410102,410100,中原区;410105,410100,金水区;"
                + "410122,410100,中牟县;410300,410000,洛阳市;410302,410300,老城区;410305,410300,涧西区;"
                + "370000,1,山东省;370100,370000,济南市;370102,370100,历下区;370103,370100,市中区;"
                + "371500,370000,聊城市;371502,371500,东昌府区;371521,371500,阳谷县;"
                + "150000,1,内蒙古自治区;150100,150000,呼和浩特市;150102,150100,新城区;150105,150100,赛罕区";
        for (String r : regions.split(";")) {
            String[] p = r.split(",");
            regionTree.add(new int[]{Integer.parseInt(p[0]), Integer.parseInt(p[1])});
            regionNames.put(Integer.parseInt(p[0]), p[2]);
        }

        addCategory(4, "关于我们", "post", "0").shown = false;
        addCategory(1, "行业资讯", "post", "0");
        addCategory(19, "肉牛", "mall", "0.00", "1:品种:1=西门塔尔,2=安格斯,3=利木赞,4=鲁西黄牛",
                "2:重量:5=300公斤以下,6=300-500公斤,7=500公斤以上");
        addCategory(20, "饲料", "mall", "10.00", "3:类型:8=精饲料,9=粗饲料,10=预混料",
                "4:规格:11=25公斤/袋,12=40公斤/袋,13=散装");
        addCategory(2, "养殖技术", "post", "0");
        addCategory(3, "市场行情", "post", "0");

        addArticles(4, "专业的肉牛与饲料交易服务平台。", "平台汇集全国牛源与饲料信息，为养殖户、经销商提供信息发布、交易撮合与行业资讯服务。",
                "公司简介");
        addArticles(4, "欢迎通过以下方式联系我们。", "客服电话：400-000-0000；工作时间：周一至周六 8:30-17:30；地址：河南省郑州市金水区。",
                "联系我们");
        addArticles(1, "关注行业动态，把握发展机遇。", "近年来肉牛产业规模化、标准化水平不断提高，养殖效益稳步提升。",
                "全国肉牛存栏量稳步增长", "农业农村部发布肉牛产业发展指导意见", "多地出台肉牛养殖补贴政策",
                "肉牛良种繁育体系建设加快推进", "饲料原料进口量同比上升", "草原生态保护与肉牛养殖协调发展",
                "牛肉进口关税调整引关注", "冷链物流助力牛肉销售");
        addArticles(2, "实用养殖技术，助您科学养牛。", "科学饲喂、规范防疫和精细管理是提高肉牛养殖效益的关键。",
                "育肥牛科学饲喂的五个要点", "犊牛断奶期的管理方法", "冬季牛舍保温注意事项", "青贮饲料制作全流程",
                "肉牛常见疾病的预防", "母牛配种时机的判断", "如何降低肉牛养殖饲料成本", "夏季肉牛防暑降温措施");
        addArticles(3, "最新市场行情，及时掌握价格变化。", "受季节和供需关系影响，近期活牛及饲料价格出现小幅波动。",
                "本周活牛价格小幅上涨", "西门塔尔牛犊价格走势分析", "玉米价格回落 饲料成本下降", "豆粕行情持续震荡",
                "节前牛肉消费需求旺盛", "安格斯牛出栏价格稳定", "秸秆饲料收购价格上调", "下半年肉牛市场展望");

        User demo = addUser("13800000000", "12345678", "老王牧场", img("avatar1"));
        demo.vip = true;
        demo.real = true;
        demo.realname = "王建国";
        demo.idcard = "410102198001011234";
        demo.province = 410000;
        demo.city = 410100;
        demo.district = 410102;
        demo.address = "建设路88号";
        User cattleSeller = addUser("13900000001", "12345678", "鑫源牛业", img("avatar2"));
        cattleSeller.real = true;
        User feedSeller = addUser("13900000002", "12345678", "绿丰饲料", img("avatar3"));
        feedSeller.real = true;
        feedSeller.vip = true;
        for (int i = 0; i < 9; i++) addListing(cattleSeller, 19, "up", String.valueOf(1 + i % 4), String.valueOf(5 + i % 3));
        for (int i = 0; i < 5; i++) addListing(feedSeller, 20, "up", String.valueOf(8 + i % 3), String.valueOf(11 + (i + 1) % 3));
        addListing(demo, 19, "down", "3", "7");
        addListing(demo, 20, "down", "8", "11");
        addListing(demo, 19, "up", "2", "6");
        addListing(demo, 19, "up", "4", "5");
        addListing(demo, 20, "up", "9", "13");
        addListing(demo, 20, "up", "10", "11");
        addListing(demo, 19, "yet", "1", "7");
        addListing(demo, 20, "yet", "8", "12");
    }
}

/*
 * STAND-IN, not the real shop backend. The shop server at Const.URL can't be had, so this small
 * replacement serves the api/ApiService calls that the app's screens make, with the JSON keys their
 * models read, written from the app's own calls: JDK com.sun.net.httpserver + Gson, state in memory, seeded from seed.json on
 * every start (class path "/seed.json", else the file stubs/seed.json), nothing persisted. OTPs are
 * printed on the console, as an SMS gateway would send them.
 *
 * The app reaches it as an HTTP proxy, with Const unchanged: start a JVM with
 * -Dhttp.proxyHost=<loopback> -Dhttp.proxyPort=<port>; requests for http://shop.example/... arrive
 * in proxy form and are routed by path. Start it alone on a port (default 8089):
 *   javac -d /tmp/stubc -cp gson-2.8.9.jar stubs/java/shopstub/*.java
 *   java -cp /tmp/stubc:gson-2.8.9.jar:stubs shopstub.ShopBackend 8089
 */
package shopstub;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.stream.Collectors.toList;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ShopBackend implements AutoCloseable {

    /** Kept in the state (read from the seed) but never sent. */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD) @interface Hidden {}

    static final Gson IN = new Gson(), OUT = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
        public boolean shouldSkipField(FieldAttributes f) { return f.getAnnotation(Hidden.class) != null; }
        public boolean shouldSkipClass(Class<?> c) { return false; }
    }).create();
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final List<String> TYPES = List.of("doctor", "chemist", "patient", "pp");
    static final String[] PROFILE = {"name", "email", "mobile", "DOB", "gender", "degree", "other", "registration_no", "shop_name",
            "manager_name", "drug_licenses_no", "gumasta_dhara_no", "gst_no", "pan_number", "anniversary_date"};
    static final Pattern ID = Pattern.compile("/(\\d+)$");

    // The state. Field names are the JSON keys the app's models read.
    static class User { Integer id; String name, email, mobile, type, DOB, gender, photo, degree, other, registration_no, shop_name,
            manager_name, drug_licenses_no, gumasta_dhara_no, gst_no, pan_number, anniversary_date;
        @Hidden String password, referral_code, fcm_token; }
    static class Address { int id; String address_line_1, street_address, city, state, pin_code; @Hidden int user_id; }
    static class Link { String title, link; }
    static class Review { String name, review; float rating; }
    static class Image { String image; }
    static class Product { int id, qty, min_qty, pp_qty, discount_qty, margin_for_doctor, margin_for_chemist, margin_for_patient, margin_for_pp,
            offer_for_doctor, offer_for_chemist, offer_for_patient, offer_for_pp;
        String name, type, price, packing_size, case_size, mfd_date, dosage, indication, contra_indication, note;
        List<Link> links = new ArrayList<>(); List<Review> review = new ArrayList<>(); List<Image> images = new ArrayList<>();
        @Hidden String gst; @Hidden boolean voucher; }
    /** A cart line (CartItem); everything but id, product_id, qty and to_whom is filled in by price(). */
    static class Line { int id, product_id, qty, margin, offer, applied_margin, applied_offer, total_discount, min_qty, discount_qty, pp_qty;
        String price, to_whom, name, type, image, gst; @Hidden int user_id; @Hidden double net_cod, net_credit; }
    static class Totals { double total, total_after_cd, availableCreditPoints, applicableCreditPoints, case_discount, base_price,
            gst_amount_cod, gst_amount_credit, margin_discount, mrp; @Hidden double offer; }
    static class Detail { int id, order_id, product_id, qty, free_quantity; String price, created_at, updated_at; JsonObject product;
        @Hidden int returned; @Hidden double unit; }
    static class Ret { JsonObject product_only; int return_qty; double return_amount; @Hidden String reason; }
    static class Order { int id; String status, delivery_status, paymentmode, payment_response, return_status = "", refund_status = "";
        double mrp, applied_margin_amount, applied_offer_amount, gst_amount, cd_amount, baseprice, grandtotal, applied_credit, payabletotal;
        List<Detail> details = new ArrayList<>(); List<Ret> returns_only = new ArrayList<>();
        @Hidden int user_id, placed_by, billing_address, shipping_address; @Hidden String referral_code, delivered_at; }
    static class Notification { int id; String title, message, created_at; @Hidden int user_id, ago; }
    static class Credit { String points, reason, type, created_at; @Hidden int user_id, ago; }
    static class Seed { int user_id, placed_by, ago, delivered_ago, shipping_address; double applied_credit;
        String paymentmode, payment_response, delivery_status; List<Line> lines, returns; }

    static class Fail extends RuntimeException {
        final int code; final JsonObject body;
        Fail(int code, JsonObject body) { super(body.toString()); this.code = code; this.body = body; }
    }
    interface H { JsonObject run(Req r) throws Exception; }

    static class Req {
        String method, path, token; int id; User user; JsonObject json = new JsonObject();
        final Map<String, String> p = new HashMap<>(), names = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final List<String[]> parts = new ArrayList<>();
        String p(String k) { return p.getOrDefault(k, ""); }
        int pi(String k) { return num(p(k)); }
        String js(String k) { return str(json, k); }
        int ji(String k) { return num(js(k)); }
    }

    final HttpServer server;
    final LocalDateTime start = LocalDateTime.now();
    final Random rnd = new SecureRandom();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final List<Address> addresses = new ArrayList<>();
    final List<Line> cart = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Notification> notes = new ArrayList<>();
    final List<Credit> credits = new ArrayList<>();
    final Set<String> vouchers = new LinkedHashSet<>();
    final List<List<String[]>> careers = new ArrayList<>();
    final List<String> urls = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, H> routes = new HashMap<>();
    final Set<String> open = new HashSet<>();
    int seq = 1000, returnDays;
    double cashDiscount, creditCap;

    /** Binds the loopback address on port (0 = any free port) and starts serving. */
    public ShopBackend(int port) {
        try {
            seed();
            routes();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() { return server.getAddress().getPort(); }

    public void close() { server.stop(0); }

    /** The last OTP made for this mobile (the one printed on the console), or null. */
    public synchronized String otpFor(String mobile) { return otps.get(mobile); }

    /** The referral code the user with this email or mobile registered with. */
    public synchronized String referralOf(String login) { return userBy(login).referral_code; }

    /** The parts of each career form received, in order: {name, value}, or {name, file name} for a file. */
    public synchronized List<List<String[]>> careers() { return careers; }

    /** The URL of each request received, with its query string. */
    public synchronized List<String> urls() { return new ArrayList<>(urls); }

    public static void main(String[] a) {
        ShopBackend b = new ShopBackend(a.length > 0 ? Integer.parseInt(a[0]) : 8089);
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        System.out.println("Shop backend stand-in on " + host + ":" + b.port() + ". Point a JVM at it with -Dhttp.proxyHost=" + host
                + " -Dhttp.proxyPort=" + b.port() + ", or try: curl -x http://" + host + ":" + b.port() + " http://shop.example/api/products");
    }

    void on(String method, String path, boolean login, H h) {
        routes.put(method + " /api/" + path, h);
        if (!login) open.add(method + " /api/" + path);
    }

    void routes() {
        on("POST", "sendOTP", false, r -> {
            String m = r.p("mobile");
            if (m.isEmpty() || userBy(m) != null) return no("error", "The mobile has already been taken.");
            otps.put(m, String.format("%06d", rnd.nextInt(1000000)));
            System.out.println("[shop stand-in] OTP for " + m + " (" + r.p("email") + "): " + otps.get(m));
            return ok();
        });
        on("POST", "register", false, r -> {
            String m = r.p("mobile"), e = r.p("email");
            if (r.p("name").isEmpty() || e.isEmpty() || m.isEmpty() || r.p("password").isEmpty() || !TYPES.contains(r.p("type"))) {
                throw fail(422, "name, email, mobile, password and type are required");
            }
            if (!r.p("otp").equals(otps.get(m))) return no("message", "The OTP is not valid.");
            if (!r.p("password").equals(r.p("password_confirmation"))) return no("message", "The password confirmation does not match.");
            if (userBy(e) != null) return no("message", "The email has already been taken.");
            if (userBy(m) != null) return no("message", "The mobile has already been taken.");
            User u = new User();
            u.id = ++seq;
            u.type = r.p("type");
            u.password = r.p("password");
            u.referral_code = r.p("referral_code");
            profile(u, r, "photo");
            users.put(u.id, u);
            otps.remove(m);
            if (!r.p("address_line_1").isEmpty()) address(u.id, r);
            return ok();
        });
        on("POST", "login", false, r -> {
            User u = userBy(r.p("login"));
            if (u == null || !u.password.equals(r.p("password"))) throw fail(401, "Unauthorised");
            u.fcm_token = r.p("fcm_token");
            String token = UUID.randomUUID().toString();
            tokens.put(token, u.id);
            JsonObject o = ok("data", u);
            o.addProperty("token", token);
            return o;
        });
        on("GET", "products", false, r -> ok("data", list(p -> true)));
        on("POST", "search", false, r -> ok("data", list(p -> p.name.toLowerCase().contains(r.p("query").toLowerCase().trim()))));
        on("GET", "vouchers", false, r -> ok("data", list(p -> p.voucher)));
        on("GET", "product/{}", false, r -> ok("data", product(r.id)));
        on("POST", "product/review", true, r -> {
            Review v = new Review();
            v.name = r.user.name;
            v.rating = Float.parseFloat(r.p("rating"));
            v.review = r.p("review");
            product(r.pi("product_id")).review.add(v);
            return ok();
        });

        on("POST", "addToCart", true, r -> {
            User u = r.user;
            Product p = product(r.ji("product_id"));
            boolean pp = u.type.equals("pp");
            String to = pp ? r.js("to_whom") : null;
            if (pp && !TYPES.subList(0, 3).contains(to)) return no("error", "Select the user you order for");
            if (pp && cart(u).stream().anyMatch(l -> !to.equals(l.to_whom))) return no("error", "You can order only one user type at a time");
            Line l = find(u, p.id);
            int q = r.ji("qty"), total = q + (l == null ? 0 : l.qty), min = pp ? p.pp_qty : p.min_qty;
            if (q < 1 || total < min) return no("error", "The minimum quantity of " + p.name + " is " + min);
            if (total > p.qty) return no("error", "Only " + p.qty + " of " + p.name + " in stock");
            put(u, p.id, to, total);
            return ok();
        });
        on("GET", "cart", true, r -> {
            List<Line> c = cart(r.user);
            JsonObject d = OUT.toJsonTree(price(c, r.user.type, points(r.user.id))).getAsJsonObject();
            d.add("cart", OUT.toJsonTree(c));
            return ok("data", d);
        });
        on("GET", "cart/{}", true, r -> {
            if (!cart.removeIf(l -> l.id == r.id && l.user_id == r.user.id)) throw fail(404, "Cart item not found");
            return ok();
        });
        on("POST", "changeToCart", true, r -> {
            for (JsonElement e : r.json.getAsJsonArray("products")) {
                Product p = product(num(str(e.getAsJsonObject(), "product_id")));
                int q = num(str(e.getAsJsonObject(), "qty"));
                if (q > p.qty) return no("error", "Only " + p.qty + " of " + p.name + " in stock");
                if (q > 0) put(r.user, p.id, null, q); else cart.remove(find(r.user, p.id));
            }
            return ok();
        });

        on("GET", "addresses", true, r -> ok("data", addressesOf(r.user.id)));
        on("GET", "user-address/{}", true, r -> ok("data", addressesOf(r.id)));
        on("POST", "user/address", true, r -> {
            address(r.user.id, r);
            return ok();
        });

        on("POST", "placeOrderBeforePayment", true, r -> place(r, r.user));
        on("POST", "placePPOrderBeforePayment", true, r -> {
            User t = users.get(r.pi("user_id"));
            if (!r.user.type.equals("pp") || t == null) return no("error", "User not found");
            if (cart(r.user).stream().anyMatch(l -> !t.type.equals(l.to_whom))) return no("error", "This cart is for another type of user");
            return place(r, t);
        });
        on("POST", "placeOrderWithVoucher", true, r -> {
            String code = r.js("voucher_code");
            List<Line> c = cart(r.user);
            if (c.isEmpty()) return no("error", "Your cart is empty");
            if (!vouchers.remove(code)) return no("error", "The voucher code is not valid");
            int a = addressesOf(r.user.id).stream().mapToInt(x -> x.id).findFirst().orElse(0);
            Order o = order(r.user.id, r.user, c, "voucher", code, 0, a, a, "", LocalDateTime.now());
            return ok("data", "Order #" + o.id + " placed with voucher " + code);
        });
        on("GET", "getUserById", true, r -> {
            User t = users.get(r.pi("user_id"));
            if (t == null) return no("error", "User not found");
            JsonObject o = ok("success", t);
            o.addProperty("available_points", fmt(points(t.id)));
            return o;
        });
        on("GET", "orders", true, r -> {
            JsonObject o = ok("data", orders.stream().filter(x -> x.user_id == r.user.id).collect(toList()));
            o.addProperty("return", returnDays);
            return o;
        });
        on("POST", "cancel-order", true, r -> {
            Order o = mine(r, r.ji("order_id"));
            if (o == null) return no("error", "Order not found");
            if (!o.delivery_status.equals("order placed")) return no("error", "Only an order that is still placed can be cancelled");
            cancel(o, LocalDateTime.now().format(TS));
            return ok("data", "Order #" + o.id + " cancelled");
        });
        on("POST", "return-order", true, r -> {
            Order o = mine(r, r.ji("order_id"));
            String bad = returnable(o);
            if (bad != null) return no("error", bad);
            Map<Detail, Integer> back = new LinkedHashMap<>();
            for (JsonElement e : r.json.getAsJsonArray("return_data")) {
                JsonObject x = e.getAsJsonObject();
                String s = str(x, "qty").trim();
                Detail d = o.details.stream().filter(y -> y.id == num(str(x, "order_detail_id"))).findFirst().orElse(null);
                int q = num(s);
                if (d == null || !s.matches("\\d*") || q > d.qty - d.returned) return no("error", "Return quantity is more than ordered");
                if (q > 0) back.put(d, q);
            }
            if (back.isEmpty()) return no("error", "Enter the quantity to return");
            back.forEach((d, q) -> ret(o, d, q, ""));
            return ok("data", "Return request placed for order #" + o.id);
        });
        on("POST", "orders/product/return", true, r -> {
            Order o = mine(r, r.pi("order_id"));
            String bad = returnable(o);
            if (bad != null) return no("error", bad);
            Detail d = o.details.stream().filter(x -> x.product_id == r.pi("product_id") && x.qty > x.returned).findFirst().orElse(null);
            if (d == null) return no("error", "Nothing left to return of this product");
            ret(o, d, d.qty - d.returned, r.p("reason"));
            return ok("data", "Return request placed for " + d.product.get("name").getAsString());
        });

        on("GET", "notifications", false, r -> ok("data",
                notes.stream().filter(n -> n.user_id == 0 || r.user != null && n.user_id == r.user.id).collect(toList())));
        on("GET", "creditPoint", true, r -> ok("data", credits.stream().filter(c -> c.user_id == r.user.id)
                .sorted(Comparator.comparing((Credit c) -> c.created_at).reversed()).collect(toList())));
        on("POST", "edit/profile", true, r -> {
            User u = r.user, e = userBy(r.p("email")), m = userBy(r.p("mobile"));
            if (e != null && e != u || m != null && m != u) return no("error", "The email or mobile has already been taken.");
            profile(u, r, "user_photo");
            JsonObject o = ok("data", "Profile updated successfully");
            o.addProperty("token", r.token);
            o.add("user", OUT.toJsonTree(u));
            return o;
        });
        on("POST", "change-password", true, r -> {
            if (!r.user.password.equals(r.p("oldPassword")) || r.p("newPassword").isEmpty()) return no("error", "The old password is not correct");
            r.user.password = r.p("newPassword");
            return ok();
        });
        on("POST", "career", false, r -> {
            if (r.p("name").isEmpty() || r.p("email").isEmpty() || r.p("mobile").isEmpty()) return no("error", "name, email and mobile are required");
            for (String k : r.files.keySet()) uploads.put("career/" + (++seq) + "-" + r.names.get(k), r.files.get(k));
            careers.add(r.parts);
            return ok();
        });
    }

    // ---- requests

    synchronized void handle(HttpExchange x) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        urls.add(x.getRequestURI().toString());
        try {
            String path = x.getRequestURI().getPath();
            Matcher page = Pattern.compile("/notification/(\\d+)").matcher(path);
            if (path.startsWith("/uploads/")) {
                String k = path.substring(9);
                out = uploads.containsKey(k) ? uploads.get(k) : png(k);
                type = "image/png";
            } else if (page.matches()) {
                Notification n = notes.stream().filter(y -> y.id == num(page.group(1))).findFirst().orElseThrow(() -> fail(404, "Not found"));
                out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                        + esc(n.title) + "</title></head><body><h2>" + esc(n.title) + "</h2><p>" + esc(n.message) + "</p><small>"
                        + n.created_at + "</small></body></html>").getBytes(UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                out = OUT.toJson(dispatch(request(x, path))).getBytes(UTF_8);
            }
        } catch (Fail f) {
            code = f.code;
            out = OUT.toJson(f.body).getBytes(UTF_8);
        } catch (Exception e) {
            code = 400;
            out = OUT.toJson(no("error", String.valueOf(e))).getBytes(UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    Req request(HttpExchange x, String path) throws IOException {
        Req r = new Req();
        r.method = x.getRequestMethod();
        r.path = path;
        form(x.getRequestURI().getRawQuery(), r.p);
        String ct = Objects.toString(x.getRequestHeaders().getFirst("Content-Type"), "");
        byte[] b = x.getRequestBody().readAllBytes();
        String s = new String(b, UTF_8).trim();
        if (ct.startsWith("multipart/")) multipart(b, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        else if (s.startsWith("{")) r.json = JsonParser.parseString(s).getAsJsonObject();
        else form(s, r.p);
        r.token = Objects.toString(x.getRequestHeaders().getFirst("Authorization"), "").trim();
        r.user = users.get(tokens.get(r.token));
        return r;
    }

    JsonObject dispatch(Req r) throws Exception {
        String path = r.path;
        Matcher m = ID.matcher(path);
        if (m.find()) {
            r.id = num(m.group(1));
            path = path.substring(0, m.start()) + "/{}";
        }
        String key = r.method + " " + path;
        if (!routes.containsKey(key)) throw fail(404, "Not found");
        if (r.user == null && !open.contains(key)) throw fail(401, "Unauthenticated.");
        return routes.get(key).run(r);
    }

    static void form(String q, Map<String, String> m) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    /** multipart/form-data: text parts become parameters, file parts go to files (with their file names). */
    static void multipart(byte[] body, String boundary, Req r) {
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = name.matcher(part.substring(0, Math.max(h, 0))), f = file.matcher(part.substring(0, Math.max(h, 0)));
            if (h < 0 || !n.find()) continue;
            String v = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (f.find()) {
                r.files.put(n.group(1), v.getBytes(ISO_8859_1));
                r.names.put(n.group(1), f.group(1));
                r.parts.add(new String[] {n.group(1), f.group(1)});
            } else {
                r.p.put(n.group(1), new String(v.getBytes(ISO_8859_1), UTF_8));
                r.parts.add(new String[] {n.group(1), r.p.get(n.group(1))});
            }
        }
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        return o;
    }

    static JsonObject ok(String key, Object value) {
        JsonObject o = ok();
        o.add(key, OUT.toJsonTree(value));
        return o;
    }

    static JsonObject no(String key, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty(key, message);
        return o;
    }

    static Fail fail(int code, String error) { return new Fail(code, no("error", error)); }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double r2(double v) { return Math.round(v * 100) / 100.0; }

    static String fmt(double v) { return BigDecimal.valueOf(r2(v)).stripTrailingZeros().toPlainString(); }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    /** A small solid PNG for any /uploads/ path that holds no uploaded file, its colour taken from the path. */
    static byte[] png(String key) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage im = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int i = 0; i < 96 * 96; i++) im.setRGB(i % 96, i / 96, rgb);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(im, "png", b);
        return b.toByteArray();
    }

    // ---- the shop

    User userBy(String login) {
        return users.values().stream().filter(u -> login.equalsIgnoreCase(u.email) || login.equals(u.mobile)).findFirst().orElse(null);
    }

    Product product(int id) {
        if (!products.containsKey(id)) throw fail(404, "Product not found");
        return products.get(id);
    }

    /** What an order line and a return show of a product. */
    static JsonObject brief(Product p) {
        JsonObject o = new JsonObject();
        o.addProperty("name", p.name);
        o.add("images", OUT.toJsonTree(p.images));
        return o;
    }

    JsonArray list(Predicate<Product> which) {
        JsonArray a = new JsonArray();
        for (Product p : products.values()) {
            if (!which.test(p)) continue;
            JsonObject o = brief(p);
            o.addProperty("id", p.id);
            o.addProperty("price", p.price);
            o.addProperty("type", p.type);
            a.add(o);
        }
        return a;
    }

    void profile(User u, Req r, String photoPart) throws ReflectiveOperationException {
        for (String f : PROFILE) if (r.p.containsKey(f)) User.class.getDeclaredField(f).set(u, r.p.get(f));
        if (r.files.containsKey(photoPart)) {
            u.photo = u.id + "-" + r.names.get(photoPart).replaceAll("[^\\w.-]", "_");
            uploads.put("user-images/" + u.photo, r.files.get(photoPart));
        }
    }

    void address(int userId, Req r) {
        Address a = new Address();
        a.id = ++seq;
        a.user_id = userId;
        a.address_line_1 = r.p("address_line_1");
        a.street_address = r.p("street_address");
        a.city = r.p("city");
        a.state = r.p("state");
        a.pin_code = r.p("pin_code");
        addresses.add(a);
    }

    List<Address> addressesOf(int userId) { return addresses.stream().filter(a -> a.user_id == userId).collect(toList()); }

    List<Line> cart(User u) { return cart.stream().filter(l -> l.user_id == u.id).collect(toList()); }

    Line find(User u, int productId) { return cart.stream().filter(l -> l.user_id == u.id && l.product_id == productId).findFirst().orElse(null); }

    void put(User u, int productId, String toWhom, int qty) {
        Line l = find(u, productId);
        if (l == null) {
            l = new Line();
            l.id = ++seq;
            l.user_id = u.id;
            l.product_id = productId;
            l.to_whom = toWhom;
            cart.add(l);
        }
        l.qty = qty;
    }

    double points(int userId) {
        return credits.stream().filter(c -> c.user_id == userId).mapToDouble(c -> (c.type.equals("1") ? 1 : -1) * Double.parseDouble(c.points)).sum();
    }

    void credit(int userId, double points, String type, String reason, String when) {
        Credit c = new Credit();
        c.user_id = userId;
        c.points = fmt(points);
        c.type = type;
        c.reason = reason;
        c.created_at = when;
        credits.add(c);
    }

    static int percent(Product p, String kind, String userType) {
        try {
            return Product.class.getDeclaredField(kind + "_for_" + userType).getInt(p);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * Fills the lines from their products and adds them up for a user type: per line the type's margin, plus its offer from
     * discount_qty on, comes off the MRP (price x qty); GST (percent of the product) is added to what is left; COD also takes
     * the cash discount off before GST. Credit may pay up to credit_cap percent of the total, and no more than is available.
     */
    Totals price(List<Line> lines, String userType, double available) {
        Totals t = new Totals();
        for (Line l : lines) {
            Product p = products.get(l.product_id);
            l.price = p.price;
            l.name = p.name;
            l.type = p.type;
            l.gst = p.gst;
            l.min_qty = p.min_qty;
            l.pp_qty = p.pp_qty;
            l.discount_qty = p.discount_qty;
            l.image = p.images.isEmpty() ? "" : p.images.get(0).image;
            l.margin = l.applied_margin = percent(p, "margin", userType);
            l.offer = percent(p, "offer", userType);
            l.applied_offer = l.qty >= p.discount_qty ? l.offer : 0;
            l.total_discount = l.applied_margin + l.applied_offer;
            double mrp = Double.parseDouble(p.price) * l.qty, base = mrp * (100 - l.total_discount) / 100, gst = Double.parseDouble(p.gst) / 100;
            t.mrp += mrp;
            t.offer += mrp * l.applied_offer / 100;
            t.base_price += base;
            t.gst_amount_credit += base * gst;
            t.gst_amount_cod += base * (100 - cashDiscount) / 100 * gst;
            l.net_credit = base * (1 + gst);
            l.net_cod = base * (100 - cashDiscount) / 100 * (1 + gst);
        }
        t.mrp = r2(t.mrp);
        t.base_price = r2(t.base_price);
        t.margin_discount = r2(t.mrp - t.base_price);
        t.offer = r2(t.offer);
        t.case_discount = r2(t.base_price * cashDiscount / 100);
        t.gst_amount_credit = r2(t.gst_amount_credit);
        t.gst_amount_cod = r2(t.gst_amount_cod);
        t.total = r2(t.base_price + t.gst_amount_credit);
        t.total_after_cd = r2(t.base_price - t.case_discount + t.gst_amount_cod);
        t.availableCreditPoints = r2(available);
        t.applicableCreditPoints = r2(Math.max(0, Math.min(available, t.total * creditCap / 100)));
        return t;
    }

    /** placeOrderBeforePayment, and for a pp user placePPOrderBeforePayment: the cart of the caller becomes an order of owner. */
    JsonObject place(Req r, User owner) {
        List<Line> c = cart(r.user);
        String mode = r.p("paymentmode");
        if (c.isEmpty()) return no("error", "Your cart is empty");
        if (!mode.equals("cod") && !mode.equals("credit")) return no("error", "Select a payment mode");
        Address a = addresses.stream().filter(x -> x.id == r.pi("shipping_address") && x.user_id == owner.id).findFirst().orElse(null);
        if (a == null) return no("error", "Select a shipping address");
        double credit = r.p("applied_credit").isEmpty() ? 0 : Double.parseDouble(r.p("applied_credit"));
        Totals t = price(c, r.user.type, points(owner.id));
        if (credit < 0 || r2(credit) > t.applicableCreditPoints) return no("error", "You can use up to " + t.applicableCreditPoints + " credit points");
        Order o = order(owner.id, r.user, c, mode, null, r2(credit), a.id, r.pi("billing_address"), r.p("referral_code"), LocalDateTime.now());
        return ok("data", "Order #" + o.id + " placed successfully");
    }

    /** Makes an order of the lines, priced for the placer's type; takes the stock, empties those cart lines, debits the credit. */
    Order order(int owner, User by, List<Line> lines, String mode, String voucher, double credit, int ship, int bill, String referral,
                LocalDateTime when) {
        Totals t = price(lines, by.type, 0);
        boolean cod = mode.equals("cod");
        Order o = new Order();
        o.id = ++seq;
        o.user_id = owner;
        o.placed_by = by.id;
        o.shipping_address = ship;
        o.billing_address = bill;
        o.referral_code = referral;
        o.mrp = t.mrp;
        o.applied_offer_amount = t.offer;
        o.applied_margin_amount = r2(t.margin_discount - t.offer);
        o.gst_amount = cod ? t.gst_amount_cod : t.gst_amount_credit;
        o.cd_amount = cod ? t.case_discount : 0;
        o.baseprice = t.base_price;
        o.grandtotal = cod ? t.total_after_cd : t.total;
        o.applied_credit = credit;
        o.payabletotal = voucher != null ? 0 : r2(o.grandtotal - credit);
        o.paymentmode = mode;
        o.payment_response = voucher;
        o.status = voucher != null ? "Paid" : "Pending";
        o.delivery_status = "order placed";
        for (Line l : lines) {
            Product p = products.get(l.product_id);
            Detail d = new Detail();
            d.id = ++seq;
            d.order_id = o.id;
            d.product_id = p.id;
            d.qty = l.qty;
            d.price = p.price;
            d.created_at = d.updated_at = when.format(TS);
            d.product = brief(p);
            d.unit = (cod ? l.net_cod : l.net_credit) / l.qty;
            o.details.add(d);
            p.qty -= l.qty;
        }
        cart.removeAll(lines);
        orders.add(0, o);
        if (credit > 0) credit(owner, credit, "2", "Used on order #" + o.id, when.format(TS));
        return o;
    }

    Order mine(Req r, int orderId) { return orders.stream().filter(o -> o.id == orderId && o.user_id == r.user.id).findFirst().orElse(null); }

    void cancel(Order o, String when) {
        o.delivery_status = "cancelled";
        o.status = "Cancelled";
        for (Detail d : o.details) products.get(d.product_id).qty += d.qty;
        if (o.applied_credit > 0) credit(o.user_id, o.applied_credit, "1", "Refund of cancelled order #" + o.id, when);
    }

    /** Null when the order may be returned: delivered, and delivered no more than return_days days ago. */
    String returnable(Order o) {
        if (o == null) return "Order not found";
        if (!o.delivery_status.equals("delivered")) return "Only a delivered order can be returned";
        long days = ChronoUnit.DAYS.between(LocalDateTime.parse(o.delivered_at, TS).toLocalDate(), LocalDate.now());
        return days > returnDays ? "The return window of " + returnDays + " days is over" : null;
    }

    void ret(Order o, Detail d, int qty, String reason) {
        Ret x = new Ret();
        x.product_only = d.product;
        x.return_qty = qty;
        x.return_amount = r2(qty * d.unit);
        x.reason = reason;
        d.returned += qty;
        o.returns_only.add(x);
        o.return_status = "Returned";
        o.refund_status = "Refund pending";
    }

    String ago(int days) { return start.minusDays(days).format(TS); }

    void seed() throws IOException {
        InputStream in = ShopBackend.class.getResourceAsStream("/seed.json");
        JsonObject s = JsonParser.parseString(in != null ? new String(in.readAllBytes(), UTF_8)
                : Files.readString(Path.of("stubs", "seed.json"))).getAsJsonObject();
        JsonObject set = s.getAsJsonObject("settings");
        returnDays = set.get("return_days").getAsInt();
        cashDiscount = set.get("cash_discount").getAsDouble();
        creditCap = set.get("credit_cap").getAsDouble();
        for (User u : IN.fromJson(s.get("users"), User[].class)) users.put(u.id, u);
        addresses.addAll(List.of(IN.fromJson(s.get("addresses"), Address[].class)));
        for (Product p : IN.fromJson(s.get("products"), Product[].class)) products.put(p.id, p);
        for (Notification n : IN.fromJson(s.get("notifications"), Notification[].class)) {
            n.created_at = ago(n.ago);
            notes.add(n);
        }
        for (Credit c : IN.fromJson(s.get("credits"), Credit[].class)) {
            c.created_at = ago(c.ago);
            credits.add(c);
        }
        for (JsonElement v : s.getAsJsonArray("vouchers")) vouchers.add(v.getAsString());
        for (Seed o : IN.fromJson(s.get("orders"), Seed[].class)) {
            Order x = order(o.user_id, users.get(o.placed_by > 0 ? o.placed_by : o.user_id), o.lines, o.paymentmode, o.payment_response,
                    o.applied_credit, o.shipping_address, o.shipping_address, "", start.minusDays(o.ago));
            if (o.delivery_status.equals("cancelled")) cancel(x, ago(o.ago));
            if (o.delivery_status.equals("delivered")) {
                x.delivery_status = "delivered";
                x.status = "Paid";
                x.delivered_at = ago(o.delivered_ago);
                for (Detail d : x.details) d.updated_at = x.delivered_at;
            }
            if (o.returns != null) {
                for (Line l : o.returns) {
                    ret(x, x.details.stream().filter(d -> d.product_id == l.product_id).findFirst().get(), l.qty, "");
                }
            }
        }
    }
}

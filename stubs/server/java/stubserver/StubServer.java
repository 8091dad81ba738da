// Stand-in for the app's real backend server (which can't be had): it keeps users, points, quiz
// answers, payments and versus rooms in memory while it runs and computes every reply from the
// requests. Address and API key pair come from the native MyLibrary stand-in's configuration
// (system property mylibrary.config, default stubs/native/config.json); data files from
// stubs/server/data (system property stubserver.data). Routes: the paths of the config's links
// that the app calls, plus partner/register and partner/usage (the partner gdpr code) and
// stub/state (what it holds).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.*;

public final class StubServer {
    static final Gson G = new Gson();
    static final int TL_POINTS = 150000; // points for one lira of payout, as the app computes it
    static HttpServer server;
    static String base, apk, scr;
    static Path data;
    static Properties props; // settings.properties, read again for each request
    static final Map<String, String> links = new HashMap<>(); // path under AL -> config key
    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<Integer, Wait> rooms = new LinkedHashMap<>();
    static final List<Map<String, Object>> payments = new ArrayList<>(), log = new ArrayList<>();
    static int nextUser = 1, nextRoom = 1;
    static final Random rnd = new Random();

    static class User {
        String id, name, email, password, device, gaid = "", referrer, answered = "";
        int ref, points, right, wrong, rated;
        Map<String, Integer> counters = new TreeMap<>();
    }
    static class Wait { int room_id, room_point; String owner; Map<String, Object> forOwner; }
    static class Question { String question, response_A, response_B, response_C, response_D, response; }
    static class Offer { boolean result = true; String app_name, app_offer, app_usage, app_link; }
    static class Arena { String room_name, arena_message = ""; int room_point, room_tax; boolean arena_open; }
    static class Refused extends RuntimeException {
        final int code;
        Refused(int code, String reason) { super(reason); this.code = code; }
    }

    public static synchronized void start() {
        if (server != null) return;
        try {
            String cfg = System.getProperty("mylibrary.config", "stubs/native/config.json");
            Map<String, String> c = G.fromJson(new String(Files.readAllBytes(Paths.get(cfg)), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() {}.getType());
            URI al = URI.create(c.get("AL"));
            base = al.getPath().isEmpty() ? "/" : al.getPath();
            apk = c.get("APK");
            scr = c.get("scr");
            String called = "AURL|ALL|A[OLR]IL|AU[LA]L|AAIL|ARL|AGQL|AEPFQR?|AQWL|APRL|APOPPL|ADRL|AOAL|ARUCL|AFL|GAID|AUAW|AVR[ISOD]L|WRIL";
            for (Map.Entry<String, String> e : c.entrySet())
                if (e.getKey().matches(called)) links.putIfAbsent(e.getValue().replace(c.get("AL"), ""), e.getKey());
            data = Paths.get(System.getProperty("stubserver.data", "stubs/server/data"));
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), al.getPort() < 0 ? 80 : al.getPort()), 0);
            s.createContext("/", StubServer::handle);
            s.start();
            server = s;
        } catch (BindException e) {
            // the port is taken: the server another class loader of this JVM started is serving
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        if (server == null) throw new BindException("stubserver: the port of AL is already in use");
        System.out.println("stubserver: listening on 127.0.0.1:" + server.getAddress().getPort() + base);
        Thread.currentThread().join();
    }

    static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath();
            path = path.startsWith(base) ? path.substring(base.length()) : path;
            synchronized (StubServer.class) { out = route(path, p); }
        } catch (Refused e) {
            code = e.code;
            out = m("result", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = m("result", e.toString());
        }
        byte[] b = out instanceof byte[] ? (byte[]) out : (out instanceof String ? (String) out : G.toJson(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png" : out instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
        ex.close();
        System.out.println("stubserver: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
    }

    /** Query, form-encoded and multipart fields; a missing field reads as "". */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<String, String>() {
            @Override public String get(Object k) { String v = super.get(k); return v == null ? "" : v; }
        };
        form(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) bytes.write(buf, 0, n);
        String body = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/") || !bm.find()) { form(body, p); return p; }
        for (String part : body.split(Pattern.quote("--" + bm.group(1)))) {
            int i = part.indexOf("\r\n\r\n");
            Matcher nm = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(i < 0 ? "" : part.substring(0, i));
            if (!nm.find()) continue;
            String v = new String(part.substring(i + 4).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            p.put(nm.group(1), v.endsWith("\r\n") ? v.substring(0, v.length() - 2) : v);
        }
        return p;
    }

    static void form(String s, Map<String, String> p) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static Object route(String path, Map<String, String> p) throws IOException {
        if (path.equals("stub/state")) return m("users", users.values(), "payments", payments, "rooms", rooms.values(), "log", log);
        if (path.equals("partner/register")) { // the user whose ad id this is
            log.add(m("link", path, "params", new TreeMap<>(p), "date", now()));
            for (User u : users.values()) if (!p.get("gaid").isEmpty() && u.gaid.equals(p.get("gaid"))) return u.id;
            return "bos";
        }
        if (path.equals("partner/usage")) { // usage time and extra points from a partner game
            User u = users.get(p.get("user_id"));
            if (u == null) return "bos";
            u.points += num(p, "ekpuan");
            u.counters.merge("usage_time", num(p, "usage_time"), Integer::sum);
            return "ok";
        }
        try (Reader r = Files.newBufferedReader(data.resolve("settings.properties"), StandardCharsets.UTF_8)) {
            props = new Properties();
            props.load(r);
        }
        String key = links.get(path);
        if (key == null) throw new Refused(404, "Bilinmeyen adres: " + path);
        if (key.equals("WRIL")) return Files.readAllBytes(data.resolve("referans.png"));
        if (apk == null || !scr.equals(p.get(apk))) throw new Refused(403, "API anahtarı yok");
        User u = users.get(p.get("user_id"));
        int price = num(p, "room_point");
        switch (key) {
            case "AURL": { // sign up
                for (String k : new String[]{"name", "email", "password"})
                    if (p.get(k).trim().isEmpty()) return m("result", "Eksik bilgi: " + k);
                String email = p.get("email").trim().toLowerCase(Locale.ROOT);
                if (!email.contains("@")) return m("result", "Geçersiz e-posta adresi");
                if (byEmail(email) != null) return m("result", "Bu e-posta adresi zaten kayıtlı");
                u = new User();
                u.id = "" + nextUser++;
                u.ref = 100000 + Integer.parseInt(u.id);
                u.name = p.get("name").trim();
                u.email = email;
                u.password = p.get("password");
                u.device = p.get("deviceID");
                u.points = n("signup_point");
                for (User r : users.values())
                    if (p.get("ref").trim().equals("" + r.ref)) { r.points += n("ref_point"); u.referrer = r.id; }
                users.put(u.id, u);
                return m("result", "Success", "userid", u.id, "name", u.name, "referans", "" + u.ref);
            }
            case "ALL": { // log in
                if (p.get("email").trim().isEmpty() || p.get("password").isEmpty()) return m("result", "Eksik bilgi");
                u = byEmail(p.get("email").trim().toLowerCase(Locale.ROOT));
                if (u == null) return m("result", "Bu e-posta adresi kayıtlı değil");
                if (!u.password.equals(p.get("password"))) return m("result", "Şifre yanlış");
                return m("result", "Success", "userid", u.id, "name", u.name, "point", u.points, "referans", "" + u.ref);
            }
            case "AULL": { // the user's values and the server's settings
                int spins = u == null ? 0 : u.counters.getOrDefault("carkdn", 0), points = u == null ? 0 : u.points;
                List<String> supers = Arrays.asList(s("superusers").replace(" ", "").split(","));
                return m("result", u == null ? "Kullanıcı bulunamadı" : "Success", "name", u == null ? "" : u.name,
                        "point", points, "referans", u == null ? "" : "" + u.ref, "TL", points / TL_POINTS,
                        "TTL", spins + n("TTL"), "count", spins, "QIT", n("QIT"), "AOV", n("AOV"), "AA", n("AA"),
                        "GAIDD", u == null ? "" : u.gaid, "LCP", b("LCP") && u != null,
                        "dialog_show", n("dialog_show") == 1 && u != null && u.rated != 0 ? 0 : n("dialog_show"),
                        "ac_show", u != null && (supers.contains("*") || supers.contains(u.email)) ? 1 : 0,
                        "bakimdami", b("bakimdami"), "dialog_text", s("dialog_text"), "UBT", s("UBT"), "UBL", s("UBL"),
                        "DT", s("DT"), "CB", s("CB"), "PL", n("PL"), "WRIL", b("WRIL"));
            }
            case "AUAL": // sync: adds the earned points, keeps the counters
                need(u);
                u.points += num(p, "DRP");
                for (String k : new String[]{"DAUT", "DRP", "IA", "RA", "IAC", "RAC", "BAC", "carkdn"}) u.counters.merge(k, num(p, k), Integer::sum);
                return m("result", "Success", "AA", n("AA"), "point", u.points);
            case "AAIL": {
                Map<String, Object> r = m();
                for (String k : new String[]{"gpdr", "AA", "AR", "AI", "admob_banner", "WC", "PO", "PO499", "CRRA", "CRIA"}) r.put(k, s("ad." + k));
                return r;
            }
            case "ARL": { // users by points
                List<Map<String, Object>> r = new ArrayList<>();
                for (User x : sorted(Comparator.comparingInt((User x) -> -x.points))) r.add(m("name", x.name, "point", x.points, "userid", x.id));
                return r;
            }
            case "AGQL": { // a question from the bank
                List<Question> qs = load("questions.json", new TypeToken<List<Question>>() {});
                qs.removeIf(q -> q.question == null || q.response == null || !q.response.matches("[1-4]"));
                if (qs.isEmpty()) throw new Refused(503, "Soru yok");
                return qs.get(rnd.nextInt(qs.size()));
            }
            case "AEPFQ": // a quiz answer, right or wrong; the date of the last right one is kept
                need(u);
                if (num(p, "answerT") > 0) u.answered = now().substring(0, 10);
                u.right += num(p, "answerT");
                u.wrong += num(p, "answerF");
                return m("result", "Success", "name", u.name, "answerT", u.right, "answerF", u.wrong);
            case "AEPFQR":
            case "AQWL": { // quiz ranking, best first; the winners are its top ones with a right answer
                List<Map<String, Object>> r = new ArrayList<>();
                for (User x : sorted(Comparator.comparingInt((User x) -> -x.right).thenComparingInt(x -> x.wrong)))
                    if (key.equals("AEPFQR") ? x.right + x.wrong > 0 : x.right > 0 && r.size() < n("quiz_winners"))
                        r.add(m("name", x.name, "answerT", x.right, "answerF", x.wrong, "date", x.answered));
                return r;
            }
            case "APRL": { // a payout request: recorded, the user's points are paid out
                need(u);
                for (String k : new String[]{"payment_name", "num", "ad_soyad"})
                    if (p.get(k).trim().isEmpty()) throw new Refused(400, "Eksik bilgi: " + k);
                if (num(p, "price") < 1) throw new Refused(400, "Yetersiz puan");
                payments.add(0, m("id", payments.size() + 1, "user_id", u.id, "name", u.name, "price", num(p, "price"),
                        "point", u.points, "payment_name", p.get("payment_name"), "bnk_oper_name", p.get("bnk_oper_name"),
                        "num", p.get("num"), "ad_soyad", p.get("ad_soyad"), "date", now(), "status", "Beklemede"));
                u.points = 0;
                return m("result", "Success", "point", 0);
            }
            case "APOPPL": // the payments made, newest first
                return payments;
            case "ADRL": { // a donation of points
                need(u);
                int amount = num(p, "amount");
                if (amount <= 0 || amount > u.points) throw new Refused(400, "Yetersiz puan");
                u.points -= amount;
                log.add(m("link", key, "user_id", u.id, "donate", amount, "date", now()));
                return m("result", "Success", "point", u.points);
            }
            case "GAID":
                need(u).gaid = p.get("gaid");
                return m("result", "Success", "GAIDD", u.gaid);
            case "AUAW": { // use and win offers
                List<Offer> offers = load("offers.json", new TypeToken<List<Offer>>() {});
                offers.removeIf(o -> o.app_name == null);
                if (u == null || offers.isEmpty())
                    return Collections.singletonList(m("result", false, "message", u == null ? "Kullanıcı bulunamadı" : s("usewin_message")));
                return offers;
            }
            case "AVRIL": { // versus rooms
                List<Arena> a = load("rooms.json", new TypeToken<List<Arena>>() {});
                a.removeIf(r -> r.room_name == null);
                return a;
            }
            case "AVROL": { // opens (or keeps) the user's waiting room at that price
                need(u);
                if (price <= 0) throw new Refused(400, "Geçersiz oda");
                Wait w = own(u, price);
                if (w == null) {
                    w = new Wait();
                    w.room_id = nextRoom++;
                    w.room_point = price;
                    w.owner = u.id;
                    rooms.put(w.room_id, w);
                }
                return m("result", "Success", "room_id", w.room_id, "room_point", price);
            }
            case "AVRSL": { // searches an opponent waiting at that price
                need(u);
                Wait mine = own(u, price), other = null;
                if (mine != null && mine.forOwner != null) { rooms.remove(mine.room_id); return mine.forOwner; }
                for (Wait w : rooms.values()) if (other == null && w.room_point == price && w.forOwner == null && !w.owner.equals(u.id)) other = w;
                if (other == null) return m("result", "Success", "openRoom", true);
                if (mine != null) rooms.remove(mine.room_id);
                User o = users.get(other.owner);
                int[] a = {rnd.nextInt(12), rnd.nextInt(12)}, b = {rnd.nextInt(12), rnd.nextInt(12)};
                int diff = (b[0] + b[1]) - (a[0] + a[1]), tax = num(p, "roomTax");
                for (Arena r : load("rooms.json", new TypeToken<List<Arena>>() {})) if (r.room_point == price) tax = r.room_tax;
                u.points += Integer.signum(diff) * price - tax;
                o.points -= Integer.signum(diff) * price + tax;
                other.forOwner = match(other.room_id, price, a, b, u.name, diff < 0, diff == 0);
                log.add(m("link", key, "room_id", other.room_id, "owner", o.id, "searcher", u.id, "result", diff == 0 ? "beraberlik" : diff > 0 ? u.id : o.id));
                return match(other.room_id, price, b, a, o.name, diff > 0, diff == 0);
            }
            case "AVRDL": { // the owner removes their room
                Wait w = rooms.get(num(p, "room_id"));
                if (u != null && w != null && w.owner.equals(u.id)) rooms.remove(w.room_id);
                return m("result", "Success", "room_id", num(p, "room_id"));
            }
            case "ARUCL": // the rate dialog's answer
                if (u != null) u.rated = num(p, "dialog_status");
            default: // AOIL, ALIL, ARIL (member info), AOAL, AFL: recorded
                log.add(m("link", key, "params", new TreeMap<>(p), "date", now()));
                return m("result", "Success");
        }
    }

    static Map<String, Object> match(int id, int price, int[] mine, int[] theirs, String name, boolean winner, boolean draw) {
        return m("result", "Success", "openRoom", false, "room_id", id, "room_point", price, "round1", mine[0], "round2", mine[1],
                "opponent_round1", theirs[0], "opponent_round2", theirs[1], "name", name, "winner", winner, "beraberlik", draw);
    }

    static Wait own(User u, int price) {
        for (Wait w : rooms.values()) if (w.owner.equals(u.id) && w.room_point == price) return w;
        return null;
    }

    static User need(User u) {
        if (u == null) throw new Refused(404, "Kullanıcı bulunamadı");
        return u;
    }

    static User byEmail(String email) {
        for (User u : users.values()) if (u.email.equals(email)) return u;
        return null;
    }

    static List<User> sorted(Comparator<User> c) {
        List<User> l = new ArrayList<>(users.values());
        l.sort(c);
        return l;
    }

    static <T> List<T> load(String file, TypeToken<List<T>> t) throws IOException {
        return G.fromJson(new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8), t.getType());
    }

    static String s(String k) {
        return System.getProperty("stubserver." + k, props.getProperty(k, "")).trim();
    }

    static int n(String k) { return s(k).matches("-?\\d+") ? Integer.parseInt(s(k)) : 0; }

    static boolean b(String k) { return Boolean.parseBoolean(s(k)); }

    static int num(Map<String, String> p, String k) { return p.get(k).trim().matches("-?\\d{1,9}") ? Integer.parseInt(p.get(k).trim()) : 0; }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }
}

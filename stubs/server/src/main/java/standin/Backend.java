// Stand-in backend, app API part: accounts (WeChat code / review-account sign-in, tokens in the
// X-Token-Id header), phone binding (SMS codes it sends and checks, one-key tokens), common
// config, cards and custom assistants, chat (plain and streamed), articles, drawings that finish
// over polls, VIP orders that stay unpaid until markPaid, customer service. Non-VIP accounts get
// FREE_TXT chats and FREE_IMG drawings; after that the answer is ret 2011.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import standin.StandInServer.Call;
import standin.StandInServer.Failure;

final class Backend {
    static final int FREE_TXT = 10;
    static final int FREE_IMG = 5;
    static final int QUOTA = 2011;
    private static final long DAY = 24L * 3600 * 1000;

    private final StandInServer server;
    private final String configText;
    private final JsonObject cards;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> usedCodes = new LinkedHashSet<>();
    private final Map<String, List<JsonObject>> conversations = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final List<String> actions = new ArrayList<>();
    private long nextId = 10001;
    private String lastOrder;
    private String chatSwitch = "stream";
    private String latestVersion;
    private boolean forceUpdate;

    static final class Account {
        String id;
        int mid;
        String openId;
        String nick;
        long ct;
        String phone = "";
        JsonObject vip;
        int txt = FREE_TXT;
        int img = FREE_IMG;
        String oaid = "";
        final List<JsonObject> assistants = new ArrayList<>();
        final Set<Integer> clicked = new LinkedHashSet<>();
        final List<JsonObject> drawings = new ArrayList<>();
        final Map<String, Integer> polls = new HashMap<>();
        final List<JsonObject> articles = new ArrayList<>();
        final List<JsonObject> service = new ArrayList<>();
    }

    static final class Order {
        String accountId;
        int vipType;
        String state = "NOTPAY";
    }

    Backend(StandInServer server) {
        this.server = server;
        configText = resource("config.json");
        cards = JsonParser.parseString(resource("cards.json")).getAsJsonObject();
    }

    private static String resource(String name) {
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(Map<String, StandInServer.Route> r) {
        r.put("account/wx_login", this::wxLogin);
        r.put("account/login", this::accountLogin);
        r.put("account/get", c -> userJson(user(c), null));
        r.put("account/refresh", c -> succeed(user(c) != null));
        r.put("account/gy", this::gy);
        r.put("account/log_out", this::logOut);
        r.put("account/log_off", this::logOff);
        r.put("account/binding/send_sms_code", this::sendSms);
        r.put("account/binding/bind_phone_with_sms_code", this::bindBySms);
        r.put("account/binding/bind_phone_with_um", this::bindByUm);
        r.put("account/binding/check_old_bound_phone", this::checkOldPhone);
        r.put("account/binding/get_country_code", c -> countryCodes());
        r.put("account/binding/has_bound_phone", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_binding", !user(c).phone.isEmpty());
            return o;
        });
        r.put("aimoss/cfg/list", this::config);
        r.put("aimoss/cfg/get_creation", this::creationForm);
        r.put("aimoss/card/tags", c -> tags());
        r.put("aimoss/card/search", this::search);
        r.put("aimoss/card/click", this::click);
        r.put("aimoss/card/list_assistant_by_tag", c -> listCards(c, "assistants"));
        r.put("aimoss/card/list_creation_by_tag", c -> listCards(c, "creations"));
        r.put("aimoss/card/assistant/add", this::addAssistant);
        r.put("aimoss/card/assistant/del", this::delAssistant);
        r.put("aimoss/action/log", this::actionLog);
        r.put("aimoss/chat/send_msg", this::sendMsg);
        r.put("aimoss/chat/create_chat_stream", this::stream);
        r.put("aimoss/chat/list_msg", this::listMsg);
        r.put("aimoss/chat/del_msg", this::delMsg);
        r.put("aimoss/conversations/delete", this::deleteConversation);
        r.put("aimoss/chat/list_article", this::listArticles);
        r.put("aimoss/chat/del_article", this::delArticles);
        r.put("aimoss/resource/draw_img", this::draw);
        r.put("aimoss/resource/list_drawing_img", this::drawing);
        r.put("aimoss/resource/list", this::listDrawings);
        r.put("aimoss/resource/del", this::delImages);
        r.put("aimoss/order/pay", this::pay);
        r.put("aimoss/order/query", this::queryOrder);
        r.put("aimoss/customer/list_message", this::serviceMessages);
        r.put("aimoss/customer/add_feedback", this::feedback);
    }

    synchronized void reset() {
        accounts.clear();
        tokens.clear();
        usedCodes.clear();
        conversations.clear();
        orders.clear();
        lastOrder = null;
        smsCodes.clear();
        actions.clear();
        latestVersion = null;
        forceUpdate = false;
        chatSwitch = "stream";
    }

    // ---- accounts ----

    /** The signed-in account of the request; HTTP 401 without a valid token. */
    private synchronized Account user(Call c) {
        String token = c.header("X-Token-Id");
        Account a = token == null ? null : accounts.get(tokens.get(token));
        if (a == null) throw new Failure(401, "Unauthorized", 401);
        return a;
    }

    private synchronized Account optionalUser(Call c) {
        String token = c.header("X-Token-Id");
        return token == null ? null : accounts.get(tokens.get(token));
    }

    private Account newAccount(String openId) {
        Account a = new Account();
        a.mid = (int) nextId++;
        a.id = "u" + a.mid;
        a.openId = openId;
        a.nick = "用户" + a.mid;
        a.ct = System.currentTimeMillis();
        accounts.put(a.id, a);
        return a;
    }

    private synchronized Object wxLogin(Call c) {
        String code = c.str("code");
        int dot = code.indexOf('.');
        if (dot <= 0 || !usedCodes.add(code)) throw new Failure(10001, "授权码无效，请重新登录");
        // This stub reads the openid straight from the code, as the text before its first dot,
        // unlike a WeChat sign-in backend, which trades the code with WeChat's OAuth service for
        // the openid.
        String openId = code.substring(0, dot);
        Account a = accounts.values().stream().filter(x -> openId.equals(x.openId)).findFirst().orElse(null);
        if (a == null) a = newAccount(openId);
        a.oaid = c.header("uid") == null ? a.oaid : c.header("uid");
        return login(a);
    }

    /** The review account sign-in: by account number (mid) only. */
    private synchronized Object accountLogin(Call c) {
        int mid = c.integer("id", -1);
        Account a = accounts.values().stream().filter(x -> x.mid == mid).findFirst().orElse(null);
        if (a == null) throw new Failure(10002, "账号不存在");
        return login(a);
    }

    private JsonObject login(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.id);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("user", userJson(a, token));
        return o;
    }

    private synchronized JsonObject userJson(Account a, String token) {
        JsonObject u = new JsonObject();
        u.addProperty("id", a.id);
        u.addProperty("mid", a.mid);
        u.addProperty("nick", a.nick);
        u.addProperty("hurl", server.url() + "img/user/" + a.id + ".png");
        u.addProperty("platform", "wechat");
        u.addProperty("ct", a.ct);
        u.addProperty("phone", a.phone);
        u.add("vip", a.vip == null ? JsonNull.INSTANCE : a.vip.deepCopy());
        if (token != null) u.addProperty("token", token);
        u.addProperty("sk", "");
        u.addProperty("r_txt_count", a.txt);
        u.addProperty("r_img_count", a.img);
        return u;
    }

    private synchronized Object gy(Call c) {
        Account a = optionalUser(c);
        if (a != null) a.oaid = c.str("oa_id");
        return null;
    }

    private synchronized Object logOut(Call c) {
        user(c);
        tokens.remove(c.header("X-Token-Id"));
        return null;
    }

    private synchronized Object logOff(Call c) {
        Account a = user(c);
        accounts.remove(a.id);
        tokens.values().removeIf(a.id::equals);
        conversations.keySet().removeIf(k -> k.startsWith(a.id + ":"));
        return succeed(true);
    }

    private static JsonObject succeed(boolean ok) {
        JsonObject o = new JsonObject();
        o.addProperty("succeed", ok);
        return o;
    }

    static boolean isVip(Account a) {
        if (a.vip == null) return false;
        int ty = a.vip.get("ty").getAsInt();
        return ty > 0 && (ty == 26 || a.vip.get("expired_time").getAsLong() > System.currentTimeMillis());
    }

    // ---- phone binding ----

    private static void checkPhone(int country, String phone) {
        if (country == 86 ? !phone.matches("1\\d{10}") : !phone.matches("\\d{5,15}")) {
            throw new Failure(10010, "手机号格式错误");
        }
    }

    private void checkFree(Account a, String phone) {
        for (Account other : accounts.values()) {
            if (other != a && phone.equals(other.phone)) throw new Failure(10011, "该手机号已绑定其他账号");
        }
    }

    private synchronized Object sendSms(Call c) {
        Account a = user(c);
        String phone = c.str("phone_number");
        checkPhone(c.integer("country_code", 86), phone);
        checkFree(a, phone);
        if (phone.equals(a.phone)) throw new Failure(10014, "已绑定该手机号");
        // No text message is sent here; the four-digit code (0000 to 9999) is only stored with its
        // send time and handed to tests through lastSmsCode, unlike an SMS binding, which texts
        // the code to the phone.
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        return null;
    }

    synchronized String lastSmsCode(String phone) {
        String[] sent = smsCodes.get(phone);
        return sent == null ? null : sent[0];
    }

    private synchronized Object bindBySms(Call c) {
        Account a = user(c);
        String phone = c.str("phone_number");
        checkPhone(c.integer("country_code", 86), phone);
        String[] sent = smsCodes.get(phone);
        if (sent == null || !sent[0].equals(c.str("verification_code"))
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > 5 * 60 * 1000) {
            throw new Failure(10012, "验证码错误或已过期");
        }
        checkFree(a, phone);
        smsCodes.remove(phone);
        a.phone = phone;
        return null;
    }

    private synchronized Object bindByUm(Call c) {
        Account a = user(c);
        String token = c.str("um_token");
        String phone;
        try {
            if (!token.startsWith("um.")) throw new IllegalArgumentException();
            // The number is decoded from the token itself, as URL-safe Base64 after "um.", which
            // matches the tokens UMVerifyHelper makes in this stub, unlike the Umeng one-key
            // service, where the backend trades the token with Umeng for the number.
            phone = new String(Base64.getUrlDecoder().decode(token.substring(3).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Failure(10013, "一键绑定失败，请使用其他手机号");
        }
        checkPhone(86, phone);
        checkFree(a, phone);
        a.phone = phone;
        JsonObject o = new JsonObject();
        o.addProperty("phone_number", phone);
        return o;
    }

    private synchronized Object checkOldPhone(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("is_old_phone_num", user(c).phone.equals(c.str("old_phone_num")));
        return o;
    }

    private static JsonArray countryCodes() {
        String[][] groups = {{"default", "中国大陆", "86"}, {"A", "澳大利亚", "61"}, {"M", "美国", "1"}, {"R", "日本", "81"}};
        JsonArray out = new JsonArray();
        for (String[] g : groups) {
            JsonObject country = new JsonObject();
            country.addProperty("name", g[1]);
            country.addProperty("code", Integer.parseInt(g[2]));
            JsonArray list = new JsonArray();
            list.add(country);
            JsonObject group = new JsonObject();
            group.addProperty("key", g[0]);
            group.add("countries", list);
            out.add(group);
        }
        return out;
    }

    // ---- config and cards ----

    synchronized void setChatSwitch(String value) {
        chatSwitch = value;
    }

    synchronized void publishVersion(String version, boolean force) {
        latestVersion = version;
        forceUpdate = force;
    }

    private synchronized Object config(Call c) {
        JsonObject cfg = JsonParser.parseString(configText.replace("{base}", server.url())).getAsJsonObject();
        Account a = optionalUser(c);
        cfg.add("user", a == null ? JsonNull.INSTANCE : userJson(a, null));
        cfg.addProperty("chat_switch", chatSwitch);
        cfg.add("personal_assistant", withThumbs(cards.getAsJsonArray("assistants")));
        JsonObject t = tags();
        cfg.add("tags", t.get("tags"));
        cfg.add("assistant_tags", t.get("assistant_tags"));
        JsonObject up = new JsonObject();
        String ver = c.header("ver") == null ? "" : c.header("ver");
        boolean newer = latestVersion != null && compareVersions(latestVersion, ver) > 0;
        up.addProperty("update_log", newer ? "新版本 " + latestVersion + " 已发布" : "");
        up.addProperty("d_url", newer ? server.url() + "download/app-" + latestVersion + ".apk" : "");
        up.addProperty("force_update", newer && forceUpdate);
        up.addProperty("is_update", newer);
        up.addProperty("version", latestVersion == null ? ver : latestVersion);
        up.addProperty("min_version", forceUpdate && latestVersion != null ? latestVersion : "");
        up.addProperty("l_switch", false);
        cfg.add("app_upgrade", up);
        return cfg;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        String digits = s.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private JsonObject tags() {
        JsonObject o = new JsonObject();
        o.add("tags", cards.get("tags").deepCopy());
        o.add("assistant_tags", cards.get("assistant_tags").deepCopy());
        return o;
    }

    private JsonArray withThumbs(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            card.addProperty("thumb_url", server.url() + "img/card/" + card.get("ty").getAsInt() + ".png");
            out.add(card);
        }
        return out;
    }

    /** The built-in cards of a kind plus, for assistants, the account's own (tag "custom"). */
    private List<JsonObject> allCards(String kind, Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : withThumbs(cards.getAsJsonArray(kind))) out.add(e.getAsJsonObject());
        if (a != null && kind.equals("assistants")) {
            for (JsonObject card : a.assistants) out.add(card.deepCopy());
        }
        return out;
    }

    private synchronized Object listCards(Call c, String kind) {
        Account a = optionalUser(c);
        String tag = c.str("tag");
        List<JsonObject> matching = new ArrayList<>();
        if (tag.equals("common")) {
            if (a != null) {
                for (int ty : a.clicked) {
                    allCards(kind, a).stream().filter(x -> x.get("ty").getAsInt() == ty).forEach(matching::add);
                }
            }
        } else {
            for (JsonObject card : allCards(kind, a)) {
                if (tag.isEmpty() || tag.equals("all") || tag.equals(card.get("tag").getAsString())) matching.add(card);
            }
        }
        return page(matching, c.str("cursor"), c.integer("limit", 50), "items");
    }

    /** A page of items from position cursor (a number; "" = 0), with has_next and next_cursor. */
    private static JsonObject page(List<JsonObject> items, String cursor, int limit, String key) {
        int from = cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        int to = Math.min(items.size(), from + Math.max(1, limit));
        JsonArray arr = new JsonArray();
        for (int i = from; i < to; i++) arr.add(items.get(i));
        JsonObject o = new JsonObject();
        o.add(key, arr);
        o.addProperty("has_next", to < items.size());
        o.addProperty("next_cursor", to < items.size() ? String.valueOf(to) : "");
        return o;
    }

    private synchronized Object search(Call c) {
        String keyword = c.str("keyword").trim();
        if (keyword.isEmpty()) throw new Failure(400, "请输入搜索内容");
        Account a = optionalUser(c);
        JsonArray out = new JsonArray();
        for (JsonObject card : allCards(c.integer("model", 0) == 1 ? "creations" : "assistants", a)) {
            if (card.get("title").getAsString().contains(keyword) || card.get("desc").getAsString().contains(keyword)) {
                out.add(card);
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", out);
        return o;
    }

    private synchronized Object click(Call c) {
        Account a = optionalUser(c);
        if (a != null) a.clicked.add(c.integer("ty", 0));
        return null;
    }

    private synchronized Object actionLog(Call c) {
        actions.add(c.str("action"));
        return null;
    }

    private synchronized Object addAssistant(Call c) {
        Account a = user(c);
        String title = c.str("title").trim();
        String prompt = c.str("assistant").trim();
        if (title.isEmpty() || prompt.isEmpty()) throw new Failure(400, "名称和设定不能为空");
        if (title.codePointCount(0, title.length()) > 4) throw new Failure(400, "名称最多4个字");
        JsonObject card = new JsonObject();
        card.addProperty("ty", (int) (100000 + nextId++));
        card.addProperty("title", title);
        card.addProperty("btn_title", "开始对话");
        card.addProperty("desc", prompt);
        card.addProperty("thumb_url", server.url() + "img/card/custom.png");
        card.addProperty("prompt", prompt);
        card.addProperty("content", "");
        JsonArray sys = new JsonArray();
        sys.add("你好，我是" + title + "。");
        card.add("sys_msg", sys);
        card.addProperty("tag", "custom");
        a.assistants.add(card);
        return card.deepCopy();
    }

    private synchronized Object delAssistant(Call c) {
        Account a = user(c);
        int ty = c.integer("ty", 0);
        if (!a.assistants.removeIf(x -> x.get("ty").getAsInt() == ty)) throw new Failure(404, "助理不存在");
        conversations.remove(a.id + ":" + ty);
        a.clicked.remove(ty);
        return null;
    }

    private JsonObject card(int ty, Account a) {
        for (String kind : new String[]{"assistants", "creations"}) {
            for (JsonObject card : allCards(kind, a)) {
                if (card.get("ty").getAsInt() == ty) return card;
            }
        }
        return null;
    }

    private synchronized Object creationForm(Call c) {
        JsonElement form = cards.getAsJsonObject("creation_forms").get(c.str("key"));
        if (form == null) throw new Failure(404, "创作模板不存在");
        return form.deepCopy();
    }

    // ---- chat ----

    private JsonObject message(String id, int ty, String content, String from, String to, int seq) {
        JsonObject m = new JsonObject();
        m.addProperty("msg_id", id);
        m.addProperty("ty", ty);
        m.addProperty("content", content);
        m.addProperty("ct", System.currentTimeMillis());
        m.addProperty("fuid", from);
        m.addProperty("tuid", to);
        m.addProperty("seq", seq);
        return m;
    }

    /** Checks the quota, then answers the prompt: returns {q, a} (both stored, or an article). */
    private synchronized JsonObject[] ask(Account a, JsonObject req) {
        int ty = req.has("ty") ? req.get("ty").getAsInt() : 1;
        JsonObject data = req.has("data") && req.get("data").isJsonObject() ? req.getAsJsonObject("data") : new JsonObject();
        String prompt = data.has("prompt") && !data.get("prompt").isJsonNull() ? data.get("prompt").getAsString() : "";
        int fromSeq = data.has("seq") ? data.get("seq").getAsInt() : 0;
        JsonArray template = data.has("template") && data.get("template").isJsonObject()
                && data.getAsJsonObject("template").has("items") ? data.getAsJsonObject("template").getAsJsonArray("items") : null;
        boolean article = template != null && template.size() > 0;
        if (!article && prompt.trim().isEmpty()) throw new Failure(400, "消息不能为空");
        if (!isVip(a)) {
            if (a.txt <= 0) throw new Failure(QUOTA, "免费次数已用完，开通会员畅享无限对话");
            a.txt--;
        }
        JsonObject card = card(ty, a);
        String title = card == null ? "" : card.get("title").getAsString();
        List<JsonObject> conv = conversations.computeIfAbsent(a.id + ":" + ty, k -> new ArrayList<>());
        int seq = conv.isEmpty() ? 1 : conv.get(conv.size() - 1).get("seq").getAsInt() + 1;
        String reply;
        if (article) {
            List<String[]> rows = new ArrayList<>();
            StringBuilder tags = new StringBuilder();
            for (JsonElement e : template) {
                JsonObject row = e.getAsJsonObject();
                String label = row.has("label") ? row.get("label").getAsString() : "";
                String value = row.has("value") && !row.get("value").isJsonNull() ? row.get("value").getAsString() : "";
                rows.add(new String[]{label, value});
                if (!value.isEmpty()) tags.append(tags.length() == 0 ? "" : ",").append(value);
            }
            reply = Model.article(title, rows);
            prompt = tags.toString();
            JsonObject art = new JsonObject();
            art.addProperty("id", "art" + nextId++);
            art.addProperty("title", title);
            art.addProperty("content", reply);
            art.addProperty("ct", System.currentTimeMillis());
            art.addProperty("seq", seq);
            art.addProperty("word_count", reply.codePointCount(0, reply.length()));
            art.addProperty("tags", tags.toString());
            a.articles.add(0, art);
        } else {
            int round = 1;
            for (JsonObject m : conv) {
                if (m.get("fuid").getAsString().equals(a.id) && m.get("seq").getAsInt() > fromSeq) round++;
            }
            reply = Model.answer(ty >= 2000 ? title : "", prompt, round);
        }
        JsonObject q = message("m" + nextId++, ty, prompt, a.id, "ai", seq);
        JsonObject ans = message("m" + nextId++, ty, reply, "ai", a.id, seq);
        if (!article) {
            conv.add(q);
            conv.add(ans);
        }
        return new JsonObject[]{q, ans};
    }

    private Object sendMsg(Call c) {
        JsonObject[] qa = ask(user(c), c.body);
        JsonObject o = new JsonObject();
        o.addProperty("latest_seq", qa[1].get("seq").getAsInt());
        JsonArray items = new JsonArray();
        items.add(qa[0]);
        items.add(qa[1]);
        o.add("items", items);
        o.addProperty("has_next", false);
        o.addProperty("next_cursor", "");
        return o;
    }

    /** The streamed answer: "data: {json}" lines with blank lines between, the last with finish_reason "stop". */
    private Object stream(Call c) throws IOException {
        Account a = user(c);
        List<JsonObject> lines = new ArrayList<>();
        try {
            JsonObject[] qa = ask(a, c.body);
            String text = qa[1].get("content").getAsString();
            for (String piece : Model.chunks(text)) {
                JsonObject line = new JsonObject();
                line.addProperty("ret", 1);
                line.addProperty("msg", "");
                line.addProperty("content", piece);
                line.addProperty("ct", System.currentTimeMillis());
                line.addProperty("finish_reason", "");
                lines.add(line);
            }
            JsonObject last = new JsonObject();
            last.addProperty("ret", 1);
            last.addProperty("msg", "");
            last.addProperty("content", "");
            last.addProperty("ct", System.currentTimeMillis());
            last.addProperty("finish_reason", "stop");
            JsonObject result = new JsonObject();
            result.add("q", qa[0]);
            result.add("a", qa[1]);
            last.add("qa_result", result);
            lines.add(last);
        } catch (Failure f) {
            if (f.http > 0) throw f;
            JsonObject err = new JsonObject();
            err.addProperty("ret", f.code);
            err.addProperty("msg", f.getMessage());
            lines.add(err);
        }
        c.answered = true;
        c.exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        c.exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = c.exchange.getResponseBody()) {
            for (JsonObject line : lines) {
                out.write(("data: " + StandInServer.GSON.toJson(line) + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return null;
    }

    /** History, newest first: the page before the message whose id is cursor ("" = the newest). */
    private synchronized Object listMsg(Call c) {
        Account a = user(c);
        List<JsonObject> conv = conversations.getOrDefault(a.id + ":" + c.integer("ty", 1), new ArrayList<>());
        String cursor = c.str("cursor");
        int end = conv.size();
        if (!cursor.isEmpty()) {
            end = 0;
            for (int i = 0; i < conv.size(); i++) {
                if (conv.get(i).get("msg_id").getAsString().equals(cursor)) end = i;
            }
        }
        int start = Math.max(0, end - Math.max(1, c.integer("limit", 100)));
        JsonArray items = new JsonArray();
        for (int i = end - 1; i >= start; i--) items.add(conv.get(i).deepCopy());
        JsonObject o = new JsonObject();
        o.addProperty("latest_seq", conv.isEmpty() ? 0 : conv.get(conv.size() - 1).get("seq").getAsInt());
        o.add("items", items);
        o.addProperty("has_next", start > 0);
        o.addProperty("next_cursor", start > 0 ? conv.get(start).get("msg_id").getAsString() : "");
        return o;
    }

    private synchronized Object delMsg(Call c) {
        Account a = user(c);
        if (c.body.has("del_all") && c.body.get("del_all").getAsBoolean()) {
            conversations.keySet().removeIf(k -> k.startsWith(a.id + ":"));
        } else {
            Set<String> ids = new LinkedHashSet<>();
            if (c.body.has("msg_ids")) c.body.getAsJsonArray("msg_ids").forEach(e -> ids.add(e.getAsString()));
            for (Map.Entry<String, List<JsonObject>> e : conversations.entrySet()) {
                if (e.getKey().startsWith(a.id + ":")) e.getValue().removeIf(m -> ids.contains(m.get("msg_id").getAsString()));
            }
        }
        return succeed(true);
    }

    private synchronized Object deleteConversation(Call c) {
        Account a = user(c);
        conversations.remove(a.id + ":" + c.integer("ty", 0));
        return null;
    }

    private synchronized Object listArticles(Call c) {
        Account a = user(c);
        return page(a.articles, c.str("cursor"), c.integer("limit", 50), "items");
    }

    private synchronized Object delArticles(Call c) {
        Account a = user(c);
        Set<String> ids = new LinkedHashSet<>();
        if (c.body.has("article_ids")) c.body.getAsJsonArray("article_ids").forEach(e -> ids.add(e.getAsString()));
        a.articles.removeIf(x -> ids.contains(x.get("id").getAsString()));
        return null;
    }

    // ---- drawing ----

    /** A drawing answers state 5 (drawing) on its first poll and is done (1) from the second; a
     *  prompt with nothing to draw (no letters) fails (9). */
    private synchronized Object draw(Call c) {
        Account a = user(c);
        String prompt = c.str("prompt").trim();
        String size = c.str("size");
        int count = c.integer("limit", 1);
        if (prompt.isEmpty()) throw new Failure(400, "请输入画面描述");
        if (!size.matches("\\d+x\\d+")) throw new Failure(400, "尺寸错误");
        if (count < 1 || count > 4) throw new Failure(400, "数量错误");
        if (!isVip(a)) {
            if (a.img <= 0) throw new Failure(QUOTA, "免费张数已用完，开通会员畅享AI绘画");
            a.img--;
        }
        long now = System.currentTimeMillis();
        String id = "d" + nextId++;
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("ct", now);
        d.addProperty("dt", 0);
        d.addProperty("ut", now);
        d.addProperty("image_count", count);
        d.addProperty("prompt", prompt);
        d.addProperty("size", size);
        d.addProperty("seq", a.drawings.size() + 1);
        d.addProperty("ty", c.integer("ty", 0));
        d.addProperty("uid", a.id);
        JsonArray images = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject img = new JsonObject();
            img.addProperty("id", id + "_" + i);
            img.addProperty("prompt_id", id);
            img.addProperty("resource_id", id + "_" + i);
            img.addProperty("thumb_url", "");
            img.addProperty("url", "");
            img.addProperty("state", 5);
            img.addProperty("expired", false);
            img.addProperty("create_time", now);
            img.addProperty("delete_time", 0);
            images.add(img);
        }
        d.add("res_rel", images);
        a.drawings.add(0, d);
        a.polls.put(id, 0);
        return d.deepCopy();
    }

    private void advance(Account a, JsonObject d) {
        String id = d.get("id").getAsString();
        int polls = a.polls.merge(id, 1, Integer::sum);
        if (polls < 2) return;
        boolean drawable = d.get("prompt").getAsString().codePoints().anyMatch(Character::isLetter);
        String[] wh = d.get("size").getAsString().split("x");
        for (JsonElement e : d.getAsJsonArray("res_rel")) {
            JsonObject img = e.getAsJsonObject();
            if (img.get("state").getAsInt() != 5) continue;
            img.addProperty("state", drawable ? 1 : 9);
            if (drawable) {
                String url = server.url() + "img/draw/" + img.get("id").getAsString() + ".png?w=" + wh[0] + "&h=" + wh[1];
                img.addProperty("url", url);
                img.addProperty("thumb_url", url + "&thumb=1");
            }
        }
    }

    /** One drawing by prompt_id (absent: the newest), advanced by this poll. */
    private synchronized Object drawing(Call c) {
        Account a = user(c);
        String id = c.str("prompt_id");
        JsonObject d = a.drawings.stream().filter(x -> id.isEmpty() || x.get("id").getAsString().equals(id))
                .findFirst().orElseThrow(() -> new Failure(404, "没有绘画记录"));
        advance(a, d);
        return d.deepCopy();
    }

    private synchronized Object listDrawings(Call c) {
        Account a = user(c);
        return page(a.drawings, c.str("cursor"), c.integer("limit", 50), "items");
    }

    private synchronized Object delImages(Call c) {
        Account a = user(c);
        Set<String> ids = new LinkedHashSet<>();
        if (c.body.has("res_ids")) c.body.getAsJsonArray("res_ids").forEach(e -> ids.add(e.getAsString()));
        for (JsonObject d : a.drawings) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("res_rel")) {
                if (!ids.contains(e.getAsJsonObject().get("id").getAsString())) kept.add(e);
            }
            d.add("res_rel", kept);
            d.addProperty("image_count", kept.size());
        }
        a.drawings.removeIf(d -> d.getAsJsonArray("res_rel").size() == 0);
        return null;
    }

    // ---- orders ----

    private JsonObject vipPackage(int ty) {
        JsonObject cfg = JsonParser.parseString(configText).getAsJsonObject();
        for (JsonElement e : cfg.getAsJsonObject("subscription").getAsJsonObject("vip").getAsJsonArray("package")) {
            if (e.getAsJsonObject().get("ty").getAsInt() == ty) return e.getAsJsonObject();
        }
        return null;
    }

    private synchronized Object pay(Call c) {
        Account a = user(c);
        int ty = c.integer("vip_type", 0);
        if (vipPackage(ty) == null) throw new Failure(400, "套餐不存在");
        Order order = new Order();
        order.accountId = a.id;
        order.vipType = ty;
        String outTradeNo = "T" + System.currentTimeMillis() + nextId++;
        orders.put(outTradeNo, order);
        lastOrder = outTradeNo;
        // The prepay id here is random rather than created by WeChat Pay's order API. The sign
        // below is a bare SHA-256 of joined fields with fixed app and partner ids, not the
        // merchant-key signature WeChat Pay checks. WeChat Pay would therefore not accept these
        // values to start a payment.
        String prepayId = "wx" + Long.toHexString(random.nextLong());
        String nonce = Long.toHexString(random.nextLong());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject o = new JsonObject();
        o.addProperty("prepay_id", prepayId);
        o.addProperty("nonce_str", nonce);
        o.addProperty("out_trade_no", outTradeNo);
        o.addProperty("app_Id", "wxstandin");
        o.addProperty("partner_id", "1900000001");
        o.addProperty("package_val", "Sign=WXPay");
        o.addProperty("product_id", String.valueOf(ty));
        o.addProperty("sandbox", false);
        o.addProperty("timestamp", timestamp);
        o.addProperty("sign", sha256("wxstandin&1900000001&" + prepayId + "&" + nonce + "&" + timestamp).toUpperCase());
        return o;
    }

    private synchronized Object queryOrder(Call c) {
        Account a = user(c);
        Order order = orders.get(c.str("out_trade_no"));
        if (order == null || !order.accountId.equals(a.id)) throw new Failure(404, "订单不存在");
        JsonObject o = new JsonObject();
        o.addProperty("trade_state", order.state);
        o.add("vip", "SUCCESS".equals(order.state) && a.vip != null ? a.vip.deepCopy() : JsonNull.INSTANCE);
        return o;
    }

    synchronized String lastOrder() {
        return lastOrder;
    }

    synchronized void markPaid(String outTradeNo) {
        Order order = orders.get(outTradeNo);
        if (order == null) throw new IllegalArgumentException("no order " + outTradeNo);
        if ("SUCCESS".equals(order.state)) return;
        order.state = "SUCCESS";
        Account a = accounts.get(order.accountId);
        JsonObject pkg = vipPackage(order.vipType);
        long base = isVip(a) && a.vip.get("ty").getAsInt() != 26 ? a.vip.get("expired_time").getAsLong() : System.currentTimeMillis();
        JsonObject vip = new JsonObject();
        vip.addProperty("ty", order.vipType);
        vip.addProperty("expired_time", order.vipType == 26 ? 0 : base + (order.vipType == 2 ? 92 : 31) * DAY);
        vip.add("tip", new JsonArray());
        vip.addProperty("desc", pkg.get("title").getAsString());
        a.vip = vip;
    }

    private static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- customer service ----

    private JsonObject serviceMessage(String text, int from, long ct) {
        JsonObject m = new JsonObject();
        m.addProperty("type", 1);
        m.addProperty("txt", text);
        m.addProperty("ct", ct);
        m.addProperty("u", from);
        m.addProperty("qid", "q" + nextId++);
        return m;
    }

    /**
     * comparsion > 0: the service's messages (u 1) newer than latest_msg_ct, the page shows its own;
     * else history, the page before the message whose qid is cursor ("" = the newest), with next_cursor
     * the oldest qid so far (never "": the page reads an empty cursor as its first load). Newest first.
     */
    private synchronized Object serviceMessages(Call c) {
        Account a = user(c);
        if (a.service.isEmpty()) a.service.add(serviceMessage("您好，我是客服，有什么可以帮您？", 1, a.ct));
        List<JsonObject> newestFirst = new ArrayList<>();
        for (int i = a.service.size() - 1; i >= 0; i--) newestFirst.add(a.service.get(i));
        JsonObject o;
        if (c.integer("comparsion", 0) > 0) {
            long since = c.body.has("latest_msg_ct") ? c.body.get("latest_msg_ct").getAsLong() : 0;
            newestFirst.removeIf(m -> m.get("ct").getAsLong() <= since || m.get("u").getAsInt() != 1);
            o = page(newestFirst, "", Integer.MAX_VALUE - 1, "items");
        } else {
            String cursor = c.str("cursor");
            int from = 0;
            for (int i = 0; i < newestFirst.size(); i++) {
                if (newestFirst.get(i).get("qid").getAsString().equals(cursor)) from = i + 1;
            }
            o = page(newestFirst.subList(from, newestFirst.size()), "", c.integer("limit", 50), "items");
            JsonArray items = o.getAsJsonArray("items");
            o.addProperty("next_cursor", items.size() == 0 ? cursor : items.get(items.size() - 1).getAsJsonObject().get("qid").getAsString());
        }
        o.addProperty("latest_seq", a.service.size());
        o.addProperty("errorCode", 0);
        return o;
    }

    private synchronized Object feedback(Call c) {
        Account a = user(c);
        String content = c.str("content").trim();
        if (content.isEmpty()) throw new Failure(400, "内容不能为空");
        long now = Math.max(System.currentTimeMillis(), a.service.isEmpty() ? 0 : a.service.get(a.service.size() - 1).get("ct").getAsLong() + 1);
        a.service.add(serviceMessage(content, 2, now));
        a.service.add(serviceMessage("已收到您的反馈“" + content + "”，我们会尽快处理。", 1, now + 1));
        return succeed(true);
    }
}

// Stand-in backend, analytics and log part: event upload, AB-test experiments per slot, the
// collect library's config, and the chunked log-file upload (etag check, chunk info, voucher,
// PUT of each chunk, callback that joins the parts). Success is ret 1, as the client reads it.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import standin.StandInServer.Call;
import standin.StandInServer.Failure;

final class Collect {
    static final int CHUNK = 512 * 1024;
    /** Experiments and their versions; app_log_switch drives the logger (default = off, a2 = file, a1 = file + upload). */
    private static final Map<String, String[]> EXPERIMENTS = new LinkedHashMap<>();

    static {
        EXPERIMENTS.put("app_log_switch", new String[]{"default", "a2", "a1"});
        EXPERIMENTS.put("home_guide", new String[]{"A", "B"});
    }

    private final StandInServer server;
    private int events;
    private final Set<String> knownUsers = new LinkedHashSet<>();
    private final Map<String, String> forced = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, String> doneByEtag = new LinkedHashMap<>();
    private long nextId = 1;

    static final class Upload {
        String qetag;
        long size;
        int fType;
        String key;
        final Map<Integer, byte[]> parts = new TreeMap<>();
        int chunkCount;
    }

    Collect(StandInServer server) {
        this.server = server;
    }

    void register(Map<String, StandInServer.Route> r) {
        r.put("logs/auth/callback/app/split", this::events);
        r.put("ab-test/abTest/v1/experiment/user/allExps", this::experiments);
        r.put("v1/config/all", this::config);
        r.put("v1/upload/resource_by_qetag", this::byEtag);
        r.put("v2/upload/chunk_info", this::chunkInfo);
        r.put("v1/upload/chunk_voucher", this::voucher);
        r.put("upload/*", this::part);
        r.put("v1/upload/callback", this::callback);
    }

    synchronized void reset() {
        events = 0;
        knownUsers.clear();
        forced.clear();
        uploads.clear();
        doneByEtag.clear();
    }

    synchronized int events() {
        return events;
    }

    synchronized List<String> uploadedLogs() {
        return new ArrayList<>(doneByEtag.values());
    }

    synchronized void forceExperiment(String name, String version) {
        forced.put(name, version);
    }

    private synchronized Object events(Call c) {
        if (!c.body.has("e") || !c.body.get("e").isJsonArray()) throw new Failure(0, "no events");
        events += c.body.getAsJsonArray("e").size();
        return null;
    }

    private synchronized Object experiments(Call c) {
        String slot = c.str("slotId");
        if (slot.isEmpty()) throw new Failure(0, "slotId required");
        JsonArray exps = new JsonArray();
        for (Map.Entry<String, String[]> e : EXPERIMENTS.entrySet()) {
            String[] versions = e.getValue();
            String version = forced.getOrDefault(e.getKey(),
                    versions[Math.floorMod((slot + e.getKey()).hashCode(), versions.length)]);
            JsonObject exp = new JsonObject();
            exp.addProperty("version", version);
            exp.addProperty("expName", e.getKey());
            exp.addProperty("config", "{\"version\":\"" + version + "\"}");
            exp.addProperty("isPublish", true);
            exps.add(exp);
        }
        JsonObject data = new JsonObject();
        data.add("exps", exps);
        return data;
    }

    /** is_new_user: the first time this device id (body uid or the "uid" header) is seen. */
    private synchronized Object config(Call c) {
        String uid = c.str("uid");
        if (uid.isEmpty() && c.body.has("log") && c.body.get("log").isJsonObject()) {
            JsonElement u = c.body.getAsJsonObject("log").get("uid");
            uid = u == null || u.isJsonNull() ? "" : u.getAsString();
        }
        if (uid.isEmpty() && c.header("uid") != null) uid = c.header("uid");
        JsonObject data = new JsonObject();
        data.addProperty("is_new_user", knownUsers.add(uid));
        data.addProperty("jian_enabled", false);
        data.addProperty("live_enabled", false);
        data.addProperty("show_recommend_info", true);
        data.add("sign_hosts", new JsonArray());
        return data;
    }

    /** A file already uploaded answers data.photo; anything else lets the client upload. */
    private synchronized Object byEtag(Call c) {
        String etag = c.str("etag");
        JsonObject data = new JsonObject();
        if (doneByEtag.containsKey(etag)) data.add("photo", photo(etag, doneByEtag.get(etag)));
        return data;
    }

    private JsonObject photo(String etag, String key) {
        JsonObject p = new JsonObject();
        p.addProperty("etag", etag);
        p.addProperty("key", key);
        return p;
    }

    private synchronized Object chunkInfo(Call c) {
        Upload u = new Upload();
        u.qetag = c.str("qetag");
        u.size = c.body.has("size") ? c.body.get("size").getAsLong() : 0;
        u.fType = c.integer("f_type", 15);
        if (u.qetag.isEmpty() || u.size <= 0) throw new Failure(0, "qetag and size required");
        u.key = "log/" + u.qetag + (u.fType == 15 ? ".zip" : "");
        u.chunkCount = (int) ((u.size + CHUNK - 1) / CHUNK);
        String uploadId = "up" + nextId++;
        uploads.put(uploadId, u);
        JsonArray chunks = new JsonArray();
        for (int i = 0; i < u.chunkCount; i++) {
            JsonObject chunk = new JsonObject();
            chunk.addProperty("chunk_num", i + 1);
            chunk.addProperty("offset", (long) i * CHUNK);
            chunk.addProperty("chunk_size", Math.min(CHUNK, u.size - (long) i * CHUNK));
            chunk.addProperty("is_ready", false);
            chunks.add(chunk);
        }
        JsonObject data = new JsonObject();
        data.addProperty("key", u.key);
        data.addProperty("upload_id", uploadId);
        data.addProperty("callback_url", server.url() + "v1/upload/callback");
        data.add("chunks", chunks);
        data.add("parts", new JsonArray());
        data.addProperty("chunk_cnt", u.chunkCount);
        return data;
    }

    private synchronized Object voucher(Call c) {
        String uploadId = c.str("upload_id");
        Upload u = uploads.get(uploadId);
        if (u == null || !u.key.equals(c.str("key"))) throw new Failure(0, "unknown upload");
        int num = c.integer("chunk_num", 0);
        if (num < 1 || num > u.chunkCount) throw new Failure(0, "bad chunk_num");
        JsonObject headers = new JsonObject();
        headers.addProperty("Content-Type", "application/octet-stream");
        headers.addProperty("x-chunk-md5", c.str("chunk_md5"));
        JsonObject data = new JsonObject();
        data.add("headers", headers);
        data.addProperty("url", server.url() + "upload/" + uploadId + "/" + num);
        data.addProperty("method", "put");
        data.addProperty("expire_sec", 600);
        return data;
    }

    /** PUT upload/<upload_id>/<chunk_num>: stores the bytes, answers the part's ETag header. */
    private synchronized Object part(Call c) throws IOException {
        String[] p = c.path.split("/");
        Upload u = p.length == 3 ? uploads.get(p[1]) : null;
        if (u == null) throw new Failure(404, "unknown upload", 404);
        int num = Integer.parseInt(p[2]);
        u.parts.put(num, c.raw);
        c.exchange.getResponseHeaders().set("ETag", "\"" + md5(c.raw) + "\"");
        c.send(200, "text/plain", new byte[0]);
        return null;
    }

    /** Joins the parts in order; ret 1 with data.photo when every part arrived and the sizes add up. */
    private synchronized Object callback(Call c) {
        String uploadId = c.str("upload_id");
        Upload u = uploads.get(uploadId);
        if (u == null) throw new Failure(0, "unknown upload");
        int listed = c.body.has("parts") && c.body.get("parts").isJsonArray() ? c.body.getAsJsonArray("parts").size() : 0;
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (int i = 1; i <= u.chunkCount; i++) {
            byte[] part = u.parts.get(i);
            if (part == null) throw new Failure(0, "chunk " + i + " missing");
            joined.write(part, 0, part.length);
        }
        if (listed != u.chunkCount || joined.size() < u.size) throw new Failure(0, "parts incomplete");
        uploads.remove(uploadId);
        doneByEtag.put(u.qetag, u.key);
        JsonObject data = new JsonObject();
        data.add("photo", photo(u.qetag, u.key));
        return data;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

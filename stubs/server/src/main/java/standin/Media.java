// Stand-in backend, files part: PNG images made from their path (drawings get the size asked
// for), the app's APK of a published version, and an H5 page that calls the app's JS bridge.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.StandInServer.Call;
import standin.StandInServer.Failure;

final class Media {
    private final StandInServer server;

    Media(StandInServer server) {
        this.server = server;
    }

    void register(Map<String, StandInServer.Route> r) {
        r.put("img/*", this::image);
        r.put("download/*", this::apk);
        r.put("h5/*", this::page);
    }

    private static Map<String, String> query(Call c) {
        Map<String, String> q = new HashMap<>();
        String raw = c.exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return q;
    }

    /** img/<kind>/<name>.png[?w=&h=&thumb=1]: a gradient in colours taken from the path. */
    private Object image(Call c) throws IOException {
        if (!c.path.endsWith(".png")) throw new Failure(404, "not found", 404);
        Map<String, String> q = query(c);
        int w = Math.max(1, Math.min(1024, Integer.parseInt(q.getOrDefault("w", "96"))));
        int h = Math.max(1, Math.min(1024, Integer.parseInt(q.getOrDefault("h", "96"))));
        if (q.containsKey("thumb") && w > 360) {
            h = Math.max(1, h * 360 / w);
            w = 360;
        }
        c.send(200, "image/png", png(w, h, c.path.hashCode()));
        return null;
    }

    static byte[] png(int w, int h, int seed) throws IOException {
        int r0 = seed & 0xff, g0 = (seed >> 8) & 0xff, b0 = (seed >> 16) & 0xff;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write((r0 + x * 255 / w) & 0xff);
                    z.write((g0 + y * 255 / h) & 0xff);
                    z.write((b0 + (x + y) * 127 / (w + h)) & 0xff);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** download/app-<version>.apk: an APK (zip) holding the version it was published as. */
    private Object apk(Call c) throws IOException {
        String name = c.path.substring("download/".length());
        if (!name.matches("app-[0-9][0-9A-Za-z.]*\\.apk")) throw new Failure(404, "not found", 404);
        String version = name.substring(4, name.length() - 4);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("assets/release-notes.txt"));
            zip.write(("新版本 " + version + "\n").repeat(200).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        c.send(200, "application/vnd.android.package-archive", bytes.toByteArray());
        return null;
    }

    /** h5/bridge.html: a page that injects the app's JS bridge and calls a few of its handlers. */
    private Object page(Call c) throws IOException {
        if (!c.path.equals("h5/bridge.html")) throw new Failure(404, "not found", 404);
        try (InputStream in = Media.class.getResourceAsStream("bridge.html")) {
            c.send(200, "text/html; charset=utf-8", in.readAllBytes());
        }
        return null;
    }
}

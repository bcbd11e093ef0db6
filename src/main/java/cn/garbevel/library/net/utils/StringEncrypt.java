package cn.garbevel.library.net.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Digests and signatures of the request envelope: Content-MD5, the SHA-256 Digest, the HMAC
 * Authorization values, the parameter sign and the chunk MD5 of uploads.
 */
public class StringEncrypt {

    private static final String COMMON_KEY_ID = "xng_common";
    private static final String GROUP_KEY_ID = "xng_group";
    private static final String COMMON_SECRET = "xng_common_secret";
    private static final String GROUP_SECRET = "xng_group_secret";
    private static final String APP_SECRET = "xng_app_secret";
    private static final String LOG_SECRET = "hmac_log_secret";

    private static byte[] digest(String algorithm, byte[] data) throws Exception {
        return MessageDigest.getInstance(algorithm).digest(data);
    }

    private static byte[] hmac(String algorithm, String key, String data) throws Exception {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), algorithm));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static String base64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** Content-MD5: the Base64 of the MD5 of the text. */
    public static String simpleEncrypt(String text) {
        try {
            return base64(digest("MD5", text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    /** The Base64 of the SHA-256 of the text (the Digest header, the outside parameter sign). */
    public static String Encrypt(String text) {
        try {
            return base64(digest("SHA-256", text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    /** The sign of the app's own parameters: hex HMAC-SHA256 with the app key. */
    public static String EncryptApp(String text) {
        try {
            return hex(hmac("HmacSHA256", APP_SECRET, text));
        } catch (Exception e) {
            return "";
        }
    }

    /** Authorization value of a signed request: key id and Base64 HMAC-SHA1 of the signed string. */
    public static String hmac_sha1(boolean isCommonHost, String text) {
        try {
            String keyId = isCommonHost ? COMMON_KEY_ID : GROUP_KEY_ID;
            String secret = isCommonHost ? COMMON_SECRET : GROUP_SECRET;
            return keyId + ":" + base64(hmac("HmacSHA1", secret, text));
        } catch (Exception e) {
            return "";
        }
    }

    /** Signature of the log callback: Base64 HMAC-SHA256 of the signed headers. */
    public static String sign_sha256(String text) {
        try {
            return base64(hmac("HmacSHA256", LOG_SECRET, text));
        } catch (Exception e) {
            return "";
        }
    }

    /** Hex MD5 of bytes (chunk_md5 of an upload). */
    public static String byteMd5(byte[] bytes) {
        try {
            return hex(digest("MD5", bytes));
        } catch (Exception e) {
            return "";
        }
    }
}

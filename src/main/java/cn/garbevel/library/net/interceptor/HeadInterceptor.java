/*
 * OkHttp interceptor that adds signing, tracing, device and platform headers to outgoing requests
 * before passing them down the chain. For hosts in Config.getSignHost() it builds a newline-joined
 * signing string from method, Content-MD5, content type, date and a fresh trace id. It then adds
 * either an hmac Authorization with a SHA-256 Digest for the log-split path or hmac-sha1 headers
 * for other paths. A static string of device parameters is built once under a class lock, is
 * shared by all instances, and is rebuilt when an OAID first appears. Multipart bodies go to
 * handMultiPart, and a LONG_TIMEOUT header of "true" lengthens timeouts.
 */
package cn.garbevel.library.net.interceptor;

import android.os.Build;
import android.text.TextUtils;

import cn.garbevel.common.xlog.xLog;
import cn.garbevel.library.net.Config;
import cn.garbevel.library.net.NetLibary;
import cn.garbevel.library.net.utils.CompatUtilKt;
import cn.garbevel.library.net.utils.NetworkUtil;
import cn.garbevel.library.net.utils.StringEncrypt;
import cn.garbevel.library.net.utils.Util;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HeadInterceptor implements Interceptor {

    /**
     * Request header name used as a marker; a value of exactly "true" makes intercept use longer
     * connect, read and write timeouts.
     */
    public static final String LONG_TIMEOUT = "LONG_TIMEOUT";

    /**
     * Cached URL-encoded device parameter string sent as x-common-params; shared by every
     * instance, and within this class read and replaced only inside the synchronized block in
     * intercept.
     */
    static String commonParams = "";
    /**
     * Map behind the last built commonParams; rebuild() reads its oa_id entry to decide whether
     * the cache is stale.
     */
    private static Map<String, String> commonParamsMap = new HashMap<>();
    /**
     * isStream:为 true 时 Accept 使用 text/event-stream
     */
    private boolean isStream;

    /**
     * @param isStream true :Accept 使用 text/event-stream
     */
    public HeadInterceptor(boolean isStream) {
        this.isStream = isStream;
    }

    /**
     * Takes a charset name from toString(): when the text holds a '[', the part between it and the
     * final character is returned, e.g. "X[UTF-8]" gives "UTF-8"; otherwise the whole text is
     * returned, and any exception gives an empty string.
     */
    public static String convertCharset(Charset charset){
        try {
            String charsetStr = charset.toString();
            int i = charsetStr.indexOf("[");
            if(i==-1){
                return charsetStr;
            }
            return charsetStr.substring(i+1, charsetStr.length()-1);
        }catch (Exception e){
        }
        return "";
    }

    /**
     * Keeps printable ASCII (codes 32 to 126) and writes every other char as a backslash, the
     * letter u and four lowercase hex digits, so a char with code 0xE9 becomes that escape ending
     * in 00e9; a character outside the BMP gives two escapes, one per surrogate.
     */
    private String encodeHeadInfo(String str) {
        StringBuffer encodeStr = new StringBuffer();
        char c;
        int len = str.length();
        for (int i = 0; i < len; i++) {
            c = str.charAt(i);
            if (c > 31 && c < 127) {//直接添加到字符串中
                encodeStr.append(c);
            } else {//其它使用Unicode码表示
                encodeStr.append(String.format("\\u%04x", (int) c));
            }
        }
        return encodeStr.toString();
    }

    /**
     * Replaces commonParamsMap with fresh values and joins them as key=value pairs separated by
     * '&', in HashMap iteration order rather than insertion order. Spaces that URLEncoder turns
     * into '+' become %20 at the end, e.g. "Pixel 7" to "Pixel+7" to "Pixel%207"; a literal plus
     * is already encoded as %2B, so it is unaffected.
     */
    static String getCommonParams(String userId) {
        commonParamsMap = new HashMap<String, String>();
        commonParamsMap.put("uid", userId);
        commonParamsMap.put("resolution", Util.getScreenSize());
        commonParamsMap.put("brand", Build.BRAND);
        commonParamsMap.put("product", NetLibary.getProduct());
        commonParamsMap.put("net", NetworkUtil.getNetworkType());
        commonParamsMap.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        commonParamsMap.put("pf", "5");
        commonParamsMap.put("version_name", Util.getAppVersionName());
        commonParamsMap.put("version_code", new StringBuilder("").append(Util.getAppVersionCode()).toString());
        commonParamsMap.put("channel", NetLibary.getChannel());
        commonParamsMap.put("device", Util.getDevicesModel().toLowerCase());
        commonParamsMap.put("platform", "android");
        commonParamsMap.put("imei", Util.getIMEI(NetLibary.getInstance().getContext()));
        commonParamsMap.put("android_id", Util.getAndroidId(NetLibary.getInstance().getContext()));
        commonParamsMap.put("oa_id", NetLibary.getOaid());
        commonParamsMap.put("ip", Util.getDeviceIpAddress());
        commonParamsMap.put("mac", Util.getDeviceMacAddress(NetLibary.getInstance().getContext()));

        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (Map.Entry<String, String> entry : commonParamsMap.entrySet()) {
            if (index > 0) {
                sb.append("&");
            }
            // If encoding throws, the key and '=' are already in the builder, so that pair is left
            // with an empty value while index still advances.
            try {
                sb.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (Exception e) {
                xLog.e("xng_net", e.toString());
            }
            index++;
        }
        //将+替换为%20
        return sb.toString().replace("+", "%20");
    }

    /**
     * Copies the body into a Buffer and decodes it with the content type's charset, or UTF-8; a
     * null request or body, or any exception, yields an empty string. The text is returned as
     * sent, with no URL decoding.
     */
    private String getRequestBody(Request request) {
        String requestBody = "";
        try {
            if(request!=null && request.body()!=null){
                RequestBody body = request.body();
                Buffer buffer = new Buffer();
                body.writeTo(buffer);

                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset(Charset.forName("UTF-8"));
                }
                requestBody = buffer.readString(charset);
            }
        }catch (Exception e){

        }
        return requestBody;
    }

    /**
     * Checks only the first '%' that has two characters after it and reports whether both are hex
     * digits. For "a=50%&b=%2F" that '%' is followed by "&b", so the result is false even though
     * %2F comes later; a '%' among the last two characters is skipped.
     */
    private static boolean hasUrlEncoded(String str) {
        boolean needToChange = false;
        try {
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                if ('%' != c) {
                    continue;
                }
                if (i + 2 >= str.length()) {
                    continue;
                }
                char c1 = str.charAt(i+1);
                char c2 = str.charAt(i+2);
                if(isValidHexChar(c1) && isValidHexChar(c2)){
                    return true;
                }
                // 只判断第一个完整的 %xx
                return needToChange;
            }
        }catch ( Exception e){

        }


        return needToChange;
    }

    /**
     * Reads the body as text like getRequestBody, then URL-decodes it only when hasUrlEncoded
     * finds a leading %xx, using the name from convertCharset; if decoding fails the undecoded
     * text is kept. A null body or a read failure gives an empty string.
     */
    public static String parseParams(RequestBody body) {
        if (null == body) {
            return "";
        }
        Charset charset;
        String bodyString;
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);

            charset = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            bodyString = buffer.readString(charset);
        } catch (Exception e) {
            return "";
        }

        try {
            if (hasUrlEncoded(bodyString)) {
                bodyString = URLDecoder.decode(bodyString, convertCharset(charset));
            }
        } catch (Exception e) {
        }

        return bodyString;
    }

    private static boolean isValidHexChar(char c) {
        if ('0' <= c && c <= '9') {
            return true;
        }
        if ('a' <= c && c <= 'f') {
            return true;
        }
        if ('A' <= c && c <= 'F') {
            return true;
        }
        return false;
    }

    /**
     * True when an OAID is available but the cached map has no oa_id, so the cache is rebuilt once
     * the OAID arrives; the initial empty map also yields true as soon as an OAID exists.
     */
    private boolean rebuild(){
        return !TextUtils.isEmpty(NetLibary.getOaid()) && TextUtils.isEmpty(commonParamsMap.get("oa_id"));
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        try {
            String longTimeout = original.header(LONG_TIMEOUT);
            Request.Builder builder = original.newBuilder();
            String xb3Traceid = Util.get64Long();
            // Signing applies only when the request host is contained in Config.getSignHost();
            // other hosts get just the common headers below.
            if (original.url() != null && Config.getSignHost() != null && Config.getSignHost().contains(original.url().host())) {
                final String VERB = original.method();
                final String Content_MD5 = original.header("Content-MD5");
                String contentMd5 = Content_MD5;
                // An existing Content-MD5 header is reused; otherwise one is computed from the
                // parsed POST body and added. For other methods without that header contentMd5
                // stays null, and StringBuilder writes it as the text null in the signing string;
                // a failure sets it to empty.
                if(TextUtils.isEmpty(Content_MD5)){
                    try{
                        if(original.method().equalsIgnoreCase("POST")){
                            String body = parseParams(original.body());
                            if(!TextUtils.isEmpty(body)){
                                contentMd5 = StringEncrypt.simpleEncrypt(body);
                                builder.addHeader("Content-MD5",contentMd5);
                            }
                        }

                    }catch (Exception e){
                        contentMd5 = "";
                    }
                }
                final String date = Util.getRFC1123();



                String content_type = "";
                if(original.body()!=null && original.body().contentType()!=null){
                    content_type = original.body().contentType().toString();
                }


                // The same date and trace id values are also sent as headers, so the signed text
                // and the headers carry identical values.
                StringBuilder sb = new StringBuilder();
                sb.append(VERB);
                sb.append("\n");
                sb.append(contentMd5);
                sb.append("\n");
                sb.append(content_type);
                sb.append("\n");
                sb.append(date);
                sb.append("\n");
                sb.append(xb3Traceid);

                // The log-split path is signed differently: Digest covers the raw body text, and
                // the signed text lists date then Digest as "name: value" lines, in the same order
                // as the headers attribute of Authorization.
                if (original.url() != null && original.url().encodedPath() != null && original.url().encodedPath().contains("logs/auth/callback/app/split")) {
                    builder.addHeader("date", date);
                    final String contentMd5Sha256 = "SHA-256=" + StringEncrypt.Encrypt(getRequestBody(original));
                    builder.addHeader("Digest", contentMd5Sha256);

                    StringBuilder sb256 = new StringBuilder();
                    sb256.append("date").append(": ").append(date).append("\n");
                    sb256.append("Digest").append(": ").append(contentMd5Sha256);
                    builder.addHeader("Authorization", "hmac username=\"hmac_log_id\",algorithm=\"hmac-sha256\",headers=\"date Digest\",signature=\"" + StringEncrypt.sign_sha256(sb256.toString()) + "\"");

                } else {
                    builder.addHeader("VERB", original.method());
                    builder.addHeader("x-signaturemethod", "hmac-sha1");
                    builder.addHeader("Date", date);
                    builder.addHeader("CONTENT-TYPE", content_type);
                    // 是否通用域名 true 是通用  false不是
                    boolean isCommon = !Config.getGroupSignHost().contains(original.url().host());
                    builder.addHeader("Authorization", StringEncrypt.hmac_sha1(isCommon, sb.toString()));
                }

            }
            //設置header
            builder.addHeader("x-b3-traceid", xb3Traceid);
            // addHeader appends, so a same-named header already on the original request stays
            // alongside these; the header() calls below replace any existing value instead.
            builder.addHeader("Accept", isStream ? "text/event-stream" : "application/json");
            //设置key-tokenid
            builder.addHeader("X-Token-Id", NetLibary.getX_token_id());
            builder.header("X-Platform", "app");
            builder.header("plat", "android");
            builder.header("ver", Util.getAppVersionName());
            String userId = Util.getDevicesId();
            builder.header("uid", userId);
            // The lock guards the static cache shared across instances and threads. The cache
            // keeps the userId of the call that filled it and is rebuilt only when empty or when
            // rebuild() is true, so a later change in Util.getDevicesId() leaves the old uid in
            // x-common-params while the uid header is current.
            synchronized (HeadInterceptor.class) {
                if(TextUtils.isEmpty(commonParams)  || rebuild()){
                    commonParams = getCommonParams(userId);
                }
                builder.header("x-common-params", commonParams);
            }
            builder.header("User-Agent", Util.packUserAgent());

            // Extra headers from Config.getPublicHead() are appended last with addHeader, so they
            // add to earlier values rather than replacing them.
            if (Config.getPublicHead() != null && !Config.getPublicHead().isEmpty()) {
                Map<String, String> commonParams = Config.getPublicHead();
                for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
            final RequestBody requestBody = original.body();

            // Multipart bodies are passed to handMultiPart with the unbuilt builder and skip the
            // long-timeout branch below.
            if (requestBody instanceof MultipartBody) {
                return CompatUtilKt.handMultiPart((MultipartBody) requestBody, chain, builder);
            }
            // Exactly "true" selects a 30 second connect timeout and 30 minute read and write
            // timeouts for this call only; the LONG_TIMEOUT header itself stays on the request.
            if (!TextUtils.isEmpty(longTimeout) && longTimeout.equals("true")) {
                original = builder.build();
                return chain.withConnectTimeout(30, TimeUnit.SECONDS).withReadTimeout(30, TimeUnit.MINUTES)
                        .withWriteTimeout(30, TimeUnit.MINUTES).proceed(original);
            } else {
                original = builder.build();
                return chain.proceed(original);
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
        }
        // Proceeds with original, which is still the unmodified request unless the failure came
        // after it was reassigned to the built one.
        return chain.proceed(original);

    }
}

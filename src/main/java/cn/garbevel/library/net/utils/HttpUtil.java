/*
 * Static helpers that build key=value query strings from parameter maps and sign parameter strings
 * through StringEncrypt. Each one catches and logs its own exceptions and returns the empty
 * string, so a failure shows up as "" rather than as a thrown exception.
 */
package cn.garbevel.library.net.utils;

import cn.garbevel.common.xlog.xLog;

import java.util.Map;
import java.util.Set;

public class HttpUtil {

    //对所有app的内部参数签名
    public static String buildAppParamSign(String params) {
        String sign = "";
        try {
            StringBuffer content = new StringBuffer();
            content.append(StringEncrypt.simpleEncrypt(params));
            sign = StringEncrypt.EncryptApp(content.toString());
            xLog.v("xng_net","sign:" + sign);
        } catch (Exception e) {
            xLog.v("xng_net","sign error:" + e.toString());
        }
        return sign;
    }

    //对外部参数签名
    public static String buildParamSign(String params, String ofd) {
        String sign = "";
        try {
            StringBuffer content = new StringBuffer();
            // Takes characters 2–5, 8–14, 10–12 and 25–26 of ofd and puts them before params, so
            // the 10–12 span appears twice. ofd must have at least 27 characters, or substring
            // throws and the sign stays "".
            content.append(ofd.substring(2, 6));
            content.append(ofd.substring(8, 15));
            content.append(ofd.substring(10, 13));
            content.append(ofd.substring(25, 27));
            content.append(params);
            sign = StringEncrypt.Encrypt(content.toString());
            xLog.v("xng_net","sign:" + sign);
        } catch (Exception e) {
            xLog.v("xng_net","sign error:" + e.toString());
        }
        return sign;
    }

    //把扩展参数组装成内部参数
    public static String extParamToUri(Map<String, Object> exParam) {
        String params = "";
        if (exParam == null || exParam.isEmpty()) {
            return params;
        }
        try {
            StringBuffer paramsBuffer = new StringBuffer();

            Set<String> keys = exParam.keySet();
            for (String key : keys) {
                StringBuilder param = new StringBuilder();
                Object value = exParam.get(key);
                // Only String values are included, URL-encoded; entries with any other value type,
                // including null, are skipped.
                if (value instanceof String) {
                    param.append(key).append("=").append(Util.URLEncode((String)value)).append("&");
                    paramsBuffer.append(param);
                }
            }
            if (paramsBuffer.length() > 0){
                paramsBuffer.deleteCharAt(paramsBuffer.lastIndexOf("&"));
            }
            xLog.v("xng_net","ext paramer:" + paramsBuffer.toString());
            params = paramsBuffer.toString();
        } catch (Exception e) {
            xLog.v("xng_net","extParam error:" + e.toString());
        }
        return params;
    }

    //把参数拼接成key=value&key=value的形式
    public static String sortParam(boolean needUrl, Map<String, Object> param) {
        // Pairs follow the map's own key iteration order and nothing is sorted here, so a sorted
        // result needs a sorted map such as TreeMap. A null map throws on keySet and gives "".
        String finalParams = "";
        try {
            StringBuffer paramsBuffer = new StringBuffer();

            //获取对象的所有key值
            Set<String> keys = param.keySet();

            //遍历
            for (String key : keys) {
                //needUrl时对值进行URL编码
                if (needUrl) {
                    paramsBuffer.append(key);
                    paramsBuffer.append("=");
                    // With needUrl set, every value must be a String; any other type throws
                    // ClassCastException and the whole result becomes "".
                    paramsBuffer.append(Util.URLEncode((String) param.get(key)));
                    paramsBuffer.append("&");
                } else {
                    paramsBuffer.append(key);
                    paramsBuffer.append("=");
                    // Without encoding, values are appended as objects, so a null value shows up
                    // as "null".
                    paramsBuffer.append(param.get(key));
                    paramsBuffer.append("&");
                }
            }
            if (paramsBuffer.length() > 0) {
                // Drops the trailing separator: {a=1, b=2} without encoding gives "a=1&b=2&" and
                // then "a=1&b=2".
                paramsBuffer.deleteCharAt(paramsBuffer.lastIndexOf("&"));
            }
            xLog.v("xng_net","sort paramer:" + paramsBuffer.toString());
            finalParams = paramsBuffer.toString();
        } catch (Exception e) {
            xLog.v("xng_net","sort error:" + e.toString());
        }
        return finalParams;
    }
}

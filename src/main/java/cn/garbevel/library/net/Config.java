package cn.garbevel.library.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

/**
 * Process-wide settings of the network library: the API host, the hosts whose requests are
 * signed, the public headers added to every request and the media type of JSON bodies.
 */
public class Config {

    /** Media type of the JSON bodies that HttpTask posts. */
    public static final MediaType MEDIA_TYPE_TEXT = MediaType.parse("application/json; charset=utf-8");

    private static String HOST = "";
    private static List<String> signHost = new ArrayList<>();
    /** Signed hosts that use the group key instead of the common one. */
    private static List<String> groupSignHost = new ArrayList<>();
    private static Map<String, String> publicHead = new HashMap<>();
    /** When true, a failed HttpTask request is sent once more after a DNS change. */
    private static boolean ipv4 = false;

    public static String getHOST() {
        return HOST;
    }

    public static void setHOST(String host) {
        HOST = host == null ? "" : host;
    }

    public static List<String> getSignHost() {
        return signHost;
    }

    public static void setSignHost(List<String> hosts) {
        signHost = hosts == null ? new ArrayList<>() : hosts;
    }

    public static List<String> getGroupSignHost() {
        return groupSignHost;
    }

    public static Map<String, String> getPublicHead() {
        return publicHead;
    }

    public static void setPublicHead(Map<String, String> map) {
        publicHead = map;
    }

    public static boolean isIPV4() {
        return ipv4;
    }
}

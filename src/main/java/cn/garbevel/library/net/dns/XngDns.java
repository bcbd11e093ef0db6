package cn.garbevel.library.net.dns;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.HttpUrl;

/**
 * The library's DNS: the system lookup, except that a host whose request failed
 * (addErrorUrlToList) is answered with its IPv4 addresses only, when it has any.
 */
public class XngDns extends HttpDns {

    private static final Set<String> errorHosts = new CopyOnWriteArraySet<>();

    public static void addErrorUrlToList(String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl != null) {
            errorHosts.add(httpUrl.host());
        }
    }

    @Override
    public List<InetAddress> lookup(String hostname) {
        List<InetAddress> all = super.lookup(hostname);
        if (!errorHosts.contains(hostname)) {
            return all;
        }
        List<InetAddress> v4 = new ArrayList<>();
        for (InetAddress address : all) {
            if (address instanceof Inet4Address) {
                v4.add(address);
            }
        }
        return v4.isEmpty() ? all : v4;
    }
}

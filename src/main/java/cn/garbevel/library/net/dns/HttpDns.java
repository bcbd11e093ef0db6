/*
 * Resolves host names through the system resolver and logs each lookup and how long it took.
 * recordDns is the protected hook that logs the first resolved address, and a subclass may
 * override it.
 */
package cn.garbevel.library.net.dns;

import cn.garbevel.common.xlog.xLog;

import app.common.CommonHelpers;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class HttpDns implements Dns {

    @Override
    public List<InetAddress> lookup(final String hostname) {
        xLog.v("xng_net", "lookup:" + hostname);
        List<InetAddress> address;
        try {
            long start = System.currentTimeMillis();
            address = Dns.SYSTEM.lookup(hostname);
            long decodeContentTime = System.currentTimeMillis() - start;
            recordDns(hostname, address, decodeContentTime);
        } catch (Exception e) {
            xLog.v("xng_net", CommonHelpers.newBuilderOf("lookup error:").append(e.toString()).toString());
            return new ArrayList<>();
        }
        return address;
    }

    protected void recordDns(final String hostname, final List<InetAddress> address, final long decodeContentTime) {
        // Null or empty results log nothing, so the get(0) below is reached only when at least one
        // address exists.
        if (address != null && !address.isEmpty()) {
            xLog.v("xng_net",
                CommonHelpers.joinPair(hostname, "-> ")
                    .append(address.get(0).getHostAddress())
                    .append("dns timeConsuming ->").append(decodeContentTime)
                    .toString()
            );
        }
    }
}

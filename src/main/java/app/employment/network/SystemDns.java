/*
 * OkHttp DNS resolver that uses the system lookup and reorders its results so IPv4 addresses come
 * before IPv6 ones; OkHttp tries addresses in list order.
 */
package app.employment.network;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * 设置OkHttpClient dns解析，IPv4地址优先
 **/

public class SystemDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) throw new UnknownHostException("hostname == null");
        try {
            List<InetAddress> list = new ArrayList<>();
            InetAddress[] allByName = InetAddress.getAllByName(hostname);
            for (InetAddress address : allByName) {
                // Inserting at index 0 reverses the IPv4 order: resolving A1, A2 and then an IPv6
                // address B gives A2, A1, B.
                if (address instanceof Inet4Address) {
                    list.add(0, address);
                } else {
                    list.add(address);
                }
            }
            return list;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}

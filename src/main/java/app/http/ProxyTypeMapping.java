/*
 * Builds a table once, at class load, from each Proxy.Type ordinal to a small case number, so a
 * switch can branch on fixed numbers: DIRECT gives 1 and HTTP gives 2.
 */
package app.http;

import java.net.Proxy;

public abstract class ProxyTypeMapping {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        // Entries not set below, such as SOCKS, stay 0.
        int[] map = new int[Proxy.Type.values().length];
        try {
            map[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = map;
    }
}

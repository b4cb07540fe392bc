package com.elralor.disablerecipe.core.compatibility;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;

/**
 * Minecraft versions from 1.8 on. The running one is read from Bukkit.getVersion(), which names it
 * as "MC: 1.20.4".
 */
public enum ServerVersion {
    V1_8, V1_9, V1_10, V1_11, V1_12, V1_13, V1_14, V1_15, V1_16, V1_17, V1_18, V1_19, V1_20, V1_21;

    private static final ServerVersion SERVER_VERSION = detect();

    /**
     * The newest version not above the running one; V1_8 when none is named.
     */
    private static ServerVersion detect() {
        Matcher matcher = Pattern.compile("MC: 1\\.(\\d+)").matcher(Bukkit.getVersion());
        int minor = matcher.find() ? Integer.parseInt(matcher.group(1)) : 8;
        ServerVersion running = V1_8;
        for (ServerVersion version : values()) {
            if (Integer.parseInt(version.name().substring(3)) <= minor) running = version;
        }
        return running;
    }

    public static boolean isServerVersionAtLeast(ServerVersion version) {
        return SERVER_VERSION.ordinal() >= version.ordinal();
    }

    public static boolean isServerVersionBelow(ServerVersion version) {
        return SERVER_VERSION.ordinal() < version.ordinal();
    }
}

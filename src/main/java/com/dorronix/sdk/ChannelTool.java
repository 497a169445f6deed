package com.dorronix.sdk;

import com.utils.SnsProperties;

/**
 * The channel's ad settings, read from the shipped sns/channel.properties, and the ids that
 * UnityApi fills in at start.
 */
public class ChannelTool {
    private static final SnsProperties settings = SnsProperties.getPropertiesOrCreate("channel");

    public static String AppId = "";
    public static String snsappid = "";
    public static String companyName = "";
    public static String IsFirstScene = "";
    public static boolean kpSwitch = Boolean.parseBoolean(settings.getProperty("kpSwitch"));
    public static boolean orInit = Boolean.parseBoolean(settings.getProperty("orInit"));
    public static boolean isOverseas = Boolean.parseBoolean(settings.getProperty("isOverseas"));
    public static boolean isSuccessKP = false;

    /**
     * The channel state of an ad point, "0" when not listed.
     */
    public static String getState(String id) {
        return settings.getProperty("state." + id, "0");
    }

    /**
     * "1" when the ad point is on, "0" when it is off or not listed.
     */
    public static String hasAd(String id) {
        return settings.getProperty("ad." + id, "0");
    }

    /**
     * The ad point's interval in seconds as written, "" when not listed.
     */
    public static String getADTime(String id) {
        return settings.getProperty("time." + id, "");
    }

    /**
     * Seconds to wait before the channel login.
     */
    public static int getLDT() {
        return Integer.parseInt(settings.getProperty("ldt", "0"));
    }
}

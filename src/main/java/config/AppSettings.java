package config;

/**
 * Settings from the remote config, copied in by ConfigCallback. An empty value means unset.
 */
public final class AppSettings {
    public static String serverMode = "";
    public static String countSetting = "";
    public static String ownBannerUrl = "";
    public static String appPackage = "";
    public static String privacyPolicyUrl = "file:///android_asset/privacy.html";
}

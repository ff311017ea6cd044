package ir.tapsell.plus.config;

/**
 * The settings that the app gives the ad networks.
 */
public class ConfigManager {
    /**
     * Eager single instance with public mutable fields, so tests set and reset them directly.
     */
    private static final ConfigManager instance = new ConfigManager();

    public final AdNetworkIds adNetworkIds = new AdNetworkIds();

    /**
     * Where ErrorReporter posts its reports; while it is empty, reports are only logged.
     */
    public String errorReportUrl;

    public static ConfigManager getInstance() {
        return instance;
    }

    public static class AdNetworkIds {
        /**
         * The AppLovin SDK key.
         */
        public String appLovinId;
    }
}

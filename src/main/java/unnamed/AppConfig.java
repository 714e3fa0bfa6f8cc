package unnamed;

import java.io.File;

/**
 * Build switches, analytics event ids and where the remote detail list lives.
 */
public class AppConfig {

    public static class DebugConfig {
        /** The OPPO reward video is created with each page and released with it. */
        public static boolean useOppoAd = true;
        /** The OPPO ad manager is left when the main screen closes. */
        public static boolean mobAdEnabled = true;
    }

    public static class events {
        public static final String INSERT_AD_LOADED = "EventIdInsertAdLoaded";
        public static final String INSERT_AD_LOAD_ERROR = "EventIdInsertAdLoadError";
    }

    public static class Remote {
        public static String listUrl = "http://files.example/primary/shiwu_list.json";
    }

    public static class Local {
        public static String dir = PathUtils.getRootDir() + File.separator;
        public static String listFileName = "shiwu_list.json";
    }
}

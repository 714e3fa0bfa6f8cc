package unnamed;

/**
 * The OPPO ad session helper; the main screen releases it when it closes.
 */
public class MobAdHelper {
    public static MobAdHelper instance;

    public static MobAdHelper getInstance() {
        if (instance == null) {
            instance = new MobAdHelper();
        }
        return instance;
    }

    /**
     * Drops the helper, so the next getInstance starts a fresh one.
     */
    public void release() {
        instance = null;
    }
}

package unnamed;

/**
 * Request and result codes shared by the pages.
 */
public class AppCodes {

    public static class Action {
        /** The completion page's answer: the page that opened it may close. */
        public static final int COMPLETE = 2001;
    }
}

package unnamed;

/**
 * Handed to BaseActivity.onCustomEvent by pages that override it.
 */
public interface CustomEventListener {
}

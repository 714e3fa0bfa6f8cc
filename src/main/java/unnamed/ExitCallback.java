package unnamed;

/**
 * What the no-network dialog calls back: confirm (after the coins check) or cancel.
 */
public interface ExitCallback {
    void onConfirm();

    void onCancel();
}

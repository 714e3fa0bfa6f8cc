package unnamed;

/**
 * A page's request to be opened, handed to BaseActivity.showNoNetworkDialog.
 */
public interface PageAccessRequest extends ExitCallback {
}

/*
 * Hands a back tap on the grade screen to the activity's static openCompleteBanner, using the
 * activity held since construction.
 */
package unnamed;

import android.view.View;

import com.dalsarel.gen.shiwu.language.SelectLanguageGridActivity;

/**
 * The grade screen's back button: opens the completion banner.
 */
public class LanguageBackListener implements View.OnClickListener {
    public final SelectLanguageGridActivity activity;

    public LanguageBackListener(SelectLanguageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // LanguageConfirmListener makes this same call, so back and confirm end alike.
        SelectLanguageGridActivity.openCompleteBanner(activity);
    }
}

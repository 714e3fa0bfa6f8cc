/*
 * Hands a confirm tap on the grade screen to the activity's static openCompleteBanner, using the
 * activity held since construction.
 */
package unnamed;

import android.view.View;

import com.dalsarel.gen.shiwu.language.SelectLanguageGridActivity;

/**
 * The grade screen's confirm button: opens the completion banner.
 */
public class LanguageConfirmListener implements View.OnClickListener {
    public final SelectLanguageGridActivity activity;

    public LanguageConfirmListener(SelectLanguageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing is saved here; LanguageSelectListener has already stored the grade on each row
        // tap.
        SelectLanguageGridActivity.openCompleteBanner(activity);
    }
}

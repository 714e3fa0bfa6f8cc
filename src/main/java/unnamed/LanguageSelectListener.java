package unnamed;

import android.support.v7.widget.RecyclerView;

import com.dalsarel.gen.shiwu.R;
import com.dalsarel.gen.shiwu.language.NianjiGridAdapter;
import com.dalsarel.gen.shiwu.language.SelectLanguageGridActivity;

/**
 * The grade screen's row tap: stores the grade and redraws the grid, so the new one shows in red.
 */
public class LanguageSelectListener implements OnItemClickListener {
    public final SelectLanguageGridActivity activity;

    public LanguageSelectListener(SelectLanguageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        LanguageSettings.getInstance().setSelectedIndex(position);
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerview);
        ((NianjiGridAdapter) recyclerView.getAdapter()).refresh();
    }
}

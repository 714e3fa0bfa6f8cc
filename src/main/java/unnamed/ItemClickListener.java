package unnamed;

import android.view.View;

import com.dalsarel.gen.shiwu.language.NianjiGridAdapter;

/**
 * A grid row's tap: the row becomes the adapter's selection and its listener is told.
 */
public class ItemClickListener implements View.OnClickListener {
    public final NianjiGridAdapter adapter;
    public final int position;

    public ItemClickListener(NianjiGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        NianjiGridAdapter.setSelectedPosition(adapter, position);
        NianjiGridAdapter.getOnItemClickListener(adapter).onItemClick(position);
    }
}

/*
 * Binds a list of name strings into grid cells. The cell at selectedPosition is colored red and
 * the rest gray-black, and each cell gets an ItemClickListener carrying its adapter position. The
 * starting selection comes from LanguageSettings. The static accessors let the listener read
 * onItemClickListener and move the selection, after which refresh rebinds every cell so the colors
 * follow.
 */
package com.dalsarel.gen.shiwu.language;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsarel.gen.shiwu.R;

import java.util.List;

import unnamed.LanguageSettings;
import unnamed.OnItemClickListener;
import unnamed.ItemClickListener;

public class NianjiGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public List<String> items;
    public LayoutInflater inflater;

    /**
     * Initialized from LanguageSettings; a value outside 0 to size minus 1 leaves every cell gray.
     */
    public int selectedPosition;

    public OnItemClickListener onItemClickListener;

    public NianjiGridAdapter(Context context, List<String> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        selectedPosition = LanguageSettings.getInstance().getSelectedIndex();
    }

    // Static accessors used by the item click listener
    public static OnItemClickListener getOnItemClickListener(NianjiGridAdapter adapter) {
        return adapter.onItemClickListener;
    }

    /**
     * Returns the stored value so the caller can use it in the same expression; it does not
     * redraw, so refresh must follow for the colors to change.
     */
    public static int setSelectedPosition(NianjiGridAdapter adapter, int selectedPosition) {
        adapter.selectedPosition = selectedPosition;
        return selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NianjiViewHolder(inflater.inflate(R.layout.item_nianji_grid, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String item = items.get(position);
        // A null entry is skipped, so this call sets no text, color or listener on that holder.
        if (item == null) {
            return;
        }
        // The cast always holds because onCreateViewHolder creates only NianjiViewHolder.
        NianjiViewHolder viewHolder = (NianjiViewHolder) holder;

        // The position is fixed at bind time; the listener sees a new one only when the cell is
        // bound again.
        viewHolder.itemLayout.setOnClickListener(new ItemClickListener(this,position));

        viewHolder.nameText.setText(item);
        // Example: with selectedPosition 2, only the third cell gets red2.
        if (selectedPosition == position) {
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.red2));
        } else {
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.grayBlack));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void refresh() {
        // Rebinds all cells, which is how a changed selectedPosition becomes visible.
        notifyDataSetChanged();
    }

    private static class NianjiViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public TextView nameText;

        public NianjiViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_item);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }
}

/*
 * Dislike dialog for an express ad, built from its filter words. The constructor turns each word's
 * name into a row of a ListView. A tap on a row dismisses the dialog and passes the word at that
 * position to the listener set through setDislikeListener. The listener is read at tap time, so it
 * may be set after construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own dislike dialog for an express ad: a plain list of its filter words; a tap closes
 * the dialog and reports the word.
 */
public class FilterWordDialog extends TTDislikeDialogAbstract {
    /**
     * Kept so that a row position maps back to its FilterWord; names and words share the same
     * order.
     */
    public final List<FilterWord> words;
    public OnDislikeListener dislikeListener;

    public FilterWordDialog(Context context, List<FilterWord> words) {
        super(context);
        this.words = words;
        List<String> names = new ArrayList<>();
        // An empty words list gives a list with no rows; a null list throws here.
        for (FilterWord word : words) {
            names.add(word.getName());
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // Without a listener, a tap still closes the dialog and reports nothing.
                if (dislikeListener != null) {
                    dislikeListener.onSelected(FilterWordDialog.this.words.get(position));
                }
            }
        });
        setContentView(listView);
    }

    public void setDislikeListener(OnDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public interface OnDislikeListener {
        void onSelected(FilterWord word);
    }
}

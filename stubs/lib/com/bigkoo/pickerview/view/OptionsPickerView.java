/* Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), which the registry does not serve: plain AlertDialog choices instead of wheels. */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/* Shows one list per level (each item's toString()), then reports the chosen positions. */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final boolean outSideCancelable;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, boolean outSideCancelable) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.outSideCancelable = outSideCancelable;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    /**
     * Levels are asked one at a time. Each further level opens its own list dialog only after a
     * choice in the one before, whereas the library shows all levels side by side as wheels in one
     * picker.
     */
    public void show() {
        choose(options1, o1 -> {
            if (options2 == null) {
                listener.onOptionsSelect(o1, 0, 0, null);
                return;
            }
            choose(options2.get(o1), o2 -> {
                if (options3 == null) {
                    listener.onOptionsSelect(o1, o2, 0, null);
                    return;
                }
                choose(options3.get(o1).get(o2), o3 -> listener.onOptionsSelect(o1, o2, o3, null));
            });
        });
    }

    private interface Choice {
        void chosen(int position);
    }

    private void choose(List<?> items, Choice next) {
        String[] labels = new String[items == null ? 0 : items.size()];
        // Items are labelled only by String.valueOf; the library shows getPickerViewText() for
        // items that implement IPickerViewData.
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels, (d, which) -> next.chosen(which))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }
}

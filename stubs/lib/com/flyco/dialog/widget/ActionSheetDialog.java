/* Stand-in for FlycoDialog 1.3.x (com.flyco.dialog), which the registry does not serve: an AlertDialog list. */
package com.flyco.dialog.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

/* Items are passed to the listener, which decides when to dismiss; the cancel button closes the sheet. */
public class ActionSheetDialog extends AlertDialog {
    private final TextView titleView;
    private OnOperItemClickL listener;

    /**
     * The animateView argument is ignored, and the list shows as a plain centred AlertDialog; the
     * library shows the sheet at the bottom of the screen and animates that view along with it.
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        titleView = new TextView(context);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        setCustomTitle(titleView);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onOperItemClick(parent, view, position, id);
        });
        setView(list);
        setButton(BUTTON_NEGATIVE, "\u53d6\u6d88", (d, w) -> dismiss());
    }

    public ActionSheetDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL l) {
        listener = l;
    }
}

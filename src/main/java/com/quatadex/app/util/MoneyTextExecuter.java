/*
 * Normalizes the amount after each change, and puts back the text from before the change when the
 * result is not in money form.
 */
package com.quatadex.app.util;

import android.widget.EditText;

/** Keeps an amount field in money form (digits, at most two decimals); the screen's TextWatcher calls it. */
public class MoneyTextExecuter {
    private final EditText editText;
    /**
     * Snapshot taken in beforeTextChanged, so onTextChanged must follow it for the restore to
     * work.
     */
    private String before = "";

    public MoneyTextExecuter(EditText editText) {
        this.editText = editText;
    }

    public void beforeTextChanged(CharSequence s) {
        before = s.toString();
    }

    public void onTextChanged(CharSequence s) {
        String text = s.toString();
        // ".5" becomes "0.5" and "05" becomes "5", while "0.5" is kept as it is.
        if (text.startsWith(".")) {
            text = "0" + text;
        } else if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
            text = text.substring(1);
        }
        // Allows digits with an optional point and up to two decimals, so "1.234" falls back to
        // the earlier "1.23".
        if (!text.matches("\\d*(\\.\\d{0,2})?")) text = before;
        // Writes back only when something changed, because setText fires the watcher again.
        if (!text.equals(s.toString())) {
            editText.setText(text);
            editText.setSelection(text.length());
        }
    }
}

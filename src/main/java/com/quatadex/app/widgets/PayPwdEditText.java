/*
 * Six-digit (by default) password input drawn as a row of boxes. initStyle must run first: it adds
 * a hidden, cursorless EditText that receives the typing, then lays a LinearLayout of TextViews
 * and divider views over it. A TextWatcher on the EditText mirrors each character into its box
 * through initDatas and reports progress to OnTextFinishListener. Until initStyle runs, editText
 * and textViews are null, so setShowPwd, setInputType, clearText, initDatas and setFocus fail with
 * NullPointerException; getPwdText returns "".
 */
package com.quatadex.app.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PayPwdEditText extends RelativeLayout {
    private TextView[] textViews;
    private LinearLayout linearLayout;
    private EditText editText;
    private OnTextFinishListener onTextFinishListener;
    private Context context;
    /**
     * Default used only until initStyle replaces it. initEdit reads it for the length filter, so
     * it must be set before initEdit runs.
     */
    private int pwdlength = 6;

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void initStyle(int bgShap, int pwdLength, float divideLineWidth, int divideLineColor, int pwdTextColor, int pwdTextSize) {
        this.pwdlength = pwdLength;
        // The EditText is added first and the box row second, so the row draws above it while the
        // EditText still takes input.
        initEdit(bgShap);
        initShowInput(bgShap, pwdLength, divideLineWidth, divideLineColor, pwdTextColor, pwdTextSize);
    }

    private void initEdit(int bgShap) {
        editText = new EditText(context);
        editText.setBackgroundResource(bgShap);
        editText.setCursorVisible(false);
        // Size 0 hides the typed characters, so only the boxes show the digits.
        editText.setTextSize(0);
        // The two flags occupy different bits, so adding them equals OR-ing them: a numeric
        // password keyboard.
        editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER + EditorInfo.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps input at pwdlength characters, which keeps initDatas from indexing past the last
        // box.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdlength)});
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Editable etable = editText.getText();
                // Moves the selection to the end before each change, so typing and deleting always
                // act on the last digit.
                Selection.setSelection(etable, etable.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                initDatas(s);
                // Example with pwdlength 6: the sixth digit fires onFinish and then
                // onAfterTextChanged. Three digits fire only onAfterTextChanged.
                if (s.length() == pwdlength) {
                    if (onTextFinishListener != null) {
                        onTextFinishListener.onFinish(s.toString().trim());
                    }
                }
                if (s.length() <= pwdlength) {
                    if (onTextFinishListener != null) {
                        onTextFinishListener.onAfterTextChanged(s.toString().trim());
                    }
                }
            }
        });
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // -1 is RelativeLayout.TRUE, aligning the EditText to the parent's bottom.
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, -1);
        addView(editText, layoutParams);
    }

    public void initShowInput(int bgShap, int pwdLength, float divideLineWidth, int divideLineColor, int pwdTextColor, int pwdTextSize) {
        linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundResource(bgShap);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout);
        // One TextView per digit, plus a divider after every box but the last. Six digits give
        // five dividers.
        textViews = new TextView[pwdLength];
        TextView textView;
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams2.weight = 1;
        layoutParams2.gravity = Gravity.CENTER;
        // Divider width is converted from dp to px. 0.5dp at density 2.0 gives 1px.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams((int) dip2px(context, divideLineWidth), ViewGroup.LayoutParams.MATCH_PARENT);
        View view;
        for (int i = 0; i < textViews.length; i++) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textViews[i] = textView;
            textViews[i].setTextSize(pwdTextSize);
            // pwdTextColor is a color resource id, resolved here, not a color value.
            textViews[i].setTextColor(context.getResources().getColor(pwdTextColor));
            textViews[i].setInputType(EditorInfo.TYPE_CLASS_NUMBER + EditorInfo.TYPE_NUMBER_VARIATION_PASSWORD);
            linearLayout.addView(textView, layoutParams2);
            if (i < (textViews.length - 1)) {
                view = new View(context);
                view.setBackgroundColor(context.getResources().getColor(divideLineColor));
                linearLayout.addView(view, layoutParams3);
            }
        }
    }

    /**
     * 设置密码是否以掩码显示
     *
     * @param isChecked 为true时以掩码显示密码
     */
    public void setShowPwd(boolean isChecked) {
        int length = textViews.length;
        for (int i = 0; i < length; i++) {
            if (isChecked) {
                textViews[i].setTransformationMethod(
                        PasswordTransformationMethod.getInstance());
            } else {
                textViews[i].setTransformationMethod(
                        HideReturnsTransformationMethod.getInstance());
            }
        }
    }

    /**
     * 设置密码类型
     *
     * @param inputType
     */
    public void setInputType(int inputType) {
        int length = textViews.length;
        for (int i = 0; i < length; i++) {
            textViews[i].setInputType(inputType);
        }
    }

    /**
     * Clearing the EditText also runs the watcher, which empties the boxes and calls
     * onAfterTextChanged with "". The loop then clears the boxes again.
     */
    public void clearText() {
        editText.setText("");
        for (int i = 0; i < pwdlength; i++) {
            textViews[i].setText("");
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    /**
     * Example with pwdlength 6 and "123": boxes 0 to 2 get 1, 2 and 3, and boxes 3 to 5 are
     * cleared. Empty text clears every box.
     */
    public void initDatas(Editable s) {
        if (s.length() > 0) {
            int len = s.length();
            for (int i = 0; i < pwdlength; i++) {
                if (i < len) {
                    for (int j = 0; j < len; j++) {
                        char c = s.charAt(j);
                        textViews[j].setText(String.valueOf(c));
                    }
                } else {
                    textViews[i].setText("");
                }
            }
        } else {
            for (int i = 0; i < pwdlength; i++) {
                textViews[i].setText("");
            }
        }

    }

    /**
     * 获取输入的内容
     *
     * @return
     */
    public String getPwdText() {
        // Returns "" until initStyle has created the EditText.
        String txt = "";
        if (editText != null) {
            txt = editText.getText().toString().trim();
        }
        return txt;

    }

    /**
     * 回调监听来处理文本
     */
    public interface OnTextFinishListener {
        public void onFinish(String text);

        public void onAfterTextChanged(String text);
    }

    public interface OnTextInputFinishListener {
        public void onInputFinish(String text);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. 1.5dp at
        // density 3.0 gives 4.5+0.5=5px.
        return (int) (dpValue * scale + 0.5f);
    }



    /**
     * 输入框
     * 获取焦点，并且显示软中键盘
     */
    public void setFocus() {
        editText.requestFocus();
        editText.setFocusable(true);
        // Focus alone may not raise the keyboard, so it is requested explicitly.
        showKeyBord(editText);
    }

    /**
     * 强制显示软键盘
     */
    public void showKeyBord(final View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the soft keyboard even when the system would not show it for a
        // focus change alone.
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }
}

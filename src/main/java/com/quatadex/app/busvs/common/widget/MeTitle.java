/*
 * Builds a title bar in code, sized in units of 48dp. It has a back icon at the left edge, a
 * single-line centred title, and on the right an icon that starts hidden with a text laid out to
 * its left. The title, right text and right icon can come from android:title, android:text and
 * android:src in the layout. Clicks are wired afterwards through the setters, and the right icon
 * appears only once setrImgClick is called.
 */
package com.quatadex.app.busvs.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatadex.app.R;

/** Title bar of the business screens: back icon on the left, title in the centre, text and icon on the right. */
public class MeTitle extends RelativeLayout {
    private final ImageView mTitleLeftImg;
    private final TextView mTitleCenterTxt;
    /**
     * Public so screens can change the right text's content or look directly.
     */
    public final TextView mTitleRightTxt;
    private final ImageView mTitleRightImg;

    public MeTitle(Context context) {
        this(context, null);
    }

    public MeTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp in pixels, used as the side of both icons; pad is a quarter of it.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int pad = size / 4;
        setBackgroundColor(Color.WHITE);

        mTitleLeftImg = new ImageView(context);
        mTitleLeftImg.setImageResource(R.mipmap.word_back);
        mTitleLeftImg.setPadding(pad, pad, pad, pad);
        LayoutParams left = new LayoutParams(size, size);
        left.addRule(ALIGN_PARENT_LEFT);
        left.addRule(CENTER_VERTICAL);
        addView(mTitleLeftImg, left);

        mTitleCenterTxt = new TextView(context);
        mTitleCenterTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleCenterTxt.setTextColor(Color.BLACK);
        mTitleCenterTxt.setSingleLine();
        mTitleCenterTxt.setEllipsize(TextUtils.TruncateAt.END);
        // Screen width less four icon sizes keeps two icon widths free on each side, so a long
        // title ends in an ellipsis instead of running under the icons.
        mTitleCenterTxt.setMaxWidth(getResources().getDisplayMetrics().widthPixels - 4 * size);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        center.addRule(CENTER_IN_PARENT);
        addView(mTitleCenterTxt, center);

        mTitleRightImg = new ImageView(context);
        // The icon needs an id so the right text can be placed LEFT_OF it.
        mTitleRightImg.setId(R.id.title_right_img);
        mTitleRightImg.setImageResource(R.drawable.title_right_ioc);
        mTitleRightImg.setPadding(pad, pad, pad, pad);
        mTitleRightImg.setVisibility(GONE);
        LayoutParams rightImg = new LayoutParams(size, size);
        rightImg.addRule(ALIGN_PARENT_RIGHT);
        rightImg.addRule(CENTER_VERTICAL);
        addView(mTitleRightImg, rightImg);

        mTitleRightTxt = new TextView(context);
        mTitleRightTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitleRightTxt.setTextColor(Color.DKGRAY);
        mTitleRightTxt.setGravity(Gravity.CENTER);
        mTitleRightTxt.setPadding(pad, 0, pad, 0);
        LayoutParams rightTxt = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightTxt.addRule(LEFT_OF, mTitleRightImg.getId());
        rightTxt.alignWithParent = true; // at the right edge while the icon is gone
        addView(mTitleRightTxt, rightTxt);
        if (attrs != null) {
            // a layout names the title as android:title, the right text as android:text and the right icon as android:src
            mTitleCenterTxt.setText(attrText(attrs, "title"));
            mTitleRightTxt.setText(attrText(attrs, "text"));
            // Without android:src, this sets the same default icon again.
            mTitleRightImg.setImageResource(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", R.drawable.title_right_ioc));
        }
    }

    private CharSequence attrText(AttributeSet attrs, String name) {
        // An attribute that references a resource, such as @string/x, is loaded from that
        // resource. Otherwise the literal text is used, which is null when the attribute is
        // absent.
        int res = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", name, 0);
        return res != 0 ? getResources().getText(res) : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", name);
    }

    /** Sets the centre title. */
    public void setcTxt(CharSequence text) {
        mTitleCenterTxt.setText(text);
    }

    /** Click on the left (back) icon. */
    public void setlImgClick(OnClickListener listener) {
        mTitleLeftImg.setOnClickListener(listener);
    }

    /** Click on the right icon, which is shown from then on. */
    public void setrImgClick(OnClickListener listener) {
        // Once shown, the icon stays visible, since nothing in this class hides it again.
        mTitleRightImg.setVisibility(VISIBLE);
        mTitleRightImg.setOnClickListener(listener);
    }

    /** Click on the right text. */
    public void setrTxtClick(OnClickListener listener) {
        mTitleRightTxt.setOnClickListener(listener);
    }
}

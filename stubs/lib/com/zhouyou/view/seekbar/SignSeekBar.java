/* Stand-in for SignSeekBar (com.zhouyou.view.seekbar), which the registry does not serve: a plain SeekBar
   that takes a float progress on a 0..100 scale. */
package com.zhouyou.view.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SignSeekBar extends SeekBar {
    private static final int STEPS = 1000;

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(STEPS);
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress / 100f * STEPS));
    }
}

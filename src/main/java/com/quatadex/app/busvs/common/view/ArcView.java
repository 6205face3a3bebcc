/*
 * Draws up to maxNum concentric arcs in the left part of the view. Each is a grey 270° track with
 * a coloured arc over it whose length is its value relative to the largest drawn value, and each
 * has a label in the right half. Data comes in through an ArcViewAdapter created on this view,
 * whose setData fills the parallel values and texts lists and redraws.
 */
package com.quatadex.app.busvs.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Chart of concentric arcs, one per value (up to maxNum), each swept in proportion to the largest value, with its label. */
public class ArcView extends View {
    /**
     * Arc i and its label use COLORS[i % 4], so the fifth arc repeats the first colour.
     */
    private static final int[] COLORS = {0xFFFF5A5F, 0xFFFFB400, 0xFF2BC48A, 0xFF3D8BFF};
    private final List<Double> values = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxNum = 3;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(12 * density);
        textPaint.setTextSize(12 * density);
        textPaint.setColor(Color.DKGRAY);
    }

    /** How many arcs are drawn at most. */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height defaults to half the width unless the parent fixes it.
        setMeasuredDimension(width, resolveSize(width / 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = Math.min(maxNum, values.size());
        if (count == 0) return;
        double max = 0;
        // Only the values that will be drawn count toward the maximum.
        for (int i = 0; i < count; i++) max = Math.max(max, values.get(i));
        float stroke = arcPaint.getStrokeWidth();
        float cx = getWidth() / 4f, cy = getHeight() / 2f;
        // The centre sits at a quarter of the width, and the outer radius leaves one stroke width
        // of margin.
        float radius = Math.min(cx, cy) - stroke;
        for (int i = 0; i < count; i++) {
            // Each arc sits 1.6 stroke widths inside the previous one, and once the radius reaches
            // zero the remaining arcs are skipped.
            float r = radius - i * stroke * 1.6f;
            if (r <= 0) break;
            RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
            arcPaint.setColor(0xFFEEEEEE);
            canvas.drawArc(oval, 135, 270, false, arcPaint);
            arcPaint.setColor(COLORS[i % COLORS.length]);
            // With values 50 and 100 the arcs sweep 135° and 270°. When no value is positive, only
            // the tracks are drawn.
            float sweep = max <= 0 ? 0 : (float) (values.get(i) / max * 270);
            if (sweep > 0) canvas.drawArc(oval, 135, sweep, false, arcPaint);
            textPaint.setColor(COLORS[i % COLORS.length]);
            // Labels are stacked from above the centre line, two text heights apart.
            canvas.drawText(texts.get(i), getWidth() / 2f, cy - radius / 2 + i * textPaint.getTextSize() * 2, textPaint);
        }
    }

    /** Supplies the chart's values and labels from any list of objects. */
    public abstract class ArcViewAdapter<T> {
        public abstract double getValue(T object);

        public abstract String getText(T object);

        /**
         * Replaces any earlier data. The adapter is an inner class, so it is made as arcView.new
         * ArcViewAdapter<X>() { ... } and writes into that view.
         */
        public void setData(List<T> list) {
            values.clear();
            texts.clear();
            for (T item : list) {
                values.add(getValue(item));
                texts.add(getText(item));
            }
            invalidate();
        }
    }
}

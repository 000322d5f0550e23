/*
 * Shows words as TextView labels that wrap onto new lines. setLabels rebuilds the children, and
 * onMeasure and onLayout both go through flow. Because flow walks the same rows each time, the
 * measured height matches the layout. A tap reports the word and its index to whichever listener
 * is set at the time of the tap.
 */
package com.ixneren.reader.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Words as tappable labels that flow from line to line, at most maxCount of them.
 */
public class LabelsView extends ViewGroup {

    public interface LabelClickListener {
        void onLabelClick(View v, String word, int pos);
    }

    /**
     * Takes effect at the next setLabels; labels already shown stay.
     */
    private int maxCount = Integer.MAX_VALUE;
    private LabelClickListener labelClickListener;
    private final int gap;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, for example 16 at density 2. It is used between labels, between lines
        // and for the label padding.
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setOnLabelClickListener(LabelClickListener listener) {
        labelClickListener = listener;
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        for (int i = 0; i < labels.size() && i < maxCount; i++) {
            final String word = labels.get(i);
            final int pos = i;
            TextView label = new TextView(getContext());
            label.setText(word);
            label.setPadding(gap * 2, gap / 2, gap * 2, gap / 2);
            label.setBackgroundColor(0xFFF0F0F0);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (labelClickListener != null) {
                        labelClickListener.onLabelClick(v, word, pos);
                    }
                }
            });
            addView(label);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Capping each label at the row width means a long word wraps inside its label instead
            // of running past the edge.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
        }
        // The width is taken as given whatever the spec mode; the height is what the labels need.
        setMeasuredDimension(width, flow(width, false));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l, true);
    }

    /**
     * Places the labels line by line (when layout is true) and gives the height they take.
     */
    private int flow(int width, boolean layout) {
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Wraps when the label would pass the right edge; x > 0 stops a label wider than the
            // row from leaving an empty line above it. With width 300, gap 16 and labels 120 wide,
            // the first sits at 0 and the second at 136. The third would end at 392, so it starts
            // the next line.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // No labels give a height of 0; the gap after the last label or line is not counted.
        return y + lineHeight;
    }
}

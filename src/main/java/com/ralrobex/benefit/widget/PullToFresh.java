/*
 * A ListView that measures to the full height of all its rows. It replaces the parent's height
 * spec with AT_MOST and a very large size, so it can sit inside a scroll container without
 * scrolling on its own.
 */
package com.ralrobex.benefit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 中的列表：按全部内容的高度显示，没有头部行
 */
public class PullToFresh extends ListView {

    public PullToFresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The >> 2 keeps the size clear of the two mode bits packed into a MeasureSpec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

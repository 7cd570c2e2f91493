/*
 * Builds a title bar in code: a "<" on the left, a centered title that takes all remaining width,
 * and an optional right text, all white on the theme color. Tapping the left text finishes the
 * hosting Activity when the context is one. The setters change the three texts and the right
 * text's click handler.
 */
package com.ralrobex.benefit.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.benefit.R;

/**
 * 标题栏：左边返回（关闭所在界面），中间标题，右边可选文字按钮
 */
public class MyTitleLayout extends LinearLayout {
    private final TextView tvLeft;
    private final TextView tvTitle;
    private final TextView tvRight;

    public MyTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.colorAppThme);
        // Converts 12dp to pixels, so a density of 3.0 gives 36 px on every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        tvLeft = addText("<", 0);
        tvTitle = addText("", 1);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(18);
        tvRight = addText("", 0);
        tvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside a non-Activity context the back text does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    private TextView addText(String text, float weight) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setTextSize(16);
        // Weight 0 wraps the content. A nonzero weight uses width 0, so the weight alone sets the
        // width and lets the title fill the gap between the side texts.
        addView(textView, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return textView;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    public void setRightTextListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}

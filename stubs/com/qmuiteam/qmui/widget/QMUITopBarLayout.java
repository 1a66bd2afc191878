package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for QMUI's top bar (its library's resources can't be linked here): a back control and
 * a title in a row. o(title) shows the title; m() shows the back control and returns it.
 */
public class QMUITopBarLayout extends LinearLayout {

    private final Button back;
    private final TextView title;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        back = new Button(context);
        back.setText("返回");
        back.setVisibility(GONE);
        addView(back);
        title = new TextView(context);
        title.setTextSize(18);
        addView(title);
    }

    public TextView o(String text) {
        title.setText(text);
        return title;
    }

    public Button m() {
        back.setVisibility(VISIBLE);
        return back;
    }
}

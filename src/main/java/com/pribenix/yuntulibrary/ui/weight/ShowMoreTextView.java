/*
 * Shows a block of text with a toggle button that expands and collapses it. The view inflates its
 * own layout, then finds the content and button views, and hideOrShow installs the click handler.
 * setContent shows the button only for text longer than 80 characters after trimming. The click
 * handler keeps a small state field that switches the text between 100 lines and 4 lines.
 */
package com.pribenix.yuntulibrary.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.yuntulibrary.R;

/**
 * desc :全文隐藏显示自己定义布局
 */
public class ShowMoreTextView extends LinearLayout {

    private TextView textView;
    private TextView button;

    public ShowMoreTextView(Context context) {
        super(context);
        initView(context);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * State for the toggle: 0 before any click, 2 while expanded, 1 while collapsed; 0 and 1 both
     * expand on the next click.
     */
    private int hideOrShow = 0;

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.show_text_more, this);
        textView = (TextView) findViewById(R.id.content);
        button = (TextView) findViewById(R.id.hide_show);
        button.setText(context.getString(R.string.more));
        hideOrShow();
    }

    public void setContent(String content) {
        textView.setText(content);
        // Length is counted after trimming, so 81 visible characters show the button and 80 hide
        // it.
        if (textView.getText().toString().trim().length() > 80) {
            button.setVisibility(VISIBLE);
        } else {
            button.setVisibility(GONE);
        }
    }

    /**
     * Replaces the button's click listener; calling it again keeps the current state value.
     */
    public void hideOrShow() {
        button.setOnClickListener(view -> {
            if (hideOrShow == 0) {
                button.setText("收起");
                textView.setMaxLines(100);
                hideOrShow = 2;
            } else if (hideOrShow == 2) {
                button.setText("展开");
                // Collapsing always limits the text to 4 lines; expanding allows up to 100.
                textView.setMaxLines(4);
                hideOrShow = 1;
            } else if (hideOrShow == 1) {
                button.setText("收起");
                textView.setMaxLines(100);
                hideOrShow = 2;
            }
        });
    }

}

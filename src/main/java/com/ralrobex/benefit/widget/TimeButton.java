/*
 * A button that, once onGoTiom is called, disables itself and counts down. Each second it shows
 * the seconds left followed by textAfter, then re-enables and shows textBefore at the end. endTime
 * is static and shared by every TimeButton, so a recreated screen can resume the remaining
 * countdown through onCreate.
 */
package com.ralrobex.benefit.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取验证码按钮：onGoTiom 开始倒计时，倒计时中不可点击
 */
public class TimeButton extends Button {
    /** 倒计时结束的时刻，界面重建后继续倒计时 */
    private static long endTime;
    private String textBefore = "";
    private String textAfter = "";
    private long lenght = 60 * 1000;
    private CountDownTimer timer;

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        long left = endTime - System.currentTimeMillis();
        // Resumes only when restoring from saved state with time left. A restore 40 s into a 60 s
        // countdown restarts it with 20 s.
        if (savedInstanceState != null && left > 0) {
            start(left);
        }
    }

    public TimeButton setTextAfter(String textAfter) {
        this.textAfter = textAfter;
        return this;
    }

    public TimeButton setTextBefore(String textBefore) {
        this.textBefore = textBefore;
        // During a countdown the tick text stays; textBefore appears when the countdown finishes.
        if (timer == null) {
            setText(textBefore);
        }
        return this;
    }

    public TimeButton setLenght(long lenght) {
        this.lenght = lenght;
        return this;
    }

    public void onGoTiom() {
        endTime = System.currentTimeMillis() + lenght;
        start(lenght);
    }

    private void start(long millis) {
        setEnabled(false);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the value, so with 1500 ms left the button shows 1.
                setText(millisUntilFinished / 1000 + textAfter);
            }

            @Override
            public void onFinish() {
                timer = null;
                setEnabled(true);
                setText(textBefore);
            }
        }.start();
    }
}

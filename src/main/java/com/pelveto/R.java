package com.pelveto;

public final class R {
    public static final class attr {
        public static final int animInterval = 2130772459;
    }
    public static final class string {
        public static final int app_name = 2131230783;
    }
    public static final class styleable {
        public static final int [] VerticalRollingTextView = {
            16842901,16842904,16842923,16843091,16843160,2130772459,
            2130772460,2130772461,2130772462
        };
        public static final int VerticalRollingTextView_animInterval = 5;
        public static final int VerticalRollingTextView_android_duration = 4;
        public static final int VerticalRollingTextView_android_textColor = 1;
        public static final int VerticalRollingTextView_android_textSize = 0;
    }
}

// Stand-in for youth banner 1.4.x (com.youth.banner.BannerConfig): the constants the app uses.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    public static final int RIGHT = 7;
}

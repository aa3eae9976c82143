/*
 * Holds default values as public static fields; none are final, so a reassignment anywhere changes
 * the default seen by every later reader.
 */
package com.jalvovia.matcon.utils.utils;

import android.graphics.Color;

public class Constants {
    public static int DEFAULT_MASK_COLOR = 0x70000000;
    public static long DEFAULT_DELAY_MILLIS = 0;
    public static long DEFAULT_FADE_DURATION = 700; // 700 milliseconds
    public static int DEFAULT_TARGET_PADDING = 10;
    public static int DEFAULT_COLOR_TEXTVIEW_INFO = Color.BLACK;
    public static int DEFAULT_DOT_SIZE = 55;
}

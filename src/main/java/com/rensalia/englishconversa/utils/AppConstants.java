/*
 * Holds app-wide static values and resizes a view's layout params to fractions of the static
 * width, which must be set before any setter runs or the sizes come out 0.
 */
package com.rensalia.englishconversa.utils;

import android.view.View;

public class AppConstants {

    public static int width;
    public static int height;

    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    public static Boolean[] lstAnswer =
            new Boolean[]{false, false, false, false, false, false, false, false, false, false};

    public static void setSizeIcon(View icon) {
        // With width 1080 this gives height 98 and width 270.
        icon.getLayoutParams().height = width / 11;
        icon.getLayoutParams().width = width / 4;
    }

    public static void setIconAudio(View icon) {
        icon.getLayoutParams().height = width / 7;
        icon.getLayoutParams().width = width / 7;
    }

    public static void setIcon(View icon) {
        icon.getLayoutParams().height = width / 10;
        icon.getLayoutParams().width = width / 10;
    }
}

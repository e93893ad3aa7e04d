/*
 * Screen helpers, and a random integer in a range drawn from one shared Random.
 */
package com.hs.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Size;

import java.util.Random;

public class Utils {
    private static final Random RANDOM = new Random();

    /**
     * Pixels come from the current display metrics, so the values follow the orientation at the
     * time of the call.
     */
    public static Size getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Size(dm.widthPixels, dm.heightPixels);
    }

    public static boolean isLandScape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    // Both ends included.
    public static int randomInt(int min, int max) {
        // For randomInt(1, 3), nextInt(3) gives 0 to 2, so the result is 1 to 3; if max is below
        // min, the bound is zero or less and nextInt throws.
        return min + RANDOM.nextInt(max - min + 1);
    }
}

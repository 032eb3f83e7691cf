package lib.ui.menu;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Part of the boom-menu stand-in (the boom menu library is not served): colour lookups.
 */
public final class ColorUtil {
    private ColorUtil() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}

/*
 * Keeps one int, the privacy value, in a private SharedPreferences file. setPrivacy uses apply,
 * which saves in the background, yet a getPrivacy right after it already sees the new value from
 * memory.
 */
package com.aldevan.livecricket.thoptv.utils;

import android.content.Context;

public class PrefManager {

    private static final String PREFS = "livescore_preferences";
    private static final String PRIVACY = "privacy";

    // 0 until the user accepts the privacy policy
    public static int getPrivacy(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(PRIVACY, 0);
    }

    public static void setPrivacy(Context context, int value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(PRIVACY, value).apply();
    }
}

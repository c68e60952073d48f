package com.aldevan.livecricket.thoptv.utils;

import android.content.Context;

public class Utils {

    // The face image of a player, sized for the screen's density
    public static String getProfileFace(Context context, String playerId) {
        int size = context.getResources().getDisplayMetrics().densityDpi > 240 ? 100 : 50;
        return "http://api.cricbuzz.com/a/legacy/images/faces/" + size + "/" + playerId + ".jpg";
    }
}

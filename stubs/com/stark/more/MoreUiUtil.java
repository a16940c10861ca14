// Stand-in for the SDK's "more" settings: the personal recommendation switch, kept in SharedPreferences.
package com.stark.more;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class MoreUiUtil {

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("more", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalRecommendOpened() {
        return sp().getBoolean("pr", true);
    }

    public static void setPersonalRecommendOpened(boolean opened) {
        sp().edit().putBoolean("pr", opened).apply();
    }
}

// Stand-in for the SDK's SharedPreferences helper (string lists stored as JSON).
package stark.common.basic.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SPUtil {

    public static ArrayList<String> getStringList(Context context, String key) {
        String s = context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString(key, null);
        return s == null ? null : new Gson().fromJson(s, TypeToken.getParameterized(ArrayList.class, String.class).getType());
    }

    public static void putStringList(Context context, String key, List<String> list) {
        context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putString(key, new Gson().toJson(list)).apply();
    }
}

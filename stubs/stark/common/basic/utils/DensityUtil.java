// Stand-in for the SDK's density helper.
package stark.common.basic.utils;

import android.content.Context;

public class DensityUtil {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * getDensity(context) + 0.5f);
    }
}

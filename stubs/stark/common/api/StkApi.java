// Stand-in for the SDK's resource-server client: GET off the main thread, {code,msg,data} JSON via Gson.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.callback.ResultCallback;
import stark.common.bean.StkAssembleTagResBean;
import stark.common.bean.StkChildResourceBean;
import stark.common.bean.StkImgBean;
import stark.common.bean.StkResourceBean;
import stark.common.bean.StkTagBean;

public class StkApi {

    /** Points a URL whose host ends in ".example" at the server of property stk.server. */
    public static String serverUrl(String url) {
        int s = url.indexOf("://") + 3;
        int e = url.indexOf('/', s);
        if (e < 0) {
            e = url.length();
        }
        if (!url.substring(s, e).endsWith(".example")) {
            return url;
        }
        return System.getProperty("stk.server", "http://127.0.0.1:8321") + url.substring(e);
    }

    public static HashMap<String, Object> createParamMap(int page, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, Object> params, ResultCallback<List<StkTagBean>> cb) {
        get(owner, url, params, StkTagBean.class, cb);
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params, ResultCallback<List<StkResourceBean>> cb) {
        get(owner, url, params, StkResourceBean.class, cb);
    }

    public static void getAssembleTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params, ResultCallback<List<StkAssembleTagResBean>> cb) {
        get(owner, url, params, StkAssembleTagResBean.class, cb);
    }

    public static void getChildTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params, ResultCallback<List<StkChildResourceBean>> cb) {
        get(owner, url, params, StkChildResourceBean.class, cb);
    }

    public static void getImageList(LifecycleOwner owner, String url, HashMap<String, Object> params, ResultCallback<List<StkImgBean>> cb) {
        get(owner, url, params, StkImgBean.class, cb);
    }

    private static <T> void get(LifecycleOwner owner, String url, Map<String, Object> params, Class<T> cls, ResultCallback<List<T>> cb) {
        StringBuilder sb = new StringBuilder(serverUrl(url));
        char sep = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, Object> en : params.entrySet()) {
            sb.append(sep).append(en.getKey()).append('=').append(URLEncoder.encode(String.valueOf(en.getValue()), StandardCharsets.UTF_8));
            sep = '&';
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = false;
            String msg;
            List<T> data = null;
            try (InputStreamReader in = new InputStreamReader(new URL(sb.toString()).openStream(), StandardCharsets.UTF_8)) {
                JsonObject o = JsonParser.parseReader(in).getAsJsonObject();
                msg = o.get("msg").getAsString();
                ok = o.get("code").getAsInt() == 0;
                if (ok) {
                    data = new Gson().fromJson(o.get("data"), TypeToken.getParameterized(List.class, cls).getType());
                }
            } catch (IOException e) {
                msg = e.getMessage();
            }
            boolean success = ok;
            String m = msg;
            List<T> result = data;
            main.post(() -> {
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    cb.onResult(success, m, result);
                }
            });
        }).start();
    }
}

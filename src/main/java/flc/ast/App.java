package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Library manifests are not merged here, so utilcode's own init provider never runs.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}

/*
 * Base for this package's tab fragments; gotoAc opens ImageDetailActivity and passes the given
 * path under the "path" extra.
 */
package flc.ast.fragment2;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import flc.ast.fragment1.ImageDetailActivity;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BaseFrg<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    public void gotoAc(String path) {
        Intent intent = new Intent(getActivity(), ImageDetailActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
    }
}

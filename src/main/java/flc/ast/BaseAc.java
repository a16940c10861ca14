package flc.ast;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;

/** The app's base screen; everything comes from BaseNoModelActivity. */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {}

/*
 * Settings screen with a back button and one toggle for personal recommendation. initView loads
 * the stored setting into hasSwitch and mirrors it in the icon's selected state. Each tap on the
 * toggle flips hasSwitch, updates the icon, shows a toast for the new state and writes the value
 * back through MoreUiUtil.
 */
package flc.ast;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.more.MoreUiUtil;

import app.databinding.SettingBinding;

import hjg.hggfh.hgh.R;

import stark.common.basic.event.EventStatProxy;

public class SettingActivity extends BaseAc<SettingBinding> {

    /**
     * Local copy of the stored setting. On every toggle it is kept in step with both the icon's
     * selected state and the stored value.
     */
    public boolean hasSwitch;

    @Override
    public int onCreate() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.eventContainer);
        hasSwitch = MoreUiUtil.isPersonalRecommendOpened();
        mDataBinding.ivSwitch.setSelected(hasSwitch);
        mDataBinding.ivSettingBack.setOnClickListener(this);
        mDataBinding.ivSwitch.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSettingBack:
                finish();
                break;
            case R.id.ivSwitch:
                // The new value is computed once and then used for the icon, the toast text and
                // the stored setting, so the three cannot disagree.
                hasSwitch = !hasSwitch;
                mDataBinding.ivSwitch.setSelected(hasSwitch);
                ToastUtils.showShort(hasSwitch ? R.string.more_pr_opened : R.string.more_pr_closed);
                MoreUiUtil.setPersonalRecommendOpened(hasSwitch);
                break;
        }
    }
}

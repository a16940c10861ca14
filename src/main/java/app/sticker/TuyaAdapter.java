/*
 * Shows TuyaBean items in rows inflated from item_tuya, relying wholly on BaseDBRVAdapter's
 * binding.
 */
package app.sticker;

import hjg.hggfh.hgh.R;

import app.databinding.ItemTuyaBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class TuyaAdapter extends BaseDBRVAdapter<TuyaBean, ItemTuyaBinding>
{
    public TuyaAdapter()
    {
        super(R.layout.item_tuya, 1);
    }
}

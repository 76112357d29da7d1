/*
 * Binds each NfcCardBean to one list row, setting its drawable resource as the cover image and its
 * name as text. The row layout comes from the constructor, and it must contain both view ids used
 * in convert.
 */
package com.brirolor.fitpray.function.device.nfc.adapter;

import android.widget.ImageView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.device.bean.NfcCardBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * NFC 卡片列表: 封面和卡片名称
 */
public class NfcCardAdapter extends BaseQuickAdapter<NfcCardBean, BaseViewHolder> {

    public NfcCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NfcCardBean item) {
        ((ImageView) helper.getView(R.id.item_nfc_card_cover_img)).setImageResource(item.getCoverImg());
        helper.setText(R.id.item_nfc_card_name_tv, item.getCardName());
    }
}

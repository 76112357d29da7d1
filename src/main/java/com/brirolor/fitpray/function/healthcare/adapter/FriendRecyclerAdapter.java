/*
 * Draws each friend card with an avatar that Glide loads from the friend's picture URL, or a
 * default image when that URL is empty, plus the friend's remark. The checked background follows
 * checkedIndex, which the caller changes through setCheckedIndex. The setter does not notify the
 * adapter, so the new highlight appears only once rows are redrawn.
 */
package com.brirolor.fitpray.function.healthcare.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.healthcare.bean.FriendInfoBean;

/**
 * The friends on the health care screen, one card each (avatar and remark). The card at the
 * checked index has the checked background; -1 means the user's own header card is checked.
 */
public class FriendRecyclerAdapter extends BaseQuickAdapter<FriendInfoBean, BaseViewHolder> {

    private int checkedIndex = -1;

    public FriendRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendInfoBean bean) {
        ImageView avatarImg = helper.getView(R.id.item_health_care_friend_avatar_img);
        if (!TextUtils.isEmpty(bean.getFriendPic())) {
            Glide.with(getContext()).load(bean.getFriendPic()).into(avatarImg);
        } else {
            avatarImg.setImageResource(R.mipmap.ico_head_def);
        }
        helper.setText(R.id.item_health_care_friend_nickname_tv, bean.getFriendRemark());
        // getItemPosition gives the bean's index in the data, so checkedIndex 2 highlights the
        // third card; with -1 no friend card matches.
        helper.getView(R.id.item_health_care_friend_container_ll).setBackground(ContextCompat.getDrawable(getContext(),
                getItemPosition(bean) == checkedIndex ? R.drawable.shape_health_care_checked_bg : R.drawable.shape_health_care_normal_bg));
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }
}

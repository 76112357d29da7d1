/*
 * Fills each member row with avatar, remark, account number and a status line chosen by
 * friendStatus, and shows the agree button only for invitations to the user. Both buttons are
 * registered as child-click views in the constructor, so the activity's child-click listener
 * receives their taps.
 */
package com.brirolor.fitpray.function.healthcare.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.healthcare.bean.FriendInfoBean;

/**
 * 成员管理列表: 每个亲友及其状态 (1 已是亲友, 0 等待对方同意, 2 邀请我), 邀请我的可同意, 都可删除
 */
public class MemberRecyclerAdapter extends BaseQuickAdapter<FriendInfoBean, BaseViewHolder> {

    public MemberRecyclerAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.item_member_agree_tv, R.id.item_member_delete_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendInfoBean bean) {
        ImageView avatarImg = helper.getView(R.id.item_member_avatar_img);
        if (!TextUtils.isEmpty(bean.getFriendPic())) {
            Glide.with(getContext()).load(bean.getFriendPic()).into(avatarImg);
        } else {
            avatarImg.setImageResource(R.mipmap.ico_head_def);
        }
        helper.setText(R.id.item_member_name_tv, bean.getFriendRemark());
        helper.setText(R.id.item_member_account_tv, getContext().getString(R.string.account_number_text) + ":" + bean.getFriendUid());
        String status;
        // Status 1 shows the build-day count between two strings, 2 shows the invitation text, and
        // any other value, including 0, shows waiting.
        if (bean.getFriendStatus() == 1) {
            status = getContext().getString(R.string.text_member_build) + bean.getBuildDay() + getContext().getString(R.string.text_day);
        } else if (bean.getFriendStatus() == 2) {
            status = getContext().getString(R.string.health_care_member_invites_you);
        } else {
            status = getContext().getString(R.string.health_care_member_waiting);
        }
        helper.setText(R.id.item_member_status_tv, status);
        // Hides agree for every status except 2; delete is never hidden here.
        helper.setGone(R.id.item_member_agree_tv, bean.getFriendStatus() != 2);
    }
}

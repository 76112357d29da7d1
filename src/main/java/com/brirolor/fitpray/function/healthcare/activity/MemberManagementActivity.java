/*
 * Lists every friend relation from the server and lets the user accept an invitation or delete a
 * relation. Both row buttons reach the single child-click listener set in init. Accept posts at
 * once, while delete asks for confirmation first. On success, both reload the whole list through
 * getFriends. One loading dialog is shown before each request and is dismissed in getFriends'
 * success branch or in onError.
 */
package com.brirolor.fitpray.function.healthcare.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.healthcare.adapter.MemberRecyclerAdapter;
import com.brirolor.fitpray.function.healthcare.bean.FriendInfoBean;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.exception.ApiException;
import com.brirolor.fitpray.utils.SignUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;

import java.util.Map;

/**
 * 成员管理: 所有亲友及邀请, 同意邀请, 删除亲友
 */
public class MemberManagementActivity extends BaseActivity {

    private MemberRecyclerAdapter memberAdapter;
    /**
     * Visible only when the last loaded list is empty.
     */
    private View emptyTv;
    /**
     * Shared by all requests; the agree and delete replies never dismiss it directly, because they
     * hand over to getFriends.
     */
    private QMUITipDialog mTipDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_member_management;
    }

    @Override
    protected void init() {
        view.setBackgroundResource(R.color.white);
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitle(R.string.health_care_member_management, ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setTitleBg(R.color.white);
        titleBar.setLeftImage(R.mipmap.icon_back_green);

        emptyTv = findViewById(R.id.member_management_empty_tv);
        memberAdapter = new MemberRecyclerAdapter(R.layout.item_member_management);
        memberAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            // Reads the friend from the adapter's current data at the clicked position.
            FriendInfoBean friend = memberAdapter.getData().get(position);
            // Any child click other than agree is treated as delete, which works because the
            // adapter registers only these two ids.
            if (v.getId() == R.id.item_member_agree_tv) {
                mTipDialog.show();
                // On success the whole list is reloaded instead of one row being updated, so the
                // row shows the server's new status.
                NetWorkManager.toSubscribe(NetWorkManager.getRequest().postAgreeFriend(friendMap(friend)), (bean) -> getFriends(), this::onError);
            } else {
                // Deletion asks for confirmation first; cancel only closes the prompt.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle(R.string.hint_text)
                        .setMessage(R.string.health_care_member_delete_confirm)
                        .addAction(R.string.cancenl, (dialog, index) -> dialog.dismiss())
                        .addAction(R.string.text_confirm, (dialog, index) -> {
                            dialog.dismiss();
                            mTipDialog.show();
                            NetWorkManager.toSubscribe(NetWorkManager.getRequest().postDeleteFriend(friendMap(friend)), (bean) -> getFriends(), this::onError);
                        })
                        .create()
                        .show();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.member_management_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(memberAdapter);

        // Created before getFriends, whose first step shows it; the click handlers above only use
        // it later.
        mTipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        getFriends();
    }

    private void getFriends() {
        mTipDialog.show();
        Map<String, Object> friendMap = Constants.getPubQueryMap();
        // Only the common query fields and the sign are sent.
        friendMap.put("sign", SignUtils.getSign(friendMap, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getFriends(friendMap),
                (data) -> {
                    mTipDialog.dismiss();
                    // setList replaces the adapter data, so the list shows exactly the latest
                    // reply.
                    memberAdapter.setList(data);
                    // An empty reply leaves the list blank and shows the empty text instead.
                    emptyTv.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                },
                this::onError);
    }

    /**
     * 同意或删除的参数; 请求成功后重新加载列表
     */
    private Map<String, Object> friendMap(FriendInfoBean friend) {
        Map<String, Object> friendMap = Constants.getPubQueryMap();
        friendMap.put("friend_uid", friend.getFriendUid());
        friendMap.put("relation_id", friend.getId());
        // sign is added after both ids, so getSign sees them; this one map serves both the agree
        // and the delete request.
        friendMap.put("sign", SignUtils.getSign(friendMap, true));
        return friendMap;
    }

    private void onError(Throwable e) {
        // Dismisses the loading dialog first, so a failed request does not leave it showing.
        mTipDialog.dismiss();
        ApiException responeThrowable = (ApiException) e;
        if (responeThrowable.getCode().equals(ApiException.NETWORK_ERROR)) {
            ToastTool.showNormalLong(this, R.string.net_error);
        } else {
            ToastTool.showNormalLong(this, responeThrowable.getDisplayMessage());
        }
    }
}

/*
 * Shows which of six kinds of today's data the user shares with one friend and stores every change
 * on the server. init reads the friend from the intent, disables the check boxes and requests the
 * current settings. Only when that reply arrives are the boxes checked, enabled and given
 * listeners. Each later toggle calls saveAccess, which sends all six flags and not just the
 * changed one. ITEMS, ITEM_IDS and itemCbs are parallel arrays that share one index.
 */
package com.brirolor.fitpray.function.healthcare.activity;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.healthcare.bean.FriendAccessBean;
import com.brirolor.fitpray.function.healthcare.bean.FriendInfoBean;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.exception.ApiException;
import com.brirolor.fitpray.utils.SignUtils;
import com.ys.module.toast.ToastTool;

import java.util.Map;

/**
 * 数据分享设置: 我的哪些当天数据 (步数, 心率, 睡眠, 血压, 血氧, 位置) 给该亲友看; 每次切换都保存到云端
 */
public class FriendAccessSettingActivity extends BaseActivity {

    /**
     * These are the request keys, in the same order as ITEM_IDS and as the values read from the
     * reply.
     */
    private static final String[] ITEMS = {"healthStep", "healthHeartrate", "healthSomnus", "healthPressure", "healthOxigraph", "guardLocus"};
    private static final int[] ITEM_IDS = {R.id.friend_access_step_cb, R.id.friend_access_hr_cb, R.id.friend_access_sleep_cb,
            R.id.friend_access_bp_cb, R.id.friend_access_bo_cb, R.id.friend_access_position_cb};

    private FriendInfoBean friendInfo;
    /**
     * Sized from ITEMS so the three arrays stay in step.
     */
    private final CheckBox[] itemCbs = new CheckBox[ITEMS.length];

    @Override
    protected int setLayoutId() {
        return R.layout.activity_friend_access_setting;
    }

    @Override
    protected void init() {
        view.setBackgroundResource(R.color.white);
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitle(R.string.health_care_set_show_data, ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setTitleBg(R.color.white);
        titleBar.setLeftImage(R.mipmap.icon_back_green);

        // init needs a FriendInfoBean under the key "value"; its remark and uid are used here, and
        // saveAccess also uses its id.
        friendInfo = (FriendInfoBean) getIntent().getSerializableExtra("value");
        TextView friendTv = findViewById(R.id.friend_access_friend_tv);
        friendTv.setText(getString(R.string.health_care_access_for, friendInfo.getFriendRemark()));
        for (int i = 0; i < ITEMS.length; i++) {
            itemCbs[i] = findViewById(ITEM_IDS[i]);
            // The boxes stay disabled until the reply arrives, so the user cannot toggle one
            // before the stored settings are shown.
            itemCbs[i].setEnabled(false);
        }

        Map<String, Object> friendMap = Constants.getPubQueryMap();
        friendMap.put("friend_uid", friendInfo.getFriendUid());
        friendMap.put("sign", SignUtils.getSign(friendMap, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getFriendAccess(friendMap),
                (bean) -> {
                    // Follows the order of ITEMS; a value of 1 checks the box, and any other value
                    // leaves it unchecked.
                    int[] shared = {bean.getHealthStep(), bean.getHealthHeartrate(), bean.getHealthSomnus(),
                            bean.getHealthPressure(), bean.getHealthOxigraph(), bean.getGuardLocus()};
                    // 先显示云端的设置, 之后的切换才保存
                    for (int i = 0; i < ITEMS.length; i++) {
                        itemCbs[i].setChecked(shared[i] == 1);
                        itemCbs[i].setEnabled(true);
                        // Attached only after setChecked, because attaching it first would send a
                        // save request for each box during loading.
                        itemCbs[i].setOnCheckedChangeListener((buttonView, isChecked) -> saveAccess());
                    }
                },
                this::onError);
    }

    private void saveAccess() {
        Map<String, Object> friendMap = Constants.getPubQueryMap();
        friendMap.put("friend_uid", friendInfo.getFriendUid());
        // relation_id is sent only when saving, not when loading.
        friendMap.put("relation_id", friendInfo.getId());
        for (int i = 0; i < ITEMS.length; i++) {
            // Every flag goes out as 1 or 0; with step and sleep checked, healthStep=1 and
            // healthSomnus=1, and the other four are 0.
            friendMap.put(ITEMS[i], itemCbs[i].isChecked() ? 1 : 0);
        }
        // sign is added after all other entries, so each of them is in the map passed to getSign.
        friendMap.put("sign", SignUtils.getSign(friendMap, true));
        // The reply is ignored; a failed save only shows a toast, and the box keeps its new state.
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postFriendAccess(friendMap), (bean) -> {
        }, this::onError);
    }

    private void onError(Throwable e) {
        // Each error is cast to ApiException; network errors show a fixed string, and any other
        // error shows the exception's display message.
        ApiException responeThrowable = (ApiException) e;
        if (responeThrowable.getCode().equals(ApiException.NETWORK_ERROR)) {
            ToastTool.showNormalLong(this, R.string.net_error);
        } else {
            ToastTool.showNormalLong(this, responeThrowable.getDisplayMessage());
        }
    }
}

/*
 * Shows a vertical list of watch-face categories fetched from the server, and opens the category
 * or dial screens from it. The empty view also acts as a reload flag: while it is left in its
 * loading or error state, the next onResume calls getMallData. Event bus messages about unbinding,
 * watch-face updates and device connection either set that flag or fetch at once, and isInPage and
 * isRefresh decide which. Returning with RESULT_OK from either launched screen also refetches.
 * init registers with the event bus so receiveEvent gets messages, and onDestroy unregisters it.
 */
package com.brirolor.fitpray.function.home.fragment.dial.fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseFragment;
import com.brirolor.fitpray.ble.bean.WatchFaceBean;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.HexUtil;
import com.brirolor.fitpray.function.device.DialDetailActivity;
import com.brirolor.fitpray.function.device.OnlineDialActivity;
import com.brirolor.fitpray.function.home.fragment.dial.adapter.DialMallAdapter;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.DialCategoryBean;
import com.brirolor.fitpray.network.bean.DialDetailBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.SignUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialMallFragment extends BaseFragment {
    @BindView(R.id.dial_category_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.dial_category_empty_view)
    QMUIEmptyView qmuiEmptyView;
    private DialMallAdapter dialMallAdapter;
    /**
     * True between onResume and onPause, so a watch-face update fetches at once only while the
     * page is visible.
     */
    private boolean isInPage = false;
    /**
     * Set when a device connects and cleared after a successful fetch, so watch-face updates
     * reload only after a new connection.
     */
    private boolean isRefresh = false;

    @Override
    protected int setLayoutId() {
        return R.layout.layout_dial_category;
    }


    @Override
    protected void init() {
        // Paired with the unregister in onDestroy; receiveEvent gets no events without it.
        EventBus.getDefault().register(this);
        dialMallAdapter = new DialMallAdapter(R.layout.item_dial_category);
        dialMallAdapter.setOnClickListener(new DialMallAdapter.OnClickListener() {
            @Override
            public void onMoreClick(int position) {
                Intent intent = new Intent(mActivity, OnlineDialActivity.class);
                intent.putExtra("title", dialMallAdapter.getData().get(position).getcName());
                intent.putExtra("value", dialMallAdapter.getData().get(position).getCid());
                // Request codes 1000 and 1001 are the ones onActivityResult checks before
                // reloading the list.
                startActivityForResult(intent, 1000);
            }

            @Override
            public void onDialClick(DialDetailBean dialDetailBean) {
                Intent intent = new Intent(mActivity, DialDetailActivity.class);
                intent.putExtra("value", String.valueOf(dialDetailBean.getId()));
                startActivityForResult(intent, 1001);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(dialMallAdapter);
        // Starts in the loading state so the first onResume finds it showing and loads data.
        qmuiEmptyView.show(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if ((requestCode == 1000 || requestCode == 1001) && resultCode == Activity.RESULT_OK) {
            qmuiEmptyView.show(true);
            getMallData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isInPage = true;
        // A visible empty view, whether loading or showing an error, means the list still needs
        // data.
        if (qmuiEmptyView.isShowing()) {
            getMallData();
        }
    }

    private void getMallData() {
        WatchFaceBean watchFaceBean = SpUtils.getShareData("watch_face_setting", WatchFaceBean.class);
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("bundle_id", "21");
        map.put("feature", HexUtil.toHexString(BleUtils.getDeviceFeature()));
        map.put("is_payment", "1");

        // Platform 9 sends a fixed format_id, platform 10 sends its code format, and any other
        // platform sends the platform number instead.
        if (AppConfig.getInstance().getDeviceFun().getPlatform() == 9)
            map.put("format_id", "7");
        else if (AppConfig.getInstance().getDeviceFun().getPlatform() == 10)
            map.put("format_id", AppConfig.getInstance().getDeviceFun().getCodeFormat() + "");
        else
            map.put("platform", AppConfig.getInstance().getDeviceFun().getPlatform() + "");

        int fmt = AppConfig.getInstance().getDeviceFun().getCodeFormat();
        // A code format of 8 or more overrides any format_id set above; for example, platform 9
        // with format 8 sends format_id 8, not 7.
        if (fmt >= 8) {
            map.put("format_id", fmt + "");
        }
        // Without a saved watch-face setting the size falls back to 50 * 1024 = 51200.
        map.put("binsize", watchFaceBean != null ? String.valueOf(watchFaceBean.getDefaultDialSize()) : 50 * 1024 + "");
        map.put("shape", AppConfig.getInstance().getDeviceFun().getDeviceShape() + "");
        map.put("rid", AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio() + "");
        map.put("limit", "8");
        // The sign is computed over every parameter already in the map, so it must stay the last
        // put.
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getCategoryDial(map), data -> {
            // Clearing isRefresh here makes later watch-face updates do nothing until the next
            // device connection.
            isRefresh = false;
            qmuiEmptyView.hide();
            // Replaces the whole list; a null or empty response leaves it empty.
            dialMallAdapter.getData().clear();
            if (data != null && data.size() > 0)
                dialMallAdapter.getData().addAll(data);
            dialMallAdapter.notifyDataSetChanged();
        }, throwable -> qmuiEmptyView.show(false, getString(R.string.load_more_fail),
                null, getString(R.string.text_click_retry), v -> {
                    // The retry button returns to the loading state and repeats the same request.
                    qmuiEmptyView.show(true);
                    getMallData();
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(String event) {
        // Unbinding only marks the list stale; the fetch happens on the next onResume.
        if (event.equals("event_unbind_device")) {
            qmuiEmptyView.show(true);
        } else if (event.equals("event_watch_face_update")) {
            // When the page is visible, a pending refresh runs now; otherwise showing the loading
            // state defers it to onResume.
            if (isInPage && isRefresh) {
                getMallData();
            } else if (isRefresh) {
                qmuiEmptyView.show(true);
            }
        } else if ("event_device_connected".equals(event)) {
            isRefresh = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // After this, watch-face updates are deferred instead of fetched.
        isInPage = false;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

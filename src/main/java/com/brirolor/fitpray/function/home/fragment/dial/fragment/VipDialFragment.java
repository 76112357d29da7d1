/*
 * Loads the dials for the current product, resolution and shape into a two-column grid, using the
 * empty view as the loading and error state. init builds the adapter and shows loading, and
 * onResume fetches only while that empty view is still showing, so a screen that has already
 * loaded is not fetched again when the user returns to it. A tap opens the detail screen for
 * result, and an OK result reloads the list. A failed request puts a retry button into the empty
 * view, and that button runs the same fetch again.
 */
package com.brirolor.fitpray.function.home.fragment.dial.fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseFragment;
import com.brirolor.fitpray.function.device.DialDetailActivity;
import com.brirolor.fitpray.function.device.adapter.OnlineDialRecyclerAdapter;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.utils.SignUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 定制表盘: the dials made for this watch's product (custom_code / product_code that the watch reports), shown
 * when my dials' "customized dials" is tapped on a custom device. A tap opens the dial's detail as a customized
 * dial (got without an order).
 */
public class VipDialFragment extends BaseFragment {
    @BindView(R.id.dial_category_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.dial_category_empty_view)
    QMUIEmptyView emptyView;

    /**
     * Matched in onActivityResult so that only a return from the dial detail screen triggers a
     * reload.
     */
    private static final int REQUEST_DETAIL = 1001;
    private OnlineDialRecyclerAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.layout_dial_category;
    }

    @Override
    protected void init() {
        adapter = new OnlineDialRecyclerAdapter(R.layout.item_face_list, new ArrayList<>());
        // The dial id goes as a string under "value", with isCustomDial set so that the detail
        // screen treats the dial as customized.
        adapter.setOnClickListener((view, bean, position) -> {
            Intent intent = new Intent(mActivity, DialDetailActivity.class);
            intent.putExtra("value", String.valueOf(bean.getId()));
            intent.putExtra("isCustomDial", true);
            startActivityForResult(intent, REQUEST_DETAIL);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerView.setAdapter(adapter);
        // loading until the list has come once
        emptyView.show(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A showing empty view means the list has not loaded yet. A success hides it, so later
        // resumes skip the request. After a failure it is still showing as the error, so the next
        // resume retries.
        if (emptyView.isShowing()) {
            getCustomDial();
        }
    }

    private void getCustomDial() {
        // The sign is put last because it is computed from the entries already in the map, so any
        // parameter added after it would not be covered.
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("custom_code", AppConfig.getInstance().getProductClientName());
        map.put("product_code", AppConfig.getInstance().getProductClientDevice());
        map.put("rid", String.valueOf(AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio()));
        map.put("shape", String.valueOf(AppConfig.getInstance().getDeviceFun().getDeviceShape()));
        // Only the first page of up to 20 dials is requested, and no further pages are loaded.
        map.put("page", "1");
        map.put("limit", "20");
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getDialList(map), bean -> {
            emptyView.hide();
            // A response with null data is shown as an empty list instead of being passed to the
            // adapter.
            adapter.updateData(bean.getData() != null ? bean.getData() : new ArrayList<>());
        }, throwable -> emptyView.show(false, getString(R.string.load_more_fail), null,
                getString(R.string.text_click_retry), v -> {
                    // Retry shows the loading state again before refetching, so a second failure
                    // replaces it with the error view.
                    emptyView.show(true);
                    getCustomDial();
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the detail screen reloads. Cancelling that screen leaves the current
        // list as it is.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            emptyView.show(true);
            getCustomDial();
        }
    }
}

/*
 * Loads dials for the connected watch one page at a time and shows them, with pull-to-refresh to
 * start over and a footer to load more. init wires the grid, the footer and the refresh listener,
 * then fetches page 1. getDialList builds a signed query from the device's capabilities, and its
 * reply replaces the list on page 1 or appends to it on later pages. page and lastPage are shared
 * by both listeners and both reply handlers, and listDisposable holds the request in flight so
 * that refresh and onDestroy can cancel it.
 */
package com.brirolor.fitpray.function.device;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.HexUtil;
import com.brirolor.fitpray.function.device.adapter.OnlineDialRecyclerAdapter;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.utils.SignUtils;
import com.brirolor.fitpray.view.LoadMoreView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

/**
 * 在线表盘: the dials of one category (extras "title" and "value" = the category id, from the dial mall's
 * "more"), or of every category when opened without extras (my dials' "to the mall"), as a paged two-column
 * grid. A tap opens the dial's detail; once a dial was got there the caller gets RESULT_OK.
 */
public class OnlineDialActivity extends BaseActivity {
    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.online_dial_refresh_view)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.online_dial_rv)
    RecyclerView recyclerView;

    /**
     * Only a RESULT_OK reply to this request code is passed on to this activity's own caller.
     */
    private static final int REQUEST_DETAIL = 1001;
    private OnlineDialRecyclerAdapter adapter;
    private String cid;
    /**
     * page is the page last asked for and lastPage is the count the server last reported. Both
     * start at 1, so load-more does nothing until a reply raises lastPage.
     */
    private int page = 1;
    private int lastPage = 1;
    private Disposable listDisposable;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_online_dial;
    }

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        cid = getIntent().getStringExtra("value");
        titleBar.setTitle(TextUtils.isEmpty(title) ? getString(R.string.dial_mall_title) : title,
                ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setLeftImage(R.mipmap.icon_back_green);

        adapter = new OnlineDialRecyclerAdapter(R.layout.item_face_list, new ArrayList<>());
        adapter.setOnClickListener((view, bean, position) -> {
            Intent intent = new Intent(this, DialDetailActivity.class);
            intent.putExtra("value", String.valueOf(bean.getId()));
            startActivityForResult(intent, REQUEST_DETAIL);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Asks for the next page only while one remains: with lastPage 3 and page 3 nothing is
            // sent.
            if (page < lastPage) {
                page++;
                getDialList();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The old request is cancelled before page is reset, so a late reply for page 3 cannot
            // be appended after the fresh page 1.
            if (listDisposable != null && !listDisposable.isDisposed()) {
                listDisposable.dispose();
            }
            page = 1;
            getDialList();
        });
        getDialList();
    }

    /**
     * One page of 10, for the connected watch as the mall asks (feature, platform or format, shape, resolution).
     */
    private void getDialList() {
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("feature", HexUtil.toHexString(BleUtils.getDeviceFeature()));
        map.put("is_payment", "1");
        // Platform 9 sends format_id 7, platform 10 sends the device's code format as format_id,
        // and any other platform sends its platform number.
        if (AppConfig.getInstance().getDeviceFun().getPlatform() == 9) {
            map.put("format_id", "7");
        } else if (AppConfig.getInstance().getDeviceFun().getPlatform() == 10) {
            map.put("format_id", String.valueOf(AppConfig.getInstance().getDeviceFun().getCodeFormat()));
        } else {
            map.put("platform", String.valueOf(AppConfig.getInstance().getDeviceFun().getPlatform()));
        }
        int codeFormat = AppConfig.getInstance().getDeviceFun().getCodeFormat();
        // A code format of 8 or more is sent as format_id whatever the platform, and it replaces
        // the value from the branch above. For example, platform 9 with code format 9 ends up with
        // format_id 9.
        if (codeFormat >= 8) {
            map.put("format_id", String.valueOf(codeFormat));
        }
        map.put("shape", String.valueOf(AppConfig.getInstance().getDeviceFun().getDeviceShape()));
        map.put("rid", String.valueOf(AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio()));
        if (!TextUtils.isEmpty(cid)) {
            map.put("cid", cid);
        }
        map.put("page", String.valueOf(page));
        map.put("limit", "10");
        // The sign is computed over every entry put so far, so nothing may be added to the map
        // after this line.
        map.put("sign", SignUtils.getSign(map, true));
        listDisposable = NetWorkManager.toSubscribe(NetWorkManager.getRequest().getDialList(map), bean -> {
            swipeRefreshLayout.setRefreshing(false);
            lastPage = bean.getLast_page();
            if (bean.getData() != null) {
                // Page 1 replaces the grid, which is how a refresh shows a fresh list, and later
                // pages append to it.
                if (page == 1) {
                    adapter.updateData(bean.getData());
                } else {
                    adapter.addData(bean.getData());
                }
            }
            // With lastPage 2, the reply for page 1 leaves the footer ready to load more, and the
            // reply for page 2 shows the end.
            if (page >= lastPage) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }, e -> {
            swipeRefreshLayout.setRefreshing(false);
            // A failed next page is asked for again when the footer is tapped.
            if (page > 1) {
                page--;
            }
            adapter.getLoadMoreModule().loadMoreFail();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps a late reply from touching the views of a destroyed activity.
        if (listDisposable != null && !listDisposable.isDisposed()) {
            listDisposable.dispose();
        }
        super.onDestroy();
    }
}

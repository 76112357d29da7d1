/*
 * Shows the user's own watch faces in a two-column grid, loaded page by page from the server, with
 * pull-to-refresh, load-more and an edit mode for deleting faces. init wires the title-bar toggle,
 * the refresh listener, the load-more listener and item clicks. Those paths, plus onResume, an
 * EventBus string event and a successful delete, all end in getOwnerList, which sends a signed
 * query built from the connected device's capabilities. The shared fields page and lastPage track
 * pagination, isEdit decides what a tap does, and lastRefreshTime throttles pulls. EventBus
 * registration in init is paired with unregistration in onDestroy.
 */
package com.brirolor.fitpray.function.home.fragment.dial.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.brirolor.fitpray.function.device.OwnerDialDetailActivity;
import com.brirolor.fitpray.function.home.fragment.adapter.MoreDialRecyclerAdapter;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.MyDialListBean;
import com.brirolor.fitpray.utils.SignUtils;
import com.brirolor.fitpray.view.LoadMoreView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreDialActivity extends BaseActivity {
    @BindView(R.id.dial_more_rv)
    RecyclerView recyclerView;
    @BindView(R.id.tb_title)
    TitleBar titleBar;
    @BindView(R.id.online_dial_title)
    LinearLayout titleLl;
    @BindView(R.id.my_dial_refresh_view)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in init and used by every callback, so none of those callbacks may run before init.
     */
    private MoreDialRecyclerAdapter adapter;
    /**
     * Bound to the main looper so delayed spinner and footer updates run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One-based page of the most recent list request. Refresh, resume and delete reset it to 1,
     * load-more raises it, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Last page number reported by the server. Load-more only asks for another page while page is
     * below this.
     */
    private int lastPage = 1;
    /**
     * True while edit mode is on. In that mode a tap opens the delete popup instead of the detail
     * screen.
     */
    private boolean isEdit = false;
    /**
     * Wall-clock milliseconds of the last accepted pull-to-refresh. A failed request resets it to
     * 0, so the next pull is never throttled.
     */
    private long lastRefreshTime = 0;

    @Override
    protected void onCreateMap(Bundle savedInstanceState) {
        super.onCreateMap(savedInstanceState);
        setDisableStatusBar(true);
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        // The content is drawn under the status bar with dark status-bar icons. For that reason
        // the title row below gets a top margin.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The title row is 45 dp tall, and its top margin equals the status-bar height so it sits
        // just below the bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                QMUIDisplayHelper.dp2px(this, 45));
        layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        titleLl.setLayoutParams(layoutParams);
        titleBar.setTitle(R.string.dial_mall_my_dial, ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setLeftImage(R.mipmap.icon_back_green);
        titleBar.setTitleBg(R.color.trans);
        titleBar.setRightBtnText(R.string.text_edit, ContextCompat.getColor(this, R.color.colorPrimary));
        // Flips edit mode. The adapter's open state always mirrors isEdit, and the right button
        // text switches between edit and cancel to match.
        titleBar.setRightBtnCallback(view -> {
            if (!isEdit) {
                isEdit = true;
                adapter.setOpen(true);
                titleBar.setRightBtnText(R.string.text_cancel, ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                isEdit = false;
                adapter.setOpen(false);
                titleBar.setRightBtnText(R.string.text_edit, ContextCompat.getColor(this, R.color.colorPrimary));
            }
        });
        // A pull more than 3000 ms after the last accepted one reloads page 1. For example, a pull
        // at t=10000 after one accepted at t=8000 gives 2000, so no request is sent and the
        // spinner is cleared 2000 ms later, since no response will stop it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            long time = System.currentTimeMillis() - lastRefreshTime;
            if (time > 3000) {
                lastRefreshTime = System.currentTimeMillis();
                page = 1;
                getOwnerList();
            } else {
                mHandler.postDelayed(() -> {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 2000);
            }
        });

        // Starts empty; the first rows arrive from the request sent in onResume.
        adapter = new MoreDialRecyclerAdapter(R.layout.item_dial_see_more, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        // Load-more does not fire while the first page is too short to fill the screen.
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        //loadMore
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            LogUtils.e("onLoadMore ----- onLoadMore");
            // Requests the next page only while the server reports more. Once page reaches
            // lastPage, getOwnerList marks the footer as ended and this does nothing.
            if (page < lastPage) {
                page++;
                getOwnerList();
            }
        });

        // In edit mode a tap asks to delete the item's id. Otherwise it opens the detail screen
        // with the id passed as a string.
        adapter.setOnClickListener((view, dial, position) -> {
            if (isEdit) {
                showDeletePopup(adapter.getItem(position).getId());
            } else {
                showActivity(OwnerDialDetailActivity.class, String.valueOf(dial.getId()));
            }
        });
    }

    /**
     * Shows a full-width confirmation popup for deleting the given dial id. The window is dimmed
     * to half alpha while the popup is open. The dismiss listener restores full alpha on every way
     * of closing it, and outside touches do not close it.
     */
    private void showDeletePopup(long id) {
        View notifyView = LayoutInflater.from(this).inflate(R.layout.dialog_dial_delete, null);
        PopupWindow popupWindow = new PopupWindow(notifyView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        //设置背景透明度
        backgroundAlpha(0.5f);
        TextView cancelTv = notifyView.findViewById(R.id.cancel_tv);
        TextView confirmTv = notifyView.findViewById(R.id.confirm_tv);
        cancelTv.setOnClickListener(v -> popupWindow.dismiss());
        // Starts the delete request and closes the popup at once, without waiting for the result.
        confirmTv.setOnClickListener(v -> {
            getDeleteOwner(id);
            popupWindow.dismiss();
        });
        // Anchored to the title row's window at the bottom, 200 px above the bottom edge.
        popupWindow.showAtLocation(titleLl, Gravity.BOTTOM, 0, 200);
    }

    /**
     * Runs on the main thread for the "event_watch_face_update" string. It reuses the current page
     * instead of resetting to 1, so when page is above 1 the response goes through the
     * append-and-merge path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOwnerDial(String name) {
        if ("event_watch_face_update".equals(name)) {
            getOwnerList();
        }
    }

    /**
     * Reloads from page 1 every time the screen comes to the foreground, including the first
     * launch.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getOwnerList();
    }

    /**
     * Sends one signed page request and applies the response to the adapter, the spinner and the
     * load-more footer.
     */
    private void getOwnerList() {

        Map<String, String> map = Constants.getPubQueryMap();
        map.put("feature", HexUtil.toHexString(BleUtils.getDeviceFeature()));
        map.put("is_payment", "1");
        // Platform 9 sends format_id 7, platform 10 sends its code format, and any other platform
        // sends its platform number instead.
        if (AppConfig.getInstance().getDeviceFun().getPlatform() == 9) {
            map.put("format_id", "7");
        } else if (AppConfig.getInstance().getDeviceFun().getPlatform() == 10) {
            map.put("format_id", String.valueOf(AppConfig.getInstance().getDeviceFun().getCodeFormat()));
        } else {
            map.put("platform", String.valueOf(AppConfig.getInstance().getDeviceFun().getPlatform()));
        }
        int codeFormat = AppConfig.getInstance().getDeviceFun().getCodeFormat();
        // A code format of 8 or more overrides format_id whatever the platform; for example,
        // platform 9 with format 8 sends "8" rather than "7".
        if (codeFormat >= 8) {
            map.put("format_id", String.valueOf(codeFormat));
        }
        map.put("rid", String.valueOf(AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio()));
        map.put("shape", String.valueOf(AppConfig.getInstance().getDeviceFun().getDeviceShape()));
        map.put("page", String.valueOf(page));
        map.put("limit", "10");
        // The signature is computed over the entries already in the map, so any parameter added
        // after this line is not covered by it.
        map.put("sign", SignUtils.getSign(map, true));
        // Captures the page at send time, because refresh or load-more can change page before the
        // response arrives.
        final int requestPage = page;

        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getOwnerList(map), bean -> {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            adapter.getLoadMoreModule().loadMoreComplete();
            lastPage = bean.getLast_page();
            List<MyDialListBean.DataBean> data = bean.getData();
            if (data != null) {
                // Page 1 replaces the whole list. Later pages append only items whose id is not
                // already shown; with ids 1–10 shown and 9–18 returned, only 11–18 are added.
                if (requestPage == 1) {
                    adapter.updateData(data);
                } else {
                    List<MyDialListBean.DataBean> list = adapter.getData();
                    List<MyDialListBean.DataBean> newList = new ArrayList<>();
                    boolean exist;
                    for (MyDialListBean.DataBean bean2 : data) {
                        exist = false;
                        for (MyDialListBean.DataBean bean1 : list) {
                            if (bean1.getId() == bean2.getId()) {
                                exist = true;
                                LogUtils.d("exist:" + bean1.getAlias() + " " + bean1.getTitle());
                                break;
                            }
                        }
                        if (!exist) {
                            newList.add(bean2);
                        }
                    }
                    adapter.addData(newList);
                }
            }
            // After 200 ms the footer is set from the current page: it ends when page equals
            // lastPage and otherwise returns to the loading state.
            mHandler.postDelayed(() -> {
                if (page == lastPage) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreToLoading();
                }
            }, 200);
        }, e -> {
            // Clears the throttle and the spinner. A failed load-more rolls page back only if
            // nothing else has moved it, so page 3 failing leaves page 2 and the next scroll asks
            // for 3 again.
            lastRefreshTime = 0;
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (requestPage > 1) {
                if (page == requestPage) {
                    page--;
                }
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }


    /**
     * Deletes the dial with the given id through od_id. On success it marks the result as OK for
     * the caller and reloads from page 1.
     */
    private void getDeleteOwner(long id) {
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("od_id", String.valueOf(id));
        map.put("sign", SignUtils.getSign(map, true));

        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getDeleteDial(map), bean -> {
            setResult(RESULT_OK);
            page = 1;
            getOwnerList();
            // Re-applies the current edit state to the adapter so the grid stays in edit mode
            // after the reload. The failure callback does nothing, so on error the list and mode
            // stay as they were.
            adapter.setOpen(isEdit);
        }, e -> {

        });
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 dims the screen behind the popup and 1
     * restores it.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_more_dial;
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in init before the base teardown runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}

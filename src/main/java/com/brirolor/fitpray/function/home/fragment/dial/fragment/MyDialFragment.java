/*
 * Shows the dials the user owns for the connected watch: a horizontal list fetched from the
 * server, a large preview of the selected dial inside an ID-picture frame, and entries to the dial
 * mall, more dials and customization. The selection lives in dialId and dialTitle. These are set
 * by tapping a list item, by the detail request for the watch's current face code, or cleared
 * after the more-dials screen returns OK. Pushing a dial takes two steps: saveChange sets
 * isGettingCode and asks the watch for its face codes, and the next "event_watch_face_update"
 * event either reports the dial as already installed or opens the owned-dial detail screen.
 * EventBus and BLE listeners are registered in init and removed in onDestroy.
 */
package com.brirolor.fitpray.function.home.fragment.dial.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseFragment;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.bean.WatchFaceBean;
import com.brirolor.fitpray.ble.listener.BleStateListener;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.HexUtil;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.DeviceFunEvent;
import com.brirolor.fitpray.function.device.OnlineDialActivity;
import com.brirolor.fitpray.function.device.OwnerDialDetailActivity;
import com.brirolor.fitpray.function.device.adapter.MyDialRecyclerAdapter;
import com.brirolor.fitpray.function.home.fragment.dial.activity.MoreDialActivity;
import com.brirolor.fitpray.function.home.fragment.dial.activity.MyDialPreviewActivity;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.IdPicBean;
import com.brirolor.fitpray.network.bean.MyDialListBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.JsonUtils;
import com.brirolor.fitpray.utils.SignUtils;
import com.brirolor.fitpray.view.CoverView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.ys.module.toast.ToastTool;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDialFragment extends BaseFragment implements BleStateListener {

    @BindView(R.id.my_dial_refresh_view)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.my_dial_id_img)
    ImageView idImg;
    @BindView(R.id.my_dial_preview_img)
    QMUIRadiusImageView2 previewImg;
    @BindView(R.id.my_dial_empty_view)
    QMUIEmptyView emptyView;
    @BindView(R.id.my_dial_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.my_dial_preview_container_rl)
    CoverView coverView;

    /**
     * Item layout is chosen in init by resolution ratio; its data list is also what the preview
     * screen receives as JSON.
     */
    private MyDialRecyclerAdapter adapter;
    /**
     * Rounded-corner (45) options applied to every preview load, whether from a list tap or from
     * the detail request.
     */
    private RequestOptions options;

    /**
     * Request code matched in onActivityResult to recognise the return from the more-dials screen.
     */
    private final int REQUEST_MORE = 111;
    /**
     * Footer of the list holding the "see more" and customization entries; its visibility is
     * switched through adapter.getFooterLayout(), not on this view.
     */
    private View more;

    /**
     * Text and customization entry are looked up from the footer in init, then switched by the
     * device-function and unbind events.
     */
    TextView moreTv;
    LinearLayout customizeLl;

    /**
     * Bound to the main looper, used only to delay the footer visibility decision by 200 ms.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Lets the global layout listener size the preview once; later resizing comes from the
     * ID-picture events.
     */
    private boolean isLoadView = false;

    /**
     * -1 means no dial is selected, and saveChange then sends nothing.
     */
    private long dialId = -1;

    /**
     * Compared, ignoring case, with face codes from the watch and with list titles; reset to empty
     * together with dialId.
     */
    private String dialTitle = "";

    /**
     * Set to 1 on pull-to-refresh; on page 1 the result replaces the list, on any other page it is
     * appended.
     */
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_dial;
    }

    /**
     * True only between saveChange sending the face-code command and the next watch-face update
     * event; a disconnect clears it, so a later update is not taken as the reply.
     */
    private boolean isGettingCode = false;

    /**
     * Read once in init from stored preferences; 1080 or more scales server picture sizes by 3,
     * anything smaller by 2.
     */
    private int resolutionWidth = 0;

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        MBleManager.getInstance().addConnectStateListener(this);

        // Shape code 2 gets the borderless ID image and a circular cover.
        if (AppConfig.getInstance().getDeviceFun().getDeviceShape() == 2) {
            idImg.setImageResource(R.mipmap.watch_id_no_border_5);
            coverView.setCircle(true);
        }
        // The listener runs on every layout pass; the flag makes it size the preview only on the
        // first pass, once idImg has a measured width for setPreviewSize to divide.
        idImg.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (isLoadView) {
                return;
            }
            isLoadView = true;
            setPreviewSize();
        });
        options = RequestOptions.bitmapTransform(new RoundedCorners(45));
        if (AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio() == 4) {
            adapter = new MyDialRecyclerAdapter(R.layout.item_dial_mall_preview_4, new ArrayList<>());
        } else {
            adapter = new MyDialRecyclerAdapter(R.layout.item_dial_mall_preview, new ArrayList<>());
        }
        // A tap only changes the selection and the preview image; nothing is sent to the watch
        // here.
        adapter.setOnClickListener(new MyDialRecyclerAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, MyDialListBean.DataBean data) {
                dialId = data.getId();
                dialTitle = data.getTitle();
                Glide.with(mActivity).setDefaultRequestOptions(options).load(data.getThumb()).into(previewImg);
            }
        });

        // The large preview opens the preview of the owned dials, at the selected one.
        previewImg.setOnClickListener(v -> {
            if (adapter.getData().isEmpty()) {
                return;
            }
            // The position stays 0 when no title matches; if titles repeat, the loop keeps the
            // last match.
            int position = 0;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (dialTitle.equalsIgnoreCase(adapter.getData().get(i).getTitle())) {
                    position = i;
                }
            }
            Intent intent = new Intent(mActivity, MyDialPreviewActivity.class);
            intent.putExtra("value", JsonUtils.toJson(adapter.getData()));
            intent.putExtra("selectPosition", position);
            startActivity(intent);
        });
        resolutionWidth = (int) SpUtils.getData("resolution", 0);

        // Inflated without a parent; the footer layout params set below make it wrap its content
        // beside the horizontal items.
        more = LayoutInflater.from(getActivity()).inflate(R.layout.foot_more_view, null);
        more.findViewById(R.id.see_more_ll).setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, MoreDialActivity.class);
            startActivityForResult(intent, REQUEST_MORE);
        });

        moreTv = more.findViewById(R.id.more_text);
        customizeLl = more.findViewById(R.id.go_customized_ll);
        // Posts a plain string event; this fragment does not handle that tag itself.
        customizeLl.setOnClickListener(view -> EventBus.getDefault().post("event_go_vip_fragment"));

        adapter.setFooterView(more);
        adapter.getFooterLayout().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            getOwnerList();
        });
        // The empty view starts in its loading state; onResume treats "still showing" as "list not
        // loaded yet".
        emptyView.show(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setDeviceFunction(DeviceFunEvent event) {
        // Custom devices show the "owned" label and the customization entry; other devices show
        // "see more" and hide it.
        if (AppConfig.getInstance().getDeviceFun().isCustomDevice()) {
            moreTv.setText(R.string.text_owned);
            customizeLl.setVisibility(View.VISIBLE);
        } else {
            moreTv.setText(R.string.see_more_dial);
            customizeLl.setVisibility(View.GONE);
        }
        IdPicBean idPicBean = SpUtils.getShareData("key_custom_id_pic", IdPicBean.class);
        if (idPicBean != null) {
            if (!TextUtils.isEmpty(idPicBean.getThumb())) {
                int width = 0;
                int height = 0;
                // Server sizes are multiplied by the scale; for example, an ID picture 120 wide
                // becomes 360 px at resolutionWidth 1080 and 240 px at 720, and the border radius
                // is scaled the same way.
                if (resolutionWidth >= 1080) {
                    width = (int) (3 * idPicBean.getExtraData().getIdPic().getWidth());
                    height = (int) (3 * idPicBean.getExtraData().getIdPic().getHeight());
                    coverView.setRadius(idPicBean.getExtraData().getBorderRadius().getSize() * 3);
                } else {
                    width = (int) (2 * idPicBean.getExtraData().getIdPic().getWidth());
                    height = (int) (2 * idPicBean.getExtraData().getIdPic().getHeight());
                    coverView.setRadius(idPicBean.getExtraData().getBorderRadius().getSize() * 2);
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                idImg.setLayoutParams(layoutParams);
                Glide.with(idImg).setDefaultRequestOptions(RequestOptions.placeholderOf(R.mipmap.watch_id_no_border).override(width, height)).load(idPicBean.getThumb()).into(idImg);
                // The preview is resized after the frame, so it takes its size from the same
                // stored picture's dial size.
                setPreviewSize();
            }
        }
        // Reapplies the circle from the current shape, so it can undo the circle set in init when
        // the device changes.
        coverView.setCircle(AppConfig.getInstance().getDeviceFun().getDeviceShape() == 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOwnerDial(String tag) {
        // Receives every String posted on EventBus; only the three tags below are handled, and any
        // other string is ignored.
        if ("event_watch_face_update".equals(tag)) {
            // This update is the watch's reply to saveChange; the flag is cleared first, so only
            // one update is treated as the reply.
            if (isGettingCode) {
                isGettingCode = false;
                WatchFaceBean watchFaceBean = SpUtils.getShareData("watch_face_setting", WatchFaceBean.class);
                if (watchFaceBean != null && watchFaceBean.getWatchFaceCodeArr() != null) {
                    StringBuilder joinedCodes = new StringBuilder();
                    for (String name : watchFaceBean.getWatchFaceCodeArr()) {
                        joinedCodes.append(name).append(" ");
                    }
                    // All face codes reported by the watch are joined and each whole code is
                    // matched against the selected title, ignoring case. A match means the dial is
                    // already on the watch, so the detail screen is not opened.
                    if ((" " + joinedCodes.toString().trim().toLowerCase() + " ").contains(" " + dialTitle.toLowerCase() + " ")) {
                        ToastTool.showNormalLong(mActivity, R.string.dial_already_pushed);
                        return;
                    }
                }
                // No face code matched, or none were stored, so the detail screen opens with the
                // selected id as a string.
                showActivity(OwnerDialDetailActivity.class, String.valueOf(dialId));
            } else {
                // An update that was not requested here refreshes both the owned list and the
                // current dial.
                getOwnerList();
                getDialDetail();
            }
        } else if ("event_custom_id_pic_update".equals(tag)) {
            // Repeats the frame and radius sizing done for DeviceFunEvent, using the same 3 or 2
            // scale.
            IdPicBean idPicBean = SpUtils.getShareData("key_custom_id_pic", IdPicBean.class);
            if (idPicBean != null) {
                if (!TextUtils.isEmpty(idPicBean.getThumb())) {
                    int width = 0;
                    int height = 0;
                    if (resolutionWidth >= 1080) {
                        width = (int) (3 * idPicBean.getExtraData().getIdPic().getWidth());
                        height = (int) (3 * idPicBean.getExtraData().getIdPic().getHeight());
                        coverView.setRadius(idPicBean.getExtraData().getBorderRadius().getSize() * 3);
                    } else {
                        width = (int) (2 * idPicBean.getExtraData().getIdPic().getWidth());
                        height = (int) (2 * idPicBean.getExtraData().getIdPic().getHeight());
                        coverView.setRadius(idPicBean.getExtraData().getBorderRadius().getSize() * 2);
                    }
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    idImg.setLayoutParams(layoutParams);
                    Glide.with(idImg).setDefaultRequestOptions(RequestOptions.placeholderOf(R.mipmap.watch_id_no_border).override(width, height)).load(idPicBean.getThumb()).into(idImg);
                    setPreviewSize();
                }
            }
        } else if ("event_unbind_device".equals(tag)) {
            // After unbinding, the footer returns to non-custom mode and the preview shows the
            // default face; dialId and dialTitle are left as they were.
            moreTv.setText(R.string.see_more_dial);
            customizeLl.setVisibility(View.GONE);
            previewImg.setImageResource(R.mipmap.watch_face_8190);
        }
    }

    //读取手表当前表盘编号，结果在表盘更新事件中处理
    public void saveChange() {
        // No dial is selected, so nothing is sent.
        if (dialId == -1) return;
        // The flag stays false when the device is busy, so no update event is taken as a reply.
        if (!BleUtils.isDeviceIdle()) {
            return;
        }
        // The flag is set before the write, so the reply is recognised in setOwnerDial however
        // soon it arrives.
        isGettingCode = true;
        NotifyWriteUtils.getInstance().write(CommandUtils.getFaceCode());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched only while no load has succeeded yet; the current dial is re-read on
        // every resume.
        if (emptyView.isShowing()) {
            getOwnerList();
        }
        getDialDetail();
    }

    /**
     * The last face code reported by the watch is taken as the current dial title. Nothing is
     * fetched if the array is null or empty, or the last code is empty.
     */
    private void getDialDetail() {
        WatchFaceBean watchFaceBean = SpUtils.getShareData("watch_face_setting", WatchFaceBean.class);
        if (watchFaceBean != null) {
            if (watchFaceBean.getWatchFaceCodeArr() != null && watchFaceBean.getWatchFaceCodeArr().length > 0) {
                String title = watchFaceBean.getWatchFaceCodeArr()[watchFaceBean.getWatchFaceCodeArr().length - 1];
                if (!TextUtils.isEmpty(title)) {
                    getDetail(title);
                }
            }
        }
    }

    private void setPreviewSize() {
        // Without a stored picture the preview is square at the frame width divided by 1.4; for
        // example, a frame 700 px wide gives a 500 x 500 preview.
        int previewWidth = (int) (idImg.getWidth() / 1.4f);
        int previewHeight = previewWidth;
        IdPicBean idPicBean = SpUtils.getShareData("key_custom_id_pic", IdPicBean.class);
        // A stored custom picture overrides the default with its dial size, scaled by 3 or 2 as
        // for the frame.
        if (idPicBean != null && idPicBean.getExtraData() != null) {
            if (resolutionWidth >= 1080) {
                previewWidth = (int) (3 * idPicBean.getExtraData().getDialPic().getWidth());
                previewHeight = (int) (3 * idPicBean.getExtraData().getDialPic().getHeight());
            } else {
                previewWidth = (int) (2 * idPicBean.getExtraData().getDialPic().getWidth());
                previewHeight = (int) (2 * idPicBean.getExtraData().getDialPic().getHeight());
            }
        } else {
            if (AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio() == 14) {
                // Resolution ratio 14 makes the preview taller; for example, width 320 gives
                // height 386, with integer division.
                previewHeight = previewWidth * 386 / 320;
            }
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        previewImg.setLayoutParams(layoutParams);
    }

    private void getDetail(String title) {
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("title", title);
        map.put("rid", String.valueOf(AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio()));
        // The sign is computed after title and rid are added, so it covers them; any parameter
        // added later would not be signed.
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getDialDetail(map), dialDetailBean -> {
            if (dialDetailBean == null) {
                return;
            }
            // A successful response replaces the selection, including one made by tapping the
            // list; a null response leaves it unchanged.
            dialId = dialDetailBean.getId();
            dialTitle = dialDetailBean.getTitle();
            Glide.with(this).setDefaultRequestOptions(options).load(dialDetailBean.getThumb()).into(previewImg);
        }, throwable -> {

        });
    }

    private void getOwnerList() {
        Map<String, String> map = Constants.getPubQueryMap();
        // Platform 9 sends a fixed format_id of 7, platform 10 sends the device's code format, and
        // any other platform sends the platform number instead of a format_id.
        map.put("feature", HexUtil.toHexString(BleUtils.getDeviceFeature()));
        if (AppConfig.getInstance().getDeviceFun().getPlatform() == 9) {
            map.put("format_id", "7");
        } else if (AppConfig.getInstance().getDeviceFun().getPlatform() == 10) {
            map.put("format_id", String.valueOf(AppConfig.getInstance().getDeviceFun().getCodeFormat()));
        } else {
            map.put("platform", String.valueOf(AppConfig.getInstance().getDeviceFun().getPlatform()));
        }
        map.put("rid", String.valueOf(AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio()));
        map.put("shape", String.valueOf(AppConfig.getInstance().getDeviceFun().getDeviceShape()));
        map.put("page", String.valueOf(page));
        map.put("limit", "10");
        // Signed last so the signature covers every parameter above.
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getOwnerList(map), myDialListBean -> {
            // Any success ends the loading state, even when the data is null.
            emptyView.hide();
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (AppConfig.getInstance().getDeviceFun().isCustomDevice()) {
                //可定制的手表最多显示2个表盘，并显示底部的更多/定制入口
                if (myDialListBean.getData() != null) {
                    if (myDialListBean.getData().size() > 2) {
                        // For example, 5 returned dials show only the first 2.
                        adapter.updateData(myDialListBean.getData().subList(0, 2));
                    } else {
                        adapter.updateData(myDialListBean.getData());
                    }
                    adapter.getFooterLayout().setVisibility(View.VISIBLE);
                } else {
                    adapter.getFooterLayout().setVisibility(View.GONE);
                }
            } else {
                //普通表盘
                if (myDialListBean.getData() != null) {
                    if (page == 1) {
                        adapter.updateData(myDialListBean.getData());
                    } else {
                        adapter.addData(myDialListBean.getData());
                    }
                }
                // The footer is shown 200 ms later only when this page returned at least 9 dials;
                // for example, 10 dials show it, 5 dials or null data hide it.
                mHandler.postDelayed(() -> {
                    if (myDialListBean.getData() != null && myDialListBean.getData().size() >= 9) {
                        adapter.getFooterLayout().setVisibility(View.VISIBLE);
                    } else {
                        adapter.getFooterLayout().setVisibility(View.GONE);
                    }
                }, 200);
            }
        }, throwable -> {
            // The refresh spinner stops on failure as well as on success.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // The error and retry state appears only while no load has succeeded; later failures
            // leave the current list as it is.
            if (emptyView.isShowing()) {
                emptyView.show(false, getString(R.string.load_more_fail), null, getString(R.string.text_click_retry), view -> {
                    // Retry puts the view back into loading, so a second failure shows the error
                    // again.
                    emptyView.show(true);
                    getOwnerList();
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning OK from more dials clears the selection and the preview, then reloads the
        // list.
        if (requestCode == REQUEST_MORE && resultCode == Activity.RESULT_OK) {
            previewImg.setImageResource(R.mipmap.watch_face_8190);
            dialId = -1;
            dialTitle = "";
            getOwnerList();
        }
    }

    @OnClick({R.id.my_dial_to_mall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_dial_to_mall:
                // The mall opens only when the device is idle.
                if (!BleUtils.isDeviceIdle()) {
                    return;
                }
                showActivity(OnlineDialActivity.class);
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Both registrations made in init are removed here.
        EventBus.getDefault().unregister(this);
        MBleManager.getInstance().removeConnectStateListener(this);
        super.onDestroy();
    }

    /**
     * Only disconnection matters to this fragment; the other connection callbacks do nothing.
     */
    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectFail() {

    }

    @Override
    public void onConnectSuccess() {

    }

    @Override
    public void onDisConnected() {
        // Drops any pending face-code request, so a later update event refreshes the list instead
        // of opening the detail screen.
        isGettingCode = false;
    }

    @Override
    public void onNotifySuccess(String uuid) {

    }

    @Override
    public void onNotifyFail(String uuid) {

    }
}

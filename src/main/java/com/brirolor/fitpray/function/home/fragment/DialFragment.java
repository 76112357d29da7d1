/*
 * Shows the watch-dial screens as pages of a pager whose list index is the page number: mall (0),
 * my dials (1), DIY (2) and preview (3), plus a page 4 added on demand. Swiping is turned off, so
 * pages change only through the tab row clicks and EventBus string events. setTabTitle repaints
 * the tab row from two shared fields, selectedPage and isClickAble. isClickAble starts false, and
 * while it is false tabs 0 to 2 are grey and only show a "connect device first" toast; a
 * DeviceFunEvent or a BLE connection seen in onResume sets it true. The save text appears only
 * when the pager rests on page 1 or 2, and it calls that page's saveChange.
 */
package com.brirolor.fitpray.function.home.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseStatusBarFragment;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.event.DeviceFunEvent;
import com.brirolor.fitpray.function.home.fragment.dial.fragment.DialMallFragment;
import com.brirolor.fitpray.function.home.fragment.dial.fragment.DiyDialFragment;
import com.brirolor.fitpray.function.home.fragment.dial.fragment.MyDialFragment;
import com.brirolor.fitpray.function.home.fragment.dial.fragment.PreviewDialFragment;
import com.brirolor.fitpray.function.home.fragment.dial.fragment.VipDialFragment;
import com.brirolor.fitpray.function.prayer.adapter.MyDialAdapter;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.view.NestedViewPager;
import com.ys.module.toast.ToastTool;
import com.ys.module.view.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 时钟表盘
 * <p>
 */

public class DialFragment extends BaseStatusBarFragment {
    @BindView(R.id.fragment_dial_mall_title_tv)
    MarqueeTextView mallTitleTv;
    @BindView(R.id.fragment_dial_my_title_tv)
    MarqueeTextView myTitleTv;
    @BindView(R.id.fragment_dial_diy_title_tv)
    MarqueeTextView diyTitleTv;
    @BindView(R.id.fragment_dial_preview_title_tv)
    MarqueeTextView previewTitleTv;
    @BindView(R.id.fragment_dial_mall_title_rbtn)
    RadioButton mallRBtn;
    @BindView(R.id.fragment_dial_my_title_rbtn)
    RadioButton myRBtn;
    @BindView(R.id.fragment_dial_diy_title_rbtn)
    RadioButton diyRBtn;
    @BindView(R.id.fragment_dial_preview_title_rbtn)
    RadioButton previewRBtn;
    @BindView(R.id.fragment_dial_view_pager)
    NestedViewPager viewPager;
    @BindView(R.id.fragment_dial_save_tv)
    TextView saveTv;
    @BindView(R.id.fragment_dial_preview_title_rl)
    RelativeLayout previewTitleRl;

    private MyDialAdapter adapter;
    /**
     * Order of adds in init fixes the index of each page, and onClick, setTabTitle and
     * receiveEvent all rely on those numbers.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private PreviewDialFragment previewFragment;
    private DialMallFragment mallFragment;
    private MyDialFragment myFragment;
    private DiyDialFragment diyFragment;
    private VipDialFragment vipDialFragment;

    /**
     * Locks tabs 0 to 2 while false. DeviceFunEvent and onResume set it true, and only the unbind
     * event sets it back to false.
     */
    private boolean isClickAble = false;


    /**
     * Page shown and highlighted; 3 means the app opens on preview. onPageScrolled also writes it,
     * so it follows the pager when an event moves it.
     */
    private int selectedPage = 3;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_dial;
    }

    @Override
    protected void init() {
        // Must run before any event is posted or the subscribers below miss it; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        mallFragment = new DialMallFragment();
        myFragment = new MyDialFragment();
        diyFragment = new DiyDialFragment();
        previewFragment = new PreviewDialFragment();
        fragmentList.add(mallFragment);
        fragmentList.add(myFragment);
        fragmentList.add(diyFragment);
        fragmentList.add(previewFragment);
        // Uses the hosting activity's fragment manager, so getActivity() must be non-null when
        // init runs.
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        adapter = new MyDialAdapter(supportFragmentManager, fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(selectedPage);
        // With swiping off, every page change is a setCurrentItem call from this class.
        viewPager.setScrollable(false);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a move the position is the left-hand page. Repainting here keeps the tab
                // row in step with page changes made by events, not just by clicks.
                selectedPage = position;
                setTabTitle();
                // An offset of 0 means the pager has settled. Example: resting on page 2 shows
                // save, while 0.4 of the way between 1 and 2 hides it.
                if (positionOffset == 0 && (position == 1 || position == 2)) {
                    saveTv.setVisibility(View.VISIBLE);
                } else {
                    saveTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only shows the button and never hides it; hiding is left to the other two
                // callbacks.
                if (position == 1 || position == 2) {
                    saveTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any drag or settle hides save until onPageScrolled sees a rest on page 1 or 2.
                if (state != ViewPager.SCROLL_STATE_IDLE)
                    saveTv.setVisibility(View.GONE);
            }
        });

    }

    @OnClick({R.id.fragment_dial_mall_title_rl, R.id.fragment_dial_my_title_rl, R.id.fragment_dial_diy_title_rl, R.id.fragment_dial_preview_title_rl, R.id.fragment_dial_save_tv})
    public void onClick(View view) {
        int id = view.getId();
        // On pages 0, 3 and 4 the save click does nothing.
        if (id == R.id.fragment_dial_save_tv) {
            if (selectedPage == 1) {
                myFragment.saveChange();
            } else if (selectedPage == 2) {
                diyFragment.saveChange();
            }
        } else {
            // Any tab click first hides save; the pager callbacks show it again once the new page
            // is 1 or 2.
            saveTv.setVisibility(View.GONE);
            switch (id) {
                case R.id.fragment_dial_mall_title_rl:
                    // While locked the tab click stops here: selectedPage, the pager and the tab
                    // colours stay unchanged.
                    if (!isClickAble) {
                        ToastTool.showNormalShort(mActivity, R.string.text_connect_device_first);
                        return;
                    }
                    selectedPage = 0;
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.fragment_dial_my_title_rl:
                    if (!isClickAble) {
                        ToastTool.showNormalShort(mActivity, R.string.text_connect_device_first);
                        return;
                    }
                    selectedPage = 1;
                    viewPager.setCurrentItem(1);
                    break;
                case R.id.fragment_dial_diy_title_rl:
                    if (!isClickAble) {
                        ToastTool.showNormalShort(mActivity, R.string.text_connect_device_first);
                        return;
                    }
                    selectedPage = 2;
                    viewPager.setCurrentItem(2);
                    break;
                case R.id.fragment_dial_preview_title_rl:
                    // Preview has no lock and is reachable even with no device.
                    selectedPage = 3;
                    viewPager.setCurrentItem(3);
                    break;
            }
            setTabTitle();

        }

    }

    /**
     * ==================================== 设置标题 ========================================
     */

    private void setTabTitle() {
        // Base colours: the three lockable tabs are primary when unlocked and grey when locked,
        // and preview is always primary. The switch below then colours the selected tab brown.
        mallTitleTv.setTextColor(isClickAble ? ContextCompat.getColor(mActivity, R.color.colorPrimary) : ContextCompat.getColor(mActivity, R.color.color_gray_14));
        myTitleTv.setTextColor(isClickAble ? ContextCompat.getColor(mActivity, R.color.colorPrimary) : ContextCompat.getColor(mActivity, R.color.color_gray_14));
        diyTitleTv.setTextColor(isClickAble ? ContextCompat.getColor(mActivity, R.color.colorPrimary) : ContextCompat.getColor(mActivity, R.color.color_gray_14));
        previewTitleTv.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));


        DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO",DeviceBean.class);
        // With no stored device or an unbound one, the preview tab is shown and titled. A bound,
        // connected device hides it. A bound device that is not connected leaves its visibility as
        // it was.
        if (deviceBean==null||!deviceBean.isBind()){
            previewTitleRl.setVisibility(View.VISIBLE);
            previewTitleTv.setText(R.string.text_preview);
        }else if (MBleManager.getInstance().isConnect()){
            previewTitleRl.setVisibility(View.GONE);
        }

        // Clears all four before checking one. selectedPage 4 matches no case, so while on page 4
        // no tab is checked or brown.
        mallRBtn.setChecked(false);
        myRBtn.setChecked(false);
        diyRBtn.setChecked(false);
        previewRBtn.setChecked(false);
        switch (selectedPage) {
            case 0:
                mallTitleTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_brown_6));
                mallRBtn.setChecked(true);
                break;
            case 1:
                myTitleTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_brown_6));
                myRBtn.setChecked(true);
                break;
            case 2:
                diyTitleTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_brown_6));
                diyRBtn.setChecked(true);
                break;
            case 3:
                previewTitleTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_brown_6));
                previewRBtn.setChecked(true);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFunction(DeviceFunEvent event) {
        // Any DeviceFunEvent unlocks the tabs; the event's contents are not read.
        isClickAble = true;
        setTabTitle();
    }

    /**
     * Like the visibility part of setTabTitle, but a bound, connected device also jumps the pager
     * to the mall page. A bound device that is not connected changes nothing.
     */
    private void setTab() {
        DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO",DeviceBean.class);
        if (deviceBean!=null&&deviceBean.isBind()){
            if (MBleManager.getInstance().isConnect()) {
                previewTitleRl.setVisibility(View.GONE);
                viewPager.setCurrentItem(0);
            }
        }
        else{
            previewTitleRl.setVisibility(View.VISIBLE);
            previewTitleTv.setText(R.string.text_preview);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(String name){
        // Unbinding goes back to preview and relocks. setTab then shows the preview tab again, and
        // setTabTitle greys tabs 0 to 2.
        if (name.equals("event_unbind_device")){
            selectedPage = 3;
            viewPager.setCurrentItem(3);
            isClickAble = false;
            setTab();
            setTabTitle();
        }else if ("event_device_bind_success".equals(name)) {
            setTab();
        }else if ("event_device_connect_fail".equals(name) && isClickAble){
            // Only while the tabs are unlocked: moves to the mall page and hides the preview tab.
            selectedPage =0;
            previewTitleRl.setVisibility(View.GONE);
            viewPager.setCurrentItem(selectedPage);
        }else if (Constants.EVENT_GO_VIP_FRAGMENT.equals(name)){
            // My dials' "customized dials": page 4, the customized dials, made when first asked for; it has no tab.
            if (vipDialFragment == null) {
                vipDialFragment = new VipDialFragment();
                fragmentList.add(vipDialFragment);
                adapter.notifyDataSetChanged();
            }
            // Later go-VIP events reuse the page made the first time, so the list never grows past
            // five.
            selectedPage = 4;
            viewPager.setCurrentItem(4);
            setTabTitle();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only unlocks on resume; a lost connection does not relock here.
        if (MBleManager.getInstance().isConnect()) {
            isClickAble = true;
            setTabTitle();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in init so the bus no longer delivers events to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

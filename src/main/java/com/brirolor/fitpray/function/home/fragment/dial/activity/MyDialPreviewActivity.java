/*
 * Shows a large preview of one watch face from a list passed in as JSON, with a horizontal strip
 * of every face below it; tapping a strip item swaps the preview image and title. init parses the
 * "value" extra and closes the screen if it yields nothing. It then picks the start item from
 * "selectPosition", fills the preview and strip through setShow, and builds titleList last. Titles
 * use alias when the system language contains "zh" and alias_en otherwise. The strip's click
 * handler reads titleList, which is complete by the time init returns and taps can arrive.
 */
package com.brirolor.fitpray.function.home.fragment.dial.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.function.home.fragment.dial.adapter.MyPreviewAdapter;
import com.brirolor.fitpray.network.bean.MyDialListBean;
import com.brirolor.fitpray.utils.JsonUtils;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.List;

public class MyDialPreviewActivity extends BaseActivity {
    @BindView(R.id.dial_preview_title_tv)
    TextView titleTv;
    @BindView(R.id.dial_preview_id_img)
    ImageView idImg;
    @BindView(R.id.dial_preview_img)
    QMUIRadiusImageView2 previewImg;
    @BindView(R.id.dial_preview_recycler)
    RecyclerView previewRecycler;
    @BindView(R.id.dial_preview_select_arrow_img)
    ImageView arrowImg;
    /**
     * Faces taken from the intent. After the check in init this list is never empty.
     */
    private List<MyDialListBean.DataBean> previewBeanList;
    private MyPreviewAdapter previewAdapter;
    /**
     * Index of the face shown first; it defaults to 0 and is read only by setShow.
     */
    private int selectPosition;
    /**
     * Localized names in the same order as previewBeanList, so a strip position indexes both
     * lists.
     */
    private List<String> titleList;
    private boolean isLoadView = false;

    @Override
    protected void init() {
        String json = getIntent().getStringExtra("value");
        previewBeanList = JsonUtils.fromJson(json, new TypeToken<List<MyDialListBean.DataBean>>() {
        }.getType());
        // A null or empty list leaves nothing to show. The screen closes, and the return keeps the
        // rest of init from touching the list.
        if (previewBeanList == null || previewBeanList.size() == 0) {
            finish();
            return;
        }
        arrowImg.setVisibility(View.GONE);
        selectPosition = getIntent().getIntExtra("selectPosition", 0);
        previewAdapter = new MyPreviewAdapter(R.layout.item_dial_mall_preview);
        // Reads the thumb from the adapter's own data and the title from titleList at the same
        // position. Both lists follow previewBeanList's order.
        previewAdapter.setOnItemClickListener((adapter, view, position) -> {
            Glide.with(this).load(((MyDialListBean.DataBean) adapter.getData().get(position)).getThumb()).into(previewImg);
            titleTv.setText(titleList.get(position));
        });
        previewRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        previewRecycler.setAdapter(previewAdapter);
        setShow();

        // This runs on every layout pass. isLoadView limits the body to the first pass, when idImg
        // already has a width. The preview becomes a centered square two thirds of the frame
        // width; a 300 px frame gives 200 px. Shape 2 switches to the round frame and a circular
        // crop.
        idImg.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (isLoadView) {
                return;
            }
            isLoadView = true;
            if (AppConfig.getInstance().getDeviceFun().getDeviceShape() == 2) {
                idImg.setImageResource(R.mipmap.watch_id_no_border_5);
                previewImg.setCircle(true);
            }
            previewImg.postInvalidate();
            int width = (int) (idImg.getWidth() / 1.5f);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            previewImg.setLayoutParams(params);
        });

        titleList = new ArrayList<>();
        for (MyDialListBean.DataBean dataBean : previewBeanList) {
            if (PhoneDeviceUtil.getSystemLanguage().contains("zh")) {
                titleList.add(dataBean.getAlias());
            } else {
                titleList.add(dataBean.getAlias_en());
            }
        }
    }

    /**
     * The only bound click is the back image, which closes the screen.
     */
    @OnClick({R.id.dial_preview_back_img})
    public void onClick(View v) {
        if (v.getId() == R.id.dial_preview_back_img) {
            finish();
        }
    }

    /**
     * Resets the frame to the bordered square with 10 dp rounded corners; the layout listener may
     * later switch it to the round frame. It then shows the selected face and replaces the strip's
     * contents with the full list.
     */
    private void setShow() {
        MyDialListBean.DataBean dataBean = previewBeanList.get(selectPosition);
        if (PhoneDeviceUtil.getSystemLanguage().contains("zh")) {
            titleTv.setText(dataBean.getAlias());
        } else {
            titleTv.setText(dataBean.getAlias_en());
        }
        idImg.setImageResource(R.mipmap.watch_id_no_border);
        previewImg.setCircle(false);
        previewImg.setCornerRadius(QMUIDisplayHelper.dp2px(this, 10));
        previewImg.postInvalidate();
        if (previewBeanList == null || previewBeanList.size() == 0) {
            previewImg.setImageResource(0);
            previewAdapter.getData().clear();
            previewAdapter.notifyDataSetChanged();
            return;
        }
        // The thumb is loaded with Glide into the rounded preview view.
        Glide.with(this).load(previewBeanList.get(selectPosition).getThumb()).into(previewImg);
        previewAdapter.getData().clear();
        previewAdapter.getData().addAll(previewBeanList);
        previewAdapter.notifyDataSetChanged();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dial_preview;
    }
}

/*
 * Parses the category list from the "value" extra and closes at once when it is missing or "index"
 * falls outside it. setShow fills the horizontal strip from the current category and loads one
 * thumbnail into the large image; a strip tap reloads only that image, and a category chosen in
 * the dialog goes back through setShow. Frame size and round shape are applied once, on the first
 * global layout, when idImg has a measured width.
 */
package com.brirolor.fitpray.function.home.fragment.dial.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.function.home.fragment.dial.adapter.PreviewAdapter;
import com.brirolor.fitpray.function.home.fragment.dial.adapter.PreviewTitleSelectAdapter;
import com.brirolor.fitpray.network.bean.DialPreviewBean;
import com.brirolor.fitpray.utils.JsonUtils;
import com.brirolor.fitpray.utils.PhoneDeviceUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview of the catalogue without a watch (opened from the preview page): one dial enlarged above the
 * strip of its category. A tap on the strip swaps the large image; the arrow by the title picks another
 * category. Extras: "value" the JSON of every category, "index" the category, "selectPosition" the dial.
 */
public class DialPreviewActivity extends BaseActivity {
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
    private List<DialPreviewBean> categoryList;
    /**
     * Display names in category order, so one index picks matching entries in titleList and
     * categoryList.
     */
    private final List<String> titleList = new ArrayList<>();
    private PreviewAdapter previewAdapter;
    private int index;
    /**
     * The layout listener fires on every layout pass and is never removed, so this flag makes the
     * sizing run once.
     */
    private boolean isLoadView = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dial_preview;
    }

    @Override
    protected void init() {
        categoryList = JsonUtils.fromJson(getIntent().getStringExtra("value"), new TypeToken<List<DialPreviewBean>>() {
        }.getType());
        index = getIntent().getIntExtra("index", 0);
        // Checked before any view work, since setShow indexes both lists with index and would
        // throw on an out-of-range value.
        if (categoryList == null || index < 0 || index >= categoryList.size()) {
            finish();
            return;
        }
        for (DialPreviewBean bean : categoryList) {
            // Locales whose language string contains "zh" get getName, all others getNameEn.
            titleList.add(PhoneDeviceUtil.getSystemLanguage().contains("zh") ? bean.getName() : bean.getNameEn());
        }
        previewAdapter = new PreviewAdapter(R.layout.item_dial_mall_preview);
        previewAdapter.setOnItemClickListener((adapter, view, position) ->
                Glide.with(this).load(previewAdapter.getData().get(position).getThumb()).into(previewImg));
        previewRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        previewRecycler.setAdapter(previewAdapter);
        // Round watches (shape 2) get the round frame and a round preview; the preview is two thirds of the frame.
        idImg.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (isLoadView) {
                return;
            }
            isLoadView = true;
            if (AppConfig.getInstance().getDeviceFun().getDeviceShape() == 2) {
                idImg.setImageResource(R.mipmap.watch_id_no_border_5);
                previewImg.setCircle(true);
            }
            // Example: a frame 300 px wide gives a 200 px square preview, centred in its parent.
            int width = (int) (idImg.getWidth() / 1.5f);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            previewImg.setLayoutParams(params);
        });
        previewImg.setCornerRadius(QMUIDisplayHelper.dp2px(this, 10));
        // Starts on the dial passed in; setShow falls back to the first dial when that position is
        // beyond the category's list.
        setShow(getIntent().getIntExtra("selectPosition", 0));
    }

    /**
     * Shows category index with its dial at position (the first when there is none there).
     */
    private void setShow(int position) {
        titleTv.setText(titleList.get(index));
        List<DialPreviewBean.DialBean> dialList = categoryList.get(index).getDialList();
        // The adapter's own list is cleared and refilled in place, then notifyDataSetChanged
        // redraws; a null dial list leaves the strip empty.
        previewAdapter.getData().clear();
        if (dialList != null) {
            previewAdapter.getData().addAll(dialList);
        }
        previewAdapter.notifyDataSetChanged();
        // Example: position 5 in a category of three dials becomes 0.
        if (position >= previewAdapter.getData().size()) {
            position = 0;
        }
        if (previewAdapter.getData().isEmpty()) {
            // An empty category clears the large image with resource 0 instead of leaving the
            // previous dial shown.
            previewImg.setImageResource(0);
        } else {
            Glide.with(this).load(previewAdapter.getData().get(position).getThumb()).into(previewImg);
        }
    }

    @OnClick({R.id.dial_preview_back_img, R.id.dial_preview_select_arrow_img})
    public void onClick(View v) {
        if (v.getId() == R.id.dial_preview_back_img) {
            finish();
        } else if (v.getId() == R.id.dial_preview_select_arrow_img) {
            PreviewTitleSelectAdapter selectAdapter = new PreviewTitleSelectAdapter(this, index, titleList);
            // Choosing a row replaces index with its position and shows that category from its
            // first dial.
            new AlertDialog.Builder(this).setAdapter(selectAdapter, (dialog, which) -> {
                index = which;
                setShow(0);
            }).show();
        }
    }
}

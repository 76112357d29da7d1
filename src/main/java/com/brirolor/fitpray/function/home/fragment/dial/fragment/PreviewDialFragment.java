/*
 * Shows dial categories from the server in a vertical list; tapping an entry opens
 * DialPreviewActivity with the category index, the selected position and the whole category list
 * as JSON. The data is requested on each resume until a load succeeds, and the empty view acts as
 * the loading, error and retry state. A successful response replaces the adapter's list in place.
 */
package com.brirolor.fitpray.function.home.fragment.dial.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseFragment;
import com.brirolor.fitpray.function.home.fragment.dial.activity.DialPreviewActivity;
import com.brirolor.fitpray.function.home.fragment.dial.adapter.CategoryAdapter;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.utils.JsonUtils;
import com.brirolor.fitpray.utils.SignUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.ys.module.log.LogUtils;

import java.util.Map;

public class PreviewDialFragment extends BaseFragment {

    @BindView(R.id.dial_category_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.dial_category_empty_view)
    QMUIEmptyView emptyView;

    private CategoryAdapter categoryAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.layout_dial_category;
    }

    @Override
    protected void init() {
        categoryAdapter = new CategoryAdapter(R.layout.item_dial_category);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(categoryAdapter);
        // The listener supplies both the category index and the position inside that category; the
        // full list is passed, so the preview screen can move between categories.
        categoryAdapter.setOnClickListener((index, selectPosition) -> {
            Intent intent = new Intent(mActivity, DialPreviewActivity.class);
            intent.putExtra("index", index);
            intent.putExtra("selectPosition", selectPosition);
            intent.putExtra("value", JsonUtils.toJson(categoryAdapter.getData()));
            startActivity(intent);
        });
        // Starts in loading state; onResume uses this to decide whether a fetch is still needed.
        emptyView.show(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        //数据还未加载成功时重新获取
        if(emptyView.isShowing()) {
            getPreviewData();
        }
    }

    private void getPreviewData() {
        Map<String, String> map = Constants.getPubQueryMap();
        // Only the public query parameters are sent, signed.
        map.put("sign", SignUtils.getSign(map,true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getPreviewDial(map), categoryBeanList -> {
           LogUtils.w("categoryBeanList === "+categoryBeanList.size());
            emptyView.hide();
            // The adapter's own list is cleared and refilled, then redrawn once.
            categoryAdapter.getData().clear();
            categoryAdapter.getData().addAll(categoryBeanList);
            categoryAdapter.notifyDataSetChanged();
        }, throwable -> {
            // Every failure shows the error and retry state; retry returns to loading and requests
            // again.
            emptyView.show(false,getString(R.string.load_more_fail), null, getString(R.string.text_click_retry), view -> {
                emptyView.show(true);
                getPreviewData();
            });
        });
    }
}

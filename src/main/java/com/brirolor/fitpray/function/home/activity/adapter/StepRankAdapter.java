/*
 * Shows a daily step ranking list with a medal or number for each row, the user's name, step count
 * and like count, and a like button. A tap on the like area goes to a listener only if the user
 * has not liked that row yet and no like request is still pending. The caller then reports success
 * through setGiveGood, which updates the bean and redraws, and ends the pending state through
 * resetRequesting. The adapter also supports load-more paging through LoadMoreModule.
 */
package com.brirolor.fitpray.function.home.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.network.bean.DailyRankingBean;

import java.util.List;

public class StepRankAdapter extends BaseQuickAdapter<DailyRankingBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    private OnItemClickListener onItemClickListener;
    /**
     * Set on the first accepted like tap and cleared only by resetRequesting, so all later like
     * taps on any row are ignored until then.
     */
    private boolean isRequesting = false;

    public StepRankAdapter(int layoutResId, List<DailyRankingBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyRankingBean.DataBean dataBean) {
        // The rank is the 1-based list index: the first bean gives 1, and the bean at index 5
        // gives 6.
        int rank = getItemPosition(dataBean) + 1;
        ImageView rankingImg = helper.findView(R.id.item_step_rank_ranking_img);
        TextView rankingTv = helper.findView(R.id.item_step_rank_ranking_tv);

        // Both views start hidden because rows are recycled, and a row that showed a medal may
        // next show a number.
        rankingImg.setVisibility(View.GONE);
        rankingTv.setVisibility(View.GONE);
        switch (rank) {
            case 1:
                rankingImg.setVisibility(View.VISIBLE);
                rankingImg.setImageResource(R.mipmap.icon_step_rank_first);
                break;
            case 2:
                rankingImg.setVisibility(View.VISIBLE);
                rankingImg.setImageResource(R.mipmap.icon_step_rank_second);
                break;
            case 3:
                rankingImg.setVisibility(View.VISIBLE);
                rankingImg.setImageResource(R.mipmap.icon_step_rank_third);
                break;
            // Rank 4 and below show the number as text instead of an image.
            default:
                rankingTv.setText(String.valueOf(rank));
                rankingTv.setVisibility(View.VISIBLE);
                break;
        }

        helper.setText(R.id.item_step_rank_username_tv, dataBean.getNickname());
        helper.setText(R.id.item_step_rank_avatar_img, dataBean.getLevel_name());
        helper.setText(R.id.item_step_rank_step_num_tv, String.valueOf(dataBean.getStep_total()));
        helper.setText(R.id.item_step_rank_like_num_tv, String.valueOf(dataBean.getGet_good()));

        // Skin type 0 picks the first icon of each pair, and any other value picks the second.
        int skinType = AppConfig.getInstance().getSkinType();
        // A positive give_good means this user has already liked the row, so it gets the filled
        // icon.
        if (dataBean.getGive_good() > 0) {
            helper.setImageResource(R.id.item_step_rank_like_img,0 == skinType ? R.mipmap.icon_rank_like:R.mipmap.icon_rank_like_light);
        } else {
            helper.setImageResource(R.id.item_step_rank_like_img,0 == skinType ? R.mipmap.icon_rank_like_none:R.mipmap.icon_rank_like_none_light);
        }
        LinearLayout likeLinearLayout = helper.findView(R.id.item_step_rank_like_ll);
        likeLinearLayout.setOnClickListener(v -> {
            // The row's bean is read when the tap happens, so a like made through setGiveGood
            // blocks later taps on that row.
            if (dataBean.getGive_good() == 0 && onItemClickListener != null && !isRequesting) {
                isRequesting = true;
                // The position is looked up again at tap time instead of reusing the rank from
                // binding.
                onItemClickListener.onItemClick(getItemPosition(dataBean), dataBean);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onRankItemClickListener) {
        this.onItemClickListener = onRankItemClickListener;
    }

    /**
     * Marks the row as liked and adds one to its like count, so 4 becomes 5; the full refresh
     * re-runs convert, which shows the filled icon.
     */
    public void setGiveGood(int position) {
        DailyRankingBean.DataBean dataBean = getItem(position);
        dataBean.setGive_good(1);
        dataBean.setGet_good(dataBean.getGet_good() + 1);
        notifyDataSetChanged();
    }

    /**
     * Must be called once the like request ends, whether it succeeds or fails, or the like buttons
     * stay unresponsive.
     */
    public void resetRequesting() {
        isRequesting = false;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, DailyRankingBean.DataBean dataBean);
    }
}

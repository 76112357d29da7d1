/*
 * Shows today's step ranking in pages and lets the user like an entry. init fixes the ranking
 * date, starts the upload service and loads page 1. The adapter's load-more callback then asks for
 * the next page. Each response either replaces the list (page 1) or appends to it, and loading is
 * marked as ended or complete depending on the page size.
 */
package com.brirolor.fitpray.function.home.activity;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.function.home.activity.adapter.StepRankAdapter;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.service.UpdateRankStepService;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.fitpray.utils.SignUtils;
import com.brirolor.fitpray.view.LoadMoreView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * 当日步数排行：分页加载，点赞。打开时先上传还没上传的每日步数。
 */
public class StepRankActivity extends BaseActivity {
    /**
     * A page shorter than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 20;

    private StepRankAdapter adapter;
    /**
     * Last page loaded successfully; load-more asks for page + 1.
     */
    private int page = 1;
    private String date;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_step_rank;
    }

    @Override
    protected void init() {
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitle(R.string.home_step_rank, ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setLeftImage(R.mipmap.icon_back_green);

        // The date is taken once, so every page and like in this visit uses the same day, even if
        // the clock passes midnight.
        date = DateUtil.yyyy_MM_dd.format(new Date());
        RecyclerView recyclerView = findViewById(R.id.step_rank_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StepRankAdapter(R.layout.item_step_rank, new ArrayList<>());
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getRanking(page + 1));
        adapter.setOnItemClickListener((position, dataBean) -> like(position));
        recyclerView.setAdapter(adapter);

        // The upload service is started without waiting for it, so page 1 may be ranked before the
        // latest steps arrive.
        startService(new Intent(this, UpdateRankStepService.class));
        getRanking(1);
    }

    private void getRanking(int page) {
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("authcode", AppConfig.getInstance().getLoginInfo().getAuthcode());
        map.put("day_date", date);
        map.put("page", String.valueOf(page));
        // The sign is computed from the map as filled so far, so it is added after every other
        // parameter.
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getDailyRanking(map), list -> {
            // page advances only on success, so after a failed load the next load-more requests
            // the same page again.
            this.page = page;
            if (page == 1) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
            // For example, a second page of 13 entries ends loading, while a full 20 keeps
            // load-more enabled.
            if (list.size() < PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }, throwable -> adapter.getLoadMoreModule().loadMoreFail());
    }

    /**
     * position 为在当日排行中的下标
     */
    private void like(int position) {
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("authcode", AppConfig.getInstance().getLoginInfo().getAuthcode());
        map.put("day_date", date);
        map.put("rank", String.valueOf(position));
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postRankingLike(map), result -> {
            // The like mark is set only after the server accepts it. resetRequesting runs on both
            // outcomes, so another like can be sent.
            adapter.setGiveGood(position);
            adapter.resetRequesting();
        }, throwable -> adapter.resetRequesting());
    }
}

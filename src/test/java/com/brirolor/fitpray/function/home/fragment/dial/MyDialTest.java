package com.brirolor.fitpray.function.home.fragment.dial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.TestWatch;
import com.brirolor.fitpray.function.device.OwnerDialDetailActivity;
import com.brirolor.fitpray.function.home.fragment.adapter.MoreDialRecyclerAdapter;
import com.brirolor.fitpray.function.home.fragment.dial.activity.MoreDialActivity;
import com.brirolor.fitpray.function.device.adapter.MyDialRecyclerAdapter;
import com.brirolor.fitpray.network.bean.MyDialListBean;
import com.brirolor.fitpray.server.BackendServer;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** My dials: the watch's dial and the owned ones; choose and save; see all, paged; delete one. */
@RunWith(RobolectricTestRunner.class)
public class MyDialTest extends DialTestBase {

    @Test
    public void aWatchWithoutFacesStillListsTheOwnedDials() {
        connect(0);
        sendFaces();
        click(main, R.id.fragment_dial_my_title_rl);
        controller.pause().resume();
        assertEquals("1", request("api/dial/owner_list").params.get("page"));
        assertTrue(backend.received("api/dial/detail").isEmpty());
    }

    @Test
    public void ownedDialsChooseSaveSeeAllAndDelete() {
        connect(0);
        sendFaces("a102");
        List<MyDialListBean.DataBean> owned = new ArrayList<>();
        for (long id = 101; id <= 111; id++) {
            owned.add(own(id));
        }
        click(main, R.id.fragment_dial_my_title_rl);

        // the watch's current dial (its last code), and the first page of the owned ones
        assertEquals("a102", request("api/dial/detail").params.get("title"));
        BackendServer.Received first = request("api/dial/owner_list");
        assertEquals("1", first.params.get("page"));
        assertEquals("10", first.params.get("limit"));
        RecyclerView strip = main.findViewById(R.id.my_dial_recycler);
        MyDialRecyclerAdapter mine = (MyDialRecyclerAdapter) strip.getAdapter();
        backend.idleUntil(() -> mine.getData().size() == 10);
        awaitCurrentDial("A102");

        // choose A101 and save: the watch is asked for its faces; A101 is not on it, so its owned detail opens
        row(strip, 0).findViewById(R.id.dial_mall_preview_img).performClick();
        click(main, R.id.fragment_dial_save_tv);
        command(0x0B, 0x01);
        sendFaces("a102");
        Intent detail = nextStarted(main);
        assertEquals(OwnerDialDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(owned.get(0).getId()), detail.getStringExtra("value"));

        // 10 or more: "see more" opens all of them, 10 a page (the next page follows the first)
        TestWatch.idleFor(300);
        assertEquals(View.VISIBLE, mine.getFooterLayout().getVisibility());
        mine.getFooterLayout().findViewById(R.id.see_more_ll).performClick();
        Intent seeAll = nextStarted(main);
        assertEquals(MoreDialActivity.class.getName(), seeAll.getComponent().getClassName());
        MoreDialActivity more = open(MoreDialActivity.class, seeAll);
        RecyclerView grid = more.findViewById(R.id.dial_more_rv);
        MoreDialRecyclerAdapter all = (MoreDialRecyclerAdapter) grid.getAdapter();
        backend.idleUntil(() -> all.getData().size() == 10);
        TestWatch.idleFor(300);
        backend.idleUntil(() -> all.getData().size() == 11);
        assertEquals("2", seeAllRequests().get(1).params.get("page"));
        settled(all);

        // a face change on the watch reloads the list (each answer is in before the next tap)
        sendFaces("a102", "a101");
        backend.idleUntil(() -> seeAllRequests().size() == 3
                && all.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Complete);
        settled(all);

        // edit, tap a dial, confirm: it is deleted and the list reloads
        click(more, R.id.title_bar_right_tv);
        row(grid, 1).findViewById(R.id.item_my_dial_list_img).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.confirm_tv).performClick();
        assertEquals(String.valueOf(owned.get(1).getId()), request("api/dial/owner_delete").params.get("od_id"));
        backend.idleUntil(() -> shadowOf(more).getResultCode() == Activity.RESULT_OK);
        backend.idleUntil(() -> seeAllRequests().size() == 4);
        backend.idleUntil(() -> all.getData().size() == 10 && all.getData().get(1).getId() != owned.get(1).getId());
        assertTrue(!popup.isShowing());
    }

    /** Lets the answer's load-more state settle (200 ms later): the last page is in, nothing more loads. */
    private static void settled(MoreDialRecyclerAdapter all) {
        TestWatch.idleFor(300);
        assertEquals(LoadMoreStatus.End, all.getLoadMoreModule().getLoadMoreStatus());
    }

    /** The owner lists MoreDialActivity asked for (it alone sends is_payment). */
    private List<BackendServer.Received> seeAllRequests() {
        List<BackendServer.Received> list = new ArrayList<>();
        for (BackendServer.Received r : backend.received("api/dial/owner_list")) {
            if ("1".equals(r.params.get("is_payment"))) list.add(r);
        }
        return list;
    }
}

/*
 * Robolectric tests of the dial mall tab. The tab stays locked until a watch has sent its function
 * report. The category request takes its parameters from that report. From a category's "more"
 * button the app opens OnlineDialActivity, which loads its page of dials, and a dial opens
 * DialDetailActivity with its prices. A second test takes the backend offline and checks that the
 * empty view's button retries the load.
 */
package com.brirolor.fitpray.function.home.fragment.dial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.function.device.DialDetailActivity;
import com.brirolor.fitpray.function.device.OnlineDialActivity;
import com.brirolor.fitpray.function.home.fragment.dial.fragment.DialMallFragment;
import com.brirolor.fitpray.server.BackendServer;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The dial mall: categories and their dials, "more" to a category's list, a dial's detail. */
@RunWith(RobolectricTestRunner.class)
public class DialMallTest extends DialTestBase {

    @Test
    public void mallShowsCategoriesMoreListsOneCategoryAndADialOpensItsDetail() {
        // locked until a watch tells its functions
        click(main, R.id.fragment_dial_mall_title_rl);
        // Before connect, tapping the mall title only shows the connect-first toast.
        assertEquals(main.getString(R.string.text_connect_device_first), ShadowToast.getTextOfLatestToast());
        connect(0);
        click(main, R.id.fragment_dial_mall_title_rl);

        BackendServer.Received category = request("api/dial/category");
        // The three values match the report that sendFeatures sends: platform 1, shape 1 and
        // resolution 2.
        assertEquals("2", category.params.get("rid"));
        assertEquals("1", category.params.get("shape"));
        assertEquals("1", category.params.get("platform"));
        RecyclerView mall = page(DialMallFragment.class).getView().findViewById(R.id.dial_category_recycler);
        // idleUntil keeps running the main looper until the backend's two categories are in the
        // adapter.
        backend.idleUntil(() -> mall.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Classic", "Sport"), texts(mall, R.id.item_dial_category_name_tv));
        // row lays the recycler out at 1080 x 4000 first, so the view holder for position 1
        // (Sport) exists.
        RecyclerView sport = row(mall, 1).findViewById(R.id.item_dial_category_img_recycler);
        assertEquals(Arrays.asList("Runner"), texts(sport, R.id.dial_mall_preview_name_tv));

        // "more" of Sport: its dials, paged
        row(mall, 1).findViewById(R.id.item_dial_category_more_tv).performClick();
        // nextStarted idles the looper, then takes the intent main asked to start, failing if
        // there is none.
        Intent more = nextStarted(main);
        assertEquals(OnlineDialActivity.class.getName(), more.getComponent().getClassName());
        // The extra carries Sport's category id, 2.
        assertEquals("2", more.getStringExtra("value"));
        OnlineDialActivity online = open(OnlineDialActivity.class, more);
        BackendServer.Received list = request("api/dial/list");
        assertEquals("2", list.params.get("cid"));
        assertEquals("1", list.params.get("page"));
        RecyclerView dials = online.findViewById(R.id.online_dial_rv);
        // texts counts only rows that have a TextView with the name id, so it gives Runner alone.
        backend.idleUntil(() -> dials.getAdapter().getItemCount() > 1);
        assertEquals(Arrays.asList("Runner"), texts(dials, R.id.item_face_list_name_tv));
        // "more" left while its page loads: the answer comes after the screen closed and reaches nothing
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this handler, so a late answer reaching a dead
        // screen is collected instead of being thrown.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // The activity is only created, not resumed, which is enough for it to send the second
        // list request.
        ActivityController<OnlineDialActivity> left = Robolectric.buildActivity(OnlineDialActivity.class, more).create();
        // The backend has answered the second request, but the main looper has not run, so the app
        // has not handled the answer yet.
        backend.await("api/dial/list", 2); // answered, not yet handed to the app (its looper waits)
        left.destroy();
        // pause advances the clock by 500 ms and sleeps 250 ms of real time, so the answer arrives
        // while the screen is already destroyed.
        pause(500);
        idle(); // the answer, come in while pause slept
        // Resetting the handler keeps later tests on RxJava's default error handling.
        RxJavaPlugins.setErrorHandler(null);
        assertEquals(new ArrayList<Throwable>(), crashes);

        // a dial: its detail with the price and the market price
        row(dials, 0).performClick();
        Intent detail = nextStarted(online);
        assertEquals(DialDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Runner is dial 201, the paid dial that DialGetTest uses.
        assertEquals("201", detail.getStringExtra("value"));
        DialDetailActivity activity = open(DialDetailActivity.class, detail);
        backend.idleUntil(() -> !((QMUIEmptyView) activity.findViewById(R.id.dial_detail_empty_view)).isShowing());
        assertEquals("Runner", text(activity.findViewById(R.id.dial_detail_title_tv)));
        assertEquals("1.99", text(activity.findViewById(R.id.dial_detail_price_tv)));
        assertEquals("2.99", text(activity.findViewById(R.id.dial_detail_market_price_tv)));
    }

    /**
     * Taking the backend offline before the first load makes the categories fail, so the empty
     * view shows with its button.
     */
    @Test
    public void mallWithoutNetworkOffersARetry() {
        connect(0);
        backend.setOffline(true);
        click(main, R.id.fragment_dial_mall_title_rl);
        View mallPage = page(DialMallFragment.class).getView();
        QMUIEmptyView empty = mallPage.findViewById(R.id.dial_category_empty_view);
        // The empty view stops its loading state when the failed request returns, and it must
        // still be showing then.
        backend.idleUntil(() -> !empty.isLoading());
        assertTrue(empty.isShowing());

        backend.setOffline(false);
        // The QMUI empty view's own button triggers the reload, now with the backend online.
        empty.findViewById(com.qmuiteam.qmui.R.id.empty_view_button).performClick();
        RecyclerView mall = mallPage.findViewById(R.id.dial_category_recycler);
        backend.idleUntil(() -> mall.getAdapter().getItemCount() == 2);
        assertFalse(empty.isShowing());
    }

    /**
     * DialPreviewTest uses this helper too.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}

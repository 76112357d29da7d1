/*
 * Checks the permission statement page shown on first start. Its agreement link opens the web view
 * with the English agreement, and the web view shows the page title and loads that address.
 * Agreeing records that the statement need not show again, opens login without a back button, and
 * closes the page.
 */
package com.brirolor.fitpray.function.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.WebViewActivity;
import com.brirolor.fitpray.function.login.activity.LoginActivity;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The permission statement page, as the first start opens it. */
@RunWith(RobolectricTestRunner.class)
public class PermissionStetementActivityTest {

    @After
    public void tearDown() {
        ActivityCollectorUtils.finishAll();
        AppConfig.getInstance().setLoginInfo(null);
    }

    @Test
    public void linksOpenTheWebViewAndAgreeGoesOnToLogin() {
        // The page is built directly with no extras, as the first start would open it.
        PermissionStetementActivity page = Robolectric.buildActivity(PermissionStetementActivity.class).setup().get();

        page.findViewById(R.id.statement_agreement_tv).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The url extra is both what the link passes and what the web view must load.
        assertTrue(web.getStringExtra("url").endsWith("useragreement_en.html"));
        // The web view shows the page's title and loads its address.
        WebViewActivity webView = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(page.getString(R.string.user_agreement), ((TextView) webView.findViewById(R.id.title_bar_title_tv)).getText().toString());
        WebView content = webView.findViewById(R.id.wb_content);
        assertEquals(web.getStringExtra("url"), shadowOf(content).getLastLoadedUrl());

        page.findViewById(R.id.tvOk).performClick();
        // ButterKnife's click debouncing re-enables clicks from the main looper: run it, or every
        // later ButterKnife click in this JVM is dropped.
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup defaults to true, so the assertion passes only if the page wrote false.
        assertFalse((Boolean) SpUtils.getData(Constants.PRIVACY_SHOW_STATEMENT, true));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The extra also defaults to true, so login must be told explicitly to hide its back
        // button.
        assertFalse(next.getBooleanExtra("showBackBtn", true));
        assertTrue(page.isFinishing());
    }
}

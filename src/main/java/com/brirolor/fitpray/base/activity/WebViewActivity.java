package com.brirolor.fitpray.base.activity;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class WebViewActivity extends BaseActivity {


    @BindView(R.id.tb_title)
    TitleBar tv_title;
    @BindView(R.id.wb_content)
    WebView wb_content;
    private String mTitle;
    private String url;

    @Override
    protected void init() {
        // Lays out full screen with dark status-bar icons from Android 6.0, then sets up the title
        // bar and a WebView that loads the "url" extra.
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int vis = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(vis);
        }
        tv_title.setTitleBold("",ContextCompat.getColor(this,R.color.black));
        tv_title.setTitleBg(R.color.bg_page_main_light);
        tv_title.setLeftImage(R.mipmap.icon_back_green);
        // The back arrow steps back through web history while possible and only finishes the
        // activity once there is none.
        tv_title.setCallback(v -> {
            if (wb_content.canGoBack()){
                wb_content.goBack();
            }else {
                finish();
            }

        });
        // This second background call comes after the first one, so the title bar ends up
        // transparent.
        tv_title.setTitleBg(R.color.trans);
        // The title is set only when a "title" extra is present; otherwise it stays the empty
        // string set above.
        if (getIntent().hasExtra("title")){
            mTitle = getIntent().getStringExtra("title");
            tv_title.setTitle(mTitle);
        }
        // Enables DOM storage, form saving, content and file access, zoom and JavaScript; file-URL
        // pages are still denied access to other files and origins.
        wb_content.getSettings().setDomStorageEnabled(true);
        wb_content.getSettings().setSaveFormData(true);
        wb_content.getSettings().setAllowContentAccess(true);
        wb_content.getSettings().setAllowFileAccess(true);
        wb_content.getSettings().setAllowFileAccessFromFileURLs(false);
        wb_content.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wb_content.getSettings().setSupportZoom(true);
        wb_content.getSettings().setJavaScriptEnabled(true);
        wb_content.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wb_content.setClickable(true);
        // Returning true after loading each link here keeps navigation inside this WebView instead
        // of handing links to another app.
        wb_content.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        wb_content.setWebChromeClient(new WebChromeClient());

        url = getIntent().getStringExtra("url");
        wb_content.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the title arrow: history first, then the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wb_content.canGoBack()) {
                wb_content.goBack();//返回上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view;
    }
}

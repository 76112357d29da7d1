/*
 * Feedback form. Text typed into the field is filtered and capped at 200 characters, then sent on
 * submit as a signed request while a loading dialog shows. Success shows a success toast and
 * closes the screen; failure shows a network or server message. The skin type read in
 * beforeContent picks the theme and the title colors used in init.
 */
package com.brirolor.fitpray.function.setting.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;
import com.brirolor.fitpray.base.title.TitleBar;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.exception.ApiException;
import com.brirolor.fitpray.utils.SignUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.StringUtils;

import java.util.Map;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.tb_title)
    TitleBar tb_title;

    @BindView(R.id.feedback_et)
    EditText et;

    private QMUITipDialog mTipDialog;

    private int skinType =0;

    /**
     * Judges each inserted chunk as a whole. If the inserted text does not fully match
     * StringUtils.textPattern, the insert becomes empty; returning null keeps it unchanged. So a
     * paste with one unmatched character is dropped entirely.
     */
    private final InputFilter typeFilter = (source, start, end, dest, dstart, dend) -> {
        if (!StringUtils.textPattern.matcher(source.toString()).matches()) {
            return "";
        }
        return null;
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void beforeContent() {
        super.beforeContent();
        skinType = AppConfig.getInstance().getSkinType();
        if (skinType == 0) {
            setTheme(R.style.NoTitleTheme_Dark);
        } else {
            setTheme(R.style.NoTitleTheme_Light);
            View decor = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= 23) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.feedback_text, skinType == 0 ? Color.WHITE : ContextCompat.getColor(this, R.color.title_textColor_light));
        tb_title.setTitleBg(skinType == 0 ? R.color.bg_page_main : R.color.bg_page_main_light);
        tb_title.setLeftImage(R.mipmap.icon_back_green);
        view.setBackgroundResource(skinType == 0 ? R.color.bg_page_main : R.color.bg_page_main_light);
        // Filters run in array order, so the pattern check sees the raw input before the
        // 200-character cap trims it.
        et.setFilters(new InputFilter[]{typeFilter, new InputFilter.LengthFilter(200)});//设置输入内容限制
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
    }

    @OnClick({R.id.feedback_submit_btn})
    public void onClick(View v) {
        if (v.getId() == R.id.feedback_submit_btn) {
            String content = et.getText().toString();
            // TextUtils.isEmpty rejects only zero-length text, so whitespace, if the filter
            // allowed it, is still sent.
            if (TextUtils.isEmpty(content)) {
                ToastTool.showNormalShort(this, getString(R.string.input_feedback_content_text));
                return;
            }
            // This loading dialog stays cancelable, unlike the one on the account deletion screen.
            mTipDialog.show();
            Map params = Constants.getPubQueryMap();
            // The feedback text is added before signing so that the signature covers it; the sign
            // entry goes in last.
            params.put("feedback", content);
            String sign = SignUtils.getSign(params, true);
            params.put("sign", sign);
            NetWorkManager.toSubscribe(NetWorkManager.getRequest().postFeedback(params), (response) -> {
                mTipDialog.dismiss();
                ToastTool.showNormalLong(this, R.string.feedback_success_text);
                finish();
            }, (e) -> {
                mTipDialog.dismiss();
                ApiException exception = (ApiException) e;
                if (exception.getCode().equals(ApiException.NETWORK_ERROR)){
                    ToastTool.showNormalLong(this, R.string.net_error);
                }else {
                    ToastTool.showNormalLong(this, exception.getDisplayMessage());
                }

            });

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        et.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

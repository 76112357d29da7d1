/*
 * Compound title bar that inflates view_title_bar into itself and keeps references to its left
 * icon, left text, title, right text, two right icons and divider. Each setter changes one child
 * and, where it sets content, also makes that child visible. The left icon and left text share one
 * listener: it calls the LeftCallback if one is set and otherwise finishes the host Activity.
 * Right-side listeners are attached directly to their views, and a later call replaces the earlier
 * one.
 */
package com.brirolor.fitpray.base.title;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirolor.fitpray.R;

/**
 * 标题栏：左边返回图标或文字，中间标题，右边文字按钮和两个图标，底部分割线。
 * 左边默认点击关闭所在页面。
 */
public class TitleBar extends RelativeLayout {

    private final ImageView leftImg;
    private final TextView leftTv;
    private final TextView titleTv;
    private final TextView rightTv;
    private final ImageView rightImg;
    private final ImageView right2Img;
    private final View divider;
    /**
     * Null until setCallback; the shared listener reads it at click time, so it may be set or
     * changed after construction.
     */
    private LeftCallback leftCallback;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's children become children of this RelativeLayout
        // and the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        leftImg = findViewById(R.id.title_bar_left_img);
        leftTv = findViewById(R.id.title_bar_left_tv);
        titleTv = findViewById(R.id.title_bar_title_tv);
        rightTv = findViewById(R.id.title_bar_right_tv);
        rightImg = findViewById(R.id.title_bar_right_img);
        right2Img = findViewById(R.id.title_bar_right2_img);
        divider = findViewById(R.id.title_bar_divider);
        OnClickListener leftClick = v -> {
            if (leftCallback != null) {
                leftCallback.leftClick(v);
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        };
        leftImg.setOnClickListener(leftClick);
        leftTv.setOnClickListener(leftClick);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setTitle(String title, int color) {
        titleTv.setText(title);
        titleTv.setTextColor(color);
    }

    public void setTitle(int res, int color) {
        // res is a string resource id, but color is a resolved color int, not a color resource id.
        setTitle(getContext().getString(res), color);
    }

    public void setTitleBold(String title, int color) {
        setTitle(title, color);
        // The bold typeface persists, so a later setTitle call on this bar keeps the title bold.
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setTitleBold(int res, int color) {
        setTitleBold(getContext().getString(res), color);
    }

    /**
     * @param colorRes 背景颜色资源
     */
    public void setTitleBg(int colorRes) {
        // Unlike the color arguments of setTitle, this takes a resource id, which
        // setBackgroundResource resolves.
        setBackgroundResource(colorRes);
    }

    public void setLeftImage(int res) {
        leftImg.setImageResource(res);
        leftImg.setVisibility(VISIBLE);
    }

    public void setLeftBtnText(int res, int color) {
        leftTv.setText(res);
        leftTv.setTextColor(color);
        leftTv.setVisibility(VISIBLE);
    }

    /**
     * 左边点击，不设置时关闭页面
     */
    public void setCallback(LeftCallback callback) {
        leftCallback = callback;
    }

    public void setRightBtnText(int res, int color) {
        rightTv.setText(res);
        rightTv.setTextColor(color);
        rightTv.setVisibility(VISIBLE);
    }

    public void setRightCallback(RightCallback callback) {
        // The method reference is evaluated at once, so passing a null callback throws
        // NullPointerException here rather than on click.
        rightTv.setOnClickListener(callback::rightClick);
    }

    public void setRightBtnCallback(RightCallback callback) {
        // Same as setRightCallback; both attach the listener to the right text view.
        setRightCallback(callback);
    }

    public void setRightImage(int res) {
        rightImg.setImageResource(res);
        rightImg.setVisibility(VISIBLE);
    }

    public void setRightImageVisibility(boolean visible) {
        // GONE removes the icon from layout, while setRightImage shows it again.
        rightImg.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRight2Image(int res) {
        right2Img.setImageResource(res);
        right2Img.setVisibility(VISIBLE);
    }

    public void setmRightImageCallback(RightCallback callback) {
        // Like the right text listener, a null callback throws NullPointerException here.
        rightImg.setOnClickListener(callback::rightClick);
    }

    public void setmRightImage2Callback(RightCallback callback) {
        right2Img.setOnClickListener(callback::rightClick);
    }

    public void setDividerShow() {
        divider.setVisibility(VISIBLE);
    }

    /**
     * 左边返回是否显示（如下载、升级过程中不允许返回）
     */
    public void setVis(boolean visible) {
        // INVISIBLE keeps the icon's space so the title does not shift, and an invisible view gets
        // no clicks. The left text is disabled instead of hidden, so it stays on screen but
        // ignores clicks.
        leftImg.setVisibility(visible ? VISIBLE : INVISIBLE);
        leftTv.setEnabled(visible);
    }

    /**
     * 隐藏整个标题栏
     */
    public void gone() {
        setVisibility(GONE);
    }

    public interface LeftCallback {
        void leftClick(View v);
    }

    public interface RightCallback {
        void rightClick(View v);
    }
}

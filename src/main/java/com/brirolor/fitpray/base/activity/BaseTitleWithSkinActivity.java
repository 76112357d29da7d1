/*
 * Abstract base activity that binds the title bar as tb_title and reports whether its background
 * follows skin changes; init does nothing here.
 */
package com.brirolor.fitpray.base.activity;

import butterknife.BindView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

/**
 * desc   :带上面Title 设置主题皮肤的，如果子类有需要也可以不更换主题皮肤
 */
public abstract class BaseTitleWithSkinActivity extends BaseActivity {

	/**
	 * 标题栏对象
	 */
	@BindView(R.id.tb_title)
	TitleBar tb_title;

	/**
	 * Fixed at true here; the getter below is its only shown access.
	 */
	private boolean isTitleBarBgWithSkinChange = true;//是否与皮肤切换而变换Title颜色

	public boolean isTitleBarBgWithSkinChange() {
		return isTitleBarBgWithSkinChange;
	}

	/**
	 * 初始化控件
	 */
	@Override
	protected void init() {

	}
}

package com.zenlano.app;

import com.base.base.BaseUltimateRecyclerViewActivity;

/**
 * app 的可下拉刷新列表 Activity 基类
 */
public abstract class LNBaseUltimateRecyclerViewActivity extends BaseUltimateRecyclerViewActivity<Application> {
}

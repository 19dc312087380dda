/*
 * Hosts the goods-comment screen. It binds a CommitCommentPresenter to the layout and forwards
 * resume, pause and destroy to it. Its callbacks either scroll to an item that still lacks a
 * comment or, once all are commented, refresh the order lists and close.
 */
package com.zenlano.mall.order.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.util.ToastManager;
import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.ActivityCommitCommentBinding;
import com.zenlano.mall.eventbus.RefreshOrderList;
import com.zenlano.mall.order.data.OrderList;
import com.zenlano.mall.order.presenter.CommitCommentPresenter;

public class CommitCommentActivity extends BaseActivity<Application> implements CommitCommentPresenter.CallBack {
    CommitCommentPresenter presenter;
    ActivityCommitCommentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_commit_comment);
        setSupportActionBar(binding.toolbar);
        presenter = new CommitCommentPresenter(this, this);
        binding.setPresenter(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the activity's own teardown runs.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public CharSequence getActivityName() {
        return "商品评价";
    }

    @Override
    public void onCommentMissing(int firstMissing) {
        // firstMissing is used as a RecyclerView position, so the list jumps to the first goods
        // item still missing a comment.
        binding.recyclerViewGoodsComment.scrollToPosition(firstMissing);
    }

    @Override
    public void onGoodsCommented(OrderList.Goods goods) {

    }

    @Override
    public void onAllCommented() {
        // The order lists are told to refresh before the toast and finish, because this order's
        // comment state has changed.
        RefreshOrderList.postRefreshSticky();
        ToastManager.showToast(this, R.string.str_commit_success);
        finish();
    }
}

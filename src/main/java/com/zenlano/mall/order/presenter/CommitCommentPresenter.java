/*
 * Posts one comment per goods of an order, one request at a time. The order arrives as a sticky
 * EventBus event, which fills goodsList and the adapter. submitClickListener checks that every
 * goods has text, shows the loading view and starts at the first goods. Each success marks the
 * goods commented and passes control through onGoodsDone to commitFrom for the next goods, so
 * requests run strictly in list order and the round ends with onAllCommented. An error hides the
 * loading view and stops the chain; a later submit skips the goods already marked.
 */
package com.zenlano.mall.order.presenter;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.base.ProgressDialog;
import com.base.databinding.DataBindingAdapter;
import com.base.network.xutils.XUtils;
import com.base.util.ToastManager;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;
import com.zenlano.mall.order.data.OrderList;
import com.zenlano.mall.user.data.User;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 提交评论
 */
public class CommitCommentPresenter extends BasePresenter {

    private OrderList currentOrder;
    private List<OrderList.Goods> goodsList;
    /**
     * Goods done in the current round: posted now, or already commented. When it reaches
     * goodsList.size(), every goods is done.
     */
    private int commentedCount;

    /**
     * Read each time a request is built, so its value when a goods is posted is what that goods
     * gets, sent as 1 or 0.
     */
    public ObservableBoolean anonymousFlag = new ObservableBoolean(false);

    /**
     * onCommentMissing receives the index of the first goods with empty text; onGoodsCommented
     * fires once per goods actually posted, not for skipped ones.
     */
    public interface CallBack{
        void onGoodsCommented(OrderList.Goods goods);
        void onCommentMissing(int position);
        void onAllCommented();
    }

    CallBack callBack;


    public DataBindingAdapter<OrderList.Goods> goodsAdapter;

    public CommitCommentPresenter(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
        // Each row binds one goods; the text and level edited there are read back from that same
        // goods object when its comment is posted.
        goodsAdapter = new DataBindingAdapter<>(R.layout.item_goods_comment_edt, BR.goods, null);
    }

    @Subscribe(sticky = true)
    public void onOrderReceiveEvent(OrderList order){
        // Removing the sticky event stops a later subscriber from receiving this order again.
        EventBus.getDefault().removeStickyEvent(order);
        this.currentOrder = order;
        goodsList = order.getGoods();
        goodsAdapter.setItems(goodsList, 1);
    }


    /**
     * A null argument starts a round: the count is reset and the first goods is taken. Otherwise
     * the goods after the given one is found by indexOf; for example, with 3 goods, finishing
     * index 0 moves on to index 1.
     */
    private void commitFrom(OrderList.Goods goods) {
        if (goods == null) {
            commentedCount = 0;
            submitComment(goodsList.get(0));
        }else {
            int index  = goodsList.indexOf(goods);
            submitComment(goodsList.get(index + 1));
        }
    }


    private void submitComment(final OrderList.Goods goods) {
        if (goods.getCommented() == 0){
            XUtils.post(buildCommentParams(goods), new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    // Marking before moving on lets a retry after a later failure skip this goods
                    // instead of posting it twice.
                    goods.setCommented(1);
                    callBack.onGoodsCommented(goods);
                    onGoodsDone(goods);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // onGoodsDone is not called here, so the chain stops at this goods and
                    // commentedCount keeps its value until the next submit resets it.
                    ErrorManager.managerError(context, ex, R.string.str_commit_error);
                    ProgressDialog.hideLoadingView(context);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            // Already commented (before, or in a round that stopped on an error): skipped.
            onGoodsDone(goods);
        }
    }

    /**
     * With 3 goods, finishing the third raises commentedCount to 3, which equals the size, so the
     * loading view is hidden and onAllCommented fires; at 1 or 2 the next goods is processed.
     */
    private void onGoodsDone(OrderList.Goods goods) {
        commentedCount++;
        if (commentedCount == goodsList.size()){
            ProgressDialog.hideLoadingView(context);
            callBack.onAllCommented();
        } else {
            commitFrom(goods);
        }
    }


    private RequestParams buildCommentParams(OrderList.Goods goods){
        // The URL is signed for the logged-in user's uid.
        RequestParams params = new RequestParams(Api.buildSignedUrl(Api.userComments, User.getInstance().getUid()));
        JSONObject jsonObject = JSON.parseObject("{}");
        jsonObject.put("orderid", currentOrder.getId());
        jsonObject.put("goodsid", goods.getGoodsId());
        jsonObject.put("anonym", anonymousFlag.get() ? 1:0);
        jsonObject.put("content", goods.commentText.get());
        jsonObject.put("level", goods.commentLevel);
        // The whole JSON object is sent as a single body parameter with an empty name.
        params.addBodyParameter("", jsonObject.toJSONString());
        return params;
    }

    public View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (validateComments()){
                ProgressDialog.showLoadingView(context);
                commitFrom(null);
            }
        }
    };

    /**
     * Stops at the first goods with empty text: its index goes to the callback, a toast is shown
     * and no request starts.
     */
    private boolean validateComments() {
        for (int i = 0; i <goodsList.size() ; i++) {
            if (LNTextUtil.isEmpty(goodsList.get(i).commentText.get())){
                callBack.onCommentMissing(i);
                ToastManager.showToast(context, R.string.str_please_input_comment);
                return false;
            }
        }
        return true;
    }

}

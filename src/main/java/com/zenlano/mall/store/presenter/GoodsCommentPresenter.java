/*
 * Loads comments for the first goods item received as a sticky EventBus event, using the base
 * class's paging and filtering. Until that event arrives, commentManager returns null for the null
 * goods and no request starts.
 */
package com.zenlano.mall.store.presenter;

import android.content.Context;

import com.zenlano.mall.store.interfaces.GoodsInterface;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;

public class GoodsCommentPresenter extends CommentBasePresenter {

    private GoodsInterface goods;
    OnGoodsReceiveListener listener;

    public GoodsCommentPresenter(Context context,CallBack callBack,OnGoodsReceiveListener listener) {
        super(context, callBack);
        this.listener = listener;
    }

    /**
     * Runs on the posting thread (the default mode); the first goods is kept, the listener is
     * told, and comments reload from page 1, while later goods events are ignored.
     */
    @Subscribe(sticky = true)
    public void onGoodsReceiveEvent(GoodsInterface goods) {
        if (this.goods == null) {
            this.goods = goods;
            if (listener!=null) listener.onGoodsReceived(goods);
            refresh();
        }
    }

    @Override
    protected Callback.Cancelable requestComments() {
        return commentManager.requestGoodsComments(goods, levelFilter.get(),  pageSize, pageIndex);
    }

    public interface OnGoodsReceiveListener {
        void onGoodsReceived(GoodsInterface data);
    }
}

/*
 * Loads comments for a store. The first sticky StoreInterface event records the store and calls
 * refresh, and requestComments asks the comment manager for that store's comments using the
 * inherited level filter, page size and page index.
 */
package com.zenlano.mall.store.presenter;

import android.content.Context;

import com.zenlano.mall.store.interfaces.StoreInterface;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;

public class StoreDetailCommentPresenter extends CommentBasePresenter {

    private StoreInterface store;

    public StoreDetailCommentPresenter(Context context, CallBack callBack) {
        super(context, callBack);
    }

    @Subscribe(sticky = true)
    public void onStoreInterfaceEvent(StoreInterface storeInterface) {
        if (store == null) {
            this.store = storeInterface;

            refresh();
        }
    }


    @Override
    protected Callback.Cancelable requestComments() {
        return commentManager.requestStoreComments(store,
                String.valueOf(levelFilter.get()), pageSize, pageIndex);
    }
}

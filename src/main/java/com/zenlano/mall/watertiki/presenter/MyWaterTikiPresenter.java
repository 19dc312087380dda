/*
 * Loads the current user's purchased water tickets page by page for one status and binds them to a
 * data-binding list adapter. Each item's buttons are handled by the click manager. refresh starts
 * again at page 1, and loadNextPage asks for the page after the last one that loaded. A new
 * request always cancels the one still running. A sticky refresh event from elsewhere in the app
 * tells the screen, through the callback, to reload.
 */
package com.zenlano.mall.watertiki.presenter;

import android.app.Activity;
import android.content.Context;

import com.base.databinding.DataBindingItemClickAdapter;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;
import com.zenlano.mall.eventbus.RefreshWaterTikiList;
import com.zenlano.mall.watertiki.data.MyWaterTiki;
import com.zenlano.mall.watertiki.manager.WaterTikiButtonClickManager;
import com.zenlano.mall.watertiki.net.WaterTikiNetManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的水票展示器
 */
public class MyWaterTikiPresenter extends BasePresenter {
    // 是否有更多
    private boolean hasMore = true;
    // 类型
    public String status = "use";
    // 每页大小
    int pageSize = 10;
    // 第几页
    int pageIndex = 1;
    // 已加载到第几页
    private int loadedPageIndex = 1;
    // 回调
    private CallBack callBack = null;

    /**
     * Binds each item to item_my_water; the click manager is built from the context, so the
     * context passed in must be an Activity.
     */
    public DataBindingItemClickAdapter<MyWaterTiki> adapter;

    public interface CallBack {
        void onRefresh();

        void onFinish();

        void onListLoaded();

        void onListError();
    }

    public MyWaterTikiPresenter(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
        adapter = new DataBindingItemClickAdapter<>(R.layout.item_my_water,
                BR.order,
                BR.onClick,
                new WaterTikiButtonClickManager((Activity) context));
    }

    /**
     * Releases the event before reacting to it; callBack is used here without a null check.
     */
    @Subscribe(sticky = true)
    public void onRefreshReceive(RefreshWaterTikiList refreshWaterTikiList) {
        refreshWaterTikiList.release();
        callBack.onRefresh();
    }

    public void refresh() {
        pageIndex = 1;
        requestList();
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Building on loadedPageIndex rather than pageIndex means a failed page is asked for again:
     * after page 2 loads and a request for page 3 fails, the next call requests page 3 once more.
     */
    public void loadNextPage() {
        pageIndex = loadedPageIndex + 1;
        requestList();
    }

    private void requestList() {
        // Cancelling the earlier request keeps a slow older reply from overwriting the newer list.
        if (request != null) {
            request.cancel();
        }
        // Captured so the success callback records the page this request asked for, even if
        // pageIndex has changed meanwhile.
        final int requestedPageIndex = pageIndex;
        request = WaterTikiNetManager.getMyWaterTikiList(status, pageIndex, pageSize, new WaterTikiNetManager.GetMyWaterTikiListListener() {
            @Override
            public void onListLoaded(List<MyWaterTiki> myWaterTikis) {
                loadedPageIndex = requestedPageIndex;
                updateHasMore(myWaterTikis);
                bindItems(myWaterTikis);
                if (callBack != null) {
                    callBack.onListLoaded();
                }
            }

            @Override
            public void onError(Throwable ex) {
                ErrorManager.managerError(context, ex, R.string.str_get_list_failed);
                if (callBack != null) {
                    callBack.onListError();
                }
            }

            @Override
            public void onFinish() {
                if (callBack != null) {
                    callBack.onFinish();
                }
            }
        });
    }

    private void updateHasMore(List<MyWaterTiki> myWaterTikis) {
        // A full page means more may follow: 10 items with page size 10 gives true, 7 gives false.
        // A last page that is exactly full costs one extra request that comes back short.
        if (myWaterTikis != null && myWaterTikis.size() >= pageSize) {
            hasMore = true;
        } else {
            hasMore = false;
        }
    }

    private void bindItems(List<MyWaterTiki> myWaterTikis) {
        adapter.setItems(myWaterTikis, pageIndex);
    }

    public boolean hasNext() {
        return hasMore;
    }
}

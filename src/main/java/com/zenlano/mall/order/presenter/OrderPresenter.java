/*
 * Loads the user's orders page by page into a list whose rows each hold a nested goods list.
 * refresh and loadMore set pageIndex and call getOrderList, which turns the page into limit and
 * offset parameters, cancels any earlier request and fills orderAdapter with the result.
 * listAdapterField is set after page 1 loads or after an error, and that is when the bound list
 * receives the adapter. Row clicks post the order as a sticky event and pass the clicked view's id
 * to OrderDetailActivity. A sticky RefreshOrderList event triggers a delayed refresh on a
 * background thread, and canRefresh stops a second one from starting while one is pending.
 */
package com.zenlano.mall.order.presenter;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.base.databinding.DataBindingAdapter;
import com.base.databinding.DataBindingItemClickAdapter;
import com.base.databinding.ItemViewHolder;
import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.base.util.Log;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;
import com.zenlano.mall.eventbus.RefreshOrderList;
import com.zenlano.mall.order.data.OrderList;
import com.zenlano.mall.order.ui.OrderDetailActivity;
import com.zenlano.mall.user.data.User;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 订单列表
 */
public class OrderPresenter extends BasePresenter {

    public interface CallBack{
        void onOrderListLoaded();
    }

    CallBack callBack;

    public DataBindingItemClickAdapter<OrderList> orderAdapter;

    /**
     * Stays true until a page returns fewer items than pageSize.
     */
    private boolean hasMore = true;

    /**
     * Pages start at 1; loadMore raises this before requesting, and an error lowers it again.
     */
    int pageIndex = 1;
    int pageSize = 10;
    public OrderPresenter(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
        // The row layout receives each order and itemClickListener, so every clickable view in a
        // row reaches the same listener.
        orderAdapter = new DataBindingItemClickAdapter<>(R.layout.item_order, BR.order, BR.onClick,itemClickListener ,new DataBindingAdapter.CallBack() {
            @Override
            public void onBindItem(ItemViewHolder holder, int position) {
                // Reuses the adapter found in the tag of the row's goods RecyclerView. When there
                // is none, a new one is created and handed to the row binding.
                DataBindingAdapter adapter = (DataBindingAdapter) holder.binding.getRoot().findViewById(R.id.recyclerView_goods).getTag();
                if (adapter == null){
                    adapter = new DataBindingAdapter(R.layout.item_order_goods, BR.goods, null);
                    holder.binding.setVariable(BR.goodsAdapter, adapter);
                }
                // The nested goods list is refilled on every bind, so a recycled row never shows
                // another order's goods.
                adapter.setItems(orderAdapter.items.get(position).getGoods(), 1);
            }
        });
    }

    public void getOrderList(){
        // When the user is not logged in, no request is made and onOrderListLoaded is not called.
        if (User.getInstance().isLogin()){
            RequestParams requestParams = new RequestParams(Api.toFullUrl(MessageFormat.format(Api.userOrders, User.getInstance().getUid() + "")));
            requestParams.addParameter("fields", "goods");
            requestParams.addParameter("limit", pageSize);
            // Example: pageIndex 3 with pageSize 10 gives limit 10 and offset 20.
            requestParams.addParameter("offset", pageSize * pageIndex - pageSize);
            // Cancelling the earlier list request stops its result from being applied after a
            // newer page.
            if (request != null){
                request.cancel();
            }
            request = XUtils.get(requestParams,  new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String response) {
                    // Orders are read from the response's "data" array.
                    List<OrderList> orders = JSONObject.parseArray(JsonManager.getJsonValue(response,"data"), OrderList.class);
                    setListData(orders);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Undoes the increment made by loadMore so the next attempt asks for the same
                    // page. The adapter is still bound so the list can show its current contents.
                    if (pageIndex > 1){
                        pageIndex--;
                    }
                    listAdapterField.set(orderAdapter);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    // Runs on every outcome, so onOrderListLoaded is called once per request.
                    callBack.onOrderListLoaded();
                }
            });

        }
    }

    public ObservableField<DataBindingItemClickAdapter<OrderList>> listAdapterField = new ObservableField<>();
    public void refresh(){
        pageIndex = 1;
        getOrderList();
    }

    public void loadMore(){
        pageIndex ++;
        getOrderList();
    }
    /**
     * With pageSize 10, a page of 10 orders keeps hasMore true, while 7 or a null list sets it
     * false. Page 1 also binds the adapter to listAdapterField.
     */
    private void setListData(List<OrderList> orders) {
        if (orders != null && orders.size() >= pageSize){
            hasMore = true;
        }else {
            hasMore = false;
        }
        orderAdapter.setItems(orders, pageIndex);

        if (pageIndex == 1){
            listAdapterField.set(orderAdapter);
        }
        Log.d("OrderPresenter","setListData");
    }

    public boolean getHasMore(){
        return hasMore;
    }

    public boolean isAdapterEmpty(){
        // True only when the adapter exists and holds no items.
        return orderAdapter != null && orderAdapter.getAdapterItemCount() == 0;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each clickable view carries its order as its tag, and its view id selects the action
            // OrderDetailActivity takes.
            OrderList order = (OrderList) v.getTag();
            EventBus.getDefault().postSticky(order );
            OrderDetailActivity.handleOrderAction(context, order, v.getId());
        }
    };

    @Override
    public void onResume() {
        // A logged-out user's old orders are dropped before the base resume runs.
        if (!User.getInstance().isLogin()) {
            orderAdapter.items.clear();
        }
        super.onResume();
    }

    public View.OnClickListener titleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes this class's simple name to the login flow.
            application.gotoLogin(OrderPresenter.class.getSimpleName());
            Log.d("OrderPresenter","onClick="+OrderPresenter.class.getSimpleName());
        }
    };

    private boolean canRefresh = true;
    /**
     * No thread mode is given, so this runs on the thread that posted the event.
     */
    @Subscribe(sticky = true)
    public void onNeedRefreshEvent(final RefreshOrderList need){
        // Events that arrive while canRefresh is false are ignored here.
        if (canRefresh){
            canRefresh = false;
            need.release();
            // The loop runs once: it waits 300 ms, refreshes, then waits another 700 ms before
            // canRefresh is set back, so at most one refresh starts in each window of about one
            // second.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < 1 ; i++) {
                        try {
                            Thread.sleep(300);
                            refresh();
                            Thread.sleep(700);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    canRefresh = true;
                }
            }).start();
        }
    }
}

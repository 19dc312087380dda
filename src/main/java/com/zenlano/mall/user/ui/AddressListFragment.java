/*
 * An abstract address list shared by a select mode and a manage mode; subclasses choose the mode
 * through isSelectMode. It fetches all addresses when the view is created and whenever a sticky
 * Address event arrives, and binds them through an item-click data-binding adapter. In manage
 * mode, rows get a swipe-to-delete item that asks for confirmation, calls the delete endpoint and
 * then reloads. Tapping a row passes its Address on as a sticky event: in select mode it finishes
 * the host activity, in manage mode it opens EditAddressActivity. EventBus registration follows
 * fragment visibility.
 */
package com.zenlano.mall.user.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.base.base.ProgressDialog;
import com.base.databinding.DataBindingAdapter;
import com.base.databinding.DataBindingItemClickAdapter;
import com.base.network.xutils.XUtils;
import com.base.util.Log;
import com.base.widget.UltimateRecyclerView;
import com.zenlano.app.BaseUltimateRecyclerViewFragment;
import com.zenlano.app.dialog.LNCustomDialog;
import com.zenlano.app.net.Api;
import com.zenlano.mall.AddressManager;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentAddressSelectBinding;
import com.zenlano.mall.user.data.Address;
import com.zenlano.mall.user.data.User;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public abstract class AddressListFragment extends BaseUltimateRecyclerViewFragment implements View.OnClickListener{

    protected FragmentAddressSelectBinding binding;

    protected DataBindingItemClickAdapter<Address> adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter survives view recreation and is created only once per fragment instance.
        if (adapter==null) {
            //4、129为数据绑定生成的变量id
            adapter = new DataBindingItemClickAdapter<>(R.layout.item_address, BR.address, BR.onClick, this);
        }
        // showAddMenu defaults to true; a subclass overrides it to hide the add button.
        if(showAddMenu()){
            setHasOptionsMenu(true);
        }
    }

    @Override
    public ViewDataBinding getViewDataBind() {
        return binding;
    }

    //添加选择地址转换，进入编辑页
    @Override
    public void onClick(View v) {
        // The tag holds the Address bound to the tapped row.
        Address address= (Address) v.getTag();
        if (isSelectMode()) {
            getActivity().finish();
        } else {
            openActivity(EditAddressActivity.class);
        }
        // Unregistering before the sticky post keeps the event from coming straight back to
        // onReceiveAddress here. That call would remove it and trigger a reload.
        getEventBusDefault().unregister(this);
        // Posted as sticky, so a screen that registers later, such as the edit page just opened,
        // still receives it.
        postStickyEvent(address);
    }

    //为Fragment在options menu中添加加号，并触发添加地址

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_address, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.m_address_add) {
            // Opens the editor with no sticky Address posted, unlike a row tap.
            openActivity(EditAddressActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated once and reused when the view is recreated, so the swipe menu is
        // also set up only once, and only in manage mode.
        if(binding==null){
            // Inflated with no parent and not attached; the returned root is attached by the
            // fragment framework.
            binding= DataBindingUtil.inflate(inflater, R.layout.fragment_address_select,null,false);
            if(!isSelectMode()) {
                binding.recyclerViewSelectAddress.setSwipeMenuCreator(swipeMenuCreator);
                binding.recyclerViewSelectAddress.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view creation starts a full list fetch.
        refresh();
    }

    @Override
    protected void refresh() {
        AddressManager.getAddressList(new AddressManager.GetAddressListCallBack() {
            @Override
            public void onSuccess(List<Address> addresses) {
                // The whole list replaces the adapter items; the adapter is set only after the
                // data arrives.
                adapter.setItems(addresses, 1);
                binding.recyclerViewSelectAddress.setAdapter(adapter);
                finishRefresh();
            }

            @Override
            public void onError() {
                finishRefresh();
                // The adapter is set on error as well, so the list still shows whatever items it
                // already had.
                binding.recyclerViewSelectAddress.setAdapter(adapter);
            }
        });
    }

    @Override
    protected int getTotal() {
        // Together with the empty loadMoreData, this means the list comes from one request and
        // loading more does nothing.
        return 0;
    }

    @Override
    protected void loadMoreData() {

    }

    @Override
    protected UltimateRecyclerView getRecyclerView() {
        return binding.recyclerViewSelectAddress;
    }

    @Override
    protected DataBindingAdapter getDataAdapter() {
        return adapter;
    }

    //是否为选择地址模式
    protected abstract boolean isSelectMode();

    protected boolean showAddMenu(){
        return true;
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if(!getEventBusDefault().isRegistered(this)) {
            register(this);
        }
    }

    @Override
    protected void onFragmentHide() {
        super.onFragmentHide();
        if(getEventBusDefault().isRegistered(this)){
            getEventBusDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveAddress(Address address) {
        //刷新之前获得的地址
        if (adapter != null) {
            // The sticky event is removed so it is handled once and not delivered again on the
            // next register. The adapter check skips handling before onCreate has built it.
            EventBus.getDefault().removeStickyEvent(Address.class);
            refresh();
        }
    }

    //删除地址
    private void deleteAddress(Address address) {
        ProgressDialog.showLoadingView(getActivity(), null, null);
        // The URL template is filled with the user's uid and the address id, then signed through
        // Api.toSignedUrl.
        RequestParams params = new RequestParams(Api.toSignedUrl(MessageFormat.format(Api.userAddress, User.getInstance().getUid() + "", address.getId())));
        XUtils.delete(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // On success the list is reloaded through the inherited onRefresh.
                onRefresh();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d("EditAddressPresenter", "onGetDetailError");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the loading view is always
                // hidden.
                ProgressDialog.hideLoadingView(getActivity());
            }
        });
    }

    SwipeMenuCreator swipeMenuCreator=new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
            // Each row gets one right-side delete item, coloured mainColor and as tall as the row.
            rightMenu.addMenuItem(new SwipeMenuItem(getActivity())
                    .setBackgroundColor(ActivityCompat.getColor(getActivity(), R.color.mainColor))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(getResources().getDimensionPixelOffset(R.dimen.swipe_menu_width))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };

    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge bridge) {
            // The position is captured when the swipe item is tapped and used later, when the
            // dialog is confirmed.
            final int adapterPosition = bridge.getAdapterPosition();
            LNCustomDialog.from(getActivity())
                    .setMessageRes(R.string.str_confirm_delete_address)
                    .setRightTextRes(R.string.str_delete)
                    .setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The address is looked up in adapter.items at confirm time, using the
                            // position captured earlier.
                            Address address=adapter.items.get(adapterPosition);
                            //删除地址
                            deleteAddress(address);
                        }
                    }).showSaved();
            // The swipe menu closes right away, before the user answers the dialog.
            bridge.closeMenu();// 关闭被点击的菜单。
        }
    };
}

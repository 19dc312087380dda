/*
 * Drives the order confirmation screen for one store's cart, either for delivery (deliverType 1)
 * or pickup (2). A sticky StoreDetail event binds the store's cart, copies its goods and freight
 * totals, picks the best discount and loads the user's default address. For pickup, that address
 * only fills the name and phone, and the store's first address becomes the pickup address. Address
 * picks come back as sticky Address events and the time picker reports through onSelected.
 * Submitting checks login and the form for the delivery type, asks for confirmation, posts the
 * order JSON and, on a created order, broadcasts it, asks order lists to refresh and clears the
 * cart.
 */
package com.zenlano.mall.order.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.SparseArray;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.base.ProgressDialog;
import com.base.databinding.DataBindingAdapter;
import com.base.network.xutils.XUtils;
import com.base.util.DoubleUtil;
import com.base.util.Phone;
import com.base.util.ToastManager;
import com.zenlano.app.dialog.LNDialogManager;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.app.util.DatePickHelper;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.AddressManager;
import com.zenlano.mall.BR;
import com.zenlano.mall.BuyCar;
import com.zenlano.mall.R;
import com.zenlano.mall.buycar.BuyCarList;
import com.zenlano.mall.eventbus.RefreshOrderList;
import com.zenlano.mall.order.data.OrderList;
import com.zenlano.mall.store.data.Goods;
import com.zenlano.mall.store.data.Store;
import com.zenlano.mall.store.data.StoreDetail;
import com.zenlano.mall.store.ui.SelectStoreServicePointActivity;
import com.zenlano.mall.user.data.Address;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.ui.EditAddressActivity;
import com.zenlano.mall.user.ui.SelectAddressActivity;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class OrderConfirmPresenter extends BasePresenter implements DatePickHelper.OnTimeSelectedListener {

    /**
     * Fixed at construction. With 1, freight is added to payPrice and only the chosen delivery
     * time is sent; with 2, the pickup person, phone and time are sent.
     */
    private final int deliverType;

    /**
     * 店面信息
     */
    public ObservableField<StoreDetail> storeDetail = new ObservableField<>();

    /**
     * 购物车
     */
    public ObservableField<BuyCar> buyCar = new ObservableField<>();

    /**
     * 需要付款的金额
     */
    public ObservableDouble payPrice = new ObservableDouble();

    /**
     * 优惠标签
     */
    public ObservableField<String> discountText = new ObservableField<>();

    /**
     * Money saved by the chosen discount, or 0 when no tier applies.
     */
    public ObservableDouble discountAmount = new ObservableDouble();

    /**
     * Set to 1 when a full-reduction tier is chosen and 2 for a percentage tier; it keeps its
     * initial 0 when no tier applies.
     */
    public ObservableInt discountType = new ObservableInt();

    /**
     * 订单货物总价
     */
    public double goodsTotal;

    /**
     * 邮费
     */
    public double totalFreight;


    /**
     * 用户的备注信息
     */
    public ObservableField<String> remark = new ObservableField<>();


    /**
     * 送货时间
     */
    public ObservableField<String> deliverTime = new ObservableField<>();

    /**
     * 用户收货地址
     */
    public ObservableField<Address> address = new ObservableField<>();

    /**
     * 自提订单 提货人姓名
     */
    public ObservableField<String> deliverName = new ObservableField<>();

    /**
     * 自提订单 提货人手机
     */
    public ObservableField<String> contact = new ObservableField<>();

    /**
     * 送货时间的显示文本
     */
    public ObservableField<String> pickupTime = new ObservableField<>();

    /**
     * Stays empty until a store is bound, so the bound goods list has no adapter before then.
     */
    public ObservableField<DataBindingAdapter<Goods>> goodsListAdapter = new ObservableField<>();
    protected DataBindingAdapter<Goods> goodsAdapter;
    CallBack callBack;

    Callback.Cancelable addressRequest;

    double subtotal = 0;

    /**
     * On a created order, onOrderSuccess comes first, then onOrderCreated or onOrderPaid according
     * to the order's status. onOrderFailed covers both an invalid response and a request error.
     */
    public interface CallBack{
        void onOrderCreated(OrderList order);
        void onOrderPaid(OrderList order);
        void onStoreNavigate(StoreDetail store);
        void onStoreCall(StoreDetail store);
        void onOrderFailed();

        void onOrderSuccess();
    }

    /**
     * @param deliverType 配送：1，自提：2
     */
    public OrderConfirmPresenter(Context context, CallBack callBack, int deliverType) {
        super(context);
        this.callBack = callBack;
        goodsAdapter = new DataBindingAdapter<>(R.layout.item_order_confirm_goods, BR.goods, null);
        this.deliverType = deliverType;
    }


    /**
     * 选择自提站点
     */
    public View.OnClickListener servicePointClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, SelectStoreServicePointActivity.class);
            context.startActivity(intent);
        }
    };
    // The pickup layout's address card picks the service point too.
    public View.OnClickListener pickupAddressClickListener = servicePointClickListener;

    public View.OnClickListener storeCallClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes whatever store is bound, which is null before the first StoreDetail event.
            callBack.onStoreCall(storeDetail.get());
        }
    };

    /**
     * The cart comes from the shared BuyCarList for this store, and the adapter shows the cart
     * adapter's own items list. The two totals are copied once here, so later changes to the cart
     * do not update goodsTotal or totalFreight.
     */
    private void bindStoreDetail(StoreDetail storeDetail) {
        this.storeDetail.set(storeDetail);
        buyCar.set(BuyCarList.getInstance().obtainBuyCar(storeDetail));
        goodsAdapter.setItems(buyCar.get().adapter.get().items, 1);
        goodsListAdapter.set(goodsAdapter);
        goodsTotal = buyCar.get().getTotalPrice();
        totalFreight = buyCar.get().getTotalFreight();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveStoreDetail(StoreDetail storeDetail){
        // Only the first StoreDetail is bound; later events are ignored, so the discount and
        // address are worked out once. Binding has to come first because calculateDiscount reads
        // storeDetail and goodsTotal.
        if (this.storeDetail.get() == null){
            bindStoreDetail(storeDetail);
            calculateDiscount();
            loadDefaultAddress();
        }
    }


    /**
     * Uses the store's first address as the pickup address. An empty or null list leaves address
     * as it was, and checkPickupForm then rejects a missing one.
     */
    private void loadStoreAddress(){
        //商家自提
        ProgressDialog.showLoadingView(context);
        addressRequest = AddressManager.getAddressListByStore(storeDetail.get(), new AddressManager.GetAddressListCallBack() {
            @Override
            public void onSuccess(List<Address> addresses) {
                if (addresses != null && addresses.size() > 0) {
                    address.set(addresses.get(0));
                }
                ProgressDialog.hideLoadingView(context);
            }

            @Override
            public void onError() {
                ProgressDialog.hideLoadingView(context);
            }
        });
    }

    /**
     * The loading view is hidden before branching; the pickup branch shows it again inside
     * loadStoreAddress. For pickup, the default address only prefills the pickup person's name and
     * phone.
     */
    private void loadDefaultAddress() {
        ProgressDialog.showLoadingView(context);
        addressRequest = AddressManager.getDefaultAddress(new AddressManager.GetDefaultAddressCallBack() {
            @Override
            public void onSuccess(Address _address) {
                ProgressDialog.hideLoadingView(context);
                if (deliverType == 2){
                    loadStoreAddress();
                    deliverName.set(_address.getName());
                    contact.set(_address.getContact());
                } else {
                    address.set(_address);
                    onDefaultAddressLoaded();
                }
            }

            @Override
            public void onError() {
                ProgressDialog.hideLoadingView(context);
            }
        });
    }

    private void onDefaultAddressLoaded() {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAddressReceive(Address address){
        // Clearing the sticky Address both by class and by instance stops the same pick from
        // reaching this or another subscriber again. The received address replaces the current one
        // for either delivery type.
        EventBus.getDefault().removeStickyEvent(Address.class);
        EventBus.getDefault().removeStickyEvent(address);
        this.address.set(address);
    }


    public View.OnClickListener storeNavigateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            callBack.onStoreNavigate(storeDetail.get());
        }
    };

    /**
     * Chooses the single best discount by money saved. Full-reduction tiers (jian) are tried
     * first, then percentage tiers (zhe). Without a discounts object, payPrice is the goods total
     * plus any freight and discountAmount is 0.
     */
    private void calculateDiscount() {
        // Worked example: goodsTotal 100, full-reduction tiers (80, 10) and (100, 15), and a
        // percentage tier (50, 9). The full-reduction tiers give 15, the percentage tier saves 10,
        // which is not more, so discountPrice is 15 and payPrice is 85 plus freight for delivery.
        Store.Discounts discounts = storeDetail.get().getDiscounts();
        double discountPrice = 0;
        if (discounts != null) {
            double jianDiscount = 0;
            //满减优惠算法
            if (discounts.getJian() != null && discounts.getJian().size() > 0) {
                double discount = 0;
                List<Store.Discounts.Dis> jian = discounts.getJian();
                for (int i = 0; i < jian.size(); i++) {
                    Store.Discounts.Dis jianDis = jian.get(i);
                    //如果满足享受优惠的条件
                    if (goodsTotal >= jianDis.getSatisfy() && jianDis.getDiscount() > discount) {
                        discount = jianDis.getDiscount();
                        discountText.set(application.getString(R.string.str_man) + LNTextUtil.formatMoney(jianDis.getSatisfy()) + application.getString(R.string.str_jian)+ LNTextUtil.formatMoney(jianDis.getDiscount()));
                        discountType.set(1);
                    }
                }
                jianDiscount = discount;
            }

            double zheDiscount = 0;
            //折扣优惠算法，只有比满减更优惠时才采用
            if (discounts.getZhe() != null && discounts.getZhe().size() > 0) {
                // Starting from the full-reduction saving means a percentage tier replaces the
                // text and type only when it saves strictly more, so discountText always describes
                // the discount that is actually used.
                double discount = jianDiscount;
                List<Store.Discounts.Dis> zhe = discounts.getZhe();
                for (int i = 0; i < zhe.size(); i++) {
                    Store.Discounts.Dis zheDis = zhe.get(i);
                    //如果满足享受优惠的条件
                    if (goodsTotal >= zheDis.getSatisfy()) {
                        // The tier's discount is in tenths of the price paid: 9 means paying 90%,
                        // so a total of 100 saves 100 × (1 − 0.9) = 10.
                        double _discount = DoubleUtil.mul(goodsTotal, DoubleUtil.sub(1, DoubleUtil.div(zheDis.getDiscount(), 10.0)));
                        if (_discount > discount) {
                            discount = _discount;
                            discountText.set(application.getString(R.string.str_man) + LNTextUtil.formatMoney(zheDis.getSatisfy())+ application.getString(R.string.str_xiang) + LNTextUtil.formatDiscount(zheDis.getDiscount()) +application.getString(R.string.str_zhe));
                            discountType.set(2);
                        }
                    }
                }
                zheDiscount = discount;
            }

            // When there are no percentage tiers, zheDiscount stays 0 and the full-reduction
            // saving is used.
            discountPrice = zheDiscount > jianDiscount ? zheDiscount : jianDiscount;
        }

        double price = DoubleUtil.sub(goodsTotal, discountPrice);

        // Freight is charged only for delivery; pickup pays the discounted goods total alone.
        payPrice.set(DoubleUtil.add(price, deliverType == 1 ? totalFreight : 0));
        discountAmount.set(discountPrice);
    }


    @Override
    public void onSelected(String date,String time) {
        if (date == null) {
            deliverTime.set(null);
            pickupTime.set(application.getString(R.string.str_send_quick));
        }else {
            deliverTime.set(date + " " + time);
            pickupTime.set(deliverTime.get());
        }
    }

    public View.OnClickListener addressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The add-address button opens the address editor; any other view with this listener
            // opens the address list.
            if (v.getId() == R.id.btn_add_address) {
                Intent intent = new Intent(context, EditAddressActivity.class);
                context.startActivity(intent);
            }else {
                Intent intent = new Intent(context, SelectAddressActivity.class);
                context.startActivity(intent);
            }
        }
    };



    public View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            submitOrder();
        }
    };

    private void submitOrder(){

        // When the user is not logged in, submitting does nothing and shows no message.
        if (User.getInstance().isLogin()){
            if (deliverType == 1){

                if (checkDeliveryAddress()){
                    confirmSubmit();
                }
            }else{
                //提货信息
                if (checkPickupForm()){
                    confirmSubmit();
                }
            }
        }
    }

    private boolean checkDeliveryAddress() {
        // An address with id 0 counts as no address.
        if (address.get() == null || address.get().getId() == 0) {
            ToastManager.showToastText(context, "请选择收货地址");
            return false;
        }
        return true;
    }

    /**
     * The checks run in order and stop at the first failure with its own toast. The phone must
     * pass the mobile-number check, and pickupTime must have been filled by onSelected.
     */
    private boolean checkPickupForm() {
        if (LNTextUtil.isEmpty(deliverName.get())) {
            ToastManager.showToast(context, R.string.str_please_input_deliver_name);
            return false;
        }
        if (LNTextUtil.isEmpty(contact.get())) {
            ToastManager.showToast(context, R.string.str_please_input_contact);
            return false;
        }

        if (!Phone.isMobileNumber(contact.get())) {
            ToastManager.showToast(context, R.string.str_error_phone);
            return false;
        }

        if (LNTextUtil.isEmpty(pickupTime.get())) {
            ToastManager.showToast(context, R.string.str_please_select_deliver_time);
            return false;
        }
        if (address.get() == null || address.get().getId() == 0) {
            ToastManager.showToastText(context, "请选择自提地址");
            return false;
        }
        return true;
    }


    private void confirmSubmit(){
        LNDialogManager.createConfirmDialog(context, "确定提交该订单？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading view has no dismiss or cancel listener; orderCallback hides it on
                // success or error.
                ProgressDialog.showLoadingView(context, (DialogInterface.OnDismissListener) null, (DialogInterface.OnCancelListener) null);
                // Appending "" passes a String, so MessageFormat inserts the uid unchanged; a
                // number such as 12345 would otherwise be formatted as 12,345.
                RequestParams requestParams = new RequestParams(Api.toSignedUrl(MessageFormat.format(Api.userOrderCreate,  User.getInstance().getUid() + "")));
                requestParams.addBodyParameter("", buildOrderJson());
                //网络请求
                XUtils.post(requestParams, orderCallback);
            }
        });
    }

    /**
     * Relies on address and storeDetail being set, which the form checks guarantee before
     * confirmSubmit. Cart goods become an object that maps each SparseArray key to its selected
     * count, both as strings, e.g. {"12":"3"}.
     */
    private String buildOrderJson() {
        JSONObject orderObj = JSON.parseObject("{}");
        orderObj.put("delivery", deliverType);
        orderObj.put("addid", address.get().getId());
        orderObj.put("shopid", storeDetail.get().getId());
        orderObj.put("remark", remark.get() == null ? "" : remark.get());


        if (deliverType == 2){
            orderObj.put("people", deliverName.get());
            orderObj.put("phone", contact.get());
            orderObj.put("time", pickupTime.get());
        } else {
            // The delivery time field is left out when no date was picked.
            if (LNTextUtil.isNotEmpty(deliverTime.get())){
                orderObj.put("time", deliverTime.get());
            }
        }

        JSONObject goodsJsonObj = JSON.parseObject("{}");
        SparseArray<Goods> goods = buyCar.get().getGoods();
        int size = goods.size();
        for (int i = 0; i < size; i++) {
            goodsJsonObj.put(goods.keyAt(i) + "", goods.get(goods.keyAt(i)).getSelectCount()+"");
        }
        orderObj.put("goods",goodsJsonObj);

        return orderObj.toJSONString();
    }


    /**
     * The response is parsed as an OrderList, and only a positive id counts as a created order.
     * The order is posted sticky for the next screen and order lists are told to refresh. A status
     * other than 1 or 2 fires neither callback, but the cart is still cleared.
     */
    private Callback.CommonCallback<String> orderCallback = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String response) {
            ProgressDialog.hideLoadingView(context);

            OrderList order = JSONObject.parseObject(response, OrderList.class);
            if (order != null && order.getId() > 0){
                callBack.onOrderSuccess();
                EventBus.getDefault().postSticky(order);
                RefreshOrderList.postRefreshSticky();
                if (order.getStatus() == 1){
                    //订单创建成功
                    callBack.onOrderCreated(order);
                } else if (order.getStatus() == 2){
                    //订单已经支付
                    callBack.onOrderPaid(order);
                }

                //清空购物车
                buyCar.get().clear();
            }else {
                callBack.onOrderFailed();
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // Shows the request's error, or the create-order-failed string as a fallback, then
            // reports the failure.
            ProgressDialog.hideLoadingView(context);
            ErrorManager.managerError(context, ex, R.string.str_create_order_failed);
            callBack.onOrderFailed();
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {

        }

        @Override
        public void onFinished() {

        }
    };

}

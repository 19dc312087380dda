/*
 * Keeps the form state for adding or editing a delivery address in observable fields that the
 * screen binds to, and saves or deletes it through the address API. An existing address arrives as
 * a sticky Address event, and a picked location arrives as a sticky CurrentLocation event. Both
 * events fill the fields. Saving validates the fields first, then sends a PUT to the per-address
 * URL when an address with a positive id is being edited, or a POST to the add URL otherwise. On
 * success the server's Address is posted as a sticky event and the CallBack is told. delete()
 * relies on onReceiveAddress having set editingAddress first.
 */
package com.zenlano.mall.user.presenter;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.base.ProgressDialog;
import com.base.network.xutils.XUtils;
import com.base.util.Log;
import com.base.util.Phone;
import com.base.util.ToastManager;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.location.data.CurrentLocation;
import com.zenlano.mall.location.ui.LocationActivity;
import com.zenlano.mall.user.data.Address;
import com.zenlano.mall.user.data.User;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class EditAddressPresenter extends BasePresenter {

    public ObservableField<String> nameField = new ObservableField<>();

    public ObservableField<String> phoneField = new ObservableField<>();

    /**
     * Starts with an empty CurrentLocation, so locationField.get() is non-null for submit and
     * validation even before any location event arrives.
     */
    public ObservableField<CurrentLocation> locationField = new ObservableField<>(new CurrentLocation());

    public ObservableField<String> houseNumberField = new ObservableField<>();

    /**
     * A fresh form is marked as the default address unless the user unchecks it or a received
     * address has a default flag other than 1.
     */
    public ObservableBoolean defaultChecked = new ObservableBoolean(true);

    public View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onSaveClick();
        }
    };

    public View.OnClickListener locationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LocationActivity.startSelectMode(context);
        }
    };

    CallBack callBack;

    public EditAddressPresenter(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveAddress(Address address) {
        // Removing the sticky event stops the same address from being delivered again the next
        // time a subscriber registers.
        EventBus.getDefault().removeStickyEvent(Address.class);
        editingAddress = address;
        locationField.get().setAddress(address.getAddress());
        locationField.get().setName(address.getName());
        locationField.get().setLongitude(address.getLng());
        locationField.get().setLatitude(address.getLat());
        nameField.set(address.getName());
        phoneField.set(address.getContact());
        houseNumberField.set(address.getHouseNumber());
        // Only a flag value of exactly 1 counts as default; 0 or any other value leaves the box
        // unchecked.
        defaultChecked.set(address.getDefaultX() == 1);
        callBack.onAddressReceive(address);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRecieveLocation(CurrentLocation location) {
        // Removes the event both by class and by instance, so no copy of the picked location is
        // delivered again.
        EventBus.getDefault().removeStickyEvent(CurrentLocation.class);
        EventBus.getDefault().removeStickyEvent(location);
        locationField.set(location);
    }


    private void onSaveClick() {
        if (validateInput()) {
            submit();
        }
    }

    private void submit() {
        RequestParams params;
        // An address id of 12, for example, formats userAddress with the uid and "12" and is later
        // sent as a PUT. A null editingAddress, or an id of 0 or less, uses the add URL with only
        // the uid and is sent as a POST.
        if (editingAddress != null && editingAddress.getId() > 0) {
            params = new RequestParams(
                    Api.toSignedUrl(
                            MessageFormat.format(Api.userAddress, Integer.toString(User.getInstance().getUid()),
                                    Integer.toString(editingAddress.getId())
                            )
                    )
            );
        } else {
            params = new RequestParams(
                    Api.toSignedUrl(
                            MessageFormat.format(Api.userAddressAdd, Integer.toString(User.getInstance().getUid()))
                    )
            );
        }
        // Builds the body from an empty JSON object parsed from "{}".
        JSONObject jsonObject = JSON.parseObject("{}");
        jsonObject.put("name", nameField.get());
        jsonObject.put("phone", phoneField.get());
        jsonObject.put("address", locationField.get().getAddress());
        jsonObject.put("house_number", houseNumberField.get());
        // Latitude and longitude are sent as strings by concatenating with an empty string.
        jsonObject.put("lat", locationField.get().getLatitude() + "");
        jsonObject.put("lng", locationField.get().getLongitude() + "");
        // When unchecked, the "default" key is left out entirely rather than sent as "0".
        if (defaultChecked.get()) {
            jsonObject.put("default", "1");
        }
        // The whole JSON document goes out as a single body parameter with an empty name.
        params.addBodyParameter("", jsonObject.toJSONString());
        ProgressDialog.showLoadingView(context, null, null);
        // Repeats the same id test as the URL choice, so the HTTP method always matches the URL
        // that was picked.
        if (editingAddress != null && editingAddress.getId() > 0) {
            request = XUtils.put(params, requestCallback);
        } else {
            request = XUtils.post(params, requestCallback);
        }
    }

    Callback.CommonCallback requestCallback = new Callback.CommonCallback<String>() {

        @Override
        public void onSuccess(String result) {
            Address address = JSONObject.parseObject(result, Address.class);
            // A reply that does not parse to an Address with a positive id is ignored silently: no
            // callback and no toast. The loading view is still hidden in onFinished.
            if (address == null || address.getId() <= 0) {
                return;
            }
            callBack.onAddressSaved(address);
            // Unregisters before posting because this presenter itself subscribes to sticky
            // Address events. If it were still registered, the posted result would come back into
            // onReceiveAddress.
            EventBus.getDefault().unregister(EditAddressPresenter.this);
            EventBus.getDefault().postSticky(address);
            ToastManager.showToast(context, R.string.str_edit_address_success);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            ErrorManager.managerError(context, ex, R.string.str_edit_address_failed);
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {

        }

        @Override
        public void onFinished() {
            // onFinished hides the loading view shown in submit on every outcome: success, error
            // or cancel.
            ProgressDialog.hideLoadingView((Context) context);
        }
    };

    public void delete() {
        ProgressDialog.showLoadingView(context, null, null);
        request = XUtils.delete(
                new RequestParams(Api.toSignedUrl(MessageFormat.format(Api.userAddress,
                        Integer.toString(User.getInstance().getUid()),
                        Integer.toString(editingAddress.getId())
                ))),
                new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        // Calls onPause before posting the deleted address as a sticky event and
                        // notifying the callback.
                        onPause();
                        EventBus.getDefault().postSticky(editingAddress);
                        callBack.onAddressDeleted(editingAddress);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d("EditAddressPresenter", "onGetDetailError");
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        ProgressDialog.hideLoadingView((Context) context);
                    }
                }
        );
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure, so only one toast is
     * shown. A result of true means name, a valid mobile number, a location address and a house
     * number are all present.
     */
    private boolean validateInput() {
        boolean result;
        if (LNTextUtil.isEmpty(nameField.get())) {
            result = false;
            ToastManager.showToast(context, R.string.str_please_input_name);
        } else if (LNTextUtil.isEmpty(phoneField.get())) {
            result = false;
            ToastManager.showToast(context, R.string.str_please_input_phone);
        } else if (!Phone.isMobileNumber(phoneField.get())) {
            result = false;
            ToastManager.showToast(context, R.string.str_error_phone);
        } else if (locationField.get() == null || LNTextUtil.isEmpty(locationField.get().getAddress())) {
            result = false;
            ToastManager.showToast(context, R.string.str_please_select_address);
        } else if(LNTextUtil.isEmpty(houseNumberField.get())){
            result = false;
            ToastManager.showToast(context, R.string.str_please_input_address_detail);
        }else{
            result = true;
        }
        return result;
    }


    public interface CallBack {
        void onAddressSaved(Address address);

        void onAddressDeleted(Address address);

        void onAddressReceive(Address address);
    }

    /**
     * Stays null until an Address event arrives. It decides between update and add, and supplies
     * the id for delete.
     */
    private Address editingAddress;

}

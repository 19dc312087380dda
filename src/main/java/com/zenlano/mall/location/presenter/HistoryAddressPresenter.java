/*
 * Lists a logged-in user's saved positions and turns a tapped entry into the current location. The
 * constructor builds the adapter, then requests the history; the reply fills historyAdapter and
 * only then publishes it through adapter, so bound views see a filled list. A tap copies the entry
 * into location, posts it as a sticky EventBus event, notifies the OnSelectListener and posts the
 * same position back to the server.
 */
package com.zenlano.mall.location.presenter;

import android.content.Context;
import android.databinding.ObservableField;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.base.databinding.DataBindingItemClickAdapter;
import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.base.util.StringUtils;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;
import com.zenlano.mall.location.data.CurrentLocation;
import com.zenlano.mall.location.data.LocationHistory;
import com.zenlano.mall.user.data.User;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class HistoryAddressPresenter extends BasePresenter {
    public interface OnSelectListener {
        void onSelected();
    }

    public DataBindingItemClickAdapter<LocationHistory> historyAdapter;
    public ObservableField<DataBindingItemClickAdapter> adapter = new ObservableField<>();
    /**
     * One instance is reused: every selection mutates and reposts this same object, so earlier
     * receivers see later changes.
     */
    public CurrentLocation location = new CurrentLocation();

    public HistoryAddressPresenter(Context context, OnSelectListener onSelectListener) {
        super(context);
        // Field initializers, including selectListener = null below, run before this body, so this
        // assignment is not overwritten; initAdapter must precede loadHistory because the reply
        // writes into historyAdapter.
        this.selectListener = onSelectListener;
        initAdapter();
        loadHistory();
    }

    OnSelectListener selectListener = null;

    /**
     * Only logged-in users have history. Otherwise historyAdapter stays empty and adapter
     * is never set.
     */
    private void loadHistory() {
        if (User.getInstance().isLogin()) {
            // The uid is turned into a string first so MessageFormat inserts it as is; passed as a
            // number, 12345 would be formatted with grouping as 12,345.
            RequestParams requestParams = new RequestParams(Api.HOST + MessageFormat.format(Api.userPositions, "" + User.getInstance().getUid()));
            // request comes from the base class; an earlier load still in flight is cancelled so
            // only the latest reply fills the list.
            if (request != null) {
                request.cancel();
            }
            request = XUtils.get(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    Log.d("idebug", "" + JSONObject.parse(s).toString());
                    // Only the data member of the response is read, as a LocationHistory array.
                    List<LocationHistory> histories = JSONObject.parseArray(JsonManager.getJsonValue(s, "data"), LocationHistory.class);
                    historyAdapter.setItems(histories, 1);
                    adapter.set(historyAdapter);
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    Log.e("idebug", "load history failed", throwable);
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    private void initAdapter() {
        // itemClickListener is already set here because field initializers finish before the
        // constructor body calls this.
        historyAdapter = new DataBindingItemClickAdapter<LocationHistory>(R.layout.item_location_history, BR.locationHistory, BR.onClick, itemClickListener);
    }

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The item's tag is expected to hold its LocationHistory; a null tag is ignored.
            LocationHistory history = (LocationHistory) v.getTag();
            if (history != null) {
                selectAddress(history.getLat(), history.getLng(), history.getAddressName(), history.getAddress());
            }
        }
    };

    private void selectAddress(double lat, double lng, String name, String address) {
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setName(name);
        location.setAddress(address);
        // Sticky posting keeps this event for subscribers that register later.
        EventBus.getDefault().postSticky(location);
        if (selectListener != null) {
            selectListener.onSelected();
        }
        saveHistory();
    }

    private void saveHistory() {
        if (User.getInstance().isLogin()) {
            RequestParams params = new RequestParams(Api.toSignedUrl(MessageFormat.format(Api.userPositions, "" + User.getInstance().getUid())));
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            try {
                jsonObject.put("address", location.getAddress());
                // An empty name falls back to the address, e.g. name "" and address "1 Main St"
                // store address_name "1 Main St".
                jsonObject.put("address_name", StringUtils.isEmpty(location.getName())?location.getAddress():location.getName());
                jsonObject.put("lat", location.getLatitude());
                jsonObject.put("lng", location.getLongitude());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.addBodyParameter("", jsonObject.toString());
            XUtils.post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onError(Throwable throwable, boolean b) {

                }

                @Override
                public void onCancelled(Callback.CancelledException e) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }
}

/*
 * Drives the form for sending water from one ticket. A sticky event carrying either a ticket or an
 * order starts a detail fetch, and the CallBack is told whether any water is left. The view binds
 * remark, sendCount and sendTime, and the click listeners change the count or forward clicks to
 * the CallBack. submitWaterUse then posts the chosen quantity, time and remark, and reports the
 * new order id or the error. The fetch and the submit share the inherited request field, so
 * starting one cancels whichever is still running.
 */
package com.zenlano.mall.watertiki.presenter;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.base.ProgressDialog;
import com.base.network.xutils.XUtils;
import com.base.util.StringUtils;
import com.base.util.ToastManager;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.app.util.DatePickHelper;
import com.zenlano.mall.R;
import com.zenlano.mall.eventbus.RefreshWaterTikiList;
import com.zenlano.mall.order.interfaces.OrderInterface;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.watertiki.data.MyWaterTiki;
import com.zenlano.mall.watertiki.data.WaterTikiDetail;
import com.zenlano.mall.watertiki.net.WaterTikiNetManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class SendWaterNowPresenter extends BasePresenter implements DatePickHelper.OnTimeSelectedListener {

    public ObservableField<String> remark = new ObservableField<>();
    /**
     * Starts at 1, so a submit made without touching the count buttons asks for one unit.
     */
    public ObservableInt sendCount = new ObservableInt(1);
    /**
     * An empty value and the quick-send label both mean "send now", and submitWaterUse then sends
     * "0" as the time.
     */
    public ObservableField<String> sendTime = new ObservableField<>();
    /**
     * Set only when a detail load succeeds; the count and submit code read it, so they rely on a
     * finished load.
     */
    public WaterTikiDetail waterTikiDetail;
    private CallBack callBack;

    public SendWaterNowPresenter(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    public void onSelected(String day, String time) {
        if (day == null) {
            sendTime.set(application.getString(R.string.str_send_quick));
        } else {
            sendTime.set(day + " " + time);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMyWaterTikiReceive(MyWaterTiki waterTiki) {
        // Only the first ticket event starts a load; once a detail is held, later ticket events
        // are ignored and stay on the bus.
        if (waterTikiDetail == null) {
            // Both the delivered instance and the sticky event stored for its class are removed,
            // so the event is not delivered again when another subscriber registers.
            EventBus.getDefault().removeStickyEvent(waterTiki);
            EventBus.getDefault().removeStickyEvent(MyWaterTiki.class);
            // 加载数据
            ProgressDialog.showLoadingView(context);
            loadWaterTikiDetail(String.valueOf(waterTiki.getId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMyWaterTikiReceive(OrderInterface order) {
        EventBus.getDefault().removeStickyEvent(order);
        EventBus.getDefault().removeStickyEvent(OrderInterface.class);
        // 加载数据
        ProgressDialog.showLoadingView(context);
        loadWaterTikiDetail(String.valueOf(order.getWaterTikiID()));
    }

    private void loadWaterTikiDetail(String id) {
        // 取消上一次的请求
        if (request != null) {
            request.cancel();
        }
        request = WaterTikiNetManager.getWaterTikiDetail(id, new WaterTikiNetManager.GetWaterTikiDetailListener() {
            @Override
            public void onDetailLoaded(WaterTikiDetail waterTiki) {
                waterTikiDetail = waterTiki;
                // Used reaching or passing the quantity means nothing is left: quantity 10 with 10
                // used goes to onAllWaterUsed, while 7 used goes to onNeedsWater.
                if (waterTikiDetail.getWaterUsed() >= waterTikiDetail.getWaterQuantity()) {
                    if (callBack != null) {
                        callBack.onAllWaterUsed(waterTiki);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onNeedsWater(waterTiki);
                    }
                }
                // The loading view shown by the event handlers is hidden here and in onError,
                // because onFinish does nothing.
                ProgressDialog.hideLoadingView(context);
            }

            @Override
            public void onError(Throwable ex) {
                ErrorManager.managerError(context, ex, "水票状态异常");
                if (callBack != null) {
                    callBack.onLoadError(ex);
                }
                ProgressDialog.hideLoadingView(context);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public View.OnClickListener onSendTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (callBack != null) {
                callBack.onConfirmClick(waterTikiDetail);
            }
        }
    };
    public View.OnClickListener onCountChangeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_jian:
                    sendCount.set(sendCount.get() - 1);
                    break;
                case R.id.btn_jia:
                    // The increment is capped by the remaining number: with 3 remaining, presses
                    // move the count 1 to 2 to 3, and the next press shows a toast instead.
                    if (sendCount.get() < waterTikiDetail.getRemainNumber()) {
                        sendCount.set(sendCount.get() + 1);
                    } else {
                        ToastManager.showToastText(context, "亲~没有那么多水了喔");
                    }
                    break;
            }
        }
    };
    public View.OnClickListener onConfirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reports this click to the CallBack as onCancelClick.
            callBack.onCancelClick();
        }
    };

    public void submitWaterUse() {
        // Only zero or negative counts are rejected here; the upper bound comes from the increment
        // check in the count listener.
        if (sendCount.get() <= 0) {
            ToastManager.showToast(context, R.string.str_input_send_water_count);
            return;
        }
        // The uid is converted with Integer.valueOf, so a non-numeric uid throws
        // NumberFormatException before any request is made.
        RequestParams params = new RequestParams(Api.buildUrl(Api.userWatikiDelete, Integer.valueOf(User.getInstance().getUid()), waterTikiDetail.getId()));
        JSONObject jsonObject = JSON.parseObject("{}");
        jsonObject.put("action", "use");
        jsonObject.put("quantity", String.valueOf(sendCount.get()));
        // A stored time such as "Mon 10:00" is sent unchanged; an empty value or the quick-send
        // label is sent as "0".
        jsonObject.put("time", !StringUtils.isEmpty(sendTime.get()) && !application.getString(R.string.str_send_quick).equals(sendTime.get()) ? sendTime.get() : "0");
        jsonObject.put("remark", remark.get());
        // The whole JSON object goes out as a single body parameter with an empty name.
        params.addBodyParameter("", jsonObject.toJSONString());
        // 提交
        // 取消上一次的请求
        if (request != null) {
            request.cancel();
        }
        ProgressDialog.showLoadingView(context);
        request = XUtils.send(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An oid above zero in the response is taken as a created order; any other value
                // counts as a failure and shows a toast.
                if (JSONObject.parseObject(result).getLong("oid") > 0) {
                    callBack.onSendSuccess(JSONObject.parseObject(result).getLong("oid"));
                    // The sticky refresh is posted only after success, so a list screen can pick
                    // it up later.
                    RefreshWaterTikiList.postRefreshSticky();
                } else {
                    ToastManager.showToastText(context, "定水失败");
                }
                ProgressDialog.hideLoadingView(context);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ErrorManager.managerError(context, ex, "提交失败，请重试");
                callBack.onSubmitError(ex);
                ProgressDialog.hideLoadingView(context);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Outcomes the owning screen receives: the two load results and the load error, the two
     * forwarded clicks, and the submit result or error.
     */
    public interface CallBack {
        void onAllWaterUsed(WaterTikiDetail WaterTiki);

        void onNeedsWater(WaterTikiDetail WaterTiki);

        void onConfirmClick(WaterTikiDetail WaterTikiDetail);

        void onCancelClick();

        void onSendSuccess(long oid);

        void onSubmitError(Throwable e);

        void onLoadError(Throwable ex);

    }
}

/*
 * Runs the refund request screen for a water ticket. The constructor builds a fixed list of
 * reasons and hands it to the view at once, and a sticky WaterTikiInterface event then loads the
 * ticket detail. The spinner listener records the chosen reason key, and submitRefund checks the
 * form before posting a refund action. Only one request is tracked in request, and starting a new
 * one cancels the previous one.
 */
package com.zenlano.mall.watertiki.presenter;

import android.content.Context;
import android.databinding.ObservableField;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.base.ProgressDialog;
import com.base.network.xutils.XUtils;
import com.base.util.Phone;
import com.base.util.ToastManager;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.model.KeyValue;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.eventbus.RefreshWaterTikiList;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.watertiki.data.WaterTikiDetail;
import com.zenlano.mall.watertiki.interfaces.WaterTikiInterface;
import com.zenlano.mall.watertiki.net.WaterTikiNetManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class WaterTikiRefundPresenter extends BasePresenter {
    WaterTikiInterface waterTiki;
    /**
     * Filled by loadWaterTikiDetail. submitRefund reads its ids, so it must have loaded before
     * submitting.
     */
    WaterTikiDetail waterTikiDetail;
    private CallBack callBack;

    public ObservableField<String> contactPhone = new ObservableField<>("");
    public ObservableField<String> refundRemark = new ObservableField<>("");

    /**
     * Key of the chosen reason. It is null until the spinner reports a selection, and the
     * placeholder key "-1" is rejected on submit.
     */
    private String selectedCause;

    public WaterTikiRefundPresenter(Context context, CallBack callBack) {
        super(context);
        // Must be assigned before initRefundReasons, which calls it immediately.
        this.callBack = callBack;
        initRefundReasons();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onWaterTikiReceive(WaterTikiInterface waterTiki) {
        // Removing the sticky event both by instance and by class keeps it from being delivered
        // again on a later registration.
        EventBus.getDefault().removeStickyEvent(waterTiki);
        EventBus.getDefault().removeStickyEvent(WaterTikiInterface.class);
        // Only the first ticket is kept. A later event still reloads the detail, but for that
        // first ticket.
        if (this.waterTiki == null) this.waterTiki = waterTiki;
        ProgressDialog.showLoadingView(context);
        loadWaterTikiDetail();
    }

    private void loadWaterTikiDetail() {
        // Cancels any in-flight request, so a slower older response cannot overwrite the new
        // detail.
        if (request != null) request.cancel();
        request = WaterTikiNetManager.getWaterTikiDetail(String.valueOf(waterTiki.getId()),
                new WaterTikiNetManager.GetWaterTikiDetailListener() {
                    @Override
                    public void onDetailLoaded(WaterTikiDetail waterTikiDetail) {
                        ProgressDialog.hideLoadingView(context);
                        WaterTikiRefundPresenter.this.waterTikiDetail = waterTikiDetail;
                        callBack.showWaterTikiDetail(WaterTikiRefundPresenter.this.waterTikiDetail);
                    }

                    @Override
                    public void onError(Throwable error) {
                        ProgressDialog.hideLoadingView(context);
                        ErrorManager.managerError(context, error, "加载失败，请重试");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Positions match the spinner rows. Position 0 is the placeholder with key "-1", and the
     * others carry keys 1 to 5, which are sent as cause.
     */
    private List<KeyValue> refundReasons;

    private void initRefundReasons() {
        refundReasons = new ArrayList<>();
        refundReasons.add(new KeyValue("-1", "请选择退款原因"));
        refundReasons.add(new KeyValue("1", "商家久不处理"));
        refundReasons.add(new KeyValue("2", "不喜欢"));
        refundReasons.add(new KeyValue("3", "卖家缺货"));
        refundReasons.add(new KeyValue("4", "质量问题"));
        refundReasons.add(new KeyValue("5", "其他"));
        callBack.showRefundReasons(refundReasons);
    }

    public AdapterView.OnItemSelectedListener reasonSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // position indexes this list directly, so the spinner adapter must be built from the
            // same list in the same order.
            selectedCause = refundReasons.get(position).key;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    public View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            submitRefund();
        }
    };

    /**
     * Checks run in order: reason, non-empty phone, valid mobile number, then remark. The first
     * failure shows its toast and returns without sending anything.
     */
    private void submitRefund() {
        if (selectedCause == null || "-1".equals(selectedCause)) {
            ToastManager.showToast(context, R.string.str_please_select_refund_reason);
            return;
        }
        if (LNTextUtil.isEmpty(contactPhone.get())) {
            ToastManager.showToast(context, R.string.str_please_input_contact);
            return;
        }

        if (!Phone.isMobileNumber(contactPhone.get())) {
            ToastManager.showToast(context, R.string.str_error_phone);
            return;
        }

        if (LNTextUtil.isEmpty(refundRemark.get())) {
            ToastManager.showToast(context, R.string.str_please_input_refund_des);
            return;
        }
        // The URL is signed with the user id and the ticket detail id. The order id, reason key,
        // remark and phone go in a JSON body sent under an empty parameter name.
        RequestParams requestParams = new RequestParams(
                Api.buildSignedUrl(Api.userWatikiStatus, User.getInstance().getUid(), waterTikiDetail.getId())
        );
        JSONObject jsonBody = JSON.parseObject("{}");
        jsonBody.put("action", "refund");
        jsonBody.put("order_id", waterTikiDetail.getOrderId());
        jsonBody.put("cause", selectedCause);
        jsonBody.put("remark", refundRemark.get());
        jsonBody.put("phone", contactPhone.get());
        requestParams.addBodyParameter("", jsonBody.toJSONString());
        if(request!=null) request.cancel();
        ProgressDialog.showLoadingView(context);
        Log.d("idebug", requestParams.toString() + jsonBody.toJSONString());
        request = XUtils.send(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                ProgressDialog.hideLoadingView(context);
                JSONObject jsonObject = JSONObject.parseObject(result);
                // getLongValue gives 0 when oid is absent. So {"oid":57} counts as submitted,
                // while a response without oid shows the failure toast.
                if (jsonObject.getLongValue("oid") > 0) {
                    ToastManager.showToastText(context, "退款申请已提交");
                    callBack.onRefundSubmitted();
                } else {
                    ToastManager.showToastText(context, "申请提交失败，请重试");
                }
                // Posted after any parsed response, including one without oid, so the ticket list
                // refreshes either way.
                RefreshWaterTikiList.postRefreshSticky();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ProgressDialog.hideLoadingView(context);
                ErrorManager.managerError(context, ex, "申请提交失败，请重试");
                Log.d("idebug", ex.toString());
                Log.d("idebug", ErrorManager.managerError(context, ex, null).getError());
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
     * Implemented by the refund screen. showRefundReasons is called during construction, before
     * any ticket has loaded.
     */
    public interface CallBack {
        void showRefundReasons(List<KeyValue> refundReasons);

        void showWaterTikiDetail(WaterTikiDetail waterTikiDetail);

        void onRefundSubmitted();
    }
}

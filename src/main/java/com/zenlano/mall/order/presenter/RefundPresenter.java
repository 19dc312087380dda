/*
 * Collects and submits a refund request for one order. A sticky OrderInterface event creates the
 * RefundManager and starts loading refund reasons. The loaded list, with a placeholder put first,
 * goes to the CallBack, and spinner positions index back into that same list. The commit click
 * checks every input, then a confirmation dialog sends the request and reports success through the
 * CallBack.
 */
package com.zenlano.mall.order.presenter;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.base.ProgressDialog;
import com.base.util.Phone;
import com.base.util.ToastManager;
import com.zenlano.app.dialog.LNDialogManager;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.model.KeyValue;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.eventbus.RefreshOrderList;
import com.zenlano.mall.order.interfaces.OrderInterface;
import com.zenlano.mall.order.net.RefundManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RefundPresenter extends BasePresenter {
    public ObservableField<String> contact = new ObservableField<>("");
    public ObservableField<String> refundDescription = new ObservableField<>("");
    public OrderInterface refundOrder;
    CallBack callBack;
    private RefundManager refundManager;
    /**
     * Null until the spinner reports a selection, so a commit before any selection is rejected in
     * the same way as the placeholder.
     */
    private String selectedReasonKey;
    /**
     * This is the same list object that is handed to the CallBack, so spinner position n maps to
     * refundReasons.get(n), with the placeholder at 0.
     */
    private List<KeyValue> refundReasons;
    public AdapterView.OnItemSelectedListener reasonSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectedReasonKey = refundReasons.get(position).key;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    public View.OnClickListener commitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            commitRefund();
        }
    };

    public RefundPresenter(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Subscribe(sticky = true)
    public void onOrderInterfaceReceive(OrderInterface orderInterface) {
        // Only the first delivered order is accepted, so the manager is created and the reasons
        // are loaded once per presenter.
        if (refundOrder == null) {
            refundOrder = orderInterface;
            refundManager = new RefundManager(refundOrder);
            loadRefundReasons();
        }
    }

    private void loadRefundReasons() {
        refundManager.getRefundReasons(new RefundManager.OnGetRefundReasonListener() {
            @Override
            public void onReasonsLoaded(List<KeyValue> reasons) {
                refundReasons = reasons;
                // Placeholder entry shown first; its key "-1" means no reason chosen
                refundReasons.add(0, new KeyValue("-1", "请选择退款原因"));
                // The argument is the list that now starts with the placeholder, so an adapter
                // built from it lines up with reasonSelectedListener positions.
                callBack.onReasonsLoaded(reasons);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onReasonsLoadFailed();
            }
        });
    }

    private void commitRefund() {
        // The checks run in this order: reason, contact present, contact is a mobile number,
        // description present. The first failure shows its toast and stops, so each click shows at
        // most one message.
        if (selectedReasonKey == null || "-1".equals(selectedReasonKey)) {
            ToastManager.showToast(context, R.string.str_please_select_refund_reason);
            return;
        }
        if (LNTextUtil.isEmpty(contact.get())) {
            ToastManager.showToast(context, R.string.str_please_input_contact);
            return;
        }

        if (!Phone.isMobileNumber(contact.get())) {
            ToastManager.showToast(context, R.string.str_error_phone);
            return;
        }

        if (LNTextUtil.isEmpty(refundDescription.get())) {
            ToastManager.showToast(context, R.string.str_please_input_refund_des);
            return;
        }

        // Nothing is sent until the user confirms. The key, contact and description are read at
        // that moment.
        LNDialogManager.createConfirmDialog(context, application.getString(R.string.str_confirm_refund), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialog.showLoadingView((Context) context);
                refundManager.submitRefund(new RefundManager.OnPutRefundListener() {
                    @Override
                    public void onSubmitSuccess(String body) {
                        JSONObject jsonObject = JSON.parseObject(body);
                        // The response body's "status" overwrites the local order's status before
                        // it is tested.
                        refundOrder.setStatus(jsonObject.getInteger("status"));
                        // Only 7 or 6 counts as committed. Any other status just hides the loading
                        // view, with no toast or callback.
                        if (refundOrder.getStatus() == 7 || refundOrder.getStatus() == 6) {
                            ToastManager.showToast(context, R.string.str_refund_commit_success);
                            RefreshOrderList.postRefreshSticky();
                            callBack.onRefundCommitted();
                        }
                        ProgressDialog.hideLoadingView((Context) context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressDialog.hideLoadingView((Context) context);
                        ErrorManager.managerError(context, e, R.string.str_commit_error);
                    }
                }, selectedReasonKey, contact.get(), refundDescription.get());
            }
        });
    }

    /**
     * The first two methods report how the reason load ended. onRefundCommitted fires once a
     * submit returns status 6 or 7.
     */
    public interface CallBack {
        void onReasonsLoaded(List<KeyValue> reasons);

        void onReasonsLoadFailed();

        void onRefundCommitted();
    }
}

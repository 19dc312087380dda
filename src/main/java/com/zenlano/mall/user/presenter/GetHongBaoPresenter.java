/*
 * Drives a screen where a logged-in user claims HongBao items for the current city and sees the
 * result in a bound list. On resume it asks the server whether the account has a phone; if it
 * does, it checks the claimable count and then either claims at once or loads the existing list.
 * If it does not, the user must enter a valid phone and a captcha, and the claim sends both. If
 * the phone already belongs to another account, the code looks up that phone's bind_weixin flag
 * and may offer an account merge followed by a fresh claim. phoneBound is the shared state that
 * decides whether a claim carries phone and captcha.
 */
package com.zenlano.mall.user.presenter;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.base.ProgressDialog;
import com.base.databinding.DataBindingAdapter;
import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.base.util.Phone;
import com.base.util.StringUtils;
import com.base.util.ToastManager;
import com.zenlano.app.dialog.LNCustomDialog;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;
import com.zenlano.mall.user.data.HongBao;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.net.HongBaoManager;
import com.zenlano.mall.user.net.UserInfoManager;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Reports progress through observable fields that the layout binds to, and reports the two
 * failures it does not handle itself through CallBack.
 */
public class GetHongBaoPresenter extends BasePresenter {
    public DataBindingAdapter<HongBao> adapter;
    HongBaoManager hongBaoManager;
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> captcha = new ObservableField<>();
    /**
     * True while a verify code may be requested. startCountdown sets it false, and it turns true
     * again when the countdown ends or when a send fails with a null or "408" error.
     */
    public ObservableBoolean canSendCode = new ObservableBoolean(true);
    /**
     * Kept up to date by phoneWatcher; validateInput reads it before a claim that must carry a
     * phone.
     */
    public ObservableBoolean phoneValid = new ObservableBoolean(false);
    public ObservableBoolean captchaValid = new ObservableBoolean(false);
    /**
     * Set once a list has been pushed into the adapter, whether it came from a claim or from
     * loadHongBaos.
     */
    public ObservableBoolean listLoaded = new ObservableBoolean(false);
    /*判断是否绑定手机*/
    public ObservableBoolean phoneBound = new ObservableBoolean(false);
    /**
     * Starts at 120 and is overwritten by the server's sleep_time after each successful code
     * request. It is the value countdown is reset to when a countdown ends.
     */
    private int sleepTime = 120;
    /**
     * Seconds left before another code may be requested. It starts from sleepTime's initial value,
     * 120.
     */
    public ObservableInt countdown = new ObservableInt(sleepTime);
    private CallBack callBack;

    /**
     * The adapter inflates one item_hongbao_get row per HongBao shown.
     */
    public GetHongBaoPresenter(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
        // 77: data-binding variable id of the item layout
        adapter = new DataBindingAdapter<>(R.layout.item_hongbao_get, BR.hongbao, null);
    }

    /**
     * Receives the results of every HongBaoManager this presenter creates, so a list load always
     * ends in showHongBaoList or a toast saying there is nothing to claim.
     */
    private HongBaoManager.GetHongBaoCallBack hongBaoCallBack = new HongBaoManager.GetHongBaoCallBack() {
        @Override
        public void onHongBaosLoaded(List<HongBao> hongBaos) {
            ProgressDialog.hideLoadingView(context);
            showHongBaoList(hongBaos);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            ProgressDialog.hideLoadingView(context);
            ToastManager.showToast(context, R.string.str_no_un_get_hongbao);
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * Does nothing when the user is not logged in. Otherwise it reads the "phone" number from the
     * user-auth response: a value above 0 counts as bound and goes straight on to the
     * claimable-count check, and 0 or less leaves the phone and captcha form required.
     */
    public void checkPhoneBound() {// 判断是否有电话号码
        if (User.getInstance().isLogin()) {
            ProgressDialog.showLoadingView(context);
            RequestParams params = new RequestParams(Api.buildUrl(Api.userAuth, User.getInstance().getUid()));
            XUtils.get(params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    // Hidden before queryGetableHongBao runs, because that method shows its own
                    // loading view.
                    ProgressDialog.hideLoadingView(context);
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    long phone = jsonObject.getLong("phone");
                    // 判断是否绑定手机
                    if (phone > 0) {
                        phoneBound.set(true);
                        queryGetableHongBao();
                    } else {
                        phoneBound.set(false);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A failed lookup is treated as no phone, so the user falls back to entering
                    // phone and captcha.
                    phoneBound.set(false);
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
    }

    /**
     * Asks how many HongBao are claimable in the current city. If the count is above 0 and a phone
     * is bound, it claims them at once; if the count is 0 or less, it only shows the existing
     * list. For a count above 0 with no bound phone, nothing is requested, and the user must claim
     * through the form.
     */
    private void queryGetableHongBao() {
        // The manager is created lazily and reused, so every later load reports to the same
        // hongBaoCallBack.
        if (hongBaoManager == null) {
            hongBaoManager = new HongBaoManager(hongBaoCallBack);
        }
        ProgressDialog.showLoadingView(context);
        hongBaoManager.checkClaimableCount(application.location.getCity(), new HongBaoManager.CheckGetableHongBaoCountCallBack() {
            @Override
            public void onCount(int count) {
                if (count > 0) {
                    if (phoneBound.get()) {
                        getHongBao();
                    }
                } else {
                    loadHongBaoList();
                }
                ProgressDialog.hideLoadingView(context);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ProgressDialog.hideLoadingView(context);
                ErrorManager.managerError(context, ex, R.string.str_no_un_get_hongbao);
                // Only this failure is passed to the host, through onCheckFailed.
                callBack.onCheckFailed();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Passes null as the argument, so the result arrives only through hongBaoCallBack set at
     * construction.
     */
    private void loadHongBaoList() {
        if (hongBaoManager == null) {
            hongBaoManager = new HongBaoManager(hongBaoCallBack);
        }
        ProgressDialog.showLoadingView(context);
        hongBaoManager.loadHongBaos(null);
    }

    /**
     * Claims for the current city. With phoneBound false it first runs validateInput and adds
     * phone and captcha; with phoneBound true the body holds only city. The JSON goes as one
     * unnamed body parameter, and a success response is parsed as a HongBao array and shown.
     */
    public void getHongBao() {
        RequestParams params = new RequestParams(Api.buildSignedUrl(Api.userBonus, User.getInstance().getUid()));
        JSONObject param = JSON.parseObject("{}");
        // Returning here skips the request entirely, so no loading view is left showing.
        if (!phoneBound.get()) {
            if (!validateInput()) {
                return;
            }
            param.put("phone", phone.get());
            param.put("captcha", captcha.get());
        }
        param.put("city", application.location.getCity());
        params.addBodyParameter("", param.toJSONString());
        ProgressDialog.showLoadingView(context);
        XUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ProgressDialog.hideLoadingView(context);
                List<HongBao> hongBaos = JSONObject.parseArray(result, HongBao.class);
                showHongBaoList(hongBaos);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ProgressDialog.hideLoadingView(context);
                ErrorManager managerError = ErrorManager.managerError(context, ex, null);
                // AUTH_PHONE_EXISTS goes to the binding lookup only when the logged-in user has no
                // phone stored; otherwise it gets the generic failure message.
                if ("AUTH_PHONE_EXISTS".equals(managerError.getCode())) {
                    if (StringUtils.isEmpty(User.getInstance().getPhone())) {
                        checkWeixinBinding();
                    } else {
                        ErrorManager.managerError(context, ex, "红包领取失败，请重试");
                    }
                } else if ("PHONE_NONSUPPORT".equals(managerError.getCode())) {
                    // PHONE_NONSUPPORT is handed to the host instead of being shown only as a
                    // generic message.
                    callBack.onHongBaoError(ErrorManager.managerError(context, ex, null));
                } else {
                    ErrorManager.managerError(context, ex, "红包领取失败，请重试");
                }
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
     * Looks up the account that owns the entered phone and reads bind_weixin from the first
     * element of "data". A value of 1 only shows the already-bound toast. Any other value opens a
     * dialog whose right button runs mergeAccount, while the left button only closes it.
     */
    private void checkWeixinBinding() {
        RequestParams params = new RequestParams(Api.toFullUrl(Api.users));
        params.addParameter("phone", phone.get());
        XUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String jsonArrayValue = JsonManager.getJsonArrayValue(result, "data", 0);
                JSONObject jsonObject = JSON.parseObject(jsonArrayValue);
                int bindWeixin = jsonObject.getInteger("bind_weixin");
                if (bindWeixin == 1) {
                    ToastManager.showToast(context, R.string.str_phone_already_bind);
                } else {
                    LNCustomDialog.from(context)
                            .setLeftTextRes(R.string.str_not_merge)
                            .setRightTextRes(R.string.str_merge)
                            .setRightClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mergeAccount();
                                }
                            })
                            .setShowTitle(false)
                            .setCustomLayoutRes(R.layout.layout_edit_mobile_warning)
                            .showSaved();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ErrorManager.managerError(context, ex, "");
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
     * Sends the entered phone in a PUT to the mergence endpoint. On success it refreshes user info
     * and sets phoneBound true, so the "claim now" button calls getHongBao with only the city in
     * the body. The loading view is hidden in onFinished, so it closes on success, error or
     * cancel.
     */
    public void mergeAccount() {
        ProgressDialog.showLoadingView(context);
        RequestParams params = new RequestParams(Api.buildSignedUrl(Api.userMergence, User.getInstance().getUid()));
        JSONObject json = JSONObject.parseObject("{}");
        json.put("phone", phone.get());
        params.addBodyParameter("", json.toJSONString());
        XUtils.put(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastManager.showToast(context, R.string.str_merge_success);
                UserInfoManager.getUserInfo(context, null);
                phoneBound.set(true);
                LNCustomDialog.from(context)
                        .setShowLeftButton(false)
                        .setMessage("账号合并成功！")
                        .setRightText("马上领取红包")
                        .setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getHongBao();
                            }
                        })
                        .showSaved();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ErrorManager.managerError(context, ex, R.string.str_merge_failed);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                ProgressDialog.hideLoadingView(context);
            }
        });
    }


    /**
     * Shows at most two items. For example, a list of 5 becomes subList(0, 2), a list of 1 becomes
     * subList(0, 1), and an empty list stays empty.
     */
    private void showHongBaoList(List<HongBao> hongBaos) {
        adapter.setItems(hongBaos.subList(0, Math.min(2, hongBaos.size())), 1);
        listLoaded.set(true);
    }

    /**
     * Checks the phone through phoneValid and the captcha only for being non-empty; captchaValid
     * is not read here. It shows a toast for the first failing field.
     */
    private boolean validateInput() {
        if (!phoneValid.get()) {
            ToastManager.showToast(context, R.string.str_error_phone);
            return false;
        } else if (LNTextUtil.isEmpty(captcha.get())) {
            ToastManager.showToast(context, R.string.str_input_verify);
            return false;
        }
        return true;
    }


    public TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Recomputed on every edit, so phoneValid always matches the latest text.
            phoneValid.set(Phone.isMobileNumber(s.toString()));
        }
    };
    public TextWatcher captchaWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the bound captcha field rather than the Editable. It is true only for exactly
            // 6 characters, so "123456" passes and "12345" does not.
            captchaValid.set(captcha.get() != null && captcha.get().length() == 6);
        }
    };

    /**
     * The loading view is shown after the post is issued. Each callback path hides it, and
     * onFinished hides it again.
     */
    public void sendVerifyCode(final View view) {
        RequestParams params = new RequestParams(Api.toSignedUrl(Api.captcha));
        params.addBodyParameter("", buildVerifyParams());
        XUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ProgressDialog.hideLoadingView(context);
                JSONObject json = JSON.parseObject(result);
                if (json != null) {
                    // Only sleepTime changes here; countdown keeps its current value and takes the
                    // new one when the next countdown ends.
                    sleepTime = json.getInteger("sleep_time");
                    startCountdown(view);
                } else {
                    ToastManager.showToast(context, R.string.str_get_verify_failed);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ProgressDialog.hideLoadingView(context);
                ErrorManager managerError = ErrorManager.managerError(context, ex, R.string.str_get_verify_failed);
                // A null or "408" error re-enables sending. Any other error leaves canSendCode as
                // it is.
                if (managerError == null || "408".equals(managerError.getCode())) {
                    canSendCode.set(true);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                ProgressDialog.hideLoadingView(context);
            }

            @Override
            public void onFinished() {
                ProgressDialog.hideLoadingView(context);
            }
        });
        ProgressDialog.showLoadingView(context, null, null);
    }

    private String buildVerifyParams() {
        JSONObject param = JSON.parseObject("{}");
        param.put("phone", phone.get());
        return param.toString();
    }


    /**
     * Ticks about once per 992 ms. Each tick lowers countdown by 1 while it is above 0 and
     * canSendCode is false; otherwise it re-enables sending and resets countdown to sleepTime.
     * Starting from 3, the ticks give 2, 1 and 0, and the next tick resets.
     */
    private void startCountdown(final View view) {
        ToastManager.showToast(context, R.string.str_verify_already_send);
        view.post(new Runnable() {
            @Override
            public void run() {
                if (countdown.get() > 0 && !canSendCode.get()) {
                    countdown.set(countdown.get() - 1);
                    view.postDelayed(this, 992);
                } else {
                    canSendCode.set(true);
                    countdown.set(sleepTime);
                    view.removeCallbacks(this);
                }
            }
        });
        // This runs before the posted Runnable's first execution, so that first tick sees
        // canSendCode false and starts counting.
        canSendCode.set(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set true before the server check, so the phone form stays hidden until checkPhoneBound
        // reports no phone. It also stays true when the user is not logged in.
        phoneBound.set(true);
        if (User.getInstance().isLogin()) {
            checkPhoneBound();
        }
    }

    /**
     * Lets the host react to a failed claimable-count check and to PHONE_NONSUPPORT claim errors.
     */
    public interface CallBack {
        void onCheckFailed();

        void onHongBaoError(ErrorManager managerError);
    }
}

/*
 * Drives a two-step flow for changing or binding the user's mobile number, with a resend
 * countdown. A user who already has a phone starts at STEP1. There, a code sent to the current
 * phone is checked by next(), which moves to STEP2 and clears the inputs. A user without a phone
 * starts directly at STEP2. In STEP2 the new phone and its code are submitted by submitBindPhone.
 * If the server answers AUTH_PHONE_EXIST for a user without a phone, checkPhoneBound looks that
 * phone up and may report it as available, which lets the screen call mergeAccount. sendVerifyCode
 * and startCountdown share countdownField, sendEnabled and countdownTotal.
 */
package com.zenlano.mall.user.presenter;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.base.ProgressDialog;
import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.base.util.Phone;
import com.base.util.StringUtils;
import com.base.util.ToastManager;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.net.VerifyManager;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class EditMobilePresenter extends BasePresenter {

    public ObservableField<String> verifyCodeField = new ObservableField<>();

    public ObservableInt countdownField = new ObservableInt();

    public ObservableBoolean sendEnabled = new ObservableBoolean(true);

    public ObservableField<String> phoneField = new ObservableField<>();


    public final int STEP1 = 1;

    public final int STEP2 = 2;
    /**
     * Holds STEP1 or STEP2. It is set in the constructor and advanced only by next().
     */
    public ObservableInt stepField = new ObservableInt();

    CallBack callBack;

    public EditMobilePresenter(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
        // The step is chosen once, from whether the user has a stored phone.
        stepField.set(StringUtils.isNotEmpty(User.getInstance().getPhone()) ? STEP1 : STEP2);
        // Picks the edit-success or auth-success message at construction. A later change to the
        // user's phone does not change it.
        successMessageId = StringUtils.isNotEmpty(User.getInstance().getPhone()) ? R.string.str_edit_mobile_success : R.string.str_auth_mobile_success;
    }


    /**
     * Check if phone is correct
     * @return true if the entered phone number is valid
     */
    @Bindable
    public boolean isPhoneCorrect() {
        return Phone.isMobileNumber(phoneField.get());
    }


    /**
     * 绑定手机号
     */

    public void submitBindPhone() {
        // Checks for an empty phone, then an invalid mobile format, then an empty code. Each
        // failure shows its own toast and sends nothing.
        if (LNTextUtil.isEmpty(phoneField.get())) {
            ToastManager.showToast(context, R.string.str_please_input_phone);
        } else if (!Phone.isMobileNumber(phoneField.get())) {
            ToastManager.showToast(context, R.string.str_please_input_correct_phone);
        } else if (StringUtils.isEmpty(verifyCodeField.get())) {
            ToastManager.showToast(context, R.string.str_input_verify);
        } else {
            // onFinished is empty here, so every branch below hides this loading view itself. On
            // the checkPhoneBound path, the lookup's callbacks hide it instead.
            ProgressDialog.showLoadingView(context);
            RequestParams params = new RequestParams(
                    Api.buildSignedUrl(Api.userAuthSubmit, User.getInstance().getUid())
            );
            JSONObject jsonObject = JSON.parseObject("{}");
            jsonObject.put("captcha", verifyCodeField.get());
            jsonObject.put("phone", phoneField.get());
            params.addBodyParameter("", jsonObject.toJSONString());
            XUtils.put(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    ProgressDialog.hideLoadingView((Context) context);
                    ToastManager.showToast(context, successMessageId);
                    // The new phone is stored locally only after the server accepts the captcha.
                    User.getInstance().setPhone(phoneField.get());
                    callBack.onBindSuccess();
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    // Reads the error code first. Only AUTH_PHONE_EXIST takes the special path;
                    // every other error goes to the generic failure branch.
                    if ("AUTH_PHONE_EXIST".equals(ErrorManager.managerError(context, throwable, null).getCode())) {
                        if (StringUtils.isEmpty(User.getInstance().getPhone())) {
                            // The loading view stays visible while the lookup runs.
                            checkPhoneBound();
                        } else {
                            ProgressDialog.hideLoadingView((Context) context);
                            ToastManager.showToast(context, R.string.str_phone_already_bind);
                        }
                    } else {
                        ProgressDialog.hideLoadingView((Context) context);
                        ErrorManager.managerError(context, throwable, R.string.str_bind_error);
                        callBack.onBindFailed();
                    }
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

    /**
     * Assigned once in the constructor and used by the bind success toast.
     */
    private final int successMessageId;


    /**
     * 验证当前手机号码，验证通过跳转到输入电话页面
     */
    public void next() {
        if (StringUtils.isEmpty(verifyCodeField.get())) {
            ToastManager.showToast(context, R.string.str_input_verify);
        } else {
            ProgressDialog.showLoadingView(context);
            // Sends the stored phone and the typed code in the URL of a GET request. Any success
            // response counts as a passed verification.
            XUtils.get(new RequestParams(Api.buildUrl(Api.phoneCaptcha, User.getInstance().getPhone(), verifyCodeField.get())),
                    new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            ProgressDialog.hideLoadingView((Context) context);
                            stepField.set(STEP2);
                            // Clears the code typed for the old phone so it cannot be reused for
                            // the new phone in STEP2.
                            resetInputs();
                        }

                        @Override
                        public void onError(Throwable throwable, boolean b) {
                            ProgressDialog.hideLoadingView((Context) context);
                            ErrorManager.managerError(context, throwable, R.string.str_auth_failed);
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


    /**
     * 验证电话有效性。若电话没有绑定微信，则回调通知，否则提示已被绑定错误
     */
    private void checkPhoneBound() {
        RequestParams params = new RequestParams(
                Api.toFullUrl(Api.users)
        );
        params.addParameter("phone", phoneField.get());
        XUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Takes the first element of the response's "data" array as the user found for
                // this phone.
                String userInfo = JsonManager.getJsonArrayValue(s, "data", 0);
                JSONObject user = JSON.parseObject(userInfo);
                // A bind_weixin value of 1 means the phone is already taken. Any other value hands
                // control back to the screen through onPhoneAvailable.
                if (user.getInteger("bind_weixin") == 1) {
                    ToastManager.showToast(context, R.string.str_phone_already_bind);
                } else {
                    callBack.onPhoneAvailable();
                }
                // Hides the loading view that submitBindPhone left open.
                ProgressDialog.hideLoadingView((Context) context);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ProgressDialog.hideLoadingView((Context) context);
                ErrorManager.managerError(context, throwable, "");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Setting countdownField to 0 and sendEnabled to true makes any countdown still running take
     * its stop branch on its next run.
     */
    private void resetInputs() {
        countdownField.set(0);
        sendEnabled.set(true);
        verifyCodeField.set("");
        phoneField.set("");
        countdownTotal = 0;
    }


    /**
     * Requests verification codes and reports the countdown length in seconds.
     */
    VerifyManager verifyManager = new VerifyManager();

    /**
     * 发送验证码
     *
     * @param view 倒计时期间控制可用性的按钮
     */

    public void sendVerifyCode(final View view) {
        // Only the new phone entered in STEP2 is validated. STEP1 always sends to the stored
        // phone.
        if (stepField.get() == STEP2) {
            if (LNTextUtil.isEmpty(phoneField.get())) {
                ToastManager.showToast(context, R.string.str_please_input_phone);
                return;
            } else if (!Phone.isMobileNumber(phoneField.get())) {
                ToastManager.showToast(context, R.string.str_please_input_correct_phone);
                return;
            }
        }
        verifyManager.requestVerifyCode(stepField.get() == STEP1 ? User.getInstance().getPhone() : phoneField.get(), new VerifyManager.GetVerifyListener() {
            @Override
            public void onError(Throwable ex) {
                ErrorManager.managerError(context, ex, R.string.str_get_verify_failed);
            }

            @Override
            public void onSuccess(int seconds) {
                // Remembers the full length so the label can be restored when the countdown ends.
                countdownTotal = seconds;
                countdownField.set(seconds);
                startCountdown(view);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * Zero until a code request succeeds. It is reset to zero by resetInputs.
     */
    private int countdownTotal;


    /**
     * 开始倒计时。主要作用是在指定时间内设置按钮可用性
     *
     * @param view 设置倒计时时可用性的按钮
     */
    private void startCountdown(final View view) {
        // The first run is posted at once and then re-posts itself every 992 ms. For example, with
        // 60 seconds the display goes 60, 59 … 0. The run after that re-enables sending, shows 60
        // again and stops. If sendEnabled becomes true earlier, the loop stops at its next run.
        ToastManager.showToast(context, R.string.str_verify_already_send);
        sendEnabled.set(false);
        view.post(new Runnable() {
            @Override
            public void run() {
                if (countdownField.get() > 0 && !(sendEnabled.get())) {
                    countdownField.set(countdownField.get() - 1);
                    view.postDelayed(this, 992);
                } else {
                    sendEnabled.set(true);
                    countdownField.set(countdownTotal);
                    view.removeCallbacks(this);
                }
            }
        });
    }


    @Override
    public void destroy() {
        super.destroy();
        // Zeroing the counter makes a pending countdown run end instead of rescheduling itself.
        countdownField.set(0);
    }


    /**
     * 合并账户
     */

    public void mergeAccount() {
        ProgressDialog.showLoadingView(context);
        // Sends only the phone; the account to merge into comes from the uid in the signed URL.
        RequestParams requestParams = new RequestParams(Api.buildSignedUrl(Api.userMergence, User.getInstance().getUid()));
        JSONObject jsonObject = JSONObject.parseObject("{}");
        jsonObject.put("phone", phoneField.get());
        requestParams.addBodyParameter("", jsonObject.toJSONString());
        XUtils.put(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callBack.onMergeSuccess();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ErrorManager.managerError(context, throwable, R.string.str_merge_failed);
                callBack.onMergeFailed();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Hides the loading view after success, error or cancel alike.
                ProgressDialog.hideLoadingView((Context) context);
            }
        });
    }


    public interface CallBack {
        void onBindFailed();

        void onBindSuccess();

        void onPhoneAvailable();

        void onMergeSuccess();

        void onMergeFailed();
    }

}

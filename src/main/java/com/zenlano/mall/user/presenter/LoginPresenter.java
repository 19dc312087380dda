/*
 * Runs a two-step phone login with a captcha. In STEP1, "next" checks the phone number and asks
 * the server whether a user with that phone exists. An existing user moves to LOGIN; otherwise a
 * dialog offers to move to REGISTER. Verify-code requests start a countdown that sets when the
 * send button comes back on. Both submit paths share loginCallBack, which stores the session and
 * remembers the phone when the response carries an access_token, and offers registration when it
 * does not.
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
import com.base.network.xutils.XUtils;
import com.base.util.ClickUtil;
import com.base.util.JsonManager;
import com.base.util.Log;
import com.base.util.Phone;
import com.base.util.SPCache;
import com.base.util.StringUtils;
import com.base.util.ToastManager;
import com.zenlano.app.dialog.LNDialogManager;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.R;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.net.VerifyManager;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class LoginPresenter extends BasePresenter {

    /**
     * Values held by step. STEP1 is also its initial value, 1.
     */
    public static final int STEP1 = 1;
    public static final int LOGIN = 2;
    public static final int REGISTER = 3;
    /**
     * SPCache key under which the last phone to log in successfully is stored and later used to
     * prefill the form.
     */
    public static final String LAST_LOGIN_PHONE = "lastLoginPhone";
    VerifyManager verifyManager;
    /**
     * True from the first countdown until resetToFirstStep. While it is true, setLoginStep leaves
     * getVerifyEnabled alone.
     */
    private boolean codeSent = false;
    private final Context context;
    /**
     * Set to 120 before retryCount is initialised from it, since field initializers run in textual
     * order. Each successful code request replaces it with the server's value.
     */
    public int sleepTime = 120;

     /**
      * Field initializers run before this body, so phoneText already exists when the saved phone
      * is written into it. It is prefilled only when the stored value is non-empty.
      */
     public LoginPresenter(CallBack callBack, Context context) {
        super(context);
        this.callBack = callBack;
        this.context = context;
        if (StringUtils.isNotEmpty((String)SPCache.get(context,LAST_LOGIN_PHONE,String.class,""))) {
            phoneText.set(SPCache.get(context,LAST_LOGIN_PHONE,String.class).toString());
        }
    }


    public interface CallBack {
        void onUserExists();

        void onRegisterNewUser();

        void onLoginSuccess();

        void onLoginFailed();
    }

    public ObservableField<String> phoneText = new ObservableField<>();
    public ObservableField<String> verifyCode = new ObservableField<>();
    public ObservableBoolean getVerifyEnabled = new ObservableBoolean(false);
    public ObservableBoolean nextEnabled = new ObservableBoolean(false);
    public ObservableBoolean setup2Enabled = new ObservableBoolean(false);
    /**
     * Seconds left in the resend countdown. It starts at 120 and is set to the server's sleepTime
     * before each countdown.
     */
    public ObservableInt retryCount = new ObservableInt(sleepTime);
    public ObservableInt step = new ObservableInt(1);
    private final CallBack callBack;
    /**
     * Shared by loginWithCaptcha and registerWithCaptcha. A response with a non-empty access_token
     * counts as success. Anything else, including a 2xx response without a token, reports
     * onLoginFailed and offers registration.
     */
    private Callback.CommonCallback<String> loginCallBack = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String result) {
            ProgressDialog.hideLoadingView(context);
            if (StringUtils.isNotEmpty(JsonManager.getJsonValue(result, "access_token"))) {
                // Saved before onLoginSuccess so the host sees a logged-in User. The phone is
                // remembered only after this succeeds.
                saveLoginInfo(result);
                callBack.onLoginSuccess();
                SPCache.put(context,LAST_LOGIN_PHONE,phoneText.get());
            } else {
                callBack.onLoginFailed();
                showRegisterDialog();
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            ProgressDialog.hideLoadingView(context);
            handleLoginError(ex);
        }

        @Override
        public void onCancelled(CancelledException cex) {
            ProgressDialog.hideLoadingView(context);
        }

        @Override
        public void onFinished() {
            ProgressDialog.hideLoadingView(context);
        }
    };
    public View.OnClickListener onNextClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Returns early whenever ClickUtil.allowClick() is false; the same guard is on all
            // three click listeners.
            if (!ClickUtil.allowClick()) {
                return;
            }
            if (Phone.isMobileNumber(phoneText.get())) {
                checkUserExists();
            } else {
                ToastManager.showToast(context, R.string.str_error_phone);
            }
        }
    };
    public View.OnClickListener onSendCodeClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!ClickUtil.allowClick()) {
                return;
            }
            requestVerifyCode(v);
        }
    };
    /**
     * Ignored once a user is logged in. In the LOGIN step it calls registerWithCaptcha, which
     * posts to the session endpoint; in the REGISTER step it calls loginWithCaptcha, which posts
     * to the users root. In STEP1 it does nothing.
     */
    public View.OnClickListener onLoginClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!ClickUtil.allowClick()) {
                return;
            }
            if (User.getInstance().isLogin()) {
                return;
            }
            if (step.get() == LOGIN) {
                registerWithCaptcha();
            } else if (step.get() == REGISTER) {
                loginWithCaptcha();
            }
        }
    };
    public TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps the "next" button enabled only while the text is a valid mobile number.
            nextEnabled.set(Phone.isMobileNumber(s.toString()));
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
            // Reads the bound verifyCode field and enables the submit step only for exactly 6
            // characters.
            setup2Enabled.set(verifyCode.get() != null && verifyCode.get().length() == 6);
        }
    };

    /**
     * Copies access_token, uid and expires_in from the response into the User singleton. It
     * records the login time in seconds and the entered phone, then persists the state and
     * notifies the application.
     */
    private void saveLoginInfo(String result) {
        User.getInstance().setAccess_token(JsonManager.getJsonValue(result, "access_token"));
        User.getInstance().setUid(Integer.parseInt(JsonManager.getJsonValue(result, "uid")));
        User.getInstance().setLoginType(User.LoginType.PHONE);
        User.getInstance().setExpiresIn(Long.parseLong(JsonManager.getJsonValue(result, "expires_in")));
        Log.d("LoginPresenter", "Long.parseLong(JsonManager.getJsonString(result, User.EXPIRES_IN)" + Long.parseLong(JsonManager.getJsonValue(result, "expires_in") + ""));
        User.getInstance().setLoginTime(System.currentTimeMillis() / 1000);
        User.getInstance().setPhone(phoneText.get());
        User.saveUserState(context);
        application.onUserLogin();
    }

    /**
     * Returns true only when already at STEP1. Otherwise it goes back to STEP1, disables sending,
     * clears codeSent and returns false.
     */
    public boolean resetToFirstStep() {
        if (step.get() != STEP1) {
            step.set(STEP1);
            getVerifyEnabled.set(false);
            codeSent = false;
            return false;
        }
        return true;
    }


    private void loginWithCaptcha() {
        ProgressDialog.showLoadingView(context, null, null);
        RequestParams params = new RequestParams(Api.toSignedUrl(Api.usersRoot));
        params.addBodyParameter("", buildLoginParams());
        // Cancels the previous request held in the request field before replacing it, so only the
        // latest submit from this method can reach loginCallBack.
        if (request != null) {
            request.cancel();
        }
        request = XUtils.post(params, loginCallBack);
    }

    /**
     * Builds a JSON body with phone and captcha from the two bound fields.
     */
    private String buildLoginParams() {
        JSONObject param = JSON.parseObject("{}");
        param.put("phone", phoneText.get());
        param.put("captcha", verifyCode.get());
        return param.toString();
    }

    private void registerWithCaptcha() {
        ProgressDialog.showLoadingView(context, null, null);
        RequestParams params = new RequestParams(Api.toSignedUrl(Api.session));
        params.addBodyParameter("", buildLoginParams());
        XUtils.post(params, loginCallBack);
    }

    /**
     * Creates the VerifyManager lazily. On success the server's wait time becomes both sleepTime
     * and retryCount, so a value of 60 counts down from 60. The loading view is closed only in
     * onFinish.
     */
    private void requestVerifyCode(final View view) {
        if (verifyManager == null) {
            verifyManager = new VerifyManager();
        }
        ProgressDialog.showLoadingView(context, null, null);
        verifyManager.requestVerifyCode(phoneText.get(), new VerifyManager.GetVerifyListener() {
            @Override
            public void onError(Throwable ex) {
                handleVerifyError(ex);
            }

            @Override
            public void onSuccess(int sleepTime) {
                LoginPresenter.this.sleepTime = sleepTime;
                retryCount.set(sleepTime);
                startCountdown(view);
            }

            @Override
            public void onFinish() {
                ProgressDialog.hideLoadingView(context);
            }
        });
    }

    private void handleLoginError(Throwable ex) {
        // The fallback message depends on the step: login-failed for LOGIN and register-failed
        // otherwise. A null or "408" result re-enables the send button.
        ErrorManager errorManager = ErrorManager.managerError(context, ex, step.get() == LOGIN ? R.string.str_login_failed : R.string.str_register_failed);
        if (errorManager == null || "408".equals(errorManager.getCode())) {
            getVerifyEnabled.set(true);
        }
    }

    /**
     * Shows the error with the get-verify-failed fallback. It changes no state, so the send button
     * stays as it is.
     */
    private ErrorManager handleVerifyError(Throwable ex) {
        ErrorManager errorManager = ErrorManager.managerError(context, ex, R.string.str_get_verify_failed);
        return errorManager;
    }

    /**
     * Each tick, about every 992 ms, lowers retryCount while it is above 0, sending is disabled
     * and the step is not STEP1. Otherwise the loop re-enables sending, resets retryCount to
     * sleepTime and stops. Going back to STEP1 therefore ends the countdown at the next tick.
     */
    private void startCountdown(final View view) {
        ToastManager.showToast(context, R.string.str_verify_already_send);
        view.post(new Runnable() {
            @Override
            public void run() {
                if (retryCount.get() > 0 && !getVerifyEnabled.get() && step.get() != STEP1) {
                    retryCount.set(retryCount.get() - 1);
                    view.postDelayed(this, 992);
                } else {
                    getVerifyEnabled.set(true);
                    retryCount.set(sleepTime);
                    view.removeCallbacks(this);
                }
            }
        });
        // Runs before the posted Runnable first executes, so that first tick sees sending disabled
        // and keeps counting.
        getVerifyEnabled.set(false);
        // Reset only on going back to STEP1. Until then, setLoginStep no longer re-enables sending;
        // only the countdown ending does.
        codeSent = true;
    }

    /**
     * Takes the first element of the "data" array. A user with uid above 0 moves to LOGIN, while
     * an empty result or a uid of 0 or less opens the no-user dialog.
     */
    private void checkUserExists() {
        RequestParams params = new RequestParams(Api.HOST + Api.users);
        params.addParameter("phone", phoneText.get());
        ProgressDialog.showLoadingView(context, null, null);
        XUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ProgressDialog.hideLoadingView(context);
                String jsonArrayValue = JsonManager.getJsonArrayValue(result, "data", 0);
                if (StringUtils.isNotEmpty(jsonArrayValue)) {
                    User user = JSON.parseObject(jsonArrayValue,User.class);
                    if (user != null && user.getUid() > 0) {
                        setLoginStep(LoginPresenter.LOGIN);
                        callBack.onUserExists();
                    } else {
                        showNoUserDialog();
                    }
                } else {
                    showNoUserDialog();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ProgressDialog.hideLoadingView(context);
                // Only timeouts give feedback here. Other errors just close the loading view.
                if(ex instanceof TimeoutException || ex instanceof SocketTimeoutException){
                    ToastManager.showToastText(context,"连接超时，请重试");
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
    }

    /**
     * Shown when a submit returns no token. Only the right button has a listener, and it switches
     * to REGISTER and tells the host.
     */
    private void showRegisterDialog() {
        LNDialogManager.createDialog(context, context.getString(R.string.zenlano_app_name),
                context.getString(R.string.str_register_failed_register),
                context.getString(R.string.str_do_not_register),
                context.getString(R.string.str_register_new_user), true, null,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        setLoginStep(LoginPresenter.REGISTER);
                        callBack.onRegisterNewUser();
                    }
                });
    }

    /**
     * Same choices as showRegisterDialog, but with the no-user message, for a phone that matched
     * no account.
     */
    private void showNoUserDialog() {
        LNDialogManager.createDialog(context, context.getString(R.string.zenlano_app_name),
                context.getString(R.string.str_no_user),
                context.getString(R.string.str_do_not_register),
                context.getString(R.string.str_register_new_user), true, null,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        setLoginStep(LoginPresenter.REGISTER);
                        callBack.onRegisterNewUser();
                    }
                });
    }

    /**
     * Enables the send button only if no code has been sent since the last return to STEP1.
     */
    private void setLoginStep(int loginStep) {
        this.step.set(loginStep);
        if (!codeSent) {
            getVerifyEnabled.set(true);
        }
    }
}

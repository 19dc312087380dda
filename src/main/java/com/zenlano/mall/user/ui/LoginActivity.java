/*
 * Runs a two-step login or registration screen whose fields and buttons are bound to a
 * LoginPresenter. The presenter calls back through CallBack to slide between the step-one and
 * step-two layouts and retitle the toolbar. Back and the home arrow both ask
 * presenter.resetToFirstStep(), either leaving the screen or sliding back to step one. A
 * successful login shows a Snackbar that closes the activity once dismissed, and posts a
 * LoginStateChange event. A WeChat authorization request can also be sent through the WeChat open
 * SDK, and the screen closes itself whenever User reports a logged-in state.
 */
package com.zenlano.mall.user.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.MenuItem;
import android.view.View;

import com.base.util.ClickUtil;
import com.base.util.Log;
import com.base.util.ToastManager;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.ActivityLoginBinding;
import com.zenlano.mall.eventbus.LoginStateChange;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.presenter.LoginPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseActivity<Application>
        implements LoginPresenter.CallBack {
    /**
     * Toolbar title from getActivityName, restored by animateToLoginStep after the callbacks
     * replace it with a string resource.
     */
    public static final String TITLE = "登陆/注册";
    private ActivityLoginBinding binding;
    private LoginPresenter presenter;
    /**
     * Null until initWechatApi runs at the end of onCreate; onWXLoginClick dereferences it.
     */
    IWXAPI wxApi = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate does not return after finish(), so the layout, presenter and WeChat API are
        // still set up, and onDestroy's presenter.destroy() has an object to call.
        if (User.getInstance().isLogin()){
            ToastManager.showToastText(this, "请勿重复登录");
            finish();
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        setSupportActionBar(R.id.toolbar);
        // Created after the binding and before init(), which reads this presenter's listeners and
        // watchers.
        presenter = new LoginPresenter(this, this);

        init();
        initWechatApi();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected ViewDataBinding getViewDataBind() {
        return binding;
    }

    /**
     * Hands the presenter and its click listeners and text watchers to the layout, so it needs
     * both binding and presenter to be non-null.
     */
    private void init() {
        binding.setLogin(presenter);
        binding.setNextBtnOnClick(presenter.onNextClick);
        binding.setLoginOnClick(presenter.onLoginClick);
        binding.setVerifyClick(presenter.onSendCodeClick);
        binding.setPhoneTextWatcher(presenter.phoneWatcher);
        binding.setVerifyTextWatcher(presenter.captchaWatcher);
    }

    @Override
    public CharSequence getActivityName() {
        return TITLE;
    }

    @Override
    public void onRegisterNewUser() {
        animateToRegisterStep();
        getSupportActionBar().setTitle(R.string.str_register);
    }

    @Override
    public void onUserExists() {
        animateToRegisterStep();
        getSupportActionBar().setTitle(R.string.str_login);
    }

    /**
     * The toast-like message stays visible for about LENGTH_SHORT before onDismissed finishes the
     * activity, while the event is posted at once, before the message disappears.
     */
    @Override
    public void onLoginSuccess() {
        // step 2 means an existing user logged in, otherwise a new user registered
        Snackbar.make(binding.getRoot(), presenter.step.get() ==
                2 ? R.string.str_login_success : R.string.str_register_success, Snackbar.LENGTH_SHORT)
                .setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        finish();
                    }
                })
                .show();
        // The event carries the "ZenlaNo:ClassName" extra from the launching intent. It is null
        // when the caller passed none.
        getEventBusDefault().post(new LoginStateChange(getIntent().getStringExtra("ZenlaNo:ClassName")));
        Log.d("LoginActivity", "loginOrRegisterSuccess=" + getIntent().getStringExtra("ZenlaNo:ClassName"));
    }

    @Override
    public void onLoginFailed() {
    }

    /**
     * Both 150 ms animations start together: step one leaves to the left as step two enters from
     * the right.
     */
    private void animateToRegisterStep() {
        YoYo.with(Techniques.SlideOutLeft)
                .duration(150)
                .playOn(binding.layoutStep1);
        YoYo.with(Techniques.SlideInRight)
                .duration(150)
                .playOn(binding.layoutStep2);
    }

    /**
     * A true result lets the default back handling close the screen; a false one slides back to
     * step one and keeps the activity open.
     */
    @Override
    public void onBackPressed() {
        if (presenter.resetToFirstStep()) {
            super.onBackPressed();
        } else {
            animateToLoginStep();
        }
    }

    private void animateToLoginStep() {
        YoYo.with(Techniques.SlideInLeft)
                .duration(150)
                .playOn(binding.layoutStep1);
        YoYo.with(Techniques.SlideOutRight)
                .duration(150)
                .playOn(binding.layoutStep2);
        getSupportActionBar().setTitle(TITLE);
    }

    /**
     * The home arrow gets the same step-aware handling as the back key; returning true marks the
     * event as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (presenter.resetToFirstStep()) {
                    result = super.onOptionsItemSelected(item);
                } else {
                    animateToLoginStep();
                    result = true;
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void initWechatApi() {
        // The third argument turns on signature checking in the WeChat SDK.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void onWXLoginClick(View v) {
        // ClickUtil.allowClick() filters out repeated taps, so a double tap sends one
        // authorization request.
        if (ClickUtil.allowClick()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every return to the foreground, so a login completed while this screen was
        // paused closes it.
        if (User.getInstance().isLogin()){
            finish();
        }
    }

    public void onGoToRegisterRule(View v){
        // ZhucexieyiActivity's finish() starts LoginActivity again when the user leaves that page.
        openActivity(ZhucexieyiActivity.class);
    }
}

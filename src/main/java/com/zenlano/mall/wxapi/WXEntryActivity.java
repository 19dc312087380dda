package com.zenlano.mall.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.base.ProgressDialog;
import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.base.util.StringUtils;
import com.base.util.ToastManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.net.Api;
import com.zenlano.mall.R;
import com.zenlano.mall.user.data.User;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Called by WeChat with the result of a request sent from this app. A granted SendAuth (WeChat
 * login from LoginActivity) is exchanged at Api.weixinSession for a session, stored like the SMS
 * login; LoginActivity then closes itself on resume. Every other result just closes this screen.
 */
public class WXEntryActivity extends BaseActivity<Application> implements IWXAPIEventHandler {

    IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            requestSession(((SendAuth.Resp) baseResp).code);
        } else {
            finish();
        }
    }

    private void requestSession(String code) {
        ProgressDialog.showLoadingView(this, null, null);
        RequestParams params = new RequestParams(Api.toSignedUrl(Api.weixinSession));
        JSONObject param = JSON.parseObject("{}");
        param.put("code", code);
        params.addBodyParameter("", param.toString());
        XUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (StringUtils.isNotEmpty(JsonManager.getJsonValue(result, "access_token"))) {
                    saveLoginInfo(result);
                    ToastManager.showToast(WXEntryActivity.this, R.string.str_login_success);
                } else {
                    ToastManager.showToast(WXEntryActivity.this, R.string.str_login_failed);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ErrorManager.managerError(WXEntryActivity.this, ex, R.string.str_login_failed);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                ProgressDialog.hideLoadingView(WXEntryActivity.this);
                finish();
            }
        });
    }

    /**
     * Same session fields as LoginPresenter stores after the SMS login.
     */
    private void saveLoginInfo(String result) {
        User.getInstance().setAccess_token(JsonManager.getJsonValue(result, "access_token"));
        User.getInstance().setUid(Integer.parseInt(JsonManager.getJsonValue(result, "uid")));
        User.getInstance().setLoginType(User.LoginType.WEIXIN);
        User.getInstance().setExpiresIn(Long.parseLong(JsonManager.getJsonValue(result, "expires_in")));
        // Stored in whole seconds, like LoginPresenter.
        User.getInstance().setLoginTime(System.currentTimeMillis() / 1000);
        User.saveUserState(this);
        application.onUserLogin();
    }
}

/*
 * Edits the user's nickname. The field is prefilled from the User singleton. save() rejects an
 * empty value with a toast, otherwise it PUTs the nickname to the user detail URL. On success it
 * stores the nickname from the server reply back into User and notifies the CallBack; on failure
 * it shows an error and notifies the CallBack.
 */
package com.zenlano.mall.user.presenter;

import android.content.Context;
import android.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.base.util.ToastManager;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.user.data.User;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class EditNickNamePresenter extends BasePresenter {

    public ObservableField<String> nickNameField = new ObservableField<>();

    CallBack callBack;

    public EditNickNamePresenter(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
        nickNameField.set(User.getInstance().getNickName());
    }

    public void save() {
        if (LNTextUtil.isEmpty(nickNameField.get())) {
            ToastManager.showToast(context, R.string.str_please_input_nick_name);
        } else {
            submitNickName();
        }
    }

    private void submitNickName() {
        RequestParams params = new RequestParams(
                Api.buildUrl(Api.userDetail, User.getInstance().getUid())
        );
        JSONObject jsonObject = JSON.parseObject("{}");
        jsonObject.put("nickname", nickNameField.get());
        params.addBodyParameter("", jsonObject.toJSONString());
        XUtils.put(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Uses the nickname from the server reply rather than the typed value, so the
                // local user mirrors what the server stored.
                User.getInstance().setNickName(JsonManager.getJsonValue(s, "nickname"));
                callBack.onNickNameSaved();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Shows the error or the commit-failed fallback message, then tells the screen the
                // save failed.
                ErrorManager.managerError(context, throwable, R.string.str_commit_failed);
                callBack.onNickNameFailed();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    public interface CallBack {
        void onNickNameSaved();
        void onNickNameFailed();
    }
}

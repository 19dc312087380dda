/*
 * Uploads a new avatar image for the current user and, on success, stores the returned avatar
 * value in the User singleton before notifying the callback. A loading view covers the request and
 * is hidden on success, on error and again on finish. Error messages go to ErrorManager with an
 * upload-failed string, and the request handle is kept in the inherited request field.
 */
package com.zenlano.mall.user.net;

import android.content.Context;

import com.base.base.ProgressDialog;
import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.base.util.Log;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.R;
import com.zenlano.mall.user.data.User;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 用户更多设置功能处理
 */

public class ProfilePresenter extends BasePresenter {
    /**
     * Must be non-null, because onSuccess calls it without a check.
     */
    CallBack callBack;
    public interface CallBack{
        void onAvatarUploaded();
    }

    public ProfilePresenter(Context context, CallBack callBack) {
        super(context);
        this.callBack=callBack;
    }
    /**
     * 用户头像修改提交到服务器的请求
     *
     * @param path 头像真实文件地址
     */
    public void uploadAvatar(final String path) {
        ProgressDialog.showLoadingView(context);
        // The URL is signed with the current uid, and the file goes out as a multipart POST field
        // named avatar.
        RequestParams requestParams=new RequestParams(Api.buildSignedUrl(Api.userAvatar,User.getInstance().getUid()));
        requestParams.addParameter("avatar",new File(path));
        requestParams.setMultipart(true);
        request=XUtils.post(requestParams, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ProgressDialog.hideLoadingView(context);
                // The avatar is stored before onAvatarUploaded runs, so the callback can read the
                // new value from User.
                User.getInstance().setAvatar(JsonManager.getJsonValue(result, "avatar"));
                callBack.onAvatarUploaded();
                }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ProgressDialog.hideLoadingView(context);
                ErrorManager.managerError(context, ex, R.string.str_upload_avatar_failed);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Also runs after success or error, so this call covers the cancelled path, whose
                // own handler does nothing.
                ProgressDialog.hideLoadingView(context);
            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Progress is only logged; a request a quarter done logs, for example,
                // total=1000/current=250.
                Log.d("ProfilePresenter", "onLoading--------total="+total+"/current="+current);
            }
        });
    }

}

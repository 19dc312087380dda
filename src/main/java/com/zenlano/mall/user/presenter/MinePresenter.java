/*
 * Loads the signed-in user's profile when refreshed and notifies the screen through CallBack only
 * if the load succeeds and the user is still logged in. It also supplies a click listener that
 * opens the login flow. A single isLoading flag stops overlapping loads from starting. Before each
 * new request, any earlier one held in the inherited request field is cancelled.
 */
package com.zenlano.mall.user.presenter;

import android.content.Context;
import android.view.View;

import com.base.util.ClickUtil;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.net.UserInfoManager;

public class MinePresenter extends BasePresenter {

    public interface CallBack{
        void onUserInfoLoaded();
    }

    private boolean isLoading=false;//标记是否正在加载用户数据

    private CallBack callBack;

    public MinePresenter(Context context,CallBack callBack) {
        super(context);
        this.callBack=callBack;
    }

    //加载用户信息
    private void loadUserInfo() {
        //当前用户信息正在加载，中途不需要加载
        if (!isLoading) {
            // Set before the request goes out, so a refresh that arrives mid-load is dropped. Each
            // of the three listener callbacks clears it, so a failed load does not block later
            // refreshes.
            isLoading = true;
            if (request != null) {
                request.cancel();
            }
            // The returned handle is kept in request so that the next load can cancel it.
            request = UserInfoManager.getUserInfo(context, new UserInfoManager.OnGetUserInfoListener() {
                @Override
                public void onLoadSuccess() {
                    isLoading = false;
                    //获取到了用户信息,仍处于登录状态时才通知界面
                    if(User.getInstance().getUid()!=0){
                        callBack.onUserInfoLoaded();
                    }
                }

                @Override
                public void onLoadFinish() {
                    isLoading = false;
                }

                @Override
                public void onLoadError(Throwable e) {
                    isLoading = false;
                }
            });
        }
    }


    //刷新数据
    public void refresh(){
        //只有在已经登录的情况下才加载用户信息
        if (User.getInstance().isLogin()) {
            // Both the login check here and the uid check in onLoadSuccess must pass before the
            // screen is notified.
            loadUserInfo();
        }
    }

    //定义跳转事件，跳转到登录页面
    public View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Navigation happens only when ClickUtil.allowClick() returns true; otherwise the tap
            // is ignored.
            if (ClickUtil.allowClick()) {
                application.gotoLogin(MinePresenter.class.getSimpleName());
            }
        }
    };
}

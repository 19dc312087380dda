/*
 * Keeps an observable flag showing whether there is any claimable HongBao, refreshed on every
 * resume. Logged-out users always see it set, while logged-in users get a count from
 * HongBaoManager for the current city.
 */
package com.zenlano.app.presenter;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.net.HongBaoManager;

public class HongBaoPresenter extends BasePresenter {
    HongBaoManager hongBaoManager;
    public ObservableBoolean hasHongBao = new ObservableBoolean(false);
    // The main screen's layout reads the same flag under this name.
    public ObservableBoolean homeFlag = hasHongBao;

    public HongBaoPresenter(Context context) {
        super(context);
    }

    private void loadHongBaoCount() {
        if (hongBaoManager == null) hongBaoManager = new HongBaoManager(null);
        if (User.getInstance().isLogin()) {
            // The call is kept in request so destroy can cancel it. A count above zero sets the
            // flag, and zero or an error clears it.
            request = hongBaoManager.checkClaimableCount(application.location.getCity(), new HongBaoManager.CheckGetableHongBaoCountCallBack() {
                @Override
                public void onCount(int count) {
                    if (count > 0)
                        hasHongBao.set(true);
                    else
                        hasHongBao.set(false);
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    hasHongBao.set(false);
                }
            });
        } else {
            hasHongBao.set(true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        loadHongBaoCount();
    }
}

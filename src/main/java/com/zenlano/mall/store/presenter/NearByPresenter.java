/*
 * Finds a usable water ticket for the current user. When the user is logged in, it requests the
 * user's ticket list with arguments "use", 1, 1 and reports the first ticket with water left; when
 * logged out or when the list is empty, it reports null.
 */
package com.zenlano.mall.store.presenter;

import android.content.Context;

import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.watertiki.data.MyWaterTiki;
import com.zenlano.mall.watertiki.net.WaterTikiNetManager;

import java.util.List;

public class NearByPresenter extends BasePresenter {
    private CallBack callBack;

    public interface CallBack {
        void onWaterTikiLoaded(MyWaterTiki waterTiki);
        void onError(Throwable throwable);
    }

    public NearByPresenter(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    public void getMyWaterTiki() {
        if (User.getInstance().isLogin()) {
            // Cancels any earlier list request before starting a new one.
            if (request != null) {
                request.cancel();
            }
            request = WaterTikiNetManager.getMyWaterTikiList("use", 1, 1, new WaterTikiNetManager.GetMyWaterTikiListListener() {
                @Override
                public void onListLoaded(List<MyWaterTiki> waterTikis) {
                    // A non-empty list whose tickets are all used up triggers no callback.
                    if (waterTikis.size() > 0) {
                        // first ticket that still has water left
                        for (MyWaterTiki waterTiki : waterTikis) {
                            // A ticket counts as usable when used < quantity: 3 used of 10 is
                            // reported, 10 of 10 is skipped.
                            if (waterTiki.getWaterUsed() < waterTiki.getWaterQuantity()) {
                                callBack.onWaterTikiLoaded(waterTiki);
                                break;
                            }
                        }
                    } else {
                        callBack.onWaterTikiLoaded(null);
                    }
                }

                @Override
                public void onError(Throwable ex) {
                    callBack.onError(ex);
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            callBack.onWaterTikiLoaded(null);
        }
    }


}

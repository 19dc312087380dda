/*
 * Closes a pending app update: on creation it registers on the default event bus and receives the
 * sticky UpdateHelper event on the main thread. It cancels that helper if one was posted, then
 * finishes; the sticky event is removed on destroy.
 */
package com.zenlano.mall.setting.ui;

import android.os.Bundle;

import com.base.update.update.UpdateHelper;
import com.zenlano.app.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancelActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getEventBusDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void cancelUpdate(UpdateHelper helper){
        if (helper != null) {
            helper.cancel();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing the sticky event keeps a later registration from receiving the same helper
        // again and finishing at once.
        getEventBusDefault().removeStickyEvent(UpdateHelper.class);
        super.onDestroy();
    }
}

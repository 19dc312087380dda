/*
 * Reuses one lazily created instance as a sticky EventBus event, removing any earlier one of this
 * class before posting. The post is protected, so only code in this package can trigger it. The
 * release method removes the event.
 */
package com.zenlano.mall.eventbus;

import org.greenrobot.eventbus.EventBus;

public class RefreshWaterTikiDetail {

    private static RefreshWaterTikiDetail instance;

    protected static void postRefreshSticky(){
        EventBus.getDefault().removeStickyEvent(RefreshWaterTikiDetail.class);
        if(instance==null){
            instance=new RefreshWaterTikiDetail();
        }
        EventBus.getDefault().postSticky(instance);
    }

    public void release(){
        EventBus.getDefault().removeStickyEvent(this);
        EventBus.getDefault().removeStickyEvent(RefreshWaterTikiDetail.class);
    }

    private RefreshWaterTikiDetail() {
    }

}

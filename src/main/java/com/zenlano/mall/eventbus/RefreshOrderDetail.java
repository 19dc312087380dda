/*
 * Keeps a single lazily created instance and posts it as a sticky EventBus event, removing any
 * earlier sticky event of this class first, so at most one stays pending. The release method
 * removes it again.
 */
package com.zenlano.mall.eventbus;

import org.greenrobot.eventbus.EventBus;

public class RefreshOrderDetail {

    private static RefreshOrderDetail instance;

    /**
     * Protected, so only code in this package, such as the order-list refresh, can post it.
     */
    protected static void postRefreshSticky(){
        EventBus.getDefault().removeStickyEvent(RefreshOrderDetail.class);
        if(instance==null){
            instance=new RefreshOrderDetail();
        }
        EventBus.getDefault().postSticky(instance);
    }

    public void release(){
        EventBus.getDefault().removeStickyEvent(this);
        EventBus.getDefault().removeStickyEvent(RefreshOrderDetail.class);
    }

    private RefreshOrderDetail() {
    }

}

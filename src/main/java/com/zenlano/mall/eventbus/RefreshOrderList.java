/*
 * Posts one shared, lazily created instance as a sticky EventBus event after dropping any older
 * sticky event of this class. It then also posts the order-detail refresh. The release method
 * clears the sticky event.
 */
package com.zenlano.mall.eventbus;

import org.greenrobot.eventbus.EventBus;

public class RefreshOrderList {

    private static RefreshOrderList instance;

    public static void postRefreshSticky(){
        EventBus.getDefault().removeStickyEvent(RefreshOrderList.class);
        if(instance==null){
            instance=new RefreshOrderList();
        }
        EventBus.getDefault().postSticky(instance);
        // Each list refresh also queues a detail refresh, so order-detail subscribers are
        // refreshed too.
        RefreshOrderDetail.postRefreshSticky();
    }

    public void release(){
        EventBus.getDefault().removeStickyEvent(this);
        EventBus.getDefault().removeStickyEvent(RefreshOrderList.class);
    }

    private RefreshOrderList() {
    }

}

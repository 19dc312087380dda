/*
 * Posts a shared sticky EventBus event for the list, after removing any older sticky event of this
 * class. It then chains a sticky detail refresh, so both stay pending until each instance is
 * released.
 */
package com.zenlano.mall.eventbus;

import org.greenrobot.eventbus.EventBus;

public class RefreshWaterTikiList {

    private static RefreshWaterTikiList instance;

    public static void postRefreshSticky(){
        EventBus.getDefault().removeStickyEvent(RefreshWaterTikiList.class);
        if(instance==null){
            instance=new RefreshWaterTikiList();
        }
        EventBus.getDefault().postSticky(instance);
        // Chained so that every list refresh also queues the matching detail refresh.
        RefreshWaterTikiDetail.postRefreshSticky();
    }

    public void release(){
        EventBus.getDefault().removeStickyEvent(this);
        EventBus.getDefault().removeStickyEvent(RefreshWaterTikiList.class);
    }

    private RefreshWaterTikiList() {
    }

}

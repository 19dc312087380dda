/*
 * An event holding a page index, with constants 0, 1 and 2 naming the three pages it can select.
 */
package com.zenlano.mall.eventbus;

public class MainPageSwitcher {

    public final static int NearBy=0;
    public final static int OrderList=1;
    public final static int Mine=2;
    public final int page;

    public MainPageSwitcher(int page){
        this.page=page;
    }

}

/*
 * Routes clicks on the buttons of a water-ticket list item to the matching action: phone calls, or
 * opening the detail, payment, refund, send-water or order-confirm screen. The clicked ticket
 * travels on the view's tag. Each screen gets its data as a sticky EventBus event, not through
 * Intent extras. Because the event is sticky, the new screen still receives it even when it is
 * posted just after startActivity.
 */
package com.zenlano.mall.watertiki.manager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.base.util.Phone;
import com.zenlano.app.Application;
import com.zenlano.mall.R;
import com.zenlano.mall.order.ui.OrderConfirmActivity;
import com.zenlano.mall.watertiki.data.MyWaterTiki;
import com.zenlano.mall.watertiki.data.WaterTikiDetail;
import com.zenlano.mall.watertiki.interfaces.WaterTikiInterface;
import com.zenlano.mall.watertiki.ui.SendWaterNowActivity;
import com.zenlano.mall.watertiki.ui.WaterTikiDetailActivity;
import com.zenlano.mall.watertiki.ui.WaterTikiPaymentActivity;
import com.zenlano.mall.watertiki.ui.WaterTikiRefundActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 水票点击控制
 */
public class WaterTikiButtonClickManager implements View.OnClickListener {
    /**
     * Used both to start every screen and as the context for the shop phone call.
     */
    final Activity activity;

    public WaterTikiButtonClickManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Precondition: every view wired to this listener carries its MyWaterTiki as the tag; a
        // null tag fails in each branch except the complaint call.
        MyWaterTiki waterTiki = (MyWaterTiki) v.getTag();
        switch (v.getId()) {
            case R.id.btn_call_quick:
                Phone.call(activity, waterTiki.getShopPhone());
                break;
            case R.id.btn_go_detail:
            case R.id.item_detail:
                // Only the id and order id are copied into a new WaterTikiDetail, so the detail
                // screen must load the rest itself.
                Intent intent = new Intent(activity, WaterTikiDetailActivity.class);
                activity.startActivity(intent);
                WaterTikiDetail waterTikiDetail = new WaterTikiDetail();
                waterTikiDetail.setId(waterTiki.getId());
                waterTikiDetail.setOrderId(waterTiki.getOrderId());
                EventBus.getDefault().postSticky(waterTikiDetail);
                break;
            case R.id.btn_go_pay:
                startPayment(waterTiki);
                break;
            case R.id.btn_refund:
                startRefund(waterTiki);
                break;
            case R.id.btn_tousu:
                // The complaint line is app-wide, so this branch ignores the item tag and uses the
                // view's own context.
                Phone.call(v.getContext(), Application.complaintPhone);
                break;
            case R.id.btn_send_water:
                startSendWater(waterTiki);
                break;
            case R.id.btn_buy_again:
                // The tagged ticket must also implement WaterTikiInfoInterface for this cast to
                // succeed.
                startOrderConfirm((WaterTikiInfoInterface) waterTiki);
                break;
        }
    }

    /**
     * Posts the event before starting the screen, the reverse of the other helpers; the sticky
     * event works either way.
     */
    private void startOrderConfirm(WaterTikiInfoInterface wtii) {
        EventBus.getDefault().postSticky(wtii);
        Intent intent = new Intent(activity, OrderConfirmActivity.class);
        activity.startActivity(intent);
    }

    private void startSendWater(WaterTikiInterface wti) {
        Intent intent = new Intent(activity, SendWaterNowActivity.class);
        activity.startActivity(intent);
        EventBus.getDefault().postSticky(wti);
    }

    private void startPayment(WaterTikiInterface wti) {
        Intent intent = new Intent(activity, WaterTikiPaymentActivity.class);
        activity.startActivity(intent);
        EventBus.getDefault().postSticky(wti);
    }

    /**
     * The refund screen receives only the ticket id, wrapped in an otherwise empty
     * WaterTikiDetail.
     */
    private void startRefund(WaterTikiInterface wti) {
        Intent intent = new Intent(activity, WaterTikiRefundActivity.class);
        activity.startActivity(intent);
        WaterTikiDetail waterTikiDetail = new WaterTikiDetail();
        waterTikiDetail.setId(wti.getId());
        EventBus.getDefault().postSticky(waterTikiDetail);
    }
}

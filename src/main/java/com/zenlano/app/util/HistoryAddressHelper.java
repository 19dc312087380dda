/*
 * Builds and at once shows a bottom popup listing saved addresses, with the list's behaviour
 * supplied by a HistoryAddressPresenter bound into the layout. Picking an entry closes the popup.
 * The other-address button first opens LocationActivity in browse mode, then closes it. Dismissal
 * restores the window's opacity and drops each reference the helper holds.
 */
package com.zenlano.app.util;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.base.widget.FullLinearLayoutManager;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.LayoutHistoryAddressBinding;
import com.zenlano.mall.location.presenter.HistoryAddressPresenter;
import com.zenlano.mall.location.ui.LocationActivity;

public class HistoryAddressHelper {

    public static class ShowSelectAddress {
    }

    PopupWindow popupWindow;
    LayoutHistoryAddressBinding binding;
    /**
     * Constructing the helper is what shows the popup. init runs with the listener fields already
     * set, because field initializers run before the constructor body.
     */
    public HistoryAddressHelper(View parentView) {
        this.parentView = parentView;
        init();
    }

    View parentView;
    /**
     * Handed to the presenter so that choosing an address closes the popup.
     */
    HistoryAddressPresenter.OnSelectListener selectListener = new HistoryAddressPresenter.OnSelectListener() {

        @Override
        public void onSelected() {
            hide();
        }
    };

    View.OnClickListener otherClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LocationActivity.startBrowseMode(v.getContext());
            hide();
        }
    };

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parentView.getContext()), R.layout.layout_history_address, null, false);
        binding.setPresenter(new HistoryAddressPresenter(parentView.getContext(), selectListener));
        binding.setOtherClick(otherClickListener);

        // canScrollVertically returning false keeps the RecyclerView from scrolling the history
        // list vertically inside the popup.
        FullLinearLayoutManager linearLayoutManager = new FullLinearLayoutManager((Activity) parentView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        binding.recyclerViewLocationHistory.setLayoutManager(linearLayoutManager);
        binding.recyclerViewLocationHistory.setHasFixedSize(true);
        binding.recyclerViewLocationHistory.setItemAnimator(new DefaultItemAnimator());

        popupWindow = new PopupWindow(binding.getRoot(), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, false);
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(cd);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.4 dimming, then releases the view, binding and listeners. Since
                // init runs only from the constructor, a dismissed helper is not shown again.
                WindowManager.LayoutParams params = ((Activity) parentView.getContext()).getWindow().getAttributes();
                params.alpha = 1f;
                ((Activity) parentView.getContext()).getWindow().setAttributes(params);
                System.gc();

                popupWindow = null;
                parentView = null;
                binding = null;
                selectListener = null;
                otherClickListener = null;
            }
        });

        // Dim the background
        WindowManager.LayoutParams params = ((Activity) parentView.getContext()).getWindow().getAttributes();
        // Dims the activity window to 40% opacity while the popup is up.
        final float darkenAlpha = 0.4f;
        params.alpha = darkenAlpha;
        ((Activity) parentView.getContext()).getWindow().setAttributes(params);

        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Dismissal fires the listener set in init, which performs the cleanup.
     */
    private void hide() {
        popupWindow.dismiss();
    }
}

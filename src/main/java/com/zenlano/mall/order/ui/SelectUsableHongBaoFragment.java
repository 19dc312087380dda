/*
 * Dialog that lets the user pick a usable hong bao. The list arrives as a sticky event once the
 * dialog registers, fills a multi-click adapter, and gets a footer row for using none. Picking a
 * row posts that HongBao as a sticky event and dismisses. The footer posts a fresh empty HongBao
 * through the same listener. A second click target on each row calls
 * HongBaoManager.toggleOtherLimit instead of choosing.
 */
package com.zenlano.mall.order.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.base.BaseDialogFragment;
import com.base.databinding.ClickEventNumMismatchException;
import com.base.databinding.DataBindingMultiClickAdapter;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentSelectUsableHongBaoBinding;
import com.zenlano.mall.databinding.LayoutDontUseHongbaoBinding;
import com.zenlano.mall.user.data.HongBao;
import com.zenlano.mall.user.net.HongBaoManager;
import com.tumblr.bookends.Bookends;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectUsableHongBaoFragment extends BaseDialogFragment {

    HongBaoManager hongBaoManager;
    FragmentSelectUsableHongBaoBinding binding;
    public DataBindingMultiClickAdapter<HongBao> adapter;

    /**
     * Each clicked view carries its HongBao as its tag. The choice is posted sticky, so a
     * subscriber still receives it if it registers after this dialog closes.
     */
    View.OnClickListener selectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            HongBao hongBao = (HongBao) view.getTag();
            EventBus.getDefault().postSticky(hongBao);
            dismiss();
        }
    };

    View.OnClickListener useClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            HongBao hongBao = (HongBao) view.getTag();
            hongBaoManager.toggleOtherLimit(view, hongBao);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (adapter == null) {
            try {
                // The variable ids and listeners pair by index: BR.onItemClick gets
                // selectClickListener and BR.onClick gets useClickListener.
                adapter = new DataBindingMultiClickAdapter<>(R.layout.item_myhongbao, BR.hongbao,
                        new int[]{BR.onItemClick, BR.onClick},
                        new View.OnClickListener[]{selectClickListener, useClickListener});
            } catch (ClickEventNumMismatchException ignore) {

            }
        }
        if (hongBaoManager == null) {
            // Created with a null argument, and only once per instance.
            hongBaoManager = new HongBaoManager(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                    inflater, R.layout.fragment_select_usable_hong_bao, null, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setOnDismissClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Registering here delivers any pending sticky list at once, after the binding already
        // exists. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(sticky = true)
    public void onHongBaoListReceive(List<HongBao> hongBaos) {
        // Consumed, so a dialog opened later does not receive this list again.
        EventBus.getDefault().removeStickyEvent(hongBaos);
        adapter.setItems(hongBaos, 1);

        // Bookends wraps the adapter so a footer view can follow the hong bao rows.
        Bookends<DataBindingMultiClickAdapter<HongBao>> bookends = new Bookends<>(adapter);

        LayoutDontUseHongbaoBinding dontUseBinding = LayoutDontUseHongbaoBinding.inflate(LayoutInflater.from(getActivity()));
        // A new, empty HongBao stands for the "don't use" choice and goes through the same select
        // listener as real rows.
        dontUseBinding.setHongbao(new HongBao());
        dontUseBinding.setOnClick(selectClickListener);
        bookends.addFooter(dontUseBinding.getRoot());
        binding.recyclerViewHongbao.setAdapter(bookends);
    }
}

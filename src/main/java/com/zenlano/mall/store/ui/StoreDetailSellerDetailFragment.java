/*
 * Shows seller details from sticky StoreDetail events. The fragment subscribes while shown and
 * unsubscribes on pause. Each event binds the store and loads its info HTML into a web view. It
 * also wires the call and comment buttons and, when the notice has content, measures the notice's
 * wrapped line count after layout.
 */
package com.zenlano.mall.store.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.util.Phone;
import com.zenlano.app.Application;
import com.zenlano.app.BaseFragment;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentStoreDetailSellerDetailBinding;
import com.zenlano.mall.store.data.StoreDetail;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StoreDetailSellerDetailFragment extends BaseFragment<Application> {
    FragmentStoreDetailSellerDetailBinding binding;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // The binding is cached, so a later event updates the same views when the fragment is
        // shown again.
        if ( binding == null )
            binding = DataBindingUtil.inflate( inflater, R.layout.fragment_store_detail_seller_detail, null, false );
        return binding.getRoot();
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        // Registration happens on every show. Because the handler is sticky, the latest posted
        // StoreDetail is delivered again each time.
        register( this );
    }

    @Override
    public void onPause() {
        super.onPause();
        // This undoes the registration made in onFragmentShow, so events are not handled while
        // paused.
        EventBus.getDefault().unregister( this );
    }

    @Subscribe(sticky = true)
    public void onStoreDetailReceive( final StoreDetail storeDetail ) {
        binding.setStoreDetail( storeDetail );
        // The prepended style scales every image to the web view's width while keeping its aspect
        // ratio. The null base URL leaves relative links unresolved against any site.
        binding.webViewStoreDetail.loadDataWithBaseURL( null, "<style>img{width:100%;height:auto;}</style>" + storeDetail.getInfo(), "text/html; charset=UTF-8", "UTF-8", null );
        binding.setVisible( true );
        binding.setCallSeller( new View.OnClickListener() {
            @Override
            public void onClick( final View v ) {
                // The listener captures this event's StoreDetail, so a later event replaces it
                // with the newer contact.
                Phone.call( getActivity(), storeDetail.getContact() );
            }
        } );

        binding.setCommentClick( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                Intent i = new Intent( getContext(), StoreDetailCommentActivity.class );
                startActivity( i );
            }
        } );

        // The line count is read only when the notice has non-empty content, once the new text is
        // bound and laid out.
        if ( storeDetail.getNotice() != null && LNTextUtil.isNotEmpty( storeDetail.getNotice().getContent() ) ) {
            // Pending bindings are flushed so the notice text is set now. The post defers the read
            // until after layout, because getLineCount reports 0 before the TextView is laid out.
            binding.executePendingBindings();
            binding.tvGonggaoContent.post( new Runnable() {
                @Override
                public void run() {
                    binding.setLine( binding.tvGonggaoContent.getLineCount() );
                }
            } );
        }

    }

    @Override
    public CharSequence getFragmentNameCount() {
        return "店铺详情-商家子页面";
    }
}

/*
 * Shows a store page. A data-bound layout holds a view pager with one goods tab, and a cart
 * fragment sits in its own frame. StoreDetailPresenter reports back through onStoreDetailLoaded or
 * onStoreDetailError, which either open status dialogs or finish the activity. Lifecycle calls are
 * forwarded to the presenter. App-bar scrolling fades the top banner background in and out. A
 * sticky category event switches the isNotWaterTiki binding flag.
 */
package com.zenlano.mall.store.ui;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.base.base.ProgressDialog;
import com.base.base.adapter.BaseTabFragmentAdapter;
import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.app.dialog.LNCustomDialog;
import com.zenlano.app.util.ShareHelper;
import com.zenlano.mall.R;
import com.zenlano.mall.buycar.BuyCarFragment;
import com.zenlano.mall.databinding.ActivityStoreDetailBinding;
import com.zenlano.mall.databinding.DialogStoreRestBinding;
import com.zenlano.mall.store.data.StoreDetail;
import com.zenlano.mall.store.presenter.StoreDetailPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreDetailActivity extends BaseActivity<Application> implements AppBarLayout.OnOffsetChangedListener, StoreDetailPresenter.CallBack {
    private ActivityStoreDetailBinding binding;

    private BaseTabFragmentAdapter tabAdapter;
    Fragment goodsFragment;
    /**
     * initFragments replaces this instance before addBuyCarFragment runs, so the fragment that is
     * actually committed is the one created there.
     */
    private BuyCarFragment buyCarFragment = new BuyCarFragment();
    private StoreDetailPresenter presenter;

    private int offset = 0;// banner的偏移量
    private int startOffset = 0;// 开始渐变的起始偏移(bg透明0%) = 0
    /**
     * Recomputed on every onOffsetChanged from the current position of layoutSpaceTop, so it
     * follows layout changes.
     */
    private int endOffset = 0;// 结束渐变的起始偏移(bg实色100%)
    
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        binding = DataBindingUtil.setContentView( this, R.layout.activity_store_detail );
        // Starts as true and stays so until onCategoryChange receives a category whose id is 1.
        binding.setIsNotWaterTiki( true );
        // The order matters. The binding must exist before setupViewPager touches its views, and
        // goodsFragment must exist before it is added as a tab.
        initFragments();
        setupViewPager();
        addBuyCarFragment();
        presenter = new StoreDetailPresenter( this, this );
        ProgressDialog.showLoadingView( this );
        binding.viewPagerStoreDetail.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled( final int position, final float positionOffset, final int positionOffsetPixels ) {
                // onPageScrolled fires continuously during a drag, so the bound position follows
                // the leftmost visible page rather than only the settled page.
                binding.setPosition( position );
            }

            @Override
            public void onPageSelected( final int value ) {
            }

            @Override
            public void onPageScrollStateChanged( final int value ) {
            }
        } );
        register( this );
    }

    @Override
    public boolean onCreateOptionsMenu( final Menu menu ) {
        getMenuInflater().inflate( R.menu.menu_store_detail, menu );
        return super.onCreateOptionsMenu( menu );
    }

    @Override
    public boolean onOptionsItemSelected( final MenuItem item ) {
        if ( item.getItemId() == R.id.m_storedetail_share ) {

        }
        return super.onOptionsItemSelected( item );
    }

    private void addBuyCarFragment() {
        // commit only schedules the transaction, so the cart fragment is attached after onCreate
        // returns rather than immediately.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace( R.id.frame_store_detail_buy_car, buyCarFragment );
        ft.commit();
    }

    private void initFragments() {
        goodsFragment = new StoreDetailGoodsFragment();
        buyCarFragment = new BuyCarFragment();
    }

    private void setupViewPager() {
        tabAdapter = new BaseTabFragmentAdapter( getSupportFragmentManager(), this );
        tabAdapter.addFragment( goodsFragment, "商品" );
        binding.viewPagerStoreDetail.setAdapter( tabAdapter );
        binding.appbar.addOnOffsetChangedListener( this );
        // bannerClickListener is a field initializer, so it is already non-null when onCreate
        // calls this.
        binding.setTopBannerClick( bannerClickListener );
    }

    @Override
    protected ViewDataBinding getViewDataBind() {
        return binding;
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    /**
     * The back and share checks are separate ifs on the view id. Share does nothing until the
     * presenter has stored a StoreDetail, and then builds the shared link from the store id.
     */
    View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick( View v ) {
            if ( v.getId() == R.id.btn_back ) StoreDetailActivity.this.finish();
            if ( v.getId() == R.id.btn_share && presenter.storeDetail != null ) {
                new ShareHelper( getViewDataBind().getRoot(),
                        presenter.storeDetail.getName(),
                        presenter.storeDetail.getLogo(),
                        "http://shop.example/shop/" + presenter.storeDetail.getId());
            }
        }
    };

    @Override
    public void onStoreDetailLoaded( StoreDetail storeDetail ) {
        binding.setPresenter( presenter );
        if ( storeDetail.getStatus() == 1 ) {
            if ( storeDetail.getOpenStatus() == 2 || storeDetail.getOpenStatus() == 4 ) {
                // This local binding shadows the activity's layout binding and only wraps the
                // dialog's custom view.
                DialogStoreRestBinding binding = DialogStoreRestBinding.inflate( getLayoutInflater() );
                binding.setRestText( getString( R.string.str_store_yuding ) );
                LNCustomDialog
                        .from( this )
                        .setShowTitle( false )
                        .setCustomView( binding.getRoot() )
                        .setLeftTextRes( R.string.str_close )
                        .setRightTextRes( R.string.str_ok_iknow )
                        .showIn( getSupportFragmentManager() );
            } else if ( storeDetail.getOpenStatus() == 3 || storeDetail.getOpenStatus() == 5 ) {
                DialogStoreRestBinding binding = DialogStoreRestBinding.inflate( getLayoutInflater() );
                binding.setRestText( getString( R.string.str_store_close ) );
                LNCustomDialog
                        .from( this )
                        .setShowTitle( false )
                        .setCustomView( binding.getRoot() )
                        .setLeftTextRes( R.string.str_close )
                        .setRightTextRes( R.string.str_ok_iknow )
                        .showIn( getSupportFragmentManager() );
            }
        } else {
            LNCustomDialog.from( this )
                    .setMessageRes( R.string.str_store_error )
                    .setDismissListener( new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss( DialogInterface dialog ) {
                            StoreDetailActivity.this.finish();
                        }
                    } )
                    .setShowLeftButton( false )
                    .setRightText( "关闭" )
                    .setRightClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick( View v ) {
                            StoreDetailActivity.this.finish();
                        }
                    } )
                    .showSaved();
        }
    }

    @Override
    public void onStoreDetailError( Throwable e ) {
        // Any loading failure closes the page without a message.
        this.finish();
    }

    @Override
    public void onOffsetChanged( AppBarLayout appBarLayout, int verticalOffset ) {
        startOffset = 0;
        endOffset = ( int ) binding.layoutSpaceTop.getY() - getResources().getDimensionPixelOffset( R.dimen.store_detail_banner_height );
        offset = Math.abs( verticalOffset );
        if ( offset <= startOffset ) {
            binding.layoutTopBanner.getBackground().setAlpha( 0 );
            offset = startOffset;
        } else if ( offset > startOffset && offset < endOffset ) {
            int rate = Math.round( ( float ) ( offset - startOffset ) / ( float ) endOffset * 255 );
            binding.layoutTopBanner.getBackground().setAlpha( rate );
        } else if ( offset >= endOffset ) {
            binding.layoutTopBanner.getBackground().setAlpha( 255 );
            offset = endOffset;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCategoryChange( StoreDetail.Category category ) {
        if ( category.getId() != 1 )
            binding.setIsNotWaterTiki( true );
        else
            binding.setIsNotWaterTiki( false );
    }
}

package com.zenlano.mall;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.HongBaoPresenter;
import com.zenlano.app.util.HistoryAddressHelper;
import com.zenlano.mall.databinding.ActivityMainBinding;
import com.zenlano.mall.eventbus.MainPageSwitcher;
import com.zenlano.mall.home.adapter.MainPagerAdapter;
import com.zenlano.mall.order.ui.OrderListFragment;
import com.zenlano.mall.store.ui.NearByFragment;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.ui.GetHongBaoActivity;
import com.zenlano.mall.user.ui.MineFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Main screen: the three tabs NearBy, OrderList and Mine, plus the floating red-packet button that
 * shows on the NearBy tab while the HongBaoPresenter reports red packets to claim.
 */
public class MainActivity extends BaseActivity<Application> {

    ActivityMainBinding binding;
    MainPagerAdapter adapter;
    HongBaoPresenter hongBaoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Sticky, so NearByFragment picks it up when it registers and offers the history
        // addresses once its view exists.
        if (User.getInstance().isLogin()) {
            getEventBusDefault().postSticky(new HistoryAddressHelper.ShowSelectAddress());
        }

        adapter = new MainPagerAdapter(getSupportFragmentManager(), this);
        adapter.addFragment(new NearByFragment(), "附近");
        adapter.addFragment(new OrderListFragment(), "订单");
        adapter.addFragment(new MineFragment(), "我的");
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < adapter.getCount(); i++) {
            binding.tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
        // The red-packet button belongs to the NearBy tab only.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.setIsHome(position == MainPageSwitcher.NearBy);
            }
        });
        binding.setIsHome(binding.viewPager.getCurrentItem() == MainPageSwitcher.NearBy);

        hongBaoPresenter = new HongBaoPresenter(this);
        binding.setPresenter(hongBaoPresenter);

        loadServicePhones();

        // Registered last: a pending sticky MainPageSwitcher is delivered here and needs the pager.
        register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hongBaoPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hongBaoPresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        hongBaoPresenter.destroy();
        super.onDestroy();
    }

    @Override
    protected ViewDataBinding getViewDataBind() {
        return binding;
    }

    /**
     * Loads the service and complaint phones (v1/config) into Application. On failure they stay
     * as they are, and the callers fall back to R.string._400.
     */
    private void loadServicePhones() {
        XUtils.get(new RequestParams(Api.toFullUrl(Api.config)), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Application.servicePhone = JsonManager.getJsonValue(result, "service_phone");
                Application.complaintPhone = JsonManager.getJsonValue(result, "complaint_phone");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posted sticky by Application.selectTab; removed once the tab is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainPageSwitch(MainPageSwitcher switcher) {
        getEventBusDefault().removeStickyEvent(switcher);
        binding.viewPager.setCurrentItem(switcher.page);
    }

    /**
     * android:onClick of btnHongbao in activity_main: opens the red-packet claim screen.
     */
    public void onHongBaoClick(View view) {
        openActivity(GetHongBaoActivity.class);
    }
}

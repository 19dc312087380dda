/*
 * Runs the nearby-stores screen. It has an ad pager that advances itself every few seconds and
 * fades into a collapsed bar as the app bar scrolls, a radio group that picks which store-list
 * child fragment fills frameNearBy, a filter bar that swaps filter child fragments into
 * frameFilter, and a card showing the user's MyWaterTiki. The presenters are created once in
 * onCreate and report back through onAdsLoaded, onWaterTikiLoaded and onError. Each resume
 * refetches ads and the tiki and restarts the auto-scroll, and each pause stops it. The category
 * travels both ways as sticky EventBus events: the radio group posts FilterCategory, and
 * FilterRadioButton sets the radio group, with ignoreCheckChange stopping the echo.
 */
package com.zenlano.mall.store.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.base.util.ToastManager;
import com.zenlano.app.Application;
import com.zenlano.app.BaseFragment;
import com.zenlano.app.util.HistoryAddressHelper;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentNearByBinding;
import com.zenlano.mall.home.presenter.MainAdPresenter;
import com.zenlano.mall.location.ui.LocationActivity;
import com.zenlano.mall.store.presenter.FilterPresenter;
import com.zenlano.mall.store.presenter.NearByPresenter;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.watertiki.data.MyWaterTiki;
import com.zenlano.mall.watertiki.ui.MyWaterTikiListActivity;
import com.zenlano.mall.watertiki.ui.SendWaterNowActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own Runnable for the ad auto-scroll, its own app bar offset listener, its
 * own location-bar click handler and its own radio group listener.
 */
public class NearByFragment extends BaseFragment<Application> implements AppBarLayout.OnOffsetChangedListener , View.OnClickListener,RadioGroup.OnCheckedChangeListener, MainAdPresenter.callBack, NearByPresenter.CallBack, Runnable {

    FragmentNearByBinding binding;
    FilterPresenter filterPresenter;
    NearByPresenter nearByPresenter;
    MainAdPresenter mainAdPresenter;

    /**
     * False only when the app bar sits at its full scroll range, meaning fully collapsed; a filter
     * click uses it to collapse the bar before opening a panel.
     */
    private boolean expanded;

    /**
     * startOffset and endOffset bound the fade range in pixels of app bar scroll, offset keeps the
     * clamped absolute scroll, and alpha keeps the last collapsed-bar alpha.
     */
    private int startOffset, endOffset, offset, alpha;
    /**
     * Both values run from 0 to 255 and move in opposite directions, so one fades in as the other
     * fades out.
     */
    public ObservableInt collapsedBarAlpha = new ObservableInt(0);
    public ObservableInt adAlpha = new ObservableInt(255);
    /**
     * Heights of the location bar laid over the ad and of its content, set in onCreate.
     */
    public ObservableInt nearbyTopHeight = new ObservableInt();
    public ObservableInt locationContentHeight = new ObservableInt();

    private int autoScrollDelay = 5000;//广告自动轮播时间

    /**
     * Each list fragment is created once with this fragment and reused on every replace;
     * currentFragment picks which one fills frameNearBy.
     */
    Fragment waterStoreListFragment = new NearByWaterStoreListFragment();
    Fragment freshStoreListFragment = new NearByFreshStoreListFragment();
    Fragment allStoreListFragment = new NearByAllListFragment();
    Fragment currentFragment;

    /**
     * Filter panels are likewise created once; currentFilterFragment picks which one fills
     * frameFilter.
     */
    FilterCategoryFragment categoryFilterFragment = new FilterCategoryFragment();
    FilterSortFragment sortFilterFragment = new FilterSortFragment();
    FilterDiscountsFragment discountsFilterFragment = new FilterDiscountsFragment();
    Fragment currentFilterFragment;

    /**
     * Set by a sticky event that can arrive before the view exists, and consumed exactly once in
     * onViewCreated.
     */
    boolean pendingAddressSelect = false;
    /**
     * Swallows the single onCheckedChanged that follows a check change made from CategoryChange,
     * so that change is not posted back as a FilterCategory.
     */
    boolean ignoreCheckChange = false;

    /**
     * Holds the last chosen tab tag, including "market" and "drink", which do not change the list.
     */
    public ObservableField<String> selectedTag = new ObservableField<>("");

    /**
     * Both tiki listeners read the MyWaterTiki from the clicked view's tag and post it as a sticky
     * event, so the activity they open can still pick it up after it starts.
     */
    private View.OnClickListener myWaterTikiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MyWaterTiki myWaterTiki = (MyWaterTiki) v.getTag();
            postStickyEvent(myWaterTiki);
            openActivity(MyWaterTikiListActivity.class);
        }
    };

    private View.OnClickListener sendWaterNowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MyWaterTiki myWaterTiki = (MyWaterTiki) v.getTag();
            postStickyEvent(myWaterTiki);
            openActivity(SendWaterNowActivity.class);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One tool bar high: the part of the ad the fade in onOffsetChanged leaves under the bar.
        nearbyTopHeight.set(getResources().getDimensionPixelOffset(R.dimen.tool_bar_height));
        locationContentHeight.set(nearbyTopHeight.get());
        // The null checks keep the existing presenters if onCreate runs again; FilterPresenter
        // comes from getInstance rather than a new object.
        if (mainAdPresenter == null) {
            mainAdPresenter = new MainAdPresenter(getActivity(), this);
        }

        if (filterPresenter == null) {
            filterPresenter = FilterPresenter.getInstance(getActivity());
        }

        if (nearByPresenter == null) {
            nearByPresenter = new NearByPresenter(getActivity(), this);
        }
        // Registration happens here, before the view exists, which lets showSelectHistoryAddress
        // set pendingAddressSelect ahead of onViewCreated.
        register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated once without a parent and reused when the view is recreated, so
        // the offset listener is also added only once.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_near_by, null, false);
            binding.appbar.addOnOffsetChangedListener(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setNear(this);
        binding.setLocation(application.location);
        binding.setLocationClick(this);
        binding.setPresenter(mainAdPresenter);
        binding.setFilterPresenter(filterPresenter);
        binding.setOnFilterClick(filterClickListener);
        binding.setOnMyWaterTikiClick(myWaterTikiClickListener);
        binding.setOnSendWaterNowClick(sendWaterNowClickListener);
        // Every view creation resets the screen to the all-stores list and the category filter.
        currentFragment = allStoreListFragment;
        currentFilterFragment = categoryFilterFragment;
        showNearByFragment();
        // The flag is cleared before the helper is built, so the history-address prompt appears
        // once per event.
        if (pendingAddressSelect) {
            pendingAddressSelect = false;
            new HistoryAddressHelper(binding.getRoot());
        }
    }

    @Override
    public void onAdsLoaded(int number) {
        binding.circleIndicator.setViewPager(binding.viewPagerAd);
        // Stored for hasAds and as the page count that run uses when the pager has no adapter.
        this.number = number;
        // The ad block shows if the presenter reported ads or the pager already has pages.
        // Otherwise it hides, the collapsed bar becomes fully opaque, and the radio group is
        // pushed down by the banner height.
        if (number > 0 || (binding.viewPagerAd.getAdapter() != null && binding.viewPagerAd.getAdapter().getCount() > 0)) {
            binding.layoutMainAd.setVisibility(View.VISIBLE);
            collapsedBarAlpha.set(0);
            adAlpha.set(255);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.radioGroupNearBy.getLayoutParams();
            params.topMargin = getResources().getDimensionPixelOffset(R.dimen._0dp);
            binding.radioGroupNearBy.setLayoutParams(params);
        } else {
            binding.layoutMainAd.setVisibility(View.GONE);
            collapsedBarAlpha.set(255);
            adAlpha.set(0);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.radioGroupNearBy.getLayoutParams();
            params.topMargin = getResources().getDimensionPixelOffset(R.dimen.store_detail_banner_height);
            binding.radioGroupNearBy.setLayoutParams(params);
        }

        // Removing before posting keeps a single pending auto-scroll, however often the ads
        // reload.
        binding.viewPagerAd.removeCallbacks(this);
        binding.viewPagerAd.postDelayed(this, autoScrollDelay);
    }

    int number = 0;

    @Override
    public void run() {
        // The adapter's page count is used when it exists; otherwise the count last reported by
        // onAdsLoaded is used.
        int count = binding.viewPagerAd.getAdapter() == null ? number : binding.viewPagerAd.getAdapter().getCount();
        // With 3 pages the last index is 2, so from item 2 the pager wraps to 0; from item 0 or 1
        // it moves one page forward.
        if (binding.viewPagerAd.getCurrentItem() == count - 1) {
            binding.viewPagerAd.setCurrentItem(0);
        } else {
            binding.viewPagerAd.setCurrentItem(binding.viewPagerAd.getCurrentItem() + 1);
        }
        // Reposting itself keeps the loop going until removeCallbacks is called on pause, reload
        // or destroy.
        binding.viewPagerAd.postDelayed(this, autoScrollDelay);
    }

    @Override
    public void onDestroy() {
        binding.viewPagerAd.removeCallbacks(this);
        super.onDestroy();
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        binding.viewPagerAd.removeCallbacks(this);
        filterPresenter.onPause();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        binding.viewPagerAd.removeCallbacks(this);
        binding.viewPagerAd.postDelayed(this, autoScrollDelay);
        filterPresenter.onResume();
        // Each resume refetches ads and the water tiki, so the banner and the card reflect the
        // latest server data.
        mainAdPresenter.getAd();
        nearByPresenter.getMyWaterTiki();
    }

    @Override
    public CharSequence getFragmentNameCount() {
        return "附近";
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // AppBarLayout reports offset as zero or a negative value, and it equals minus the total
        // scroll range only when fully collapsed.
        if (offset == -appBarLayout.getTotalScrollRange()) {
            expanded = false;
        } else {
            expanded = true;
        }
        // The fade runs only when ads exist; without ads, onAdsLoaded already fixed the alphas at
        // 255 and 0.
        if (hasAds()) {
            startOffset = 0;
            // The fade ends once the ad has scrolled up to a tool bar height from its bottom,
            // which leaves the strip set in onCreate.
            endOffset = getResources().getDimensionPixelOffset(R.dimen.ad_height) - getResources().getDimensionPixelOffset(R.dimen.tool_bar_height);
            this.offset = Math.abs(offset);
            if (this.offset <= startOffset) {
                collapsedBarAlpha.set(0);
                adAlpha.set(255);
                this.offset = startOffset;
            } else if ((this.offset > startOffset) && (this.offset < endOffset)) {
                // startOffset is 0, so this is the fraction of the fade range scrolled. If
                // endOffset were 200 and offset 50, 0.25 gives a collapsed alpha of 64 and an ad
                // alpha of 191.
                float percentage = ((float) (this.offset - startOffset)) / ((float) (endOffset));
                this.alpha = (int) (Math.round(percentage * 255f));
                collapsedBarAlpha.set(alpha);
                adAlpha.set(Math.round((1 - percentage) * 255f));
            } else if (this.offset >= endOffset) {
                collapsedBarAlpha.set(255);
                adAlpha.set(0);
                this.offset = this.endOffset;
            }
        }
    }

    /**
     * Looks only at the reported count, unlike the visibility check in onAdsLoaded, which also
     * counts adapter pages.
     */
    public boolean hasAds() {
        return number > 0;
    }

    @Override
    public void onWaterTikiLoaded(MyWaterTiki myWaterTiki) {
        binding.setWater(myWaterTiki);
    }

    @Override
    public void onError(Throwable throwable) {
        // On failure the card is cleared instead of keeping stale tiki data.
        binding.setWater(null);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Consumes the flag set by CategoryChange and skips exactly one callback.
        if (ignoreCheckChange) {
            ignoreCheckChange = false;
            return;
        }
        // A cleared group reports a negative id, which posts category 0 instead of choosing a
        // list.
        if (checkedId > 0) {
            Object tag = group.findViewById(checkedId).getTag();
            String category = (String) tag;

            // The water tab maps to category 1 and the fresh tab to 7, the same values their list
            // fragments return from getCategory. Market and drink only show a toast and keep
            // currentFragment, so the replace below re-shows the current list.
            switch (category) {
                case "water":
                    currentFragment = waterStoreListFragment;
                    // Posted sticky so subscribers that register later still receive the latest
                    // category.
                    EventBus.getDefault().postSticky(new FilterPresenter.FilterCategory(1));
                    break;
                case "fresh":
                    currentFragment = freshStoreListFragment;
                    EventBus.getDefault().postSticky(new FilterPresenter.FilterCategory(7));
                    break;
                case "market":
                    ToastManager.showToast(getActivity(), R.string.str_open_soon);
                    break;
                case "drink":
                    ToastManager.showToast(getActivity(), R.string.str_open_soon);

                    break;
            }
            selectedTag.set(category);
            showNearByFragment();
        } else {
            EventBus.getDefault().postSticky(new FilterPresenter.FilterCategory(0));
        }
    }

    private void showNearByFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(binding.frameNearBy.getId(), currentFragment, currentFragment.getTag());
        fragmentTransaction.commit();
    }

    private void showFilterFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(binding.frameFilter.getId(), currentFilterFragment, currentFilterFragment.getTag());
        fragmentTransaction.commit();
    }

    public View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Collapses the app bar before opening a panel and clears expanded at once, so a quick
            // second click does not collapse it again.
            if (expanded) {
                expanded = false;
                binding.appbar.setExpanded(false);
            }
            switch (v.getId()) {
                case R.id.btn_filter_category:
                    // Clicking the button of the open panel sets the type to 0 and closes it; any
                    // other button swaps in its panel and then records its type.
                    if (filterPresenter.currentFilterType.get() == FilterPresenter.FilterType.CATEGORY) {
                        filterPresenter.currentFilterType.set(0);
                    } else {
                        currentFilterFragment = categoryFilterFragment;
                        showFilterFragment();
                        filterPresenter.currentFilterType.set(FilterPresenter.FilterType.CATEGORY);
                    }
                    break;
                case R.id.btn_filter_discounts:
                    if (filterPresenter.currentFilterType.get() == FilterPresenter.FilterType.DISCOUNTS) {
                        filterPresenter.currentFilterType.set(0);
                    } else {
                        currentFilterFragment = discountsFilterFragment;
                        showFilterFragment();
                        filterPresenter.currentFilterType.set(FilterPresenter.FilterType.DISCOUNTS);
                    }
                    break;
                case R.id.btn_filter_sort:
                    if (filterPresenter.currentFilterType.get() == FilterPresenter.FilterType.SORT) {
                        filterPresenter.currentFilterType.set(0);
                    } else {
                        currentFilterFragment = sortFilterFragment;
                        showFilterFragment();
                        filterPresenter.currentFilterType.set(FilterPresenter.FilterType.SORT);
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        //更改定位
        LocationActivity.startBrowseMode(getActivity());
    }

    /**
     * Both the instance and any sticky event of the class are removed, so the prompt is not
     * delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void showSelectHistoryAddress(HistoryAddressHelper.ShowSelectAddress showSelectAddress) {
        EventBus.getDefault().removeStickyEvent(showSelectAddress);
        EventBus.getDefault().removeStickyEvent(HistoryAddressHelper.ShowSelectAddress.class);
        Log.d("idebug", "showSelectHistoryAddress");
        // The history-address prompt is scheduled only for a logged-in user.
        if (User.getInstance().isLogin()) {
            pendingAddressSelect = true;
        }
    }

    @Override
    public ViewDataBinding getViewDataBind() {
        return binding;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void CategoryChange(FilterPresenter.FilterRadioButton filterRadioButton) {
        Log.d("idebug", "类目改变FilterRadioButton change. " + filterRadioButton.toString());
        // True when the category is 0 or less, or when the target button is not checked yet.
        // Either case changes the group's check and so fires onCheckedChanged once, which the flag
        // then swallows. Any category other than 1 targets the fresh button.
        ignoreCheckChange = filterRadioButton.getCategory() <= 0 || !(filterRadioButton.getCategory() == 1 ? binding.radioButtonWater : binding.radioButtonFresh).isChecked();
        if (filterRadioButton.getCategory() > 0) {
            if (filterRadioButton.getCategory() == 1) {
                binding.radioButtonWater.setChecked(true);
            } else {
                binding.radioButtonFresh.setChecked(true);
            }
        } else {
            binding.radioGroupNearBy.clearCheck();
        }
        // Removed after handling so a later registration does not replay the same change.
        EventBus.getDefault().removeStickyEvent(FilterPresenter.FilterRadioButton.class);
    }

}

/*
 * Holds the store list's sort, category and discount choices twice: as observable fields for the
 * layout and in one StoreListFilter object. Each click updates both and schedules a dispatch. The
 * dispatch runs two seconds after the last click, resets currentFilterType and posts the filter as
 * a sticky EventBus event. The constructor schedules a first dispatch after one second. A sticky
 * FilterCategory event changes the category without dispatching, and category clicks also post
 * sticky FilterRadioButton events.
 */
package com.zenlano.mall.store.presenter;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FilterPresenter extends BasePresenter {

    /**
     * Within this class it is only reset to 0, when a header is tapped or a dispatch runs.
     */
    public ObservableInt currentFilterType = new ObservableInt(0);
    public ObservableField<String> sortType = new ObservableField<>(SortType.sortDefault);
    public ObservableInt categoryIndex = new ObservableInt(0);
    /**
     * Selected discount codes, each preceded by a comma, e.g. ",1,3"; empty means none.
     */
    public ObservableField<String> discountFilter = new ObservableField<>("");

    /**
     * The same instance is mutated and posted on each dispatch, so a subscriber holding it sees
     * later changes.
     */
    private StoreListFilter filter = new StoreListFilter();
    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that builds the
     * presenter.
     */
    Handler handler = new Handler();

    public static FilterPresenter instance;

    /**
     * The context is used only when the first instance is created; later calls return that
     * instance whatever context they pass.
     */
    public static FilterPresenter getInstance(Context context) {
        if (instance == null) {
            instance = new FilterPresenter(context);
        }
        return instance;
    }

    /**
     * Substring test: ",1,3" contains "3".
     */
    public boolean containsDiscount(String discounts, String target){
        return discounts.indexOf(target) >= 0;
    }

    private void setDiscounts(String target) {
        // Appends only when the code is absent, so adding the same code twice leaves the string
        // unchanged.
        if (discountFilter.get().indexOf(target) < 0) {
            discountFilter.set(discountFilter.get() + "," + target);
        }
    }

    private String getDiscounts() {
        // The empty case is checked first because substring(1) on "" would throw.
        if (discountFilter.get().equals("")) {
            return "";
        } else {
            // Drops the leading comma: ",1,3" gives "1,3".
            return discountFilter.get().substring(1);
        }
    }

    private void removeDiscount(String target) {
        // Removes the code together with its comma: removing "1" from ",1,3" gives ",3".
        discountFilter.set(discountFilter.get().replace("," + target, ""));
    }

    private void scheduleDispatch() {
        handler.removeCallbacks(applyFilterRunnable);
        // Removing the pending run first restarts the two-second wait: taps at 0 s and 1.5 s give
        // one dispatch, at 3.5 s.
        handler.postDelayed(applyFilterRunnable, 2000);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.layout_filter_sort:
                case R.id.layout_filter_category:
                case R.id.layout_filter_discounts: {
                    // Tapping a filter header only resets currentFilterType. It does not change the
                    // filter.
                    currentFilterType.set(0);
                    break;
                }
                case R.id.item_sort_default: {
                    sortType.set(SortType.sortDefault);
                    filter.setSortby(SortType.sortDefault);
                    scheduleDispatch();

                    break;
                }
                case R.id.item_sort_sales: {
                    sortType.set(SortType.sortSales);
                    filter.setSortby(SortType.sortSales);
                    scheduleDispatch();
                    break;
                }
                case R.id.item_sort_distance: {
                    sortType.set(SortType.sortDistance);
                    filter.setSortby(SortType.sortDistance);
                    scheduleDispatch();
                    break;
                }
                case R.id.item_sort_price: {
                    sortType.set(SortType.sortPrice);
                    filter.setSortby(SortType.sortPrice);
                    scheduleDispatch();
                    break;
                }
                case R.id.item_category_all: {
                    categoryIndex.set(0);
                    filter.setCategory(0);
                    scheduleDispatch();
                    // A sticky FilterRadioButton reaches subscribers that register later too;
                    // "all" carries 0 as the button id.
                    EventBus.getDefault().postSticky(new FilterRadioButton(0, 0));
                    break;
                }
                case R.id.item_category_water: {
                    categoryIndex.set(1);
                    filter.setCategory(1);
                    scheduleDispatch();
                    EventBus.getDefault().postSticky(new FilterRadioButton(1, R.id.radioButton_water));
                    break;
                }
                case R.id.item_category_fresh: {
                    categoryIndex.set(7);
                    filter.setCategory(7);
                    EventBus.getDefault().postSticky(new FilterRadioButton(7, R.id.radioButton_fresh));
                    scheduleDispatch();
                    break;
                }
                case R.id.item_discount_jian: {
                    // Toggles the code: present removes it, absent adds it; the filter then gets
                    // the comma-joined list, e.g. "" becomes ",1" and the filter's discounts
                    // become "1".
                    if(containsDiscount(discountFilter.get(),DiscountType.discountReduction))
                        removeDiscount(DiscountType.discountReduction);
                    else
                        setDiscounts(DiscountType.discountReduction);

                    filter.setDiscounts(getDiscounts());
                    scheduleDispatch();
                    break;
                }
                case R.id.item_discount_zhe: {
                    if(containsDiscount(discountFilter.get(),DiscountType.discountRebate))
                        removeDiscount(DiscountType.discountRebate);
                    else
                        setDiscounts(DiscountType.discountRebate);

                    filter.setDiscounts(getDiscounts());
                    scheduleDispatch();
                    break;
                }
                case R.id.item_discount_piao: {
                    if(containsDiscount(discountFilter.get(),DiscountType.discountVoucher))
                        removeDiscount(DiscountType.discountVoucher);
                    else
                        setDiscounts(DiscountType.discountVoucher);

                    filter.setDiscounts(getDiscounts());
                    scheduleDispatch();
                    break;
                }
            }
        }
    };

    /**
     * Resets currentFilterType, then sends the current filter.
     */
    Runnable applyFilterRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("idebug", "runnable run..");
            currentFilterType.set(0);
            dispatchFilter();
            // Drops any other pending post of this runnable, so a queued second dispatch does not
            // follow this one.
            handler.removeCallbacks(applyFilterRunnable);
        }
    };

    /**
     * Field initializers, including handler and applyFilterRunnable, run before this body, so both
     * are set when the first dispatch is scheduled.
     */
    public FilterPresenter(Context context) {
        super(context);
        handler.postDelayed(applyFilterRunnable, 1000);
    }

    private void dispatchFilter() {
        Log.d("idebug", "发送Filter");
        // postSticky keeps this as the latest StoreListFilter event, so subscribers that register
        // later still receive the current filter.
        EventBus.getDefault().postSticky(filter);
    }

    /**
     * Delivered on the main thread, including a sticky event already present when this object
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void categoryChanged(FilterCategory filterCategory) {
        // Only the category changes; the new value goes out with the next dispatch, since none is
        // scheduled here.
        filter.setCategory(filterCategory.getCategory());
        categoryIndex.set(filterCategory.getCategory());
        // Removing the sticky event consumes it, so a later registration does not receive it
        // again.
        EventBus.getDefault().removeStickyEvent(FilterCategory.class);
        Log.d("idebug", "接收到类目改变categoryChanged");
    }

    public static class FilterCategory {
        int category = 0;

        public FilterCategory(int category) {
            this.category = category;
        }

        public int getCategory() {
            return category;
        }
    }

    /**
     * Pairs a category value with the id of the radio button that shows it; the constructor takes
     * the category first.
     */
    public static class FilterRadioButton {
        int radioButtonId = 0;
        int category = 0;

        public FilterRadioButton(int category, int radioButtnId) {
            this.radioButtonId = radioButtnId;
            this.category = category;
        }

        public int getRadioButtnId() {
            return radioButtonId;
        }

        public int getCategory() {
            return category;
        }

        @Override
        public String toString() {
            return "category:" + category + ", radioButtnId:" + radioButtonId;
        }
    }

    /**
     * A non-static inner class, so each instance is tied to a FilterPresenter; its defaults match
     * the initial fields: category 0, default sort "" and no discounts.
     */
    public class StoreListFilter {
        int category = 0;
        String sortby = "";
        String discounts = "";

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getSortby() {
            return sortby;
        }

        public void setSortby(String sortby) {
            this.sortby = sortby;
        }

        public String getDiscounts() {
            return discounts;
        }

        public void setDiscounts(String discounts) {
            this.discounts = discounts;
        }

        @Override
        public String toString() {
            return "category:" + category + ", sortby:" + sortby + ", discounts:" + discounts;
        }
    }


    /**
     * The sortby values sent in the filter; the default is the empty string.
     */
    public static class SortType {
        public static String sortDefault = "";
        public static String sortDistance = "distance";
        public static String sortSales = "sales";
        public static String sortPrice = "price";
    }

    /**
     * Discount codes kept in discountFilter and joined by commas; each is one character long, so
     * containsDiscount cannot confuse two of them.
     */
    public static class DiscountType {
        public static String discountReduction = "1";
        public static String discountRebate = "2";
        public static String discountVoucher = "3";
    }

    public static class FilterType {
        public static int CATEGORY = 1;
        public static int DISCOUNTS = 2;
        public static int SORT = 3;
    }

}

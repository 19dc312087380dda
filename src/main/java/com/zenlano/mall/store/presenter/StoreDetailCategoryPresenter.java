/*
 * Builds the category list for a store. The first sticky StoreDetail that has a name triggers one
 * shop-detail request limited to the "groups" field, whose result is parsed into categories. An
 * "all" entry with id 0 is prepended, plus a water-ticket entry with id 1 when the store supports
 * tickets. The list is written back into the store detail, bound to the adapter exposed through
 * adapterField, and the callback is notified. Clicking a category updates selectedCategoryId and
 * posts that category as a sticky event for other subscribers.
 */
package com.zenlano.mall.store.presenter;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.base.databinding.DataBindingAdapter;
import com.base.databinding.DataBindingItemClickAdapter;
import com.base.databinding.ItemViewHolder;
import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.base.util.StringUtils;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;
import com.zenlano.mall.store.data.StoreDetail;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class StoreDetailCategoryPresenter extends BasePresenter {
    /**
     * Id used for the locally inserted water-ticket category.
     */
    public static final int WATER_TIKI_ID = 1;

    public ObservableField<DataBindingItemClickAdapter<StoreDetail.Category>> adapterField = new ObservableField<>();
    private DataBindingItemClickAdapter<StoreDetail.Category> categoryAdapter;
    /**
     * Starts at 0, the id of the locally added "all" category.
     */
    public ObservableInt selectedCategoryId = new ObservableInt(0);

    private StoreDetail storeDetail;
    CallBack callBack;

    private List<StoreDetail.Category> categories;  //全部分类

    public interface CallBack {
        void onCategoriesLoaded();
    }

    public StoreDetailCategoryPresenter(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;

        categoryAdapter = new DataBindingItemClickAdapter<StoreDetail.Category>(R.layout.item_store_detail_category,
                BR.category, BR.onClick, categoryClickListener, new DataBindingAdapter.CallBack() {
            @Override
            public void onBindItem(ItemViewHolder holder, int item) {
                // Every bound item gets this presenter, so item layouts can compare against
                // selectedCategoryId.
                holder.binding.setVariable(BR.presenter, StoreDetailCategoryPresenter.this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStoreRecieve(StoreDetail storeInterface) {
        // Only the first store with a non-empty name is accepted; later events are ignored.
        if (StringUtils.isNotEmpty(storeInterface.getName()) && storeDetail == null) {
            storeDetail = storeInterface;
            loadCategories();
        }
    }

    View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StoreDetail.Category selectedCategory = (StoreDetail.Category) v.getTag();
            // Clicking the category that is already selected does nothing. Posting it as sticky
            // lets subscribers that register later still get the current selection.
            if (selectedCategory != null && selectedCategory.getId() != selectedCategoryId.get()) {
                selectedCategoryId.set(selectedCategory.getId());
                EventBus.getDefault().postSticky(selectedCategory);
            }
        }
    };

    private void loadCategories() {
        // The store id is formatted into the shop-detail URL template.
        RequestParams requestParams = new RequestParams(
                Api.toFullUrl(MessageFormat.format(Api.shopDetail, storeDetail.getId() + ""))
        );
        requestParams.addParameter("fields", "groups");

        if (request != null) request.cancel();
        request = XUtils.sendRequest(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network error the list is still built from an empty category list, so only
                // the locally added entries, if any, are shown.
                categories = new ArrayList<>();
                addAllCategoryItem();
                bindCategories();
                callBack.onCategoriesLoaded();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    String groupsString = JsonManager.getJsonValue(result, "groups");
                    //解析全部菜单
                    categories = JSONObject.parseArray(groupsString.replace("[]", "{}"), StoreDetail.Category.class);
                } catch (Exception ex) {
                    categories = new ArrayList<>();
                }

                addAllCategoryItem();
                bindCategories();
                callBack.onCategoriesLoaded();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
        });
    }

    /**
     * Example: a store with water tickets and server groups [A, B] ends up as [all(0), water(1),
     * A, B]. With tickets and no groups it becomes [all, water]. Without tickets, an empty list
     * stays empty with no "all" entry.
     */
    private void addAllCategoryItem() {
        StoreDetail.Category allCategory;
        if (storeDetail.isHasWaterTiki()) {
            //如果支持水票，则添加水票分类
            {
                allCategory = new StoreDetail.Category();
                allCategory.setId(0);
                allCategory.setName("所有分类");
                categories.add(0, allCategory);
            }
            {
                StoreDetail.Category category = new StoreDetail.Category();
                category.setId(WATER_TIKI_ID);
                category.setName("水票");
                categories.add(1, category);
            }
        } else if (categories.size() > 0) {
            //添加全部分类
            {
                allCategory = new StoreDetail.Category();
                allCategory.setId(0);
                allCategory.setName("所有分类");
                categories.add(0, allCategory);
            }
        }
        // The final list, including the locally added entries, replaces the store detail's groups.
        storeDetail.setGroups(categories);
    }

    private void bindCategories() {
        categoryAdapter.setItems(categories, 1);
        adapterField.set(categoryAdapter);
    }
}

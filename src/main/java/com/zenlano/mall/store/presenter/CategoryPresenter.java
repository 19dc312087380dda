/*
 * Loads the category list once on construction, publishes it as a bindable property and passes it
 * to a callback. A failed parse yields an empty list rather than an exception.
 * getCategoryShopCount looks up one category's shop count in a given list.
 */
package com.zenlano.mall.store.presenter;

import android.content.Context;
import android.databinding.Bindable;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.BR;
import com.zenlano.mall.store.data.Category;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class CategoryPresenter extends BasePresenter {

    /**
     * Must not be null, because onSuccess calls it without a check.
     */
    CallBack callBack;

    @Bindable
    public List<Category> categories; // 类目列表

    public CategoryPresenter(Context context,CallBack callBack) {
        super(context);
        // Assigned before loadCategories starts, so the callback is in place when the response
        // arrives.
        this.callBack = callBack;
        loadCategories();
    }

    private void loadCategories() {
        RequestParams params = new RequestParams(Api.toFullUrl(Api.categories));
        params.addParameter("stats", 1);
        // Cancels any earlier request held in the inherited request field before the new one
        // replaces it.
        if(request != null) request.cancel();
        request = XUtils.request(params, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Log.d("idebug", result);
                        try {
                            // Empty arrays inside data are textually turned into empty objects
                            // before parsing; any exception while extracting or parsing falls to
                            // the catch and yields an empty list.
                            String json = JsonManager.getJsonValue(result, "data").replace("[]", "{}");
                            categories = JSONObject.parseArray(json, Category.class);
                        } catch (Exception e) {
                            categories = new ArrayList<>();
                        }
                        // Bindings are notified first, then the callback, both with the same list.
                        notifyPropertyChanged(BR.categories);
                        callBack.onCategoriesLoaded(categories);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                }
        );
    }

    /**
     * Returns the first matching category's shop count as a String, or "0" when none matches: for
     * a list holding id 3 with count 12, id 3 gives "12" and id 9 gives "0"; data must not be
     * null.
     */
    public String getCategoryShopCount(List<Category> data,int categoryId) {
        String count = "0";
        for (int i=0;i<data.size();i++) {
            Category cat = data.get(i);
            if (cat.getCategoryId() == categoryId) {
                count = cat.getShopCount() + "";
                break;
            }
        }
        return count;
    }

    public interface CallBack {
        void onCategoriesLoaded(List<Category> data);
    }
}

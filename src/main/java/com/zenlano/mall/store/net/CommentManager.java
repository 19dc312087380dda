/*
 * Builds paged comment requests for a shop or a goods item and reports each response to the one
 * listener given at construction. Both public methods turn their object into an id string and pass
 * it to requestComments. That method fills the URL pattern, adds paging and an optional level
 * filter, and starts the request through XUtils. Responses are parsed into a Comment and passed on
 * through the loaded, failed and finished callbacks.
 */
package com.zenlano.mall.store.net;

import com.alibaba.fastjson.JSONObject;
import com.base.network.xutils.XUtils;
import com.zenlano.app.net.Api;
import com.zenlano.mall.store.data.Comment;
import com.zenlano.mall.store.interfaces.GoodsInterface;
import com.zenlano.mall.store.interfaces.StoreInterface;

import java.text.MessageFormat;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class CommentManager {

    GetStoreCommentListener listener;

    public CommentManager(GetStoreCommentListener listener) {
        this.listener = listener;
    }

    protected Callback.Cancelable requestComments(String urlFormat, String id, String level, final int pageSize, int currentPage) {
        // The id arrives as a String, so MessageFormat inserts it as is, without the locale
        // grouping it would apply to a number (12345 rather than 12,345).
        RequestParams params = new RequestParams(Api.toFullUrl(MessageFormat.format(urlFormat, id)));
        params.addParameter("stats", 1);
        params.addParameter("limit", pageSize);
        // An empty level leaves the parameter out, so the server gets no level filter.
        if (!"".equals(level)) {
            params.addParameter("level", level);
        }

        // Converts the 1-based page to an item offset: page 3 with pageSize 10 gives 30 - 10 = 20,
        // and page 1 gives 0.
        int offset = pageSize * currentPage - pageSize;
        params.addParameter("offset", offset);

        return XUtils.request(params, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        // The whole body is parsed as one Comment, not only a data field.
                        Comment comment = JSONObject.parseObject(result, Comment.class);
                        if (listener != null) {
                            listener.onCommentsLoaded(comment);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (listener != null) {
                            listener.onCommentsFailed(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Runs when the request ends, after onSuccess or onError, so listeners get
                        // this signal last.
                        if (listener != null) {
                            listener.onCommentsFinished();
                        }
                    }
                }
        );
    }

    public Callback.Cancelable requestStoreComments(StoreInterface shop, String level, int pageSize, int currentPage) {
        // A null shop starts no request and returns null, so callers must handle a null
        // Cancelable; the same holds for a null goods below.
        if (shop == null) {
            return null;
        }
        return requestComments(Api.shopComments, shop.getShopId() + "", level, pageSize, currentPage);
    }

    public Callback.Cancelable requestGoodsComments(GoodsInterface goods, String level, int pageSize, int currentPage) {
        if (goods == null) {
            return null;
        }
        return requestComments(Api.goodsComments, goods.getId() + "", level, pageSize, currentPage);
    }

    public interface GetStoreCommentListener {
        void onCommentsLoaded(Comment comment);

        void onCommentsFinished();

        void onCommentsFailed(Throwable ex);
    }
}

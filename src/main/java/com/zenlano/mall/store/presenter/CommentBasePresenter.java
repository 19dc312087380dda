/*
 * Holds the paging logic for comment screens: subclasses choose what to request, while this class
 * tracks the page, the level filter and whether more pages exist, and feeds results into a
 * data-binding adapter. refresh and loadNextPage set pageIndex and call loadComments. loadComments
 * creates one CommentManager on first use and cancels any running request before starting the
 * next. The radio group listener updates levelFilter and leaves reloading to the callback.
 */
package com.zenlano.mall.store.presenter;

import android.content.Context;
import android.databinding.ObservableField;
import android.widget.RadioGroup;

import com.base.databinding.DataBindingAdapter;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;
import com.zenlano.mall.store.data.Comment;
import com.zenlano.mall.store.net.CommentManager;

import org.xutils.common.Callback;

public abstract class CommentBasePresenter extends BasePresenter {

    CallBack callBack;
    protected CommentManager commentManager;
    /**
     * A full page of 10 items signals that more may follow.
     */
    protected int pageSize = 10;
    /**
     * The 1-based page that the current or next request asks for.
     */
    protected int pageIndex = 1;
    /**
     * Last page whose response has been applied to the adapter; 0 before any page is shown.
     */
    private int loadedPageIndex = 0;
    /**
     * Empty by default, which makes requests carry no level parameter.
     */
    public ObservableField<String> levelFilter = new ObservableField<>("");
    public ObservableField<DataBindingAdapter<Comment.CommentDetail>> adapter = new ObservableField<>();
    protected DataBindingAdapter<Comment.CommentDetail> commentAdapter;
    protected boolean hasMore = true;
    public ObservableField<Comment> currentComment = new ObservableField<>();

    public CommentBasePresenter(Context context,CallBack callBack) {
        super(context);
        this.callBack = callBack;
        commentAdapter = new DataBindingAdapter<>(R.layout.item_goods_comment, BR.comment, null);
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void refresh() {
        pageIndex = 1;
        loadComments();
    }

    public void loadNextPage() {
        // Based on the last applied page, not pageIndex, so two calls before a response ask for
        // the same page: after page 2 is loaded, both calls request page 3 and the first request
        // is cancelled.
        pageIndex = loadedPageIndex + 1;
        loadComments();
    }

    protected void loadComments() {
        if (commentManager == null) {
            // Created once; its listener reads pageIndex when a response arrives, so it uses the
            // value current at that moment.
            commentManager = new CommentManager(new CommentManager.GetStoreCommentListener() {
                @Override
                public void onCommentsLoaded(Comment data) {
                    // A full page sets hasMore: with pageSize 10, 10 items give true and 7 give
                    // false; a null response also gives false.
                    if (data != null && data.getData() != null && data.getData().size() >= pageSize) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    if (data != null) {
                        // The adapter receives the page number with the items; loadedPageIndex
                        // advances only for a non-null response.
                        commentAdapter.setItems(data.getData(), pageIndex);
                        loadedPageIndex = pageIndex;
                        currentComment.set(data);
                    }
                    // The adapter is published to the binding on the first response only; the
                    // callback is still called when data is null.
                    if (adapter.get() == null) {
                        adapter.set(commentAdapter);
                    }
                    CommentBasePresenter.this.callBack.onCommentsLoaded(data);
                }

                @Override
                public void onCommentsFinished() {
                    callBack.onCommentsFinished();
                }

                @Override
                public void onCommentsFailed(Throwable ex) {
                    callBack.onCommentsFailed();
                }
            });
        }
        // Cancelling first keeps at most one comment request in flight at a time.
        if (request != null) {
            request.cancel();
        }
        request = requestComments();
    }

    /**
     * Subclasses start the request with commentManager, levelFilter, pageSize and pageIndex; a
     * null return is allowed and stored as request.
     */
    protected abstract Callback.Cancelable requestComments();

    public interface CallBack {
        void onCommentsLoaded(Comment data);
        void onCommentsFinished();
        void onCommentsFailed();
        void onLevelChanged();
    }

    public RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            Object tag = group.findViewById(checkedId).getTag();
            // Buttons without a tag are ignored; the tag's string value becomes the level sent
            // with later requests.
            if (tag != null) {
                levelFilter.set(String.valueOf(tag));
                callBack.onLevelChanged();
            }
        }
    };
}

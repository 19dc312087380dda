/*
 * Binds a CommentBasePresenter and a hasToolBar flag to a comment list screen made of a toolbar, a
 * radio group with four filter buttons and an UltimateRecyclerView. The presenter's adapter,
 * levelFilter and currentComment fields, the Comment held there and its StatsBean counts are
 * watched through six listener slots. Each change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits, then rebuilds only what those bits affect: the list
 * adapter, which button is checked, the four label-with-count texts and toolbar visibility. The
 * buttons' tags are written on a full refresh and equal the levelFilter values that check each
 * button.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.base.databinding.BindingAdapter;
import com.base.databinding.DataBindingAdapter;
import com.base.widget.UltimateRecyclerView;
import com.zenlano.mall.R;
import com.zenlano.mall.store.data.Comment;
import com.zenlano.mall.store.presenter.CommentBasePresenter;

public class FragmentOrderDetailCommentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout mboundView0;
    private final RadioGroup mboundView2;
    private final RadioButton mboundView3;
    private final RadioButton mboundView4;
    private final RadioButton mboundView5;
    private final RadioButton mboundView6;
    public final UltimateRecyclerView recyclerViewStoreDetailCommentList;
    public final Toolbar toolbar;
    // variables
    private boolean mHasToolBar;
    private CommentBasePresenter mPresenter;
    // Dirty Flag

    private long mDirtyFlags = -1L;

    public FragmentOrderDetailCommentBinding(DataBindingComponent bindingComponent, View root) {
        // Six observable slots, ids 0 to 5, matching the cases in onFieldChange.
        super(bindingComponent, root, 6);
        // Returns 8 entries, indices 0 to 7: root, toolbar, radio group, the four radio buttons
        // and the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RadioGroup) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RadioButton) bindings[6];
        this.mboundView6.setTag(null);
        // The list and toolbar are public fields, so callers can reach them directly; the other
        // views stay private and are driven only by executeBindings.
        this.recyclerViewStoreDetailCommentList = (UltimateRecyclerView) bindings[7];
        this.recyclerViewStoreDetailCommentList.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x800 is part of every mask tested in executeBindings, so the next pass
                // recomputes all values and also writes the radio button tags.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits are checked, since the layout has no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 74 :
                // The cast unboxes, so the variable for id 74 must be a non-null Boolean; id 170
                // is the presenter, and any other id returns false.
                setHasToolBar((Boolean) variable);
                break;
            case 170 :
                setPresenter((CommentBasePresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHasToolBar(boolean hasToolBar) {

        // A plain boolean cannot notify, so no listener is registered; only bit 0x40 is set, which
        // the toolbar visibility mask 0x840 tests.
        this.mHasToolBar = hasToolBar;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public boolean getHasToolBar() {
        return mHasToolBar;
    }
    public void setPresenter(CommentBasePresenter Presenter) {
        // Slot 3 listens to the presenter object itself, so a change notification from it sets 0x8
        // and every presenter-derived value is re-read.
        updateRegistration(3, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    public CommentBasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 StatsBean, 1 adapter field, 2 levelFilter field, 3 presenter, 4 currentComment
        // field, 5 the Comment it holds.
        switch (localFieldId) {
            case 0 :
                return onChangeStats((com.zenlano.mall.store.data.Comment.StatsBean) object, fieldId);
            case 1 :
                return onChangeAdapterField((ObservableField<DataBindingAdapter<Comment.CommentDetail>>) object, fieldId);
            case 2 :
                return onChangeCommentTypeField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangePresenter((CommentBasePresenter) object, fieldId);
            case 4 :
                return onChangeCommentField((ObservableField<Comment>) object, fieldId);
            case 5 :
                return onChangeComment((Comment) object, fieldId);
        }
        return false;
    }
    /**
     * Each count property has its own bit, so only the matching button text is rebuilt, while
     * fieldId 0 (0x1) rebuilds all four. Example: goodQuantity changes, 0x100 is set, and of the
     * four text masks only 0x939 contains it, so only mboundView4's text is recomputed.
     */
    private boolean onChangeStats(com.zenlano.mall.store.data.Comment.StatsBean Stats, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // allQuantity
            case 7: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // badQuantity
            case 12: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            // goodQuantity
            case 63: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // midQuantity
            case 115: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAdapterField(ObservableField<DataBindingAdapter<Comment.CommentDetail>> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCommentTypeField(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenter(CommentBasePresenter Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCommentField(ObservableField<Comment> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeComment(Comment Comment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // stats
            case 202: {
                // A new stats object on the Comment is treated like a whole-stats change, so stats
                // are re-read and slot 0 moves its listener to the new StatsBean.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset under the lock so that bits set by another thread during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasToolBar = mHasToolBar;
        com.zenlano.mall.store.presenter.CommentBasePresenter presenter = mPresenter;
        android.databinding.ObservableField<DataBindingAdapter<Comment.CommentDetail>> presenterAdapter = null;
        DataBindingAdapter presenterAdapterGet = null;
        android.widget.RadioGroup.OnCheckedChangeListener presenterCheckedChangeListener = null;
        boolean levelFilterAll = false;
        boolean levelFilterGood = false;
        boolean levelFilterMid = false;
        boolean levelFilterBad = false;
        java.lang.String allCommentText = null;
        java.lang.String goodCommentText = null;
        java.lang.String midCommentText = null;
        java.lang.String badCommentText = null;

        // 0xfbf is every bit except 0x40, so a toolbar-only change skips all reads here and
        // reaches only the visibility step.
        if ((dirtyFlags & 0xfbfL) != 0) {


            // 0x80a means full refresh, presenter (0x8) or adapter field (0x2); slot 1 then
            // follows the current adapter field.
            if (((dirtyFlags & 0x80aL) != 0)) {

                    if (presenter != null) {
                        // read presenter.adapter
                        presenterAdapter = presenter.adapter;
                    }
                    updateRegistration(1, presenterAdapter);


                    if (presenterAdapter != null) {
                        // read presenter.adapter.get()
                        presenterAdapterGet = presenterAdapter.get();
                    }
            }
            // 0x80c means full refresh, presenter or levelFilter field (0x4); slot 2 then follows
            // the current levelFilter field.
            if (((dirtyFlags & 0x80cL) != 0)) {
                    android.databinding.ObservableField<String> presenterLevelFilter = null;
                    java.lang.String presenterLevelFilterGet = null;

                    if (presenter != null) {
                        // read presenter.levelFilter
                        presenterLevelFilter = presenter.levelFilter;
                    }
                    updateRegistration(2, presenterLevelFilter);


                    // Each of the four flags compares a distinct literal with this value, so at
                    // most one is true, and a null value leaves all four false with no button
                    // checked.
                    if (presenterLevelFilter != null) {
                        // read presenter.levelFilter.get()
                        presenterLevelFilterGet = presenterLevelFilter.get();
                    }


                    // read "mid".equals(presenter.levelFilter.get())
                    levelFilterMid = ("mid").equals(presenterLevelFilterGet);
                    // read "".equals(presenter.levelFilter.get())
                    levelFilterAll = ("").equals(presenterLevelFilterGet);
                    // read "good".equals(presenter.levelFilter.get())
                    levelFilterGood = ("good").equals(presenterLevelFilterGet);
                    // read "bad".equals(presenter.levelFilter.get())
                    levelFilterBad = ("bad").equals(presenterLevelFilterGet);
            }
            // The checked-change listener has no observer, so it is re-read only on a full refresh
            // or a presenter change.
            if (((dirtyFlags & 0x808L) != 0)) {

                    if (presenter != null) {
                        // read presenter.checkedChangeListener
                        presenterCheckedChangeListener = presenter.checkedChangeListener;
                    }
            }
            // 0xfb9 covers everything that can change the texts: presenter, currentComment field,
            // Comment, stats object and the four count bits.
            if (((dirtyFlags & 0xfb9L) != 0)) {
                    android.databinding.ObservableField<Comment> presenterCurrentComment = null;
                    Comment commentGet = null;
                    Comment.StatsBean commentGetStats = null;

                    if (presenter != null) {
                        // read presenter.currentComment
                        presenterCurrentComment = presenter.currentComment;
                    }
                    updateRegistration(4, presenterCurrentComment);


                    if (presenterCurrentComment != null) {
                        // read presenter.currentComment.get()
                        commentGet = presenterCurrentComment.get();
                    }
                    // Slot 5 watches the Comment itself, so replacing its stats (property 202)
                    // marks 0x1 and this block runs again.
                    updateRegistration(5, commentGet);


                    if (commentGet != null) {
                        // read comment.stats
                        commentGetStats = commentGet.getStats();
                    }
                    // Slot 0 follows whichever StatsBean the current Comment holds, so later count
                    // changes on it set the 0x80 to 0x400 bits.
                    updateRegistration(0, commentGetStats);


                    // 0x8b9 means full refresh, allQuantity (0x80) or any of 0x39. Example:
                    // allQuantity 12 gives the str_all_comment text followed by "(12)"; with no
                    // Comment or stats the count falls back to 0, giving "(0)".
                    if ((dirtyFlags & 0x8b9L) != 0) {
                        // read comment.stats.allQuantity
                        int allQuantity = commentGetStats != null ? commentGetStats.getAllQuantity() : 0;
                        allCommentText = mboundView3.getResources().getString(R.string.str_all_comment) + "(" + allQuantity + ")";
                    }
                    // Same pattern as the all-count text, gated by goodQuantity's own bit 0x100.
                    if ((dirtyFlags & 0x939L) != 0) {
                        // read comment.stats.goodQuantity
                        int goodQuantity = commentGetStats != null ? commentGetStats.getGoodQuantity() : 0;
                        goodCommentText = mboundView4.getResources().getString(R.string.str_good_comment) + "(" + goodQuantity + ")";
                    }
                    // Same pattern, gated by midQuantity's own bit 0x200.
                    if ((dirtyFlags & 0xa39L) != 0) {
                        // read comment.stats.midQuantity
                        int midQuantity = commentGetStats != null ? commentGetStats.getMidQuantity() : 0;
                        midCommentText = mboundView5.getResources().getString(R.string.str_mid_comment) + "(" + midQuantity + ")";
                    }
                    // Same pattern, gated by badQuantity's own bit 0x400.
                    if ((dirtyFlags & 0xc39L) != 0) {
                        // read comment.stats.badQuantity
                        int badQuantity = commentGetStats != null ? commentGetStats.getBadQuantity() : 0;
                        badCommentText = mboundView6.getResources().getString(R.string.str_bad_comment) + "(" + badQuantity + ")";
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x808L) != 0) {

            // Only the presenter's listener is installed; the null InverseBindingListener means
            // the checked button is never written back into any field.
            RadioGroupBindingAdapter.setListeners(this.mboundView2, presenterCheckedChangeListener, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x80cL) != 0) {

            // Checked states follow the levelFilter comparisons above; each button is set every
            // time this mask matches, so a previously checked button is cleared when the filter
            // changes.
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, levelFilterAll);
            CompoundButtonBindingAdapter.setChecked(this.mboundView4, levelFilterGood);
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, levelFilterMid);
            CompoundButtonBindingAdapter.setChecked(this.mboundView6, levelFilterBad);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Written only on a full refresh; each tag is the same literal that the comparisons
            // above use to check that button, so mboundView4 is tagged and checked with "good".
            this.mboundView3.setTag("");
            this.mboundView4.setTag("good");
            this.mboundView5.setTag("mid");
            this.mboundView6.setTag("bad");
        }
        if ((dirtyFlags & 0x8b9L) != 0) {

            // Each text is written under the same mask that computed it, so a value left null by a
            // skipped step is never pushed to a button.
            TextViewBindingAdapter.setText(this.mboundView3, allCommentText);
        }
        if ((dirtyFlags & 0x939L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, goodCommentText);
        }
        if ((dirtyFlags & 0xa39L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, midCommentText);
        }
        if ((dirtyFlags & 0xc39L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, badCommentText);
        }
        if ((dirtyFlags & 0x80aL) != 0) {

            // With a null presenter or adapter field, the list is given a null adapter.
            BindingAdapter.setAdapter(this.recyclerViewStoreDetailCommentList, presenterAdapterGet);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            // 0x840 means the first bind, invalidateAll or a setHasToolBar call.
            BindingAdapter.setVisible(this.toolbar, hasToolBar);
        }
    }
    public static FragmentOrderDetailCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other value means a different layout,
        // and binding is refused with an exception.
        if (!"layout/fragment_order_detail_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderDetailCommentBinding(bindingComponent, view);
    }
    static {
        // No included layouts and no views reached by id alone; every view comes from a bound
        // index in the constructor.
        sIncludes = null;
        sViewsWithIds = null;
    }
}

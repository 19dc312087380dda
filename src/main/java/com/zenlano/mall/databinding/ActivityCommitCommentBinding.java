/*
 * Binding for the comment-submission screen that connects a CommitCommentPresenter to a goods
 * list, an anonymity check box and a submit button. It observes two fields: slot 0 is the
 * presenter's anonymousFlag and slot 1 is the presenter itself. Their changes set bits in
 * mDirtyFlags: 0x1 for the flag, 0x2 for the presenter and 0x4 for a full rebind. executeBindings
 * reads and clears those bits and refreshes only the views whose inputs changed. The check box is
 * two-way: user toggles are written back into anonymousFlag, which marks the flag dirty and
 * re-applies the same value.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.base.databinding.BindingAdapter;
import com.base.databinding.DataBindingAdapter;
import com.zenlano.mall.R;
import com.zenlano.mall.order.presenter.CommitCommentPresenter;

public class ActivityCommitCommentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerViewGoodsComment;
    private final CheckBox checkBox;
    private final Button submitButton;
    public final Toolbar toolbar;
    // variables
    private CommitCommentPresenter presenter;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkedInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // presenter.anonymousFlag
            android.databinding.ObservableBoolean presenterAnonymousFlag = null;
            // presenter.anonymousFlag != null
            boolean presenterAnonymousFlagJavaLangObjectNull = false;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // checkBox.isChecked()
            boolean checkBoxIsChecked = checkBox.isChecked();
            // presenter
            CommitCommentPresenter presenter1 = presenter;
            // presenter != null
            presenterJavaLangObjectNull = (presenter1) != (null);
            if (presenterJavaLangObjectNull) {
                // presenter.anonymousFlag
                presenterAnonymousFlag = presenter1.anonymousFlag;
                // presenter.anonymousFlag != null
                presenterAnonymousFlagJavaLangObjectNull = (presenterAnonymousFlag) != (null);
                if (presenterAnonymousFlagJavaLangObjectNull) {
                    presenterAnonymousFlag.set(((boolean) (checkBoxIsChecked)));
                }
            }
        }
    };
    /**
     * All bits are set at first, so the binding is pending until it first executes.
     */
    private long mDirtyFlags = -1;

    public ActivityCommitCommentBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable local fields: the flag at slot 0 and the presenter at slot 1.
        super(bindingComponent, root, 2);
        // Five slots: root at 0, goods list at 1, check box at 2 and submit button at 3, plus the
        // toolbar at 4 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.recyclerViewGoodsComment = (RecyclerView) bindings[1];
        this.recyclerViewGoodsComment.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit and the only one that re-attaches the check box
            // listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // presenter
            case 170 :
                setPresenter((com.zenlano.mall.order.presenter.CommitCommentPresenter) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onCheckedFieldChange((android.databinding.ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onPresenterFieldChange((com.zenlano.mall.order.presenter.CommitCommentPresenter) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only field id 0 marks the flag dirty; other ids return false and cause no rebind.
     */
    private boolean onCheckedFieldChange(android.databinding.ObservableBoolean Checked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A presenter change reported with field id 0 sets 0x2, which refreshes the adapter, the
     * submit listener and the check box.
     */
    private boolean onPresenterFieldChange(CommitCommentPresenter Presenter, int fieldId) {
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


    public void setPresenter(com.zenlano.mall.order.presenter.CommitCommentPresenter Presenter) {
        // Moves the slot-1 observation from the previous presenter to this one before storing it,
        // so only the current presenter's changes mark the binding dirty.
        updateRegistration(1, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the new value to observers of this binding, then schedules a rebind.
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public com.zenlano.mall.order.presenter.CommitCommentPresenter getPresenter() {
        return presenter;
    }

    public static ActivityCommitCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag can be bound; any other view throws.
        if (!"layout/activity_commit_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommitCommentBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommitCommentPresenter presenter = this.presenter;
        DataBindingAdapter presenterGoodsAdapter = null;
        View.OnClickListener presenterSubmitClickListener = null;
        boolean checkedGet = false;
        // Any of the bits 0x1, 0x2 or 0x4 means the check box value must be recomputed. For
        // example, a flag-only change gives dirtyFlags 0x1, which passes here but fails the 0x6
        // tests below, so only the check box is updated.
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter and click listener are read only when the presenter changed or
            // everything is rebuilt. For a flag-only change they stay null, but they are then not
            // applied below either.
            if ((dirtyFlags & 0x6L) != 0 && presenter != null) {
                presenterGoodsAdapter = presenter.goodsAdapter;
                presenterSubmitClickListener = presenter.submitClickListener;
            }
            ObservableBoolean presenterAnonymousFlag = (presenter != null) ? presenter.anonymousFlag : null;
            // observe the flag so the check box follows its changes
            updateRegistration(0, presenterAnonymousFlag);
            // A null presenter or a null flag leaves the box unchecked.
            if (presenterAnonymousFlag != null) {
                checkedGet = presenterAnonymousFlag.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedGet);
        }
        // Listeners are attached only on a full rebind. The inverse listener reads the presenter
        // field each time it fires, so swapping presenters later needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, checkedInverseListener);
        }
        // With a null presenter, this clears the click listener and hands a null adapter to the
        // list.
        if ((dirtyFlags & 0x6L) != 0) {
            this.submitButton.setOnClickListener(presenterSubmitClickListener);
            BindingAdapter.bindAdapter(this.recyclerViewGoodsComment, presenterGoodsAdapter);
        }
    }
}

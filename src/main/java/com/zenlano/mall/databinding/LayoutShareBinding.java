/*
 * Binds the share panel layout: a cancel text and three included item rows, each given an icon, a
 * title and one shared click listener. State lives in mDirtyFlags: bits 1, 2 and 4 mark changes
 * reported by the included bindings, 8 marks a new listener and 16 means a full refresh. Setters
 * and invalidateAll only set bits and request a rebind. executeBindings then reads and clears the
 * bits, applies the listener and the static icons and titles as the bits require, and flushes the
 * three child bindings. Instances come from bind(), which first checks the root view's tag.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.mall.R;

public class LayoutShareBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnCancel;
    public final ItemShareBinding btnCopylink;
    public final ItemShareBinding btnFriendcircle;
    public final ItemShareBinding btnFriends;
    private View.OnClickListener itemclick;
    private long mDirtyFlags;
    private final LinearLayout shareContainer;
    private final LinearLayout shareInner;
    public final TextView textView23;

    static {
        // Seven views are bound in all; the view at index 1 (shareInner) hosts three item_share
        // includes placed at indices 3, 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"item_share", "item_share", "item_share"}, new int[]{3, 4, 5}, new int[]{R.layout.item_share, R.layout.item_share, R.layout.item_share});
        sViewsWithIds = new SparseIntArray();
        // textView23 is found by its resource id rather than by a binding tag, and it takes index
        // 6.
        sViewsWithIds.put(R.id.textView23, 6);
    }

    public LayoutShareBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        // The array order is 0 container, 1 inner row, 2 cancel, 3 friends, 4 friendcircle, 5
        // copylink and 6 textView23; the casts below depend on this order.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[2];
        // Clearing the tags removes the binding markers once the views have been found.
        this.btnCancel.setTag(null);
        this.btnCopylink = (ItemShareBinding) bindings[5];
        this.btnFriendcircle = (ItemShareBinding) bindings[4];
        this.btnFriends = (ItemShareBinding) bindings[3];
        this.shareContainer = (LinearLayout) bindings[0];
        this.shareContainer.setTag(null);
        this.shareInner = (LinearLayout) bindings[1];
        this.shareInner.setTag(null);
        this.textView23 = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is kept, but it also satisfies the listener mask 24 in executeBindings,
            // so a full refresh reapplies everything.
            this.mDirtyFlags = 16;
        }
        // The children hold their own dirty state, so they must be invalidated separately to
        // redraw.
        this.btnFriends.invalidateAll();
        this.btnFriendcircle.invalidateAll();
        this.btnCopylink.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any of the three child bindings still has dirty
     * bits.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.btnFriends.hasPendingBindings()) {
            return true;
        } else if (this.btnFriendcircle.hasPendingBindings()) {
            return true;
        } else if (this.btnCopylink.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only variable id 93 is accepted; any other id returns false so the caller knows it was not
     * handled.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 93:
                setItemclick((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItemclick(View.OnClickListener itemclick) {
        this.itemclick = itemclick;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    public View.OnClickListener getItemclick() {
        return this.itemclick;
    }

    /**
     * Each localFieldId maps to its own bit (0 to 1, 1 to 2, 2 to 4), and an unknown id returns
     * false, which requests no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markItemDirty0((ItemShareBinding) object, fieldId);
            case 1:
                return markItemDirty1((ItemShareBinding) object, fieldId);
            case 2:
                return markItemDirty2((ItemShareBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean markItemDirty0(ItemShareBinding object, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other field id is ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean markItemDirty1(ItemShareBinding object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean markItemDirty2(ItemShareBinding object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a setter running during this
            // pass sets its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener itemclick = this.itemclick;
        // 24 is 8 or 16. After only setItemclick the flags are 8, so the listener is rebound and
        // the icons below are skipped.
        if ((24 & dirtyFlags) != 0) {
            this.btnCancel.setOnClickListener(itemclick);
            this.btnCopylink.setOnClick(itemclick);
            this.btnFriendcircle.setOnClick(itemclick);
            this.btnFriends.setOnClick(itemclick);
        }
        // Icons and titles are fixed resources, so they are set only on a full refresh.
        if ((16 & dirtyFlags) != 0) {
            this.btnCopylink.setIconDrawable(DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.icon_lianjie0));
            this.btnCopylink.setTitleText(getRoot().getResources().getString(R.string.str_copylink));
            this.btnFriendcircle.setIconDrawable(DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.icon_pengyouquan0));
            this.btnFriendcircle.setTitleText(getRoot().getResources().getString(R.string.str_friendcircle));
            this.btnFriends.setIconDrawable(DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.icon_weixin0));
            this.btnFriends.setTitleText(getRoot().getResources().getString(R.string.str_friends));
        }
        // The children run after their variables have been set above, so they pick up the new
        // values in the same pass.
        this.btnFriends.executePendingBindings();
        this.btnFriendcircle.executePendingBindings();
        this.btnCopylink.executePendingBindings();
    }

    public static LayoutShareBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag means the view does not belong to this layout, and the method throws.
        if ("layout/layout_share_0".equals(view.getTag())) {
            return new LayoutShareBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

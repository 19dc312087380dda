/*
 * Binds the order-list fragment's views to an OrderPresenter and a User, and shows either the
 * order list or an empty layout depending on the user's login state. setPresenter and setUser
 * store the variable, register it in an observable slot, set a dirty bit and request a rebind.
 * Observable callbacks reach onFieldChange and add further dirty bits. executeBindings later
 * snapshots those bits and updates only the views whose masks match: the login button's click
 * listener, the two visibility toggles and the recycler's adapter. All reads and writes of
 * dirtyFlags take the instance lock.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.base.databinding.DataBindingItemClickAdapter;
import com.base.widget.UltimateRecyclerView;
import com.zenlano.mall.R;
import com.zenlano.mall.order.data.OrderList;
import com.zenlano.mall.order.presenter.OrderPresenter;
import com.zenlano.mall.user.data.User;

public class FragmentOrderListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views found by resource id rather than by binding tag land in slots 4 and 5 of the array
     * mapBindings returns, after the tagged views in slots 0 to 3.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    public final Button btnMineLogin;
    public final ImageView imageView38;
    private final LinearLayout rootLayout;
    private final LinearLayout emptyLayout;
    public final UltimateRecyclerView recyclerViewOrderList;
    public final TextView textView17;
    private User user;
    private OrderPresenter presenter;
    /**
     * Dirty bits: 0x1 adapter field changed, 0x2 presenter, 0x4 user, 0x8 user field 108, 0x10
     * full invalidation; the initial -1 is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.imageView38, 4);
        viewIdMap.put(R.id.textView17, 5);
    }

    public FragmentOrderListBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots: 0 holds the presenter's adapter field, 1 the
        // presenter and 2 the user, the same numbering updateRegistration and onFieldChange use.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.btnMineLogin = (Button) bindings[2];
        // Views located by tag have that tag cleared here; imageView38 and textView17 were located
        // by id and keep their tags.
        this.btnMineLogin.setTag(null);
        this.imageView38 = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[1];
        this.emptyLayout.setTag(null);
        this.recyclerViewOrderList = (UltimateRecyclerView) bindings[3];
        this.recyclerViewOrderList.setTag(null);
        this.textView17 = (TextView) bindings[5];
        setRootTag(root);
        // initialize
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any earlier bits; 0x10 is part of every mask in
            // executeBindings, so the next pass rebinds every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 170:
                setPresenter((OrderPresenter) variable);
                break;
            case 225:
                setUser((User) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPresenter(OrderPresenter Presenter) {
        // Registering slot 1 routes property changes on the presenter to onPresenterChange; bit
        // 0x2 falls in masks 0x13 and 0x12, so the adapter and the login-button listener are both
        // re-read.
        updateRegistration(1, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public OrderPresenter getPresenter() {
        return presenter;
    }

    public void setUser(User User) {
        // Bit 0x4 falls only in mask 0x1c, so replacing the user re-evaluates the visibility step
        // without touching the adapter or the listener.
        updateRegistration(2, User);
        this.user = User;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    public User getUser() {
        return user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAdapterChange((ObservableField<DataBindingItemClickAdapter<OrderList>>) object, fieldId);
            case 1:
                return onPresenterChange((OrderPresenter) object, fieldId);
            case 2:
                return onUserChange((User) object, fieldId);
        }
        return false;
    }

    private boolean onAdapterChange(ObservableField<DataBindingItemClickAdapter<OrderList>> Adapter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPresenterChange(OrderPresenter Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onUserChange(User User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // Field id 108 on the user sets its own bit 0x8, which, like 0x4, is covered only by
            // mask 0x1c and so re-runs the visibility step alone.
            case 108: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock before any view work, so a change
        // arriving while binding runs sets fresh bits and requests another pass instead of being
        // erased.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<DataBindingItemClickAdapter<OrderList>> adapterObservableField = null;
        View.OnClickListener titleClickListener = null;
        DataBindingItemClickAdapter<OrderList> adapterItemOrderList = null;
        boolean userLogin = false;
        boolean userNotLogin = false;
        OrderPresenter orderPresenter = this.presenter;
        User user = this.user;

        // Mask 0x13 covers the adapter field, the presenter and full invalidation; for example, a
        // setPresenter call leaves 0x2, and 0x2 & 0x13 is non-zero, so the adapter is fetched
        // again.
        if ((dirtyFlags & 0x13L) != 0) {
            if (orderPresenter != null) {
                adapterObservableField = orderPresenter.listAdapterField;
            }
            // Slot 0 is re-registered on each such pass so it follows the field of whichever
            // presenter is current, including none.
            updateRegistration(0, adapterObservableField);

            if (adapterObservableField != null) {
                adapterItemOrderList = adapterObservableField.get();
            }
            if ((dirtyFlags & 0x12L) != 0 && orderPresenter != null) {
                titleClickListener = orderPresenter.titleClickListener;
            }
        }
        // With a null user, userLogin stays false, so emptyLayout receives true and the recycler
        // receives false.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (user != null) {
                // read user.login
                userLogin = user.isLogin();
            }
            // read !user.login
            userNotLogin = !userLogin;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.btnMineLogin.setOnClickListener(titleClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapter.bindGroupVisibleOrGone(this.emptyLayout, userNotLogin);
            BindingAdapter.bindGroupVisibleOrGone(this.recyclerViewOrderList, userLogin);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The adapter is passed even when null, which happens whenever there is no presenter
            // or its field holds nothing.
            BindingAdapter.bindAdapter(this.recyclerViewOrderList, adapterItemOrderList);
        }
    }

    public static FragmentOrderListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals the expected layout string is accepted; any other view,
        // including an untagged one, throws a RuntimeException.
        if (!"layout/fragment_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderListBinding(bindingComponent, view);
    }
}

/*
 * Binds the bottom bar of the order-confirmation layout to one OrderConfirmPresenter.
 * totalPriceView shows the formatted payPrice, and checkoutButton gets the presenter's
 * submitClickListener and, as its tag, the BuyCar currently held in presenter.buyCar. The setter
 * and change callbacks mark dirty bits, and executeBindings consumes them under the lock. Listener
 * slots 0 to 3 track the BuyCar, the buyCar field, the presenter and payPrice, and each is
 * re-registered during the pass that reads it.
 */
package com.zenlano.mall.databinding;

import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.BuyCar;
import com.zenlano.mall.order.presenter.OrderConfirmPresenter;

public class LayoutOrderConfirmCommonBottomBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  private final android.widget.LinearLayout rootLayout;
  /**
   * Shows formatPrice(payPrice) with nothing prefixed.
   */
  private final android.widget.TextView totalPriceView;
  /**
   * Carries the submit click listener and the BuyCar tag.
   */
  private final android.widget.TextView checkoutButton;
  // variables
  private com.zenlano.mall.order.presenter.OrderConfirmPresenter presenter;

  // binding dirty flags
  private  long mDirtyFlags = -1L;

  /**
   * Four listener slots and three bound views at indices 0 to 2; invalidateAll queues the first
   * full pass.
   */
  public LayoutOrderConfirmCommonBottomBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 4);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.totalPriceView = ((android.widget.TextView) bindings[1]);
    this.totalPriceView.setTag(null);
    this.checkoutButton = ((android.widget.TextView) bindings[2]);
    this.checkoutButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-invalidate bit, and all three view masks, 0x14, 0x17 and 0x1c, include
      // it.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 170 is the only id handled; any other id returns false.
    if (170 == variableId) {
      setPresenter((com.zenlano.mall.order.presenter.OrderConfirmPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Uses slot 2 and bit 0x4, which all three view masks include.
   */
  public void setPresenter(com.zenlano.mall.order.presenter.OrderConfirmPresenter Presenter) {
    updateRegistration(2, Presenter);
    this.presenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(170);
    super.requestRebind();
  }
  public com.zenlano.mall.order.presenter.OrderConfirmPresenter getPresenter() {
    return presenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBuyCar((com.zenlano.mall.BuyCar) object, fieldId);
      case 1 :
        return onChangePresenterBuyCar((android.databinding.ObservableField<com.zenlano.mall.BuyCar>) object, fieldId);
      case 2 :
        return onChangePresenter((com.zenlano.mall.order.presenter.OrderConfirmPresenter) object, fieldId);
      case 3 :
        return onChangePresenterPayPrice((android.databinding.ObservableDouble) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object change (fieldId 0) counts; property changes on the BuyCar are ignored
   * here.
   */
  private boolean onChangeBuyCar(com.zenlano.mall.BuyCar BuyCar, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangePresenterBuyCar(android.databinding.ObservableField<com.zenlano.mall.BuyCar> PresenterBuyCar, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangePresenter(com.zenlano.mall.order.presenter.OrderConfirmPresenter Presenter, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangePresenterPayPrice(android.databinding.ObservableDouble PresenterPayPrice, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener presenterSubmitClickListener = null;
    ObservableField<BuyCar> presenterBuyCar = null;
    OrderConfirmPresenter presenter = this.presenter;
    String javaLangStringTotalPriceView;
    BuyCar buyCar;

    if ((dirtyFlags & 0x1fL) != 0) {
        // With no presenter the listener stays null, so setOnClickListener below clears any
        // earlier listener.
        if ((dirtyFlags & 0x14L) != 0 && presenter != null) {
            // read presenter.submitClickListener
            presenterSubmitClickListener = presenter.submitClickListener;
        }
        if ((dirtyFlags & 0x17L) != 0) {
            if (presenter != null) {
                // read presenter.buyCar
                presenterBuyCar = presenter.buyCar;
            }
            updateRegistration(1, presenterBuyCar);

            if (presenterBuyCar != null) {
                // read presenter.buyCar.get()
                buyCar = presenterBuyCar.get();
            } else {
                buyCar = null;
            }
            // Slot 0 follows the BuyCar object itself. Replacing the value in presenter.buyCar
            // marks 0x2, and the next pass moves slot 0 to the new object.
            updateRegistration(0, buyCar);
        } else {
            buyCar = null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableDouble presenterPayPrice;
            if (presenter != null) {
                // read presenter.payPrice
                presenterPayPrice = presenter.payPrice;
            } else {
                presenterPayPrice = null;
            }
            updateRegistration(3, presenterPayPrice);

            // read LNTextUtil.formatPrice(presenter.payPrice.get())
            javaLangStringTotalPriceView = LNTextUtil.formatPrice(presenterPayPrice != null ? presenterPayPrice.get() : 0.0);
        } else {
            javaLangStringTotalPriceView = null;
        }
    } else {
        javaLangStringTotalPriceView = null;
        buyCar = null;
        presenterSubmitClickListener = null;
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        TextViewBindingAdapter.setText(this.totalPriceView, javaLangStringTotalPriceView);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        this.checkoutButton.setOnClickListener(presenterSubmitClickListener);
    }
    if ((dirtyFlags & 0x17L) != 0) {
        // This tag replaces the binding tag cleared in the constructor. It is null when the
        // presenter, its buyCar field or that field's value is null.
        this.checkoutButton.setTag(buyCar);
    }
  }

  /**
   * Accepts only a root tagged for layout_order_confirm_common_bottom_0. Any other tag, null
   * included, throws RuntimeException.
   */
  public static LayoutOrderConfirmCommonBottomBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/layout_order_confirm_common_bottom_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutOrderConfirmCommonBottomBinding(bindingComponent, view);
  }
}

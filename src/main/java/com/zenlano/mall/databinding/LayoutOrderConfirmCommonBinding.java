/*
 * Keeps the views of an order-confirmation layout in step with four variables: a BuyCar, a
 * StoreDetail, an OrderConfirmPresenter and the ziti flag. Setters and observable change callbacks
 * record what changed as bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits under the lock, reads just the values whose bits are set and writes them into
 * the views. Each pass re-registers listeners on the presenter's current observable fields, so
 * replacing the presenter moves every listener to the new presenter's fields. The remark EditText
 * is two-way: its text watcher copies typed text back into presenter.remark.
 */
package com.zenlano.mall.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.base.databinding.BindingAdapter;
import com.base.databinding.DataBindingAdapter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.BuyCar;
import com.zenlano.mall.R;
import com.zenlano.mall.order.presenter.OrderConfirmPresenter;
import com.zenlano.mall.store.data.Goods;
import com.zenlano.mall.store.data.StoreDetail;

public class LayoutOrderConfirmCommonBinding extends ViewDataBinding {
  /**
   * Null for both: mapBindings has no included layouts and no extra id-only views to resolve for
   * this layout.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  public final android.widget.LinearLayout boxDiscounts;
  private final android.widget.LinearLayout boxRoot;
  /**
   * Two-way bound to presenter.remark: executeBindings writes the remark into it, and
   * mboundView10androidTextAttrChanged writes edits back.
   */
  private final android.widget.EditText mboundView10;
  /**
   * Receives the current value of presenter.goodsListAdapter through BindingAdapter.bindAdapter.
   */
  private final android.support.v7.widget.RecyclerView mboundView2;
  /**
   * Discount-type label; its text and its background are both chosen by whether discountType
   * equals 1.
   */
  private final android.widget.TextView mboundView4;
  /**
   * Shows the raw discount text, while mboundView6 below shows the prefixed discount amount.
   */
  private final android.widget.TextView mboundView5;
  private final android.widget.TextView mboundView6;
  /**
   * Plain View hidden by the same empty-discount-text flag as boxDiscounts.
   */
  private final android.view.View mboundView7;
  /**
   * Freight text: str_money_0 when ziti is true, otherwise str_money plus the formatted BuyCar
   * freight.
   */
  private final android.widget.TextView mboundView8;
  /**
   * Shows str_money followed by the formatted presenter payPrice.
   */
  private final android.widget.TextView mboundView9;
  public final android.widget.TextView tvShopName;
  // variables
  private com.zenlano.mall.BuyCar mBuyCar;
  private com.zenlano.mall.store.data.StoreDetail mStoreDetail;
  private com.zenlano.mall.order.presenter.OrderConfirmPresenter mOrderConfirmPresent;
  /**
   * Plain boolean, not observable, so it has no listener slot; only setZiti changes it, marking
   * bit 0x200.
   */
  private boolean mZiti;
  // listeners

  private android.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new android.databinding.InverseBindingListener() {
    // Fires when the remark EditText's text changes. It stores the current text in
    // presenter.remark and does nothing when the presenter or its remark field is null. A changed
    // remark then notifies listener slot 8, which marks bit 0x100 for the next pass.
    @Override
    public void onChange() {
      // Inverse of orderConfirmPresent.remark.get()
      //         is orderConfirmPresent.remark.set((String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView10);
      // localize variables for thread safety
      // orderConfirmPresent
      OrderConfirmPresenter orderConfirmPresent = mOrderConfirmPresent;
      if (orderConfirmPresent != null) {
        // orderConfirmPresent.remark
        ObservableField<String> orderConfirmPresentRemark = orderConfirmPresent.remark;
        if (orderConfirmPresentRemark != null) {
          orderConfirmPresentRemark.set(callbackArg_0);
        }
      }
    }
  };
  // binding dirty flags
  private  long mDirtyFlags = -1L;

  /**
   * Resolves the 11 bound views (indices 0 to 10) from the root and clears their binding tags. The
   * 9 passed to super is the number of listener slots, 0 to 8, used by updateRegistration and
   * onFieldChange.
   */
  public LayoutOrderConfirmCommonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 9);
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.boxDiscounts = ((android.widget.LinearLayout) bindings[3]);
    this.boxDiscounts.setTag(null);
    this.boxRoot = ((android.widget.LinearLayout) bindings[0]);
    this.boxRoot.setTag(null);
    this.mboundView10 = ((android.widget.EditText) bindings[10]);
    this.mboundView10.setTag(null);
    this.mboundView2 = ((android.support.v7.widget.RecyclerView) bindings[2]);
    this.mboundView2.setTag(null);
    this.mboundView4 = ((android.widget.TextView) bindings[4]);
    this.mboundView4.setTag(null);
    this.mboundView5 = ((android.widget.TextView) bindings[5]);
    this.mboundView5.setTag(null);
    this.mboundView6 = ((android.widget.TextView) bindings[6]);
    this.mboundView6.setTag(null);
    this.mboundView7 = ((android.view.View) bindings[7]);
    this.mboundView7.setTag(null);
    this.mboundView8 = ((android.widget.TextView) bindings[8]);
    this.mboundView8.setTag(null);
    this.mboundView9 = ((android.widget.TextView) bindings[9]);
    this.mboundView9.setTag(null);
    this.tvShopName = ((android.widget.TextView) bindings[1]);
    this.tvShopName.setTag(null);
    setRootTag(root);
    // Queues the first pass, which fills every view because of the full-invalidate bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Overwrites the flags rather than ORing them. 0x1000 alone is enough because each view-update
    // mask in executeBindings includes it.
    synchronized(this) {
      mDirtyFlags = 0x1000L;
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
    if (15 == variableId) {
      setBuyCar((com.zenlano.mall.BuyCar) variable);
    }
    else if (208 == variableId) {
      setStoreDetail((com.zenlano.mall.store.data.StoreDetail) variable);
    }
    else if (154 == variableId) {
      setOrderConfirmPresent((com.zenlano.mall.order.presenter.OrderConfirmPresenter) variable);
    }
    else if (242 == variableId) {
      setZiti((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Moves listener slot 2 to the new BuyCar and marks bit 0x4, which the freight mask 0x1604
   * tests. Null is accepted, and the freight is then formatted from 0.0.
   */
  public void setBuyCar(com.zenlano.mall.BuyCar BuyCar) {
    updateRegistration(2, BuyCar);
    this.mBuyCar = BuyCar;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  public com.zenlano.mall.BuyCar getBuyCar() {
    return mBuyCar;
  }
  /**
   * Uses slot 5 and bit 0x20; only the shop name, under mask 0x1820, depends on it.
   */
  public void setStoreDetail(com.zenlano.mall.store.data.StoreDetail StoreDetail) {
    updateRegistration(5, StoreDetail);
    this.mStoreDetail = StoreDetail;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(208);
    super.requestRebind();
  }
  public com.zenlano.mall.store.data.StoreDetail getStoreDetail() {
    return mStoreDetail;
  }
  /**
   * Uses slot 6 and bit 0x40, which every presenter mask includes, so a new presenter has all six
   * of its fields reread on the next pass.
   */
  public void setOrderConfirmPresent(com.zenlano.mall.order.presenter.OrderConfirmPresenter OrderConfirmPresent) {
    updateRegistration(6, OrderConfirmPresent);
    this.mOrderConfirmPresent = OrderConfirmPresent;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }
  public com.zenlano.mall.order.presenter.OrderConfirmPresenter getOrderConfirmPresent() {
    return mOrderConfirmPresent;
  }
  /**
   * No updateRegistration, since a boolean cannot be observed. Bit 0x200 reruns only the freight
   * block.
   */
  public void setZiti(boolean Ziti) {
    this.mZiti = Ziti;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(242);
    super.requestRebind();
  }
  public boolean getZiti() {
    return mZiti;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeOrderConfirmPresentDiscountText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeOrderConfirmPresentPayPrice((android.databinding.ObservableDouble) object, fieldId);
      case 2 :
        return onChangeBuyCar((com.zenlano.mall.BuyCar) object, fieldId);
      case 3 :
        return onChangeOrderConfirmPresentDiscountType((android.databinding.ObservableInt) object, fieldId);
      case 4 :
        return onChangeOrderConfirmPresentDiscountAmount((android.databinding.ObservableDouble) object, fieldId);
      case 5 :
        return onChangeStoreDetail((com.zenlano.mall.store.data.StoreDetail) object, fieldId);
      case 6 :
        return onChangeOrderConfirmPresent((com.zenlano.mall.order.presenter.OrderConfirmPresenter) object, fieldId);
      case 7 :
        return onChangeOrderConfirmPresentGoodsListAdapter((android.databinding.ObservableField<com.base.databinding.DataBindingAdapter<com.zenlano.mall.store.data.Goods>>) object, fieldId);
      case 8 :
        return onChangeOrderConfirmPresentRemark((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 means the observable changed as a whole; any other id is ignored and returns false.
   */
  private boolean onChangeOrderConfirmPresentDiscountText(android.databinding.ObservableField<java.lang.String> OrderConfirmPresentDiscountText, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeOrderConfirmPresentPayPrice(android.databinding.ObservableDouble OrderConfirmPresentPayPrice, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  /**
   * Besides a whole-object change (bit 0x4), property 219 marks its own bit 0x400. Both bits feed
   * the freight mask 0x1604, and other property ids are ignored.
   */
  private boolean onChangeBuyCar(com.zenlano.mall.BuyCar BuyCar, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      case 219 :
        synchronized(this) {
          mDirtyFlags |= 0x400L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeOrderConfirmPresentDiscountType(android.databinding.ObservableInt OrderConfirmPresentDiscountType, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeOrderConfirmPresentDiscountAmount(android.databinding.ObservableDouble OrderConfirmPresentDiscountAmount, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }
  /**
   * Property 116 marks 0x800, which together with 0x20 and 0x1000 makes up the shop-name mask
   * 0x1820.
   */
  private boolean onChangeStoreDetail(com.zenlano.mall.store.data.StoreDetail StoreDetail, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      case 116 :
        synchronized(this) {
          mDirtyFlags |= 0x800L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeOrderConfirmPresent(com.zenlano.mall.order.presenter.OrderConfirmPresenter OrderConfirmPresent, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeOrderConfirmPresentGoodsListAdapter(android.databinding.ObservableField<com.base.databinding.DataBindingAdapter<com.zenlano.mall.store.data.Goods>> OrderConfirmPresentGoodsListAdapter, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeOrderConfirmPresentRemark(android.databinding.ObservableField<java.lang.String> OrderConfirmPresentRemark, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
          mDirtyFlags |= 0x100L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the flags in one locked step. A change that arrives while views are being
    // updated therefore marks fresh bits for the next pass and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<String> orderConfirmPresentDiscountText = null;
    // Fields are copied to locals so a setter running mid-pass cannot swap a value between two
    // reads.
    BuyCar buyCar = mBuyCar;
    StoreDetail storeDetail = mStoreDetail;
    OrderConfirmPresenter orderConfirmPresent = mOrderConfirmPresent;
    boolean ziti = mZiti;
    // read storeDetail.name
    String storeDetailName = ((dirtyFlags & 0x1820L) != 0 && storeDetail != null) ? storeDetail.getName() : null;
    DataBindingAdapter goodsAdapter;
    Drawable discountTypeBackground;
    String discountAmountText;
    String remarkText;
    String payPriceText;
    boolean discountTextEmpty;
    String discountTypeText;
    String discountText;

    // 0x11db is the union of the six presenter masks below, so none of this runs when no
    // presenter-related bit is set.
    if ((dirtyFlags & 0x11dbL) != 0) {
        if ((dirtyFlags & 0x1041L) != 0) {
            if (orderConfirmPresent != null) {
                // read orderConfirmPresent.discountText
                orderConfirmPresentDiscountText = orderConfirmPresent.discountText;
            }
            // Re-points slot 0 at whichever discountText field the current presenter holds,
            // possibly null. Later set calls on that field then mark bit 0x1.
            updateRegistration(0, orderConfirmPresentDiscountText);

            if (orderConfirmPresentDiscountText != null) {
                // read orderConfirmPresent.discountText.get()
                discountText = orderConfirmPresentDiscountText.get();
            } else {
                discountText = null;
            }

            // read LNTextUtil.isEmpty(orderConfirmPresent.discountText.get())
            discountTextEmpty = LNTextUtil.isEmpty(discountText);
        } else {
            discountTextEmpty = false;
            discountText = null;
        }
        if ((dirtyFlags & 0x1042L) != 0) {
            ObservableDouble orderConfirmPresentPayPrice;
            if (orderConfirmPresent != null) {
                // read orderConfirmPresent.payPrice
                orderConfirmPresentPayPrice = orderConfirmPresent.payPrice;
            } else {
                orderConfirmPresentPayPrice = null;
            }
            updateRegistration(1, orderConfirmPresentPayPrice);

            // read LNTextUtil.formatPrice(orderConfirmPresent.payPrice.get())
            String formattedPayPrice = LNTextUtil.formatPrice(orderConfirmPresentPayPrice != null ? orderConfirmPresentPayPrice.get() : 0.0);

            // read @string/str_money + LNTextUtil.formatPrice(orderConfirmPresent.payPrice.get())
            payPriceText = mboundView9.getResources().getString(R.string.str_money) + formattedPayPrice;
        } else {
            payPriceText = null;
        }
        if ((dirtyFlags & 0x1048L) != 0) {
            ObservableInt orderConfirmPresentDiscountType;
            if (orderConfirmPresent != null) {
                // read orderConfirmPresent.discountType
                orderConfirmPresentDiscountType = orderConfirmPresent.discountType;
            } else {
                orderConfirmPresentDiscountType = null;
            }
            updateRegistration(3, orderConfirmPresentDiscountType);

            // read orderConfirmPresent.discountType.get() == 1
            boolean discountTypeIsReduction = (orderConfirmPresentDiscountType != null ? orderConfirmPresentDiscountType.get() : 0) == 1;
            if ((dirtyFlags & 0x1048L) != 0) {
                if (discountTypeIsReduction) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
                }
            }

            // read discountType == 1 ? @string/str_jian : @string/str_zhe
            if (discountTypeIsReduction) {
                discountTypeText = mboundView4.getResources().getString(R.string.str_jian);
            } else {
                discountTypeText = mboundView4.getResources().getString(R.string.str_zhe);
            }
            // read discountType == 1 ? @drawable/fangkuang_green : @drawable/fangkuang_blue
            discountTypeBackground = discountTypeIsReduction ? DynamicUtil.getDrawableFromResource(mboundView4, R.drawable.fangkuang_green)
                    : DynamicUtil.getDrawableFromResource(mboundView4, R.drawable.fangkuang_blue);
        } else {
            discountTypeBackground = null;
            discountTypeText = null;
        }
        if ((dirtyFlags & 0x1050L) != 0) {
            ObservableDouble orderConfirmPresentDiscountAmount;
            if (orderConfirmPresent != null) {
                // read orderConfirmPresent.discountAmount
                orderConfirmPresentDiscountAmount = orderConfirmPresent.discountAmount;
            } else {
                orderConfirmPresentDiscountAmount = null;
            }
            updateRegistration(4, orderConfirmPresentDiscountAmount);

            // read LNTextUtil.formatDiscount(orderConfirmPresent.discountAmount.get())
            String formattedDiscountAmount = LNTextUtil.formatDiscount(orderConfirmPresentDiscountAmount != null ? orderConfirmPresentDiscountAmount.get() : 0.0);

            // read @string/str_jian_money + LNTextUtil.formatDiscount(orderConfirmPresent.discountAmount.get())
            discountAmountText = mboundView6.getResources().getString(R.string.str_jian_money) + formattedDiscountAmount;
        } else {
            discountAmountText = null;
        }
        if ((dirtyFlags & 0x10c0L) != 0) {
            ObservableField<DataBindingAdapter<Goods>> orderConfirmPresentGoodsListAdapter;
            if (orderConfirmPresent != null) {
                // read orderConfirmPresent.goodsListAdapter
                orderConfirmPresentGoodsListAdapter = orderConfirmPresent.goodsListAdapter;
            } else {
                orderConfirmPresentGoodsListAdapter = null;
            }
            // Slot 7 follows the adapter holder, so setting a new adapter into it marks 0x80 and
            // rebinds the RecyclerView.
            updateRegistration(7, orderConfirmPresentGoodsListAdapter);

            if (orderConfirmPresentGoodsListAdapter != null) {
                // read orderConfirmPresent.goodsListAdapter.get()
                goodsAdapter = orderConfirmPresentGoodsListAdapter.get();
            } else {
                goodsAdapter = null;
            }
        } else {
            goodsAdapter = null;
        }
        if ((dirtyFlags & 0x1140L) != 0) {
            ObservableField<String> orderConfirmPresentRemark;
            if (orderConfirmPresent != null) {
                // read orderConfirmPresent.remark
                orderConfirmPresentRemark = orderConfirmPresent.remark;
            } else {
                orderConfirmPresentRemark = null;
            }
            // Slot 8 follows the remark field; this is the path by which text stored by the
            // inverse listener returns here.
            updateRegistration(8, orderConfirmPresentRemark);

            if (orderConfirmPresentRemark != null) {
                // read orderConfirmPresent.remark.get()
                remarkText = orderConfirmPresentRemark.get();
            } else {
                remarkText = null;
            }
        } else {
            remarkText = null;
        }
    } else {
        // These defaults never reach a view, because each view block that reads them tests a mask
        // lying within 0x11db.
        goodsAdapter = null;
        discountTypeBackground = null;
        discountText = null;
        discountAmountText = null;
        remarkText = null;
        payPriceText = null;
        discountTextEmpty = false;
        discountTypeText = null;
    }
    // Freight is redone when BuyCar, its property 219, ziti or a full invalidate is dirty. When
    // ziti is true, bit 0x8000 is never set, so formatPrice is skipped.
    if ((dirtyFlags & 0x1604L) != 0) {
        if ((dirtyFlags & 0x1604L) != 0) {
            if (ziti) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
        }
    }
    String freightText;
    // For example, ziti false with no BuyCar gives str_money followed by formatPrice(0.0).
    if ((dirtyFlags & 0x8000L) != 0) {
        // read LNTextUtil.formatPrice(buyCar.getTotalFreight())
        String formattedFreight = LNTextUtil.formatPrice(buyCar != null ? buyCar.getTotalFreight() : 0.0);

        // read @string/str_money + LNTextUtil.formatPrice(buyCar.getTotalFreight())
        freightText = mboundView8.getResources().getString(R.string.str_money) + formattedFreight;
    } else {
        freightText = null;
    }
    // read ziti ? @string/str_money_0 : freight text
    String shownFreightText = (dirtyFlags & 0x1604L) != 0 ? (ziti ? mboundView8.getResources().getString(R.string.str_money_0) : freightText) : null;

    if ((dirtyFlags & 0x1041L) != 0) {
        // Both views follow the same emptiness flag, so the discount box and mboundView7 are
        // hidden or shown together.
        BindingAdapter.hideWhen(this.boxDiscounts, discountTextEmpty);
        TextViewBindingAdapter.setText(this.mboundView5, discountText);
        BindingAdapter.hideViewWhen(this.mboundView7, discountTextEmpty);
    }
    if ((dirtyFlags & 0x1140L) != 0) {
        // Runs when remark or the presenter changed, or on a full invalidate. This includes
        // writing back text that the inverse listener has just stored.
        TextViewBindingAdapter.setText(this.mboundView10, remarkText);
    }
    if ((dirtyFlags & 0x1000L) != 0) {
        // Attached only when 0x1000 is set, that is after invalidateAll. The inverse listener is
        // therefore installed on the first pass and not on every change.
        TextViewBindingAdapter.setTextWatcher(this.mboundView10, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
    }
    if ((dirtyFlags & 0x10c0L) != 0) {
        // goodsAdapter is null when the presenter, its goodsListAdapter field or that field's
        // value is null.
        BindingAdapter.bindAdapter(this.mboundView2, goodsAdapter);
    }
    if ((dirtyFlags & 0x1048L) != 0) {
        ViewBindingAdapter.setBackground(this.mboundView4, discountTypeBackground);
        TextViewBindingAdapter.setText(this.mboundView4, discountTypeText);
    }
    if ((dirtyFlags & 0x1050L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView6, discountAmountText);
    }
    if ((dirtyFlags & 0x1604L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView8, shownFreightText);
    }
    if ((dirtyFlags & 0x1042L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView9, payPriceText);
    }
    if ((dirtyFlags & 0x1820L) != 0) {
        TextViewBindingAdapter.setText(this.tvShopName, storeDetailName);
    }
  }

  /**
   * Accepts only a root tagged for layout_order_confirm_common_0. Any other tag, null included,
   * throws RuntimeException before any view is mapped.
   */
  public static LayoutOrderConfirmCommonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/layout_order_confirm_common_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutOrderConfirmCommonBinding(bindingComponent, view);
  }
}

/*
 * Binds a goods item to a title, price and count text and to add and remove buttons on a
 * RelativeLayout row. The goods object is observed in slot 0, so besides setGoods (bit 0x1) its
 * change notifications with ids 116, 171 and 183 set bits 0x4, 0x8 and 0x10. setOnClick sets 0x2
 * and invalidateAll sets 0x20. executeBindings uses per-view masks, so a single property change
 * refreshes only its own text view.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public class ItemBuyCarGoodsListBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final android.util.SparseIntArray viewIds = null;
	// views
	public final android.widget.ImageButton btnBuyCarAdd;
	public final android.widget.ImageButton btnBuyCarRemove;
	private final android.widget.RelativeLayout rootLayout;
	private final TextView tvCount;
	public final TextView tvPrice;
	public final TextView tvTitle;
	// variables
	private com.zenlano.mall.store.data.Goods goods;
	private android.view.View.OnClickListener onClick;

	/**
	 * -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces it with
	 * 0x20.
	 */
	private long dirtyFlags = -1;

	public ItemBuyCarGoodsListBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
		this.btnBuyCarAdd = (android.widget.ImageButton) bindings[5];
		this.btnBuyCarAdd.setTag(null);
		this.btnBuyCarRemove = (android.widget.ImageButton) bindings[3];
		this.btnBuyCarRemove.setTag(null);
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.tvCount = (TextView) bindings[4];
		this.tvCount.setTag(null);
		this.tvPrice = (TextView) bindings[2];
		this.tvPrice.setTag(null);
		this.tvTitle = (TextView) bindings[1];
		this.tvTitle.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x20L;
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

		case 64:
			setGoods((com.zenlano.mall.store.data.Goods) variable);
			break;
		case 129:
			setOnClick((android.view.View.OnClickListener) variable);
			break;
		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	public void setOnClick(android.view.View.OnClickListener onClick) {
		this.onClick = onClick;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(129);
		super.requestRebind();
	}

	public android.view.View.OnClickListener getOnClick() {
		return onClick;
	}

	public void setGoods(com.zenlano.mall.store.data.Goods goods) {
		// Registers the goods in observation slot 0 so that its property changes reach
		// onFieldChange and markDirty.
		updateRegistration(0, goods);
		this.goods = goods;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(64);
		super.requestRebind();
	}

	public com.zenlano.mall.store.data.Goods getGoods() {
		return goods;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return markDirty((com.zenlano.mall.store.data.Goods) object, fieldId);
		}
		return false;
	}

	// Maps a changed property id of the observed goods to its dirty flag.
	private boolean markDirty(com.zenlano.mall.store.data.Goods object, int fieldId) {
		// Id 0 dirties the whole goods object. Going by the masks in executeBindings, 116
		// refreshes the name, 171 the price and 183 the select count.
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		case 116: {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		case 171: {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		case 183: {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String goodsSelectCount = null;
		java.lang.String goodsPrice = null;
		android.view.View.OnClickListener onClick = this.onClick;
		com.zenlano.mall.store.data.Goods goods = this.goods;
		java.lang.String goodsName = null;
		double goodsPriceValue = 0;
		int goodsSelectCountValue = 0;

		// Mask 0x3d is the union of the three property masks, so no getter runs when only the
		// listener changed.
		if ((dirtyFlags & 0x3dL) != 0) {

			// A null goods keeps the defaults of 0, so the count shows "0" and the price is
			// formatPrice(0).
			if (((dirtyFlags & 0x31L) != 0) && (goods != null)) {
				// read goods.selectCount
				goodsSelectCountValue = goods.getSelectCount();
			}

			if (((dirtyFlags & 0x29L) != 0) && (goods != null)) {
				// read goods.price
				goodsPriceValue = goods.getPrice();
			}

			if ((dirtyFlags & 0x25L) != 0) {

				if (goods != null) {
					// read goods.name
					goodsName = goods.getName();
				}
			}
		}
		if ((dirtyFlags & 0x31L) != 0) {

			// Concatenating with an empty string turns the int into text, so 3 becomes "3".
			goodsSelectCount = "" + goodsSelectCountValue;
		}
		if ((dirtyFlags & 0x29L) != 0) {

			goodsPrice = com.zenlano.app.util.LNTextUtil.formatPrice(goodsPriceValue);
		}
		// Both buttons get the same listener, and below they get the same goods object as their
		// tag.
		if ((dirtyFlags & 0x22L) != 0) {

			this.btnBuyCarAdd.setOnClickListener(onClick);
			this.btnBuyCarRemove.setOnClickListener(onClick);
		}
		if ((dirtyFlags & 0x21L) != 0) {

			this.btnBuyCarAdd.setTag(goods);
			this.btnBuyCarRemove.setTag(goods);
		}
		if ((dirtyFlags & 0x31L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, goodsSelectCount);
		}
		if ((dirtyFlags & 0x29L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, goodsPrice);
		}
		// Only a new goods object, its id-116 property or a full refresh rewrites the title. A
		// null goods sets a null text.
		if ((dirtyFlags & 0x25L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, goodsName);
		}
	}

	public static ItemBuyCarGoodsListBinding bind(View view, DataBindingComponent bindingComponent) {
		// A view whose tag does not match this layout fails with a RuntimeException instead of
		// being bound.
		if (!"layout/item_buy_car_goods_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemBuyCarGoodsListBinding(bindingComponent, view);
	}
}

/*
 * Binds an ad object and a click listener onto a single image view. The setters record changes as
 * bits in dirtyFlags and request a rebind, and executeBindings later takes and clears those bits,
 * updating only the view properties they affect. The ad is also observed through observation slot
 * 0, so onFieldChange and markDirty turn its change notifications into more dirty bits. Bit 0x1
 * marks a new ad, 0x2 a new listener, 0x4 the ad property reported as id 222, and 0x8 a full
 * refresh.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class ItemAdBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final android.util.SparseIntArray viewIds = null;
	// views
	public final android.widget.ImageView imgImage;
	// variables
	private com.zenlano.mall.home.data.Ad ad;
	private android.view.View.OnClickListener onClick;

	/**
	 * Starts at -1, with every bit set, so all bindings count as pending until the constructor's
	 * invalidateAll narrows the value to the full-refresh bit 0x8.
	 */
	private long dirtyFlags = -1;

	public ItemAdBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewIds);
		this.imgImage = (android.widget.ImageView) bindings[0];
		this.imgImage.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x8L;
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

		case 1:
			setAd((com.zenlano.mall.home.data.Ad) variable);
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

	public void setAd(com.zenlano.mall.home.data.Ad ad) {
		// Registers the new ad in observation slot 0, which onFieldChange later receives as
		// localFieldId 0.
		updateRegistration(0, ad);
		this.ad = ad;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	public com.zenlano.mall.home.data.Ad getAd() {
		return ad;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return markDirty((com.zenlano.mall.home.data.Ad) object, fieldId);
		}
		return false;
	}

	// Maps a changed property id of the observed ad to its dirty flag.
	private boolean markDirty(com.zenlano.mall.home.data.Ad object, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		case 222: {
			synchronized (this) {
				dirtyFlags |= 0x4L;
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
		java.lang.String adUrl = null;
		android.view.View.OnClickListener onClick = this.onClick;
		com.zenlano.mall.home.data.Ad ad = this.ad;

		// Mask 0xd joins a new ad (0x1), its id-222 property (0x4) and a full refresh (0x8), so
		// the URL is read again for any of them. A null ad leaves adUrl null, and that null is
		// still passed to the adapter.
		if ((dirtyFlags & 0xdL) != 0) {

			if (ad != null) {
				// read ad.url
				adUrl = ad.getUrl();
			}
		}
		if ((dirtyFlags & 0xdL) != 0) {

			com.zenlano.app.LNDataBindingAdapter.setImageUrlNoDefault(this.imgImage, adUrl);
		}
		if ((dirtyFlags & 0xaL) != 0) {

			this.imgImage.setOnClickListener(onClick);
		}
		// Mask 0x9 leaves out bit 0x4, so the tag, which is the ad object itself, changes only
		// when the ad is replaced or on a full refresh.
		if ((dirtyFlags & 0x9L) != 0) {

			this.imgImage.setTag(ad);
		}
	}

	public static ItemAdBinding bind(View view, DataBindingComponent bindingComponent) {
		// A view whose tag is not the expected layout marker fails with a RuntimeException instead
		// of having its views mapped.
		if (!"layout/item_ad_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemAdBinding(bindingComponent, view);
	}
}

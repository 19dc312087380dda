/*
 * Displays an address as a name-and-contact line and a street line on a LinearLayout root, with no
 * click handling. Only setAddress changes state: it sets dirty bit 0x1 and requests a rebind,
 * while 0x2 marks a full refresh from invalidateAll. executeBindings takes and clears the bits,
 * builds both strings from the address getters and writes them with the address as the root tag.
 * The address is not observed, so onFieldChange always returns false.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.zenlano.mall.R;

public class ItemAddressNoArrowBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Gives the image view, which has no binding tag, slot 3 of the four mapped slots.
	 */
	private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

	static {
		viewIds.put(R.id.imageView19, 3);
	}

	// views
	public final android.widget.ImageView imageView19;
	private final android.widget.LinearLayout rootLayout;
	private final TextView textName;
	private final TextView textAddress;
	// variables
	private com.zenlano.mall.user.AddressInterface address;

	/**
	 * -1 marks everything pending until invalidateAll in the constructor sets the single
	 * full-refresh bit.
	 */
	private long dirtyFlags = -1;

	public ItemAddressNoArrowBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
		this.imageView19 = (android.widget.ImageView) bindings[3];
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.textName = (TextView) bindings[1];
		this.textName.setTag(null);
		this.textAddress = (TextView) bindings[2];
		this.textAddress.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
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

		case 4:
			setAddress((com.zenlano.mall.user.AddressInterface) variable);
			break;
		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	public void setAddress(com.zenlano.mall.user.AddressInterface address) {
		this.address = address;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	public com.zenlano.mall.user.AddressInterface getAddress() {
		return address;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		boolean addressNull = false;
		java.lang.String addressAddress = null;
		com.zenlano.mall.user.AddressInterface address = this.address;
		java.lang.String addressHouseNumber = null;
		java.lang.String addressText = null;
		java.lang.String addressName = null;
		java.lang.String addressNameContact = null;
		java.lang.String nameText = null;
		java.lang.String addressContact = null;

		// Mask 0x3 is a new address or a full refresh. The extra local bits 0x4 and 0x10 are set
		// for a non-null address and gate the getter calls, and 0x8 and 0x20 are set for a null
		// one.
		if ((dirtyFlags & 0x3L) != 0) {

			addressNull = address == null;
			if ((dirtyFlags & 0x3L) != 0) {
				if (addressNull) {
					dirtyFlags |= 0x8L;
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x4L;
					dirtyFlags |= 0x10L;
				}
			}
		}
		if ((dirtyFlags & 0x10L) != 0) {

			if (address != null) {
				// read address.name
				addressName = address.getName();
				// read address.contact
				addressContact = address.getContact();
			}
			// The result is name, a comma, then contact, so "A" and "123" give "A,123".
			addressNameContact = addressName + ",";
			addressNameContact = addressNameContact + addressContact;
		}
		if ((dirtyFlags & 0x4L) != 0) {

			if (address != null) {
				// read address.houseNumber
				addressHouseNumber = address.getHouseNumber();
				// read address.address
				addressAddress = address.getAddress();
			}
			// The house number is appended directly to the street text with no space between them.
			addressText = addressAddress + addressHouseNumber;
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// A null address blanks both text views instead of showing the joined strings.
			addressText = ((addressNull)) ? "" : addressText;
			nameText = ((addressNull)) ? "" : addressNameContact;
		}
		if ((dirtyFlags & 0x3L) != 0) {

			this.rootLayout.setTag(address);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.textName, nameText);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.textAddress, addressText);
		}
	}

	public static ItemAddressNoArrowBinding bind(View view, DataBindingComponent bindingComponent) {
		// The tag check guards against binding a view inflated from a different layout.
		if (!"layout/item_address_no_arrow_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemAddressNoArrowBinding(bindingComponent, view);
	}
}

/*
 * Binds one ordered goods item to an editable comment row: image, name, price, quantity, three
 * rating radio buttons and a comment EditText. Two observable slots are used: slot 1 is the goods,
 * with bits 0x2 to 0x40, and slot 0 is the goods' commentText field, with bit 0x1. Text typed into
 * etContent flows back through etContentListener into commentText. That set triggers the slot-0
 * callback, which marks 0x1 for the next executeBindings pass. The rating group's listener comes
 * from goods.onCheckChange, and each radio button carries its level number as a tag.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenlano.app.LNDataBindingAdapter;
import com.zenlano.mall.R;
import com.zenlano.mall.order.data.OrderList;

public class ItemGoodsCommentEdtBinding extends ViewDataBinding {

        /**
         * The two-way path: on each text change it reads the EditText's string and writes it into
         * the current goods' commentText.
         */
        private android.databinding.InverseBindingListener etContentListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of goods.commentText
                //         is goods.commentText.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
                // goods.commentText
                android.databinding.ObservableField<java.lang.String> goodsCommentText = null;
                // goods.commentText != null
                boolean goodsCommentTextJavaLangObjectNull = false;
                // goods != null
                boolean goodsJavaLangObjectNull = false;
                // goods.commentText.set((java.lang.String) callbackArg_0)
                boolean goodsCommentTextSet = false;
                // goods
                OrderList.Goods goods = ItemGoodsCommentEdtBinding.this.goods;



                // The write happens only when both the goods and its commentText are non-null.
                // Otherwise the typed text stays in the EditText only.
                goodsJavaLangObjectNull = (goods) != (null);
                if (goodsJavaLangObjectNull) {


                    goodsCommentText = goods.commentText;
                    goodsCommentTextJavaLangObjectNull = (goodsCommentText) != (null);
                    if (goodsCommentTextJavaLangObjectNull) {


                        goodsCommentTextSet = true;
                    }
                }
                if (goodsCommentTextSet) {
                        // ObservableField.set notifies the listener registered on slot 0, so the
                        // text is pushed back to etContent on the following pass.
                        goodsCommentText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        };
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final RadioButton btnChaping;

    public final RadioButton btnHaoping;

    public final RadioButton btnZhongping;

    public final EditText etContent;

    public final ImageView goodsImg;

    private final LinearLayout rootLayout;

    private final RadioGroup rgRating;

    public final TextView tvBuynum;

    public final TextView tvGoodsName;

    public final TextView tvPrice;
    private OrderList.Goods goods;

    /**
     * Bit 0x1 is commentText's value, 0x2 the goods object, 0x4 to 0x40 single goods properties,
     * and 0x80 a full rebind. The initial -1 is replaced by 0x80 in the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ItemGoodsCommentEdtBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 slots are 0 for the commentText field and 1 for the goods, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnChaping = (android.widget.RadioButton) bindings[8];
        this.btnChaping.setTag(null);
        this.btnHaoping = (android.widget.RadioButton) bindings[6];
        this.btnHaoping.setTag(null);
        this.btnZhongping = (android.widget.RadioButton) bindings[7];
        this.btnZhongping.setTag(null);
        this.etContent = (android.widget.EditText) bindings[9];
        this.etContent.setTag(null);
        this.goodsImg = (android.widget.ImageView) bindings[1];
        this.goodsImg.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rgRating = (android.widget.RadioGroup) bindings[5];
        this.rgRating.setTag(null);
        this.tvBuynum = (android.widget.TextView) bindings[4];
        this.tvBuynum.setTag(null);
        this.tvGoodsName = (android.widget.TextView) bindings[2];
        this.tvGoodsName.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[3];
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 appears in every mask below and alone gates the one-time tag and
                // text-watcher setup.
                dirtyFlags = 0x80L;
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
            case 64 :
                setGoods((com.zenlano.mall.order.data.OrderList.Goods) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setGoods(com.zenlano.mall.order.data.OrderList.Goods Goods) {
        // Registers the new goods on slot 1. Slot 0 is re-pointed to its commentText only during
        // executeBindings.
        updateRegistration(1, Goods);
        this.goods = Goods;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    public com.zenlano.mall.order.data.OrderList.Goods getGoods() {
        return goods;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateCommentTextField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return updateGoodsField((com.zenlano.mall.order.data.OrderList.Goods) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change raised by set, counts. It marks 0x1, which is in the
     * masks 0x83 and 0xff only, so only etContent's text is refreshed.
     */
    private boolean updateCommentTextField(android.databinding.ObservableField<java.lang.String> CommentText, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // Marks the bindings that depend on the changed property as dirty.
    private boolean updateGoodsField(OrderList.Goods Goods, int fieldId) {
        // Each property id maps to one bit. For example, 35 sets 0x40, matched by 0xc2, which
        // re-reads commentLevel and re-checks the radio buttons. 71 sets 0x20, matched by 0xa2,
        // which rebuilds the quantity text.
        boolean result = true;
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                break;
            case 35 :
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                break;
            case 68 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                break;
            case 69 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                break;
            case 70 :
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                break;
            case 71 :
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps flags raised during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> goodsCommentText = null;
        boolean goodsCommentLevelEqualsInt2 = false;
        boolean goodsCommentLevelEqualsInt3 = false;
        java.lang.String GoodsUtilFormatDoubleGoodsGoodsPrice = null;
        java.lang.String commentTextGet = null;
        java.lang.String tvPriceResourcesGetStringR_string_moneyGoodsUtilFormatDoubleGoodsGoodsPrice = null;
        double goodsGoodsPrice = 0.0;
        java.lang.String goodsGoodsName = null;
        java.lang.String goodsImgToString = null;
        java.lang.String tvBuynumResourcesGetStringR_string_x_IntGoodsGoodsQuantity = null;
        com.zenlano.mall.order.data.OrderList.Goods goods = this.goods;
        boolean goodsCommentLevelEqualsInt1 = false;
        android.widget.RadioGroup.OnCheckedChangeListener goodsOnCheckChange = null;
        int intGoodsGoodsQuantity = 0;
        int goodsCommentLevel = 0;

        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x83L) != 0) {

                    if (goods != null) {
                        // read goods.commentText
                        goodsCommentText = goods.commentText;
                    }
                    // Runs on every pass that matches 0x83, so slot 0 always follows the
                    // commentText of the goods now bound. The listener from a replaced goods'
                    // field is dropped this way.
                    updateRegistration(0, goodsCommentText);


                    if (goodsCommentText != null) {
                        // read goods.commentText.get()
                        commentTextGet = goodsCommentText.get();
                    }
            }
            // Each of the three flags is true for only one level. Level 1 checks btnHaoping, 2
            // btnZhongping, and 3 btnChaping. Any other level, including 0 when the goods is null,
            // leaves all three unchecked.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (goods != null) {
                        // read goods.commentLevel
                        goodsCommentLevel = goods.commentLevel;
                    }


                    // read goods.commentLevel == 2
                    goodsCommentLevelEqualsInt2 = (goodsCommentLevel) == (2);
                    // read goods.commentLevel == 1
                    goodsCommentLevelEqualsInt1 = (goodsCommentLevel) == (1);
                    // read goods.commentLevel == 3
                    goodsCommentLevelEqualsInt3 = (goodsCommentLevel) == (3);
            }
            // The listener is re-read only when the goods is replaced or on a full rebind. No
            // property bit tracks onCheckChange, so changing that field on the same goods does not
            // reach the RadioGroup.
            if ((dirtyFlags & 0x82L) != 0) {

                    if (goods != null) {
                        // read goods.onCheckChange
                        goodsOnCheckChange = goods.onCheckChange;
                    }
            }
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (goods != null) {
                        // read goods.goodsName
                        goodsGoodsName = goods.getGoodsName();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (goods != null) {
                        // read goods.goodsQuantity
                        intGoodsGoodsQuantity = goods.getGoodsQuantity();
                    }


                    // read @string/str_x + goods.goodsQuantity
                    tvBuynumResourcesGetStringR_string_x_IntGoodsGoodsQuantity = tvBuynum.getResources().getString(R.string.str_x) + intGoodsGoodsQuantity;
            }
            if ((dirtyFlags & 0x86L) != 0) {

                    if (goods != null) {
                        // read goods.goodsImg
                        goodsImgToString = goods.getGoodsImg();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (goods != null) {
                        // read goods.goodsPrice
                        goodsGoodsPrice = goods.getGoodsPrice();
                    }


                    // read com.zenlano.app.util.LNTextUtil.formatPrice(goods.goodsPrice)
                    GoodsUtilFormatDoubleGoodsGoodsPrice = com.zenlano.app.util.LNTextUtil.formatPrice(goodsGoodsPrice);
                    // read @string/str_money + com.zenlano.app.util.LNTextUtil.formatPrice(goods.goodsPrice)
                    tvPriceResourcesGetStringR_string_moneyGoodsUtilFormatDoubleGoodsGoodsPrice = tvPrice.getResources().getString(R.string.str_money) + GoodsUtilFormatDoubleGoodsGoodsPrice;
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnChaping, goodsCommentLevelEqualsInt3);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnHaoping, goodsCommentLevelEqualsInt1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnZhongping, goodsCommentLevelEqualsInt2);
        }
        // This is one-time setup on a full rebind. The tags 3, 1 and 2 equal the levels that check
        // the same buttons above. The watcher is installed with only the inverse listener; its
        // three text-change callbacks are null.
        if ((dirtyFlags & 0x80L) != 0) {

                this.btnChaping.setTag(3);
                this.btnHaoping.setTag(1);
                this.btnZhongping.setTag(2);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, null, null, null, etContentListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, commentTextGet);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // Uses the app's 10dp rounded-image adapter with the goods image URL; the URL is null
            // when there is no goods.
            LNDataBindingAdapter.setRoundImageUrl10dp(this.goodsImg, goodsImgToString);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.rgRating.setOnCheckedChangeListener(goodsOnCheckChange);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuynum, tvBuynumResourcesGetStringR_string_x_IntGoodsGoodsQuantity);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodsGoodsName);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceResourcesGetStringR_string_moneyGoodsUtilFormatDoubleGoodsGoodsPrice);
        }
    }

    public static ItemGoodsCommentEdtBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is bound; any other tag throws with the
        // found tag in the message.
        if (!"layout/item_goods_comment_edt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsCommentEdtBinding(bindingComponent, view);
    }
}

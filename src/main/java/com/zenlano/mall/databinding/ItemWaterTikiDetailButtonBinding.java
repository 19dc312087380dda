/*
 * Decides which action buttons and divider views show for a WaterTikiInterface item, from three
 * inputs: an isDetail flag, one shared click listener and the item. Each setter sets one low bit
 * and requests a rebind. executeBindings then reads the item's status and remaining-number text
 * and turns them into visibility, text and color. During that pass, higher bits are ORed into a
 * local copy of the flags only to record which branch a condition took, so later steps compute
 * just the values that branch needs. The item is not observed, so changes inside it show only
 * after setWaterTikiDetail or invalidateAll runs again.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.zenlano.mall.R;
import com.zenlano.mall.watertiki.interfaces.WaterTikiInterface;

public class ItemWaterTikiDetailButtonBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final Button btnBuyAgain;
    public final Button btnCallQuick;
    public final Button btnGoDetail;
    public final Button btnGoPay;
    public final Button btnRefund;
    public final LinearLayout btnSendWater;
    public final Button btnTousu;
    public final LinearLayout mainView1;
    private final TextView tvRemainNumber;
    private final View viewSendWater;
    private final View viewBuyAgain;
    private final View viewTousu;
    private final View viewRefund;
    private final View viewGoPay;
    private final View viewGoDetail;
    // variables
    private boolean isDetail;
    /**
     * One listener serves all seven clickable views; the tag set on each view carries the item.
     */
    private View.OnClickListener clickListener;
    /**
     * This item is not registered for change tracking (the constructor reserves zero observable
     * slots).
     */
    private WaterTikiInterface waterTikiDetail;
    // bit flags of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;

    public ItemWaterTikiDetailButtonBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Fifteen views are mapped, with bindings[0] as mainView1, the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnBuyAgain = (Button) bindings[12];
        this.btnBuyAgain.setTag(null);
        this.btnCallQuick = (Button) bindings[5];
        this.btnCallQuick.setTag(null);
        this.btnGoDetail = (Button) bindings[14];
        this.btnGoDetail.setTag(null);
        this.btnGoPay = (Button) bindings[7];
        this.btnGoPay.setTag(null);
        this.btnRefund = (Button) bindings[3];
        this.btnRefund.setTag(null);
        this.btnSendWater = (LinearLayout) bindings[9];
        this.btnSendWater.setTag(null);
        this.btnTousu = (Button) bindings[1];
        this.btnTousu.setTag(null);
        this.mainView1 = (LinearLayout) bindings[0];
        this.mainView1.setTag(null);
        this.tvRemainNumber = (TextView) bindings[10];
        this.tvRemainNumber.setTag(null);
        this.viewSendWater = (View) bindings[11];
        this.viewSendWater.setTag(null);
        this.viewBuyAgain = (View) bindings[13];
        this.viewBuyAgain.setTag(null);
        this.viewTousu = (View) bindings[2];
        this.viewTousu.setTag(null);
        this.viewRefund = (View) bindings[4];
        this.viewRefund.setTag(null);
        this.viewGoPay = (View) bindings[6];
        this.viewGoPay.setTag(null);
        this.viewGoDetail = (View) bindings[8];
        this.viewGoDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The low bits are 0x1 for isDetail, 0x2 for the listener, 0x4 for the item and 0x8
            // for everything. The masks are built from them: 0xd covers isDetail-dependent views,
            // 0xc covers item-only views and 0xa covers listeners. Bit 0x8 is in all three masks.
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
            case 88:
                // The value is unboxed from Boolean, so passing null for this id throws
                // NullPointerException.
                setIsDetail((Boolean) variable);
                break;
            case 129:
                setOnClick((View.OnClickListener) variable);
                break;
            case 233:
                setWaterTikiDetail((WaterTikiInterface) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsDetail(boolean isDetail) {
        this.isDetail = isDetail;
        synchronized (this) {
            // Bit 0x1 is only in mask 0xd. Changing isDetail re-evaluates call-quick, go-detail,
            // complaint, main view and viewGoPay, while views under 0xc keep their last state.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    public boolean getIsDetail() {
        return isDetail;
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.clickListener = onClick;
        synchronized (this) {
            // Bit 0x2 is only in mask 0xa, so a new listener re-attaches listeners without
            // recomputing any visibility.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public View.OnClickListener getOnClick() {
        return clickListener;
    }

    public void setWaterTikiDetail(WaterTikiInterface waterTikiDetail) {
        this.waterTikiDetail = waterTikiDetail;
        synchronized (this) {
            // Bit 0x4 is in both 0xc and 0xd, so a new item recomputes every status-based view.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    public WaterTikiInterface getWaterTikiDetail() {
        return waterTikiDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean buyAgainVisible = false;
        boolean refundVisible = false;
        int statusThreeFlag = 0;
        boolean mainViewVisible = false;
        boolean goPayVisible = false;
        boolean statusFour = false;
        boolean tousuVisible = false;
        int threeOrFourFlag = 0;
        boolean goDetailVisible = false;
        boolean isDetail = this.isDetail;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.zenlano.mall.watertiki.interfaces.WaterTikiInterface waterTikiDetail = this.waterTikiDetail;
        int status = 0;
        int callQuickTextColor;
        String tvRemainNumberGetRemainNumberText;

        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                // Bits 0x20, 0x200 and 0x2000 mark the detail branch, and 0x10, 0x100 and 0x1000
                // mark the list branch. Later blocks test these to compute only the chosen
                // variant's values.
                if (isDetail) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                if (isDetail) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // The text stays null when there is no item or when only isDetail changed. In the
            // second case it is not written, because setText runs only under 0xc.
            if ((dirtyFlags & 0xcL) != 0 && waterTikiDetail != null) {
                // read waterTikiDetail.remainNumberText
                tvRemainNumberGetRemainNumberText = waterTikiDetail.getRemainNumberText();
            } else {
                tvRemainNumberGetRemainNumberText = null;
            }

            // read waterTikiDetail.status
            if (waterTikiDetail != null) {
                // A missing item counts as status 0, which matches none of 1 to 6. Every status
                // button then hides, mainView1 stays visible in both modes and go-detail stays
                // hidden.
                status = waterTikiDetail.getStatus();
            } else {
                status = 0;
            }

            if ((dirtyFlags & 0xcL) != 0) {
                // Status 6 shows buy-again, 2 shows refund, 1 shows go-pay, and 3 is kept as a 0/1
                // flag for the send-water and call-quick rules.
                buyAgainVisible = status == 6;
                refundVisible = status == 2;
                statusThreeFlag = status == 3 ? 1 : 0;
                goPayVisible = status == 1;

                if ((dirtyFlags & 0xcL) != 0) {
                    if (refundVisible) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (statusThreeFlag != 0) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    if (goPayVisible) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // The call-quick text uses the c_ff7e00 color resource only while refund is
                // visible (status 2), and font_9c9c9c otherwise.
                if (refundVisible) {
                    callQuickTextColor = DynamicUtil.getColorFromResource(this.btnCallQuick, R.color.c_ff7e00);
                } else {
                    callQuickTextColor = DynamicUtil.getColorFromResource(this.btnCallQuick, R.color.font_9c9c9c);
                }
            } else {
                // This is reached only when isDetail alone changed. setTextColor runs under 0xc,
                // so this 0 is never applied.
                callQuickTextColor = 0;
            }

            // The status 4 result feeds send-water, call-quick and the complaint rule.
            statusFour = status == 4;
            if ((dirtyFlags & 0xdL) != 0) {
                if (statusFour) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            tvRemainNumberGetRemainNumberText = null;
            callQuickTextColor = 0;
        }

        boolean notStatusFive;
        boolean statusFive;
        // Status is needed again when a detail-branch or list-branch marker is set. The first
        // block may not have read it, for example when only isDetail changed.
        if ((dirtyFlags & 0x9220L) != 0) {

            if (waterTikiDetail != null) {
                status = waterTikiDetail.getStatus();
            }
            if ((dirtyFlags & 0x8200L) != 0) {
                goPayVisible = status == 1;
                if ((dirtyFlags & 0x200L) != 0) {
                    if (goPayVisible) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            // statusFive is computed only on the list branch and notStatusFive only on the detail
            // branch; each is used by just one side of the ternaries below.
            if ((dirtyFlags & 0x1000L) != 0) {
                statusFive = status == 5;
            } else {
                statusFive = false;
            }
            if ((dirtyFlags & 0x20L) != 0) {
                notStatusFive = status != 5;
            } else {
                notStatusFive = false;
            }
        } else {
            notStatusFive = false;
            statusFive = false;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // For example, at status 5 the detail variant hides the whole mainView1, while the
            // list variant keeps it and shows go-detail. At any other status, go-detail stays
            // hidden.
            mainViewVisible = isDetail ? notStatusFive : true;
            goDetailVisible = isDetail ? false : statusFive;
        }

        // 0x40 is set only on the detail branch while go-pay is hidden. Refund is recomputed here
        // for passes where only isDetail changed and the 0xc block did not run.
        if ((dirtyFlags & 0x40L) != 0) {
            refundVisible = status == 2;
            if ((dirtyFlags & 0xcL) != 0) {
                if (refundVisible) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }

        boolean payOrRefund;
        // On the detail branch, payOrRefund is true for status 1 or 2.
        if ((dirtyFlags & 0x200L) != 0) {
            if (goPayVisible) {
                payOrRefund = true;
            } else {
                payOrRefund = refundVisible;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                if (payOrRefund) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        } else {
            payOrRefund = false;
        }

        // Marker 0x1000000 means neither pay nor refund, so the status 3 flag is filled in before
        // the combined flag below reads it.
        if ((dirtyFlags & 0x1000000L) != 0) {
            statusThreeFlag = status == 3 ? 1 : 0;
            if ((dirtyFlags & 0xcL) != 0) {
                if (statusThreeFlag != 0) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }

        int payRefundOrThreeFlag;
        // This combined flag is 1 for status 1, 2 or 3. When it is 0, marker 0x10000 asks for the
        // status 4 check next.
        if ((dirtyFlags & 0x200L) != 0) {
            if (payOrRefund) {
                payRefundOrThreeFlag = 1;
            } else {
                payRefundOrThreeFlag = statusThreeFlag;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                if (payRefundOrThreeFlag != 0) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            payRefundOrThreeFlag = 0;
        }

        if ((dirtyFlags & 0x10000L) != 0) {
            statusFour = status == 4;
            if ((dirtyFlags & 0xdL) != 0) {
                if (statusFour) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        // status 1, 2, 3 or 4 while the detail variant is shown
        boolean detailActionStatus = (dirtyFlags & 0x200L) != 0 ? payRefundOrThreeFlag != 0 ? true : statusFour : false;
        if ((dirtyFlags & 0xdL) != 0) {
            // The complaint button shows only in the detail variant at status 1 to 4. At status 4,
            // for example, the combined flag is 0 but statusFour is true, so it is visible; status
            // 6 hides it, and the list variant always hides it.
            tousuVisible = !isDetail ? false : detailActionStatus;
        }

        // Marker 0x400 means status is not 4, so the status 3 flag is recomputed for the
        // three-or-four test.
        if ((dirtyFlags & 0x400L) != 0) {
            statusThreeFlag = status == 3 ? 1 : 0;
            if ((dirtyFlags & 0xcL) != 0) {
                if (statusThreeFlag != 0) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }

        // threeOrFourFlag is 1 for status 3 or 4. When it is 0, marker 0x100000 sends the next
        // step to the go-pay rule.
        if ((dirtyFlags & 0xdL) != 0) {
            if (statusFour) {
                threeOrFourFlag = 1;
            } else {
                threeOrFourFlag = statusThreeFlag;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (threeOrFourFlag != 0) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }

        boolean callQuickByStatus;
        // When status is neither 3 nor 4, call-quick still shows in the detail variant at status 1
        // (go-pay).
        if ((dirtyFlags & 0x100000L) != 0) {
            if (isDetail) {
                callQuickByStatus = goPayVisible;
            } else {
                callQuickByStatus = false;
            }
        } else {
            callQuickByStatus = false;
        }

        boolean sendWaterVisible;
        // Send-water and its divider show for status 3 or 4. They are set only under 0xc, so the
        // value is computed only then.
        if ((dirtyFlags & 0xcL) != 0) {
            sendWaterVisible = statusThreeFlag != 0 ? true : statusFour;
        } else {
            sendWaterVisible = false;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Status 3 or 4 forces call-quick on. If it is still off, marker 0x4000000 triggers
            // the refund check just below.
            if (threeOrFourFlag != 0) {
                callQuickByStatus = true;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (callQuickByStatus) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            callQuickByStatus = false;
        }

        if ((dirtyFlags & 0x4000000L) != 0) {
            refundVisible = status == 2;
            if ((dirtyFlags & 0xcL) != 0) {
                if (refundVisible) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }

        boolean callQuickVisible;
        // Call-quick shows for status 2, 3 or 4 in both variants, and additionally for status 1 in
        // detail. For example, list status 1 gives false from both callQuickByStatus and
        // refundVisible, so the button is hidden.
        if ((dirtyFlags & 0xdL) != 0) {
            if (callQuickByStatus) {
                callQuickVisible = true;
            } else {
                callQuickVisible = refundVisible;
            }
        } else {
            callQuickVisible = false;
        }

        // The same listener goes on all seven clickable views; mainView1 gets none.
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnBuyAgain.setOnClickListener(clickListener);
            this.btnCallQuick.setOnClickListener(clickListener);
            this.btnGoDetail.setOnClickListener(clickListener);
            this.btnGoPay.setOnClickListener(clickListener);
            this.btnRefund.setOnClickListener(clickListener);
            this.btnSendWater.setOnClickListener(clickListener);
            this.btnTousu.setOnClickListener(clickListener);
        }
        // Each clickable view gets the item as its tag, and the item-only visibilities are
        // applied. viewGoDetail follows goPayVisible and shows at status 1.
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnBuyAgain.setTag(waterTikiDetail);
            BindingAdapter.bindVisibleOrGone(this.btnBuyAgain, buyAgainVisible);
            this.btnCallQuick.setTag(waterTikiDetail);
            this.btnCallQuick.setTextColor(callQuickTextColor);
            this.btnGoDetail.setTag(waterTikiDetail);
            this.btnGoPay.setTag(waterTikiDetail);
            BindingAdapter.bindVisibleOrGone(this.btnGoPay, goPayVisible);
            this.btnRefund.setTag(waterTikiDetail);
            BindingAdapter.bindVisibleOrGone(this.btnRefund, refundVisible);
            this.btnSendWater.setTag(waterTikiDetail);
            BindingAdapter.bindGroupVisibleOrGone(this.btnSendWater, sendWaterVisible);
            this.btnTousu.setTag(waterTikiDetail);
            TextViewBindingAdapter.setText(this.tvRemainNumber, tvRemainNumberGetRemainNumberText);
            BindingAdapter.bindVisibleOrGone(this.viewSendWater, sendWaterVisible);
            BindingAdapter.bindVisibleOrGone(this.viewBuyAgain, buyAgainVisible);
            BindingAdapter.bindVisibleOrGone(this.viewRefund, refundVisible);
            BindingAdapter.bindVisibleOrGone(this.viewGoDetail, goPayVisible);
        }
        // These views depend on isDetail as well as status. viewGoPay follows the call-quick
        // result.
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapter.bindVisibleOrGone(this.btnCallQuick, callQuickVisible);
            BindingAdapter.bindVisibleOrGone(this.btnGoDetail, goDetailVisible);
            BindingAdapter.bindVisibleOrGone(this.btnTousu, tousuVisible);
            BindingAdapter.bindGroupVisibleOrGone(this.mainView1, mainViewVisible);
            BindingAdapter.bindVisibleOrGone(this.viewTousu, tousuVisible);
            BindingAdapter.bindVisibleOrGone(this.viewGoPay, callQuickVisible);
        }
    }

    public static ItemWaterTikiDetailButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise the mapped views would not match, so
        // the method fails fast with a RuntimeException.
        if (!"layout/item_water_tiki_detail_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWaterTikiDetailButtonBinding(bindingComponent, view);
    }

}

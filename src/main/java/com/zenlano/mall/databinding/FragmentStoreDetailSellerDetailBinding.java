/*
 * Binds one StoreDetail and its Notice, two click listeners, a line count and a visibility flag
 * onto a fixed set of views in the store's seller-detail layout. Each setter and each
 * observed-property callback ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears that mask under the lock, reads only the values whose bits are set, and
 * pushes them into the views through binding adapters. The StoreDetail is observed in slot 1 and
 * its Notice in slot 0; the Notice registration is refreshed whenever the notice is reread. Bit
 * 0x100000 is the full-rebind bit, and every test in executeBindings includes it, so invalidateAll
 * refreshes every bound view.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.base.databinding.DrawableBindingAdapter;
import com.zenlano.app.LNDataBindingAdapter;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.store.data.StoreDetail;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentStoreDetailSellerDetailBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The views listed here carry no binding expressions, so mapBindings finds them by resource id
    // and stores them at indices 20–24 of the bindings array.
    sViewsWithIds.put(R.id.linearLayout3, 20);
    sViewsWithIds.put(R.id.textView5, 21);
    sViewsWithIds.put(R.id.textView9, 22);
    sViewsWithIds.put(R.id.textView3, 23);
    sViewsWithIds.put(R.id.webView_store_detail, 24);
  }
  // views
  public final CircleImageView imgLogo;
  public final LinearLayout linearLayout3;
  private final LinearLayout layoutRoot;
  private final ProgressBar progressBar;
  private final TextView tvOpenTime;
  // variables
  private boolean visible;
  private int line;
  private StoreDetail storeDetail;
  private View.OnClickListener commentClick;
  private View.OnClickListener callSeller;
  private final LinearLayout layoutCallSeller;
  private final TextView tvContact;
  private final TextView tvAddress;
  private final LinearLayout layoutJian;
  private final TextView tvJianDiscount;
  private final LinearLayout layoutZhe;
  private final TextView tvZheDiscount;
  private final LinearLayout layoutShui;
  private final TextView tvShuiDiscount;
  private final NestedScrollView scrollView;
  private final LinearLayout layoutNotice;
  public final TextView textView3;
  public final TextView textView5;
  public final TextView textView9;
  public final TextView tvComment1;
  public final TextView tvComment2;
  public final TextView tvGonggaoContent;
  public final TextView tvTags;
  public final TextView tvTitle;
  public final WebView webViewStoreDetail;
  // each bit marks a variable or observed property that needs rebinding
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentStoreDetailSellerDetailBinding(DataBindingComponent bindingComponent, View root) {
    // The 2 is the number of observable slots: slot 0 holds the current Notice and slot 1 the
    // StoreDetail.
    super(bindingComponent, root, 2);
    // 25 is the size of the bindings array, covering tagged views 0–19 plus the id-mapped views
    // 20–24.
    final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
    this.imgLogo = (CircleImageView) bindings[3];
    // Each tagged view has its binding tag cleared once it is mapped; the id-mapped views at 20–24
    // are left as they are.
    this.imgLogo.setTag(null);
    this.linearLayout3 = (LinearLayout) bindings[20];
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.progressBar = (ProgressBar) bindings[1];
    this.progressBar.setTag(null);
    this.tvOpenTime = (TextView) bindings[10];
    this.tvOpenTime.setTag(null);
    this.layoutCallSeller = (LinearLayout) bindings[11];
    this.layoutCallSeller.setTag(null);
    this.tvContact = (TextView) bindings[12];
    this.tvContact.setTag(null);
    this.tvAddress = (TextView) bindings[13];
    this.tvAddress.setTag(null);
    this.layoutJian = (LinearLayout) bindings[14];
    this.layoutJian.setTag(null);
    this.tvJianDiscount = (TextView) bindings[15];
    this.tvJianDiscount.setTag(null);
    this.layoutZhe = (LinearLayout) bindings[16];
    this.layoutZhe.setTag(null);
    this.tvZheDiscount = (TextView) bindings[17];
    this.tvZheDiscount.setTag(null);
    this.layoutShui = (LinearLayout) bindings[18];
    this.layoutShui.setTag(null);
    this.tvShuiDiscount = (TextView) bindings[19];
    this.tvShuiDiscount.setTag(null);
    this.scrollView = (NestedScrollView) bindings[2];
    this.scrollView.setTag(null);
    this.layoutNotice = (LinearLayout) bindings[8];
    this.layoutNotice.setTag(null);
    this.textView3 = (TextView) bindings[23];
    this.textView5 = (TextView) bindings[21];
    this.textView9 = (TextView) bindings[22];
    this.tvComment1 = (TextView) bindings[6];
    this.tvComment1.setTag(null);
    this.tvComment2 = (TextView) bindings[7];
    this.tvComment2.setTag(null);
    this.tvGonggaoContent = (TextView) bindings[9];
    this.tvGonggaoContent.setTag(null);
    this.tvTags = (TextView) bindings[5];
    this.tvTags.setTag(null);
    this.tvTitle = (TextView) bindings[4];
    this.tvTitle.setTag(null);
    this.webViewStoreDetail = (WebView) bindings[24];
    setRootTag(root);
    // Schedules the first full bind, so the views are filled even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so any pending bits are replaced by the full-rebind bit,
        // which already triggers every block.
        mDirtyFlags = 0x100000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      case 19 :
        setCallSeller((View.OnClickListener) variable);
        break;
      case 33 :
        setCommentClick((View.OnClickListener) variable);
        break;
      case 100 :
        setLine((Integer) variable);
        break;
      case 208 :
        setStoreDetail((StoreDetail) variable);
        break;
      case 229 :
        setVisible((Boolean) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x4 drives only the progress bar, which gets the inverted flag, and the scroll view, which
   * gets the flag itself.
   */
  public void setVisible(boolean visible) {
    this.visible = visible;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(229);
    super.requestRebind();
  }
  public boolean getVisible() {
    return this.visible;
  }
  /**
   * Bit 0x8 affects only the bottom drawable of tvGonggaoContent.
   */
  public void setLine(int line) {
    this.line = line;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(100);
    super.requestRebind();
  }
  public int getLine() {
    return this.line;
  }
  public void setStoreDetail(StoreDetail storeDetail) {
    // This moves observation from the previous StoreDetail to the new one before it is stored, so
    // property changes on the old object stop causing rebinds.
    updateRegistration(1, storeDetail);
    this.storeDetail = storeDetail;
    synchronized(this) {
      // Bit 0x2 is part of every mask that reads storeDetail, so replacing the object rereads all
      // of its properties.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(208);
    super.requestRebind();
  }
  public StoreDetail getStoreDetail() {
    return this.storeDetail;
  }
  public void setCommentClick(View.OnClickListener commentClick) {
    this.commentClick = commentClick;
    synchronized(this) {
      // Bit 0x10 rebinds the click listener on both comment views.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  public View.OnClickListener getCommentClick() {
    return this.commentClick;
  }
  public void setCallSeller(View.OnClickListener callSeller) {
    this.callSeller = callSeller;
    synchronized(this) {
      // Bit 0x20 rebinds the click listener on layoutCallSeller.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  public View.OnClickListener getCallSeller() {
    return this.callSeller;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The localFieldId is the registration slot given to updateRegistration, so 0 means the Notice
    // and 1 means the StoreDetail.
    switch (localFieldId) {
        case 0 :
            return noticeFieldChanged((StoreDetail.Notice) object, fieldId);
        case 1 :
            return detailFieldChanged((StoreDetail) object, fieldId);
    }
    return false;
  }
  /**
   * Field 0 signals that the whole object changed. Both bits set here are part of the 0x100043
   * mask, which rereads the notice, re-registers it and recomputes its text and visibility.
   */
  private boolean noticeFieldChanged(StoreDetail.Notice Notice, int fieldId) {
      switch (fieldId) {
        case 0: {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 0x40 is tested by the blocks that read the notice for layoutNotice visibility and text.
        case 39: {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
    }
    return false;
  }
  /**
   * Each property id maps to one bit, and each bit is tested by the block that reads the matching
   * value. For example, case 4 sets 0x8000, which matches the address mask 0x108002, so only
   * tvAddress is refreshed. Case 121 sets 0x1, the same bit a Notice change sets, so the notice
   * block reruns. Unknown ids return false and cause no rebind.
   */
  private boolean detailFieldChanged(StoreDetail StoreDetail, int fieldId) {
      switch (fieldId) {
        case 0: {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        case 4: {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        case 36: {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        case 38: {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        case 94: {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        case 111: {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        case 116: {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        case 121: {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        case 148: {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        case 151: {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        case 196: {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        case 197: {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        case 209: {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        case 210: {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        case 239: {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the mask inside the lock means a change that arrives during this pass
    // sets fresh bits and schedules another pass, instead of being wiped out.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are copied to locals so the whole pass works from one consistent set of values,
    // even if a setter runs meanwhile.
    boolean visible = this.visible;
    int line = this.line;
    StoreDetail storeDetail = this.storeDetail;
    String storeDetailLogo = null;
    boolean jianVisible = false;
    View.OnClickListener commentClick = this.commentClick;
    boolean noticeIsNull = false;
    View.OnClickListener callSeller = this.callSeller;
    String zheDiscountText = null;
    boolean visibleInt3 = false;
    Drawable drawableTvGonggaoContentDrawableBottomLineGT3DrawableTvGonggaoContentAndroidDrawableIcArrowDownBig = null;
    boolean tagsCountLTEfour = false;
    boolean tagsCountGTfour = false;
    boolean noticeVisible = false;
    String openStime = null;
    String openEtime = null;
    String stringTvComment1CommentStr = null;
    String contact = null;
    String storeDetailAddress = null;
    String shuiDiscountText = null;
    StoreDetail.Notice storeDetailNotice = null;
    String jianDiscountText = null;
    String stringTvTagsTagsText = null;
    boolean shuiVisible = false;
    String storeDetailName = null;
    boolean zheVisible = false;
    String notice = null;

    if ((dirtyFlags & 0x100004L) != 0) {
        // read !visible
        visibleInt3 = !visible;
    }
    if ((dirtyFlags & 0x100008L) != 0) {
        // read line > 3
        boolean lineGt3 = line > 3;
        if ((dirtyFlags & 0x100008L) != 0) {
            if(lineGt3) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
        }


        // read line > 3 ? @drawable/ic_arrow_down_big : null
        drawableTvGonggaoContentDrawableBottomLineGT3DrawableTvGonggaoContentAndroidDrawableIcArrowDownBig = ((lineGt3) ? (DynamicUtil.getDrawableFromResource(this.tvGonggaoContent, R.drawable.ic_arrow_down_big)) : (null));
    }
    // In this and each following read, a null storeDetail leaves the local at its default of null
    // or false, so texts are cleared and the dependent layouts get false.
    if ((dirtyFlags & 0x140002L) != 0) {

        if (storeDetail != null) {
            // read storeDetail.shuiVisible
            shuiVisible = storeDetail.isShuiVisible();
        }
    }
    if ((dirtyFlags & 0x100402L) != 0) {

        if (storeDetail != null) {
            // read storeDetail.commentStr
            stringTvComment1CommentStr = storeDetail.getCommentStr();
        }
    }
    if ((dirtyFlags & 0x100102L) != 0) {

        if (storeDetail != null) {
            // read storeDetail.name
            storeDetailName = storeDetail.getName();
        }
    }
    if ((dirtyFlags & 0x100202L) != 0) {

        if (storeDetail != null) {
            // read storeDetail.tagsText
            stringTvTagsTagsText = storeDetail.getTagsText();
        }
    }
    if ((dirtyFlags & 0x108002L) != 0) {

        if (storeDetail != null) {
            // read storeDetail.address
            storeDetailAddress = storeDetail.getAddress();
        }
    }
    if ((dirtyFlags & 0x100802L) != 0) {

        // With a null storeDetail this stays false, so tagsCountLTEfour is true and tvComment1 is
        // the one shown.
        if (storeDetail != null) {
            // read storeDetail.tagsCountGTfour
            tagsCountGTfour = storeDetail.getTagsCountGTfour();
        }
        // read !(storeDetail.tagsCountGTfour)
        tagsCountLTEfour = !(tagsCountGTfour);
    }
    // layoutJian gets true only when the discount text is non-empty; null and empty both give
    // false.
    if ((dirtyFlags & 0x110002L) != 0) {

        if (storeDetail != null) {
            // read storeDetail.jianDiscountText
            jianDiscountText = storeDetail.getJianDiscountText();
        }

        // read LNTextUtil.isNotEmpty(storeDetail.jianDiscountText)
        jianVisible = LNTextUtil.isNotEmpty(jianDiscountText);
    }
    if ((dirtyFlags & 0x100043L) != 0) {

        if (storeDetail != null) {
            // read storeDetail.notice
            storeDetailNotice = storeDetail.getNotice();
        }
        // The registration is redone on every notice read so slot 0 always follows the notice
        // currently on the detail; a null notice leaves the slot with nothing to observe.
        updateRegistration(0, storeDetailNotice);

        // read LNTextUtil.isNotEmpty(storeDetail.notice.content)
        noticeVisible = LNTextUtil.isNotEmpty(storeDetailNotice != null ? storeDetailNotice.getContent() : null);
        if ((dirtyFlags & 0x100043L) != 0) {
            // read storeDetail.notice == null
            noticeIsNull = storeDetailNotice == null;
            if((dirtyFlags & 0x100043L) != 0) {
                if(noticeIsNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
    }
    if ((dirtyFlags & 0x100082L) != 0) {

        if (storeDetail != null) {
            // read storeDetail.logo
            storeDetailLogo = storeDetail.getLogo();
        }
    }
    if ((dirtyFlags & 0x180002L) != 0) {

        if (storeDetail != null) {
            // read storeDetail.shuiDiscountText
            shuiDiscountText = storeDetail.getShuiDiscountText();
        }
    }
    if ((dirtyFlags & 0x104002L) != 0) {

        if (storeDetail != null) {
            // read storeDetail.contact
            contact = storeDetail.getContact();
        }
    }
    // Both times are reread when either of their bits (0x1000 or 0x2000) is set, because they form
    // one string.
    if ((dirtyFlags & 0x103002L) != 0) {

        if (storeDetail != null) {
            // read storeDetail.openEtime
            openEtime = storeDetail.getOpenEtime();
            // read storeDetail.openStime
            openStime = storeDetail.getOpenStime();
        }


        // read (storeDetail.openStime) + (@string/str_to)
        openStime = (openStime) + (this.tvOpenTime.getResources().getString(R.string.str_to));


        // read ((storeDetail.openStime) + (@string/str_to)) + (storeDetail.openEtime)
        openStime = (openStime) + (openEtime);
    }
    if ((dirtyFlags & 0x120002L) != 0) {

        if (storeDetail != null) {
            // read storeDetail.zheDiscountText
            zheDiscountText = storeDetail.getZheDiscountText();
        }

        // read LNTextUtil.isNotEmpty(storeDetail.zheDiscountText)
        zheVisible = LNTextUtil.isNotEmpty(zheDiscountText);
    }


    // This runs under the same mask as the notice read above, so noticeIsNull and
    // storeDetailNotice are from the current pass.
    if ((dirtyFlags & 0x100043L) != 0) {
        if(noticeIsNull) {
                dirtyFlags |= 0x4000000L;
        }
        else {
                dirtyFlags |= 0x2000000L;
        }
        // read storeDetail.notice == null ? "" : storeDetail.notice.content
        notice = ((noticeIsNull) ? ("") : (storeDetailNotice.getContent()));
    }

        // The views are written only after all values are computed; each write uses the same mask
        // as the read that produced its value.
        if ((dirtyFlags & 0x100082L) != 0) {
            LNDataBindingAdapter.loadImage(this.imgLogo, storeDetailLogo);
        }
        if ((dirtyFlags & 0x100004L) != 0) {
            // The progress bar gets the inverted flag and the scroll view gets the flag itself, so
            // they are driven in opposite directions.
            BindingAdapter.setShown(this.progressBar, visibleInt3);
            BindingAdapter.setVisible(this.scrollView, visible);
        }
        if ((dirtyFlags & 0x103002L) != 0) {
            TextViewBindingAdapter.setText(this.tvOpenTime, openStime);
        }
        if ((dirtyFlags & 0x100020L) != 0) {
            this.layoutCallSeller.setOnClickListener(callSeller);
        }
        if ((dirtyFlags & 0x104002L) != 0) {
            TextViewBindingAdapter.setText(this.tvContact, contact);
        }
        if ((dirtyFlags & 0x108002L) != 0) {
            TextViewBindingAdapter.setText(this.tvAddress, storeDetailAddress);
        }
        if ((dirtyFlags & 0x110002L) != 0) {
            BindingAdapter.setVisible(this.layoutJian, jianVisible);
            TextViewBindingAdapter.setText(this.tvJianDiscount, jianDiscountText);
        }
        if ((dirtyFlags & 0x120002L) != 0) {
            BindingAdapter.setVisible(this.layoutZhe, zheVisible);
            TextViewBindingAdapter.setText(this.tvZheDiscount, zheDiscountText);
        }
        if ((dirtyFlags & 0x140002L) != 0) {
            // Unlike the other discount rows, layoutShui's visibility comes from isShuiVisible,
            // not from whether its text is empty, and it uses its own bit 0x40000.
            BindingAdapter.setVisible(this.layoutShui, shuiVisible);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            TextViewBindingAdapter.setText(this.tvShuiDiscount, shuiDiscountText);
        }
        if ((dirtyFlags & 0x100043L) != 0) {
            BindingAdapter.setVisible(this.layoutNotice, noticeVisible);
        }
        // The tints depend on no variable, so they are applied only when the full-rebind bit is
        // set.
        if ((dirtyFlags & 0x100000L) != 0) {
            DrawableBindingAdapter.setDrawableTint(this.tvComment1, Converters.convertColorToColorStateList(DynamicUtil.getColorFromResource(this.tvComment1, R.color.font_9c9c9c)));
            DrawableBindingAdapter.setDrawableTint(this.tvComment2, Converters.convertColorToColorStateList(DynamicUtil.getColorFromResource(this.tvComment2, R.color.font_9c9c9c)));
            DrawableBindingAdapter.setDrawableBottomTint(this.tvGonggaoContent, Converters.convertColorToColorStateList(DynamicUtil.getColorFromResource(this.tvGonggaoContent, R.color.font_9c9c9c)));
        }
        if ((dirtyFlags & 0x100010L) != 0) {
            this.tvComment1.setOnClickListener(commentClick);
            this.tvComment2.setOnClickListener(commentClick);
        }
        if ((dirtyFlags & 0x100402L) != 0) {
            // Both comment views show the same string; the block below decides which of them is
            // shown.
            TextViewBindingAdapter.setText(this.tvComment1, stringTvComment1CommentStr);
            TextViewBindingAdapter.setText(this.tvComment2, stringTvComment1CommentStr);
        }
        if ((dirtyFlags & 0x100802L) != 0) {
            // The two views get opposite flags from getTagsCountGTfour, so exactly one of the two
            // comment views is passed true.
            BindingAdapter.setShown(this.tvComment1, tagsCountLTEfour);
            BindingAdapter.setShown(this.tvComment2, tagsCountGTfour);
        }
        if ((dirtyFlags & 0x100008L) != 0) {
            TextViewBindingAdapter.setDrawableBottom(this.tvGonggaoContent, drawableTvGonggaoContentDrawableBottomLineGT3DrawableTvGonggaoContentAndroidDrawableIcArrowDownBig);
        }
        if ((dirtyFlags & 0x100043L) != 0) {
            TextViewBindingAdapter.setText(this.tvGonggaoContent, notice);
        }
        if ((dirtyFlags & 0x100202L) != 0) {
            TextViewBindingAdapter.setText(this.tvTags, stringTvTagsTagsText);
        }
        if ((dirtyFlags & 0x100102L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, storeDetailName);
        }
    }
  public static FragmentStoreDetailSellerDetailBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root's tag must name this layout, so this binding is never built over a different
    // layout; any other tag throws.
    if (!"layout/fragment_store_detail_seller_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentStoreDetailSellerDetailBinding(bindingComponent, view);
  }

}

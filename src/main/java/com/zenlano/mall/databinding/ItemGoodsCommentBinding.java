/*
 * Binds one goods comment to a list-item layout of ten views: buyer avatar, name, add time, level
 * text, content, goods name, a background chosen from the level, and a reply box with its text.
 * setComment registers the comment for property callbacks and marks bit 0x1 in dirtyFlags. A
 * property callback reaches onFieldChange and updateCommentField, which set only the bit for that
 * property. requestRebind schedules executeBindings, which takes and clears the flags under the
 * object lock, reads only the getters a set bit needs, then writes only the views whose mask
 * matched. bind() accepts only a root view whose tag names this layout.
 */
package com.zenlano.mall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.databinding.BindingAdapter;
import com.zenlano.app.LNDataBindingAdapter;
import com.zenlano.mall.R;
import com.zenlano.mall.store.data.Comment;

public class ItemGoodsCommentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final LinearLayout boxReply;

    public final LinearLayout haoping;

    public final ImageView imgBuyerAvatar;

    private final LinearLayout rootLayout;

    private final TextView tvLevel;

    public final TextView tvAddTime;

    public final TextView tvBuyerName;

    public final TextView tvContent;

    public final TextView tvGoodsName;

    public final TextView tvReplyContent;
    /**
     * The one bound variable. executeBindings copies it once per pass, so every view written in a
     * pass comes from the same comment.
     */
    private Comment.CommentDetail comment;

    /**
     * One bit per dependency: 0x1 is the whole comment, 0x2 to 0x200 are single properties, and
     * 0x400 is a full rebind. 0x800 to 0x4000 are raised only in the local copy inside
     * executeBindings. The initial -1 sets every bit, but the constructor's invalidateAll replaces
     * it with 0x400.
     */
    private long dirtyFlags = -1L;

    public ItemGoodsCommentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds the current comment.
        super(bindingComponent, root, 1);
        // mapBindings collects the layout's 10 bound views into an array indexed 0 to 9, with the
        // root at 0. The casts below depend on that index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.boxReply = (android.widget.LinearLayout) bindings[8];
        this.boxReply.setTag(null);
        this.haoping = (android.widget.LinearLayout) bindings[2];
        this.haoping.setTag(null);
        this.imgBuyerAvatar = (android.widget.ImageView) bindings[1];
        this.imgBuyerAvatar.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLevel = (android.widget.TextView) bindings[3];
        this.tvLevel.setTag(null);
        this.tvAddTime = (android.widget.TextView) bindings[5];
        this.tvAddTime.setTag(null);
        this.tvBuyerName = (android.widget.TextView) bindings[4];
        this.tvBuyerName.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[6];
        this.tvContent.setTag(null);
        this.tvGoodsName = (android.widget.TextView) bindings[7];
        this.tvGoodsName.setTag(null);
        this.tvReplyContent = (android.widget.TextView) bindings[9];
        this.tvReplyContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x400 is present in every mask tested in executeBindings, for example 0x481 and
                // 0x601, so one full pass rewrites all views.
                dirtyFlags = 0x400L;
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
            // 32 is the same id that setComment passes to notifyPropertyChanged. Any other id
            // returns false, which tells the caller this layout has no such variable.
            case 32 :
                setComment((com.zenlano.mall.store.data.Comment.CommentDetail) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setComment(com.zenlano.mall.store.data.Comment.CommentDetail Comment) {
        // This moves the slot-0 listener from the old comment to the new one, so that property
        // changes on the new object arrive in onFieldChange.
        updateRegistration(0, Comment);
        this.comment = Comment;
        synchronized(this) {
            // 0x1 is part of every per-view mask, so replacing the comment refreshes all views,
            // not only those whose values differ.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public com.zenlano.mall.store.data.Comment.CommentDetail getComment() {
        return comment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateCommentField((com.zenlano.mall.store.data.Comment.CommentDetail) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed property as dirty.
    private boolean updateCommentField(com.zenlano.mall.store.data.Comment.CommentDetail Comment, int fieldId) {
        // fieldId 0 means the whole object changed and maps to 0x1. Each other id maps to a single
        // bit. For example, 69 sets 0x80, which matches only the 0x481 tests, so only tvGoodsName
        // is read and written again. Unknown ids return false.
        boolean result = true;
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                break;
            case 3 :
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                break;
            case 16 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                break;
            case 18 :
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                break;
            case 39 :
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                break;
            case 69 :
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                break;
            case 98 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                break;
            case 99 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                break;
            case 177 :
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                break;
            case 178 :
                synchronized(this) {
                    dirtyFlags |= 0x200L;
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
        // Copying and clearing under the lock means a flag raised while this pass runs stays set
        // for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String commentLevelTextToString = null;
        java.lang.String commentGoodsName = null;
        java.lang.String commentBuyerAvatar = null;
        boolean commentReply = false;
        java.lang.String commentAddTime = null;
        java.lang.String tvReplyContentIsFromSellerGetResourcesGetStringR_string_seller_replyCommentReplyContent = null;
        java.lang.String commentBuyerName = null;
        java.lang.String commentContent = null;
        java.lang.String commentReplyContent = null;
        com.zenlano.mall.store.data.Comment.CommentDetail comment = this.comment;
        boolean commentLevelEqualsInt3 = false;
        android.graphics.drawable.Drawable haopingAndroidDrawableFangkuangHaopingHaopingLevelInt1AndroidDrawableFangkuangChapingCommentLevelEqualsInt3 = null;
        int commentLevel = 0;
        boolean haopingLevelInt1 = false;

        // 0x7ff covers 0x1 through 0x400. When none of these is set, no getter is called and every
        // value keeps its null, 0 or false default.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x481L) != 0) {

                    if (comment != null) {
                        // read comment.goodsName
                        commentGoodsName = comment.getGoodsName();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (comment != null) {
                        // read comment.replyContent
                        commentReplyContent = comment.getReplyContent();
                    }

                    // seller reply label followed by comment.replyContent
                    tvReplyContentIsFromSellerGetResourcesGetStringR_string_seller_replyCommentReplyContent = tvReplyContent.getResources().getString(R.string.str_seller_reply) + commentReplyContent;
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (comment != null) {
                        // read comment.buyerName
                        commentBuyerName = comment.getBuyerName();
                    }
            }
            if ((dirtyFlags & 0x405L) != 0) {

                    if (comment != null) {
                        // read comment.level
                        commentLevel = comment.getLevel();
                    }


                    // read comment.level == 3
                    commentLevelEqualsInt3 = (commentLevel) == (3);
            // The local bits record which branch the level takes. Level 3 sets 0x4000 only, so the
            // level-1 test below is skipped. Any other level sets 0x2000.
            if((dirtyFlags & 0x405L) != 0) {
                if(commentLevelEqualsInt3) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            }
            if ((dirtyFlags & 0x409L) != 0) {

                    if (comment != null) {
                        // read comment.levelText
                        commentLevelTextToString = comment.getLevelText();
                    }
            }
            if ((dirtyFlags & 0x403L) != 0) {

                    if (comment != null) {
                        // read comment.buyerAvatar
                        commentBuyerAvatar = comment.getBuyerAvatar();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {

                    if (comment != null) {
                        // read comment.reply == 1
                        commentReply = comment.getReply() == 1;
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (comment != null) {
                        // read comment.addTime
                        commentAddTime = comment.getAddTime();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (comment != null) {
                        // read comment.content
                        commentContent = comment.getContent();
                    }
            }
        }
        // This block is reached only when the level is not 3. Level 1 gives fangkuang_haoping.
        // Levels 2 or 0 give fangkuang_zhongping; 0 is also the level when the comment is null.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read comment.level == 1
                haopingLevelInt1 = (commentLevel) == (1);
            if((dirtyFlags & 0x2000L) != 0) {
                if(haopingLevelInt1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read comment.level == 1 ? @drawable/fangkuang_haoping : @drawable/fangkuang_zhongping
                haopingAndroidDrawableFangkuangHaopingHaopingLevelInt1AndroidDrawableFangkuangChapingCommentLevelEqualsInt3 = ((haopingLevelInt1) ? (DynamicUtil.getDrawableFromResource(haoping, R.drawable.fangkuang_haoping)) : (DynamicUtil.getDrawableFromResource(haoping, R.drawable.fangkuang_zhongping)));
        }
        // This is the final drawable choice. Level 3 replaces the value with fangkuang_chaping,
        // and any other level keeps the value from the 0x2000 block. That block always runs when
        // this one does, because each run of this block is preceded by either 0x4000 or 0x2000
        // being set.
        if ((dirtyFlags & 0x405L) != 0) {

                // read comment.level == 3 ? @drawable/fangkuang_chaping : (comment.level == 1 ? @drawable/fangkuang_haoping : @drawable/fangkuang_zhongping)
                haopingAndroidDrawableFangkuangHaopingHaopingLevelInt1AndroidDrawableFangkuangChapingCommentLevelEqualsInt3 = (commentLevelEqualsInt3) ? DynamicUtil.getDrawableFromResource(haoping, R.drawable.fangkuang_chaping) : haopingAndroidDrawableFangkuangHaopingHaopingLevelInt1AndroidDrawableFangkuangChapingCommentLevelEqualsInt3;
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // commentReply is true only when getReply() returns 1. Any other value, or a null
            // comment, passes false to the shared adapter for boxReply.
            BindingAdapter.bindGroupVisibleOrGone(this.boxReply, commentReply);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            ViewBindingAdapter.setBackground(this.haoping, haopingAndroidDrawableFangkuangHaopingHaopingLevelInt1AndroidDrawableFangkuangChapingCommentLevelEqualsInt3);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            // Passes null when the comment is null; what the app adapter then shows for the avatar
            // is decided there.
            LNDataBindingAdapter.setAppAvatarUrl(this.imgBuyerAvatar, commentBuyerAvatar);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            TextViewBindingAdapter.setText(this.tvLevel, commentLevelTextToString);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            TextViewBindingAdapter.setText(this.tvAddTime, commentAddTime);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            TextViewBindingAdapter.setText(this.tvBuyerName, commentBuyerName);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, commentContent);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            TextViewBindingAdapter.setText(this.tvGoodsName, commentGoodsName);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.tvReplyContent, tvReplyContentIsFromSellerGetResourcesGetStringR_string_seller_replyCommentReplyContent);
        }
    }

    public static ItemGoodsCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's tag string is bound. Any other tag throws,
        // and the message includes the tag that was found.
        if (!"layout/item_goods_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsCommentBinding(bindingComponent, view);
    }
}

/*
 * Dialog fragment with a title, a message or custom content, and two buttons, set up through
 * chained setters that return this before it is shown. Resource ids given to the setters are
 * turned into strings in onAttach, where a context first exists. onCreateView then copies the
 * texts into the DialogAlertBaseBinding; a null or empty text leaves the layout's own text. Each
 * button runs its listener, if one is set, and then dismisses. A dialog obtained through from()
 * stores the activity's fragment manager so showSaved can show it; otherwise showIn takes a
 * manager.
 */
package com.zenlano.app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.base.BaseDialogFragment;
import com.base.util.StringUtils;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.DialogAlertBaseBinding;

/**
 * 封装的基础dialog view 。
 * 支持两个按钮，并且通过自定义一个 dialog 布局，可以随意修改dialog内容布局
 */
public class LNCustomDialog extends BaseDialogFragment {
    /**
     * Tag under which both showIn and showSaved add the fragment.
     */
    public static final String LNCUSTOM_DIALOG_DIALOG = "LNCustomDialog:dialog";
    private DialogInterface.OnDismissListener dismissListener;
    /**  布局绑定信息 **/
    DialogAlertBaseBinding binding;

    String title;
    String message;
    String leftButtonText;
    String rightButtonText;

    /**
     * Defaults to str_notice, so the dialog shows that title unless setTitle gives a non-empty
     * one.
     */
    int titleRes = R.string.str_notice;
    int leftTextRes;
    int rightTextRes;
    int messageRes;
    View.OnClickListener leftClickListener;
    View.OnClickListener rightClickListener;
    /**
     * Custom content: a layout id wins over customView when both are set; 0 and null mean none.
     */
    int customLayoutRes = 0;
    View customView = null;
    private FragmentManager fragmentManager;
    private boolean showLeftButton = true;
    private boolean showTitle = true;

    /**
     * Settings are kept in fields, not in this empty Bundle.
     */
    public static LNCustomDialog newInstance() {
        Bundle args = new Bundle();
        LNCustomDialog fragment = new LNCustomDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is inflated once per instance and reused if the view is built again.
        if(binding==null)
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_alert_base, null,false);

        /**
         * 自定义内容布局
         */
        if(customLayoutRes != 0 || customView != null){
            // Cleared first so a rebuilt view does not stack the content twice, and so customView
            // leaves its old place in this container before it is added again; the custom content
            // takes the message's place.
            binding.layoutCustom.removeAllViews();
            binding.layoutCustom.addView((customLayoutRes != 0)?inflater.inflate(customLayoutRes,null):customView);
            binding.message.setVisibility(View.GONE);
        }

        // Cancel only dismisses; no listener runs.
        binding.setOnCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The listener runs before dismiss, and dismiss happens even when no listener is set; the
        // right button works the same way.
        binding.setOnLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(leftClickListener!=null)
                    leftClickListener.onClick(v);
                dismiss();
            }
        });
        binding.setOnRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rightClickListener!=null)
                    rightClickListener.onClick(v);
                dismiss();
            }
        });
        if(!showLeftButton){
            binding.btnLeft.setVisibility(View.GONE);
        }


        if(StringUtils.isNotEmpty(title))
            binding.title.setText(title);

        if(StringUtils.isNotEmpty(message))
            binding.message.setText(message);

        if(StringUtils.isNotEmpty(leftButtonText))
            binding.btnLeft.setText(leftButtonText);

        if(StringUtils.isNotEmpty(rightButtonText))
            binding.btnRight.setText(rightButtonText);

        binding.setTitleVisible(showTitle);

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // For the message and both buttons, a resource id overrides text given by a setter, but
        // the title is read from titleRes only when no title was set. For example,
        // setMessage("a").setMessageRes(r) shows the string of r, while setTitle("b") keeps "b"
        // over the default str_notice.
        if(titleRes!=0 && StringUtils.isEmpty(title)) title = getString(titleRes);
        if(messageRes!=0) message = getString(messageRes);
        if(leftTextRes!=0) leftButtonText = getString(leftTextRes);
        if(rightTextRes!=0) rightButtonText = getString(rightTextRes);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the fragment's own dismiss handling.
        if(dismissListener!=null) dismissListener.onDismiss(dialog);
    }

    public static final LNCustomDialog from(Context context) {
        // Only an AppCompatActivity supplies the support fragment manager; any other context
        // throws RuntimeException.
        if (context instanceof AppCompatActivity)
            return newInstance().setFragmentManager(((AppCompatActivity) context).getSupportFragmentManager());
        else throw new RuntimeException("Context 必须为Activity!!!");
    }

    private LNCustomDialog setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public LNCustomDialog setLeftTextRes(int leftTextRes) {
        this.leftTextRes = leftTextRes;
        return this;
    }

    public LNCustomDialog setLeftText(String leftButtonText){
        this.leftButtonText = leftButtonText;
        return this;
    }

    public LNCustomDialog setRightTextRes(int rightTextRes) {
        this.rightTextRes = rightTextRes;
        return this;
    }

    public LNCustomDialog setRightText(String rightButtonText){
        this.rightButtonText = rightButtonText;
        return this;
    }

    public LNCustomDialog setCustomLayoutRes(int customLayoutRes) {
        this.customLayoutRes = customLayoutRes;
        return this;
    }

    public LNCustomDialog setCustomView(View customView) {
        this.customView = customView;
        return this;
    }

    public LNCustomDialog setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
        return this;
    }

    public LNCustomDialog setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        return this;
    }

    public LNCustomDialog setShowLeftButton(boolean showLeftButton) {
        this.showLeftButton = showLeftButton;
        return this;
    }

    public LNCustomDialog setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public LNCustomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public LNCustomDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public LNCustomDialog setMessageRes(int messageRes) {
        this.messageRes = messageRes;
        return this;
    }

    public LNCustomDialog setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public LNCustomDialog showIn(FragmentManager fragmentManager) {
        // Shows in the given manager right away and returns this, so the call can end a setter
        // chain.
        show(fragmentManager, LNCUSTOM_DIALOG_DIALOG);
        return this;
    }

    public LNCustomDialog showSaved() {
        // Uses the manager stored by from(); for a dialog made with newInstance or the
        // constructor, that manager is null.
        show(fragmentManager, LNCUSTOM_DIALOG_DIALOG);
        return this;
    }

}

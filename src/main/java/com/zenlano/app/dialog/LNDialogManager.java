/*
 * Helpers that build an LNCustomDialog from plain texts and listeners and show it at once.
 */
package com.zenlano.app.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zenlano.mall.R;

/**
 * 组件调用管理类
 *
 */
public class LNDialogManager {

    /**
     * 创建dialog
     */
    public static LNCustomDialog createDialog(Context context,String title,String message,
                                              String leftButton,String rightButton,
                                              boolean showLeftButton,
                                              View.OnClickListener leftClickListener,
                                              View.OnClickListener rightClickListener){

        // The context is cast to AppCompatActivity, so any other context throws
        // ClassCastException; show has already been called when the dialog is returned. A null or
        // empty title falls back to str_notice in onAttach.
        LNCustomDialog lnDialog = new LNCustomDialog()
                .setTitle(title)
                .setMessage(message)
                .setLeftText(leftButton)
                .setShowLeftButton(showLeftButton)
                .setRightText(rightButton)
                .setLeftClickListener(leftClickListener)
                .setRightClickListener(rightClickListener)
                .showIn(((AppCompatActivity)context).getSupportFragmentManager());
        return lnDialog;
    }

    public static LNCustomDialog createConfirmDialog(Context context,String message,View.OnClickListener clickListener){
        // Confirm dialog with the app name as its title and the platform's cancel and ok labels;
        // cancel has no listener and only dismisses, while clickListener runs on ok.
        LNCustomDialog lnDialog = createDialog(context,
                context.getResources().getString(R.string.zenlano_app_name),
                message,
                context.getResources().getString(android.R.string.cancel),
                context.getResources().getString(android.R.string.ok),
                true,null,clickListener);

        return lnDialog;
    }

}

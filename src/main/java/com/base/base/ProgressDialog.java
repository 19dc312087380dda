/*
 * Keeps one loading dialog for the whole app in static fields, along with the activity that showed
 * it. showLoadingView hides any dialog left from an earlier show, then either builds a new dialog
 * through showDialog and create or shows the kept one again. hideLoadingView clears both static
 * fields before dismissing. Exceptions raised while showing or hiding are caught and dropped, so
 * callers get no error. Pressing back while the dialog shows dismisses it, clears the statics and
 * passes the back press on to the stored activity.
 */
package com.base.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Keep;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.base.R;

/**
 * 加载框
 */
public class ProgressDialog extends Dialog {
    /**
     * Shared by every static method; null means no dialog is kept.
     */
    private static ProgressDialog instance = null;/// 加载框单例
    /**
     * Set by create and on reshow, and read by onBackPressed and by the next showLoadingView to
     * hide the earlier dialog.
     */
    private static Activity currentActivity;// 当前页面
    private static boolean canceledOnTouchOutside;// 点击加载框以外区域

    public ProgressDialog(Context context, int resId) {
        super(context, resId);
    }

    /**
     * 创建加载框
     */
    public static ProgressDialog create(Context context, Activity activity) {
        // Overwrites both statics, so callers hide any existing dialog first, as showLoadingView
        // does.
        currentActivity = activity;
        instance = new ProgressDialog(context, R.style.ProgressDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.progress_dialog_layout, null);
        instance.setContentView(contentView);
        //设置内容显示在加载框中心位置
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        return instance;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        canceledOnTouchOutside = cancel;
    }

    @Override
    public void onBackPressed() {
        // The dialog is dismissed and the back press passed on only when an activity is recorded;
        // the dialog's own back handling runs in either case.
        if (currentActivity != null) {
            if (instance != null) {
                instance.dismiss();
                instance.setCanceledOnTouchOutside(true);
                instance = null;
            }
            // The activity gets the back press as if the dialog were not there, and the reference
            // is dropped afterwards.
            currentActivity.onBackPressed();
            currentActivity = null;
        }
        super.onBackPressed();
    }

    /**
     * 显示加载框
     *
     * @param onDismissListener             加载框dimiss监听事件
     * @param onCancelListener              加载框cancel监听事件
     * @param canceledOntoucherOutLitener   设置可以触摸dialog之外的区域
     */
    private static void showDialog(Activity context,
                                   DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnCancelListener onCancelListener, boolean canceledOntoucherOutLitener) {
        // The activity serves both as the dialog's context and as the recorded activity.
        instance = create(context,context);
        instance.setCanceledOnTouchOutside(canceledOntoucherOutLitener);
        if (onDismissListener != null) {
            instance.setOnDismissListener(onDismissListener);
        }
        if (onCancelListener != null) {
            instance.setOnCancelListener(onCancelListener);
        }
    }

    /**
     * 显示加载框
     *
     * @param onDismissListener             加载框dimiss监听事件
     * @param onCancelListener              加载框cancel监听事件
     * @param canceledOntoucherOutLitener   设置可以触摸dialog之外的区域
     */
    @Keep
    public static void showLoadingView(Activity context,
                                       DialogInterface.OnDismissListener onDismissListener,
                                       DialogInterface.OnCancelListener onCancelListener,
                                       boolean canceledOntoucherOutLitener) {
        try{
            // A dialog left from an earlier show is hidden first, even if its activity is
            // finishing.
            if (currentActivity != null) {
                // After this call instance is null whenever it had been set, so the usual path
                // below builds a new dialog; the reshow branch is reached only if instance is set
                // while currentActivity is null.
                hideLoadingView(currentActivity);
            }
            // A finishing activity gets no dialog.
            if (!context.isFinishing()) {
                if (instance == null) {
                    showDialog(context, onDismissListener, onCancelListener, canceledOntoucherOutLitener);
                    // Shown only after the listeners are attached in showDialog.
                    instance.show();
                } else {
                    if (!instance.isShowing()){
                        currentActivity = context;
                        instance.setCanceledOnTouchOutside(canceledOntoucherOutLitener);
                        instance.show();
                    }
                }
            }
        }catch (Exception e){}
    }

    /**
     * 显示加载框
     *
     * @param onDismissListener             加载框dimiss监听事件
     * @param onCancelListener              加载框cancel监听事件
     */
    @Keep
    public static void showLoadingView(Activity context,
                                       DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnCancelListener onCancelListener) {
        // Defaults to a dialog that touches outside it do not cancel.
        showLoadingView(context, onDismissListener, onCancelListener, false);
    }
    /**
     * 显示加载框，不能用作取消加载框
     *
     * @param onDismissListener             加载框dimiss监听事件
     * @param onCancelListener              加载框cancel监听事件
     */
    @Keep
    public static void showLoadingView(Context context
            , DialogInterface.OnDismissListener onDismissListener,
                                       DialogInterface.OnCancelListener onCancelListener) {
        // Contexts that are not activities, null included, are ignored, because the dialog is tied
        // to an activity here.
        if (context instanceof Activity) {
            showLoadingView(((Activity) context), onDismissListener, onCancelListener, false);
        }
    }

    /**
     * 显示加载框，不能用作取消加载框
     */
    @Keep
    public static void showLoadingView(Context context) {
        if (context instanceof Activity) {
            showLoadingView(((Activity) context), null, null, false);
        }
    }

    /**
     * 显示加载框，不能用作取消加载框
     */
    @Keep
    public static void showLoadingView(Activity context) {
        // For an Activity parameter this check only filters out null.
        if (context instanceof Activity) {
            showLoadingView(((Activity) context), null, null, false);
        }
    }

    /**
     * 隐藏加载框
     */
    @Keep
    public static void hideLoadingView(Activity context) {
        try{
            // instance and currentActivity are cleared even if the activity is finishing.
            if (instance != null) {
                // The statics are cleared before dismiss, so whenever the dismiss listener runs,
                // the next showLoadingView builds a fresh dialog.
                ProgressDialog dialog = instance;
                instance = null;
                currentActivity = null;
                dialog.setCanceledOnTouchOutside(true);
                dialog.dismiss();
            }
        }catch (Exception e){}
    }

    /**
     * 隐藏加载框
     */
    @Keep
    public static void hideLoadingView(Context context) {
        // Contexts that are not activities, null included, are ignored.
        if (context instanceof Activity) {
            hideLoadingView(((Activity) context));
        }
    }


}

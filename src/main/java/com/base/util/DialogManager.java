/*
 * Builds a two-button alert dialog inside a DialogFragment: create it, configure it with chained
 * setters, then display it with show. onCreate fills in the button labels and, when no title is
 * set, a default title; onCreateDialog turns these fields into an AlertDialog whose buttons
 * dismiss it and then call the stored listeners. The static titleResId, titleColor and
 * messageColor are shared by every instance. When a color is nonzero, show starts a background
 * wait and then recolors the dialog's views by reflection on the main thread.
 */
package com.base.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * 项目名称：工具类
 * 类描 述：弹出框管理器。
 */
public class DialogManager extends DialogFragment {
    /**
     * Stays null when unset; onCreate then fills it in.
     */
    protected CharSequence title;
    protected CharSequence message = "";

    protected CharSequence positiveText;
    protected CharSequence negativeText;

    protected DialogInterface.OnClickListener positiveListener;
    protected DialogInterface.OnClickListener negativeListener;

    /**
     * Set only through create, because setContext is private; setPositiveText and setTitleRes
     * dereference it.
     */
    protected Context context;
    protected FragmentManager fragmentManager;
    /**
     * These are static, so a value set once applies to every dialog shown afterwards in the
     * process; zero means unset for all three.
     */
    public static int titleResId;
    public static int titleColor;
    public static int messageColor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigns the platform's OK and Cancel labels to the two buttons each time the fragment is
        // created.
        positiveText = getString(android.R.string.ok);
        negativeText = getString(android.R.string.cancel);

        // Title priority: a title already set, then the titleResId string, then the application's
        // label; if the label lookup fails, the title stays null.
        if (StringUtils.isEmpty(title)) {
            if (titleResId == 0) {
                try {
                    title = getActivity().getPackageManager().getPackageInfo(getActivity().getApplication().getPackageName(), 0).applicationInfo.loadLabel(getActivity().getPackageManager()).toString();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                title = getString(titleResId);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built on the host activity, which a fragment recreated after a rotation also has.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismisses before forwarding; with a null listener the button only closes
                        // the dialog.
                        dismiss();
                        if (positiveListener != null) {
                            positiveListener.onClick(dialog, which);
                        }
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, which);
                        }
                    }
                });

        AlertDialog dialog = builder.create();
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    /**
     * The only path that sets the context; fm is the manager that show later adds the fragment to.
     */
    public static DialogManager create(Context context, FragmentManager fm) {
        return new DialogManager()
                .setContext(context)
                .setFragmentManager(fm);
    }

    private DialogManager setContext(Context context) {
        this.context = context;
        return this;
    }

    public DialogManager setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public DialogManager setPositiveText(int resId) {
        positiveText = context.getString(resId);
        return this;
    }

    public DialogManager setPositiveListener(DialogInterface.OnClickListener listener) {
        positiveListener = listener;
        return this;
    }

    public DialogManager setTitleRes(int resId) {
        title = context.getString(resId);
        return this;
    }

    public DialogManager setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogManager show(){
        // Adds the fragment under a fixed tag; showing happens asynchronously, which is why the
        // color pass has to wait for the dialog.
        super.show(fragmentManager, "DialogManager:dialog");
        // Skipped when both colors are zero, which leaves the platform colors and background.
        if(titleColor != 0 || messageColor != 0){
            applyTextColors();
        }

        return this;
    }

    /**
     * 等待弹出框显示后，通过反射修改标题和内容的文字颜色。
     */
    private void applyTextColors() {
        // The background step polls every 50 ms until the dialog exists and is showing, for at
        // most 5 s, so a host closed first does not hold the task thread. onPostExecute then runs
        // on the main thread, where the views can be changed.
        new AsyncTask() {
            protected String waitForDialog(String... arg0) {
                int tryCount = 0;
                // Keeps waiting while the dialog is absent or not yet showing; an interrupt is
                // only printed, and the counter still advances.
                while ((getDialog()==null || getDialog().isShowing() == false) && tryCount < 100) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    tryCount++;
                }
                return null;
            }

            protected void applyColors(String result) {
                super.onPostExecute(result);
                try {
                    // Reads the dialog's private mAlert controller, then its title view, message
                    // view and window. A missing field, or a dialog that is still null after the
                    // wait, ends up in the catch and is logged, leaving the colors unchanged.
                    Field alertField = getDialog().getClass().getDeclaredField("mAlert");
                    alertField.setAccessible(true);
                    Object alertController = alertField.get(getDialog());
                    alertField.setAccessible(true);
                    Field titleField = alertController.getClass().getDeclaredField("mTitleView");
                    Field messageField = alertController.getClass().getDeclaredField("mMessageView");
                    Field windowField = alertController.getClass().getDeclaredField("mWindow");
                    titleField.setAccessible(true);
                    messageField.setAccessible(true);
                    windowField.setAccessible(true);
                    TextView titleTextView = (TextView) titleField.get(alertController);
                    TextView messageTextView = (TextView) messageField.get(alertController);
                    Window window = (Window) windowField.get(alertController);
                    // Title and message are checked separately: a zero color or a view that was
                    // never created is skipped.
                    if (titleColor != 0 && titleTextView != null) {
                        titleTextView.setTextColor(titleColor);
                    }
                    if (messageColor != 0 && messageTextView != null) {
                        messageTextView.setTextColor(messageColor);
                    }
                    // The white background is applied whenever this pass runs, even when only one
                    // color is set.
                    window.setBackgroundDrawableResource(android.R.color.white);
                } catch (Exception e) {
                    Log.e("DialogBuilder", "onCreateDialog", e);
                }
            }

            @Override
            protected Object doInBackground(Object[] params) {
                // execute received the String array itself as its varargs array, so this cast
                // holds.
                return waitForDialog((String[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                applyColors((String) result);
            }
        }.execute(new String[]{""});
    }
}

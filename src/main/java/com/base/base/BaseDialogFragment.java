/*
 * Base dialog fragment that caches the app object, builds its dialog without a title using
 * R.style.ActivityDialog, and stretches the dialog window to full width with wrap-content height
 * each time it resumes.
 */
package com.base.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.base.R;
import com.base.app.Application;

/**
 * dialog
 */
public abstract class BaseDialogFragment<App extends Application> extends DialogFragment {
    /**
     * app
     */
    App application;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (application == null) {
            // The cast is unchecked because App is erased, so an application of a different
            // subtype only fails later where a subclass uses it.
            application = (App) getActivity().getApplication();
        }
    }

    @Override
    public void onResume() {
        // Re-applied on every resume, before super.onResume, so the window stays full width even
        // after the dialog is recreated.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        super.onResume();
    }

    /**
     * 指定无标题样式
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The style is set in onAttach, so it is already in place when the dialog is built later
        // in the lifecycle.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActivityDialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}

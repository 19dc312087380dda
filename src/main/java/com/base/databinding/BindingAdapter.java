/*
 * Data binding adapters for layout attributes: they attach an adapter to UltimateRecyclerView or
 * RecyclerView, switch visibility between VISIBLE and INVISIBLE or GONE, and toggle strike-through
 * text. The public set and hide helpers give plain code the same behaviour by delegating to these
 * adapters, and the hide variants invert their flag.
 */
package com.base.databinding;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.widget.UltimateRecyclerView;
import com.base.widget.UltimateViewAdapter;

/**
 * DataBinding 扩展函数
 */
public class BindingAdapter {

    /**
     * UltimateRecyclerView 扩展函数
     */
    @android.databinding.BindingAdapter("android:bindAdapter")
    public static <T extends UltimateViewAdapter> void bindAdapter(UltimateRecyclerView view, T adapter) {
        // A null adapter leaves any adapter already set in place.
        if (adapter != null) {
            view.setAdapter(adapter);
        }
    }

    /**
     * RecyclerView 扩展函数
     */
    @android.databinding.BindingAdapter("android:bindAdapter")
    public static <T extends UltimateViewAdapter> void bindAdapter(RecyclerView view, T adapter) {
        // As above, a null adapter changes nothing.
        if (adapter != null) {
            view.setAdapter(adapter);
        }
    }

    /**
     * view visibility:(View.INVISIBLE or View.VISIBLE)
     */
    @android.databinding.BindingAdapter("android:visibleOrInvisible")
    public static void bindVisibleOrInvisible(View view, boolean bool) {
        // Visibility is written only when it changes, so repeated bindings with the same value
        // make no setVisibility call.
        if (bool) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (view.getVisibility() != View.INVISIBLE) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * view visibility:(View.GONE or View.VISIBLE)
     */
    @android.databinding.BindingAdapter("android:visibleOrGone")
    public static void bindVisibleOrGone(View view, boolean bool) {
        if (bool) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (view.getVisibility() != View.GONE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ViewGroup visibility:(View.GONE or View.VISIBLE)
     */
    @android.databinding.BindingAdapter("android:visibleOrGone")
    public static void bindGroupVisibleOrGone(ViewGroup view, boolean bool) {
        // Same behaviour as the View overload, declared for ViewGroup targets.
        if (bool) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (view.getVisibility() != View.GONE) {
                view.setVisibility(View.GONE);
            }
        }
    }
    @android.databinding.BindingAdapter("android:deleteLine")
    public static void bindDeleteLine(TextView view, boolean bool) {
        if (bool) {
            // Only the strike-through flag is toggled; other paint flags are kept.
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Clearing ANDs with the inverted flag, e.g. flags holding strike-through and
            // anti-alias keep anti-alias and lose strike-through.
            view.setPaintFlags(view.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * true: VISIBLE, false: GONE
     */
    public static void setVisible(View view, boolean visible) {
        // These helpers are plain methods, not binding adapters; each one maps its flag straight
        // to VISIBLE or GONE.
        bindVisibleOrGone(view, visible);
    }

    /**
     * true: VISIBLE, false: GONE
     */
    public static void setShown(View view, boolean shown) {
        bindVisibleOrGone(view, shown);
    }

    /**
     * true: VISIBLE, false: GONE
     */
    public static void setVisibleOrGone(View view, boolean visible) {
        bindVisibleOrGone(view, visible);
    }

    /**
     * true: VISIBLE, false: INVISIBLE
     */
    public static void setVisibleOrInvisible(View view, boolean visible) {
        // The only helper that uses INVISIBLE, so the view keeps its layout space when hidden.
        bindVisibleOrInvisible(view, visible);
    }

    /**
     * true: VISIBLE, false: GONE
     */
    public static void setLayoutVisible(View view, boolean visible) {
        bindVisibleOrGone(view, visible);
    }

    /**
     * true: VISIBLE, false: GONE
     */
    public static void setDividerVisible(View view, boolean visible) {
        bindVisibleOrGone(view, visible);
    }

    /**
     * true: GONE, false: VISIBLE
     */
    public static void hideWhen(View view, boolean hide) {
        // Inverted: hide set to true gives GONE.
        bindVisibleOrGone(view, !hide);
    }

    /**
     * true: GONE, false: VISIBLE
     */
    public static void hideViewWhen(View view, boolean hide) {
        bindVisibleOrGone(view, !hide);
    }

    /**
     * Same null rule as bindAdapter: a null adapter changes nothing.
     */
    public static <T extends UltimateViewAdapter> void setAdapter(UltimateRecyclerView view, T adapter) {
        bindAdapter(view, adapter);
    }

    public static <T extends UltimateViewAdapter> void setAdapter(RecyclerView view, T adapter) {
        bindAdapter(view, adapter);
    }
}

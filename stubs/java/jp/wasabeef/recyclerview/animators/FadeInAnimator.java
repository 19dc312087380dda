package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.animation.Interpolator;

/**
 * Stand-in for recyclerview-animators' FadeInAnimator (no served version fits support 28): the
 * support library's DefaultItemAnimator, whose added items already fade in, with the given
 * interpolator on those fade-ins.
 */
public class FadeInAnimator extends DefaultItemAnimator {
    private final Interpolator interpolator;

    public FadeInAnimator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // super resets the view's animator to the default interpolator
        boolean result = super.animateAdd(holder);
        holder.itemView.animate().setInterpolator(interpolator);
        return result;
    }
}

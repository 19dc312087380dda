/*
 * Gives a RecyclerView row access to its data binding, either created by inflating a layout
 * through DataBindingUtil or read back from a keyed tag on an existing view. It also forwards
 * property-change notifications to an overridable hook.
 */
package com.base.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

/**
 * RecyclerView下用到DataBinding的数据ViewHolder
 *
 * @param <Binding> 本ViewHolder对应的DataBinding Class
 */
public class ItemViewHolder<Binding extends ViewDataBinding>
        extends UltimateRecyclerviewViewHolder {
    public final Binding binding;

    public ItemViewHolder(ViewGroup parent, int viewID) {
        // attachToParent is false because RecyclerView attaches item views itself.
        this(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewID, parent, false));
    }

    public ItemViewHolder(View rootView) {
        super(rootView);
        // This cast is unchecked. If the view has no binding under that key, binding is null,
        // which bindVariable checks for.
        this.binding = (Binding) rootView.getTag(R.id.databinding_binding);
    }

    private ItemViewHolder(Binding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setTag(this);
    }

    /**
     * bind a variable to the binding and execute pending bindings
     */
    public void bindVariable(int variableId, Object variable) {
        if (binding != null) {
            binding.setVariable(variableId, variable);
            // Applies the change at once instead of waiting for the scheduled rebind.
            binding.executePendingBindings();
        }
    }

    public void onPropertyChanged(Observable sender, int propertyId) {
    }

    /**
     * There is one instance per holder, so the same reference can be added to an Observable and
     * later removed from it.
     */
    public final Observable.OnPropertyChangedCallback onPropertyChanged =
            new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    ItemViewHolder.this.onPropertyChanged(sender, propertyId);
                }
            };
}

// Stand-in for Groupie's com.xwray.groupie.databinding.GroupieViewHolder (the Groupie list library
// is not served): a holder that keeps the row's data binding.
package com.xwray.groupie.databinding;

import androidx.databinding.ViewDataBinding;

import com.xwray.groupie.ViewHolder;

public class GroupieViewHolder<T extends ViewDataBinding> extends ViewHolder {
    public final T binding;

    public GroupieViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }
}

// Stand-in for Groupie's com.xwray.groupie.databinding.BindableItem (the Groupie list library is not
// served): an Item whose row is a data-binding layout, bound through its binding.
package com.xwray.groupie.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xwray.groupie.Item;

public abstract class BindableItem<T extends ViewDataBinding> extends Item<GroupieViewHolder<T>> {
    public BindableItem() {
        super();
    }

    public BindableItem(long id) {
        super(id);
    }

    /** Callers pass Int ids such as a title's hash code. */
    public BindableItem(int id) {
        super(id);
    }

    @Override
    public GroupieViewHolder<T> createViewHolder(View itemView) {
        T binding = DataBindingUtil.bind(itemView);
        return new GroupieViewHolder<>(binding);
    }

    @Override
    public void bind(GroupieViewHolder<T> viewHolder, int position) {
        bind(viewHolder.binding, position);
    }

    public abstract void bind(T viewBinding, int position);
}

package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The members of ViewDataBinding that the app's mapper (com.bratetra.alrovio.DataBinderMapperImpl)
 * calls while it builds a binding from a view: mapping the views, linking an included binding to
 * the binding that holds it, and tagging the root. The app's shrunk build made these
 * public; the library keeps them protected, so the mapper reaches them through here.
 */
public final class ViewDataBindingAccess {
    private ViewDataBindingAccess() {
    }

    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding included) {
        binding.setContainedBinding(included);
    }

    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }
}

/*
 * Holds the four images and the text view of the point animation dialog. bind maps six slots from
 * the inflated view by sViewsWithIds and passes slots 4, 3, 1, 2 and 5 to the public constructor.
 * inflate uses the LayoutInflater directly and then goes through bind, not DataBindingUtil. There
 * are no variables, so a pending binding is only the dirty flag.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of dialog_point_animation: the four images of the quick-point burst and the points text,
 * which PointAnimationDialog scales and fades in turn.
 */
public class DialogPointAnimationBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_image, 1);
        sViewsWithIds.put(R.id.second_image, 2);
        sViewsWithIds.put(R.id.third_image, 3);
        sViewsWithIds.put(R.id.fourth_image, 4);
        sViewsWithIds.put(R.id.text, 5);
    }

    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final TextView text;
    /**
     * Starts with every bit set; invalidateAll narrows it to 1 and executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    /** The views in the order the data binding mapper passes them (indexes 4, 3, 1, 2, 5). */
    public DialogPointAnimationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            ImageView fourthImage, ImageView thirdImage, ImageView firstImage, ImageView secondImage, TextView text) {
        super(bindingComponent, root, 0);
        // Fields are assigned by name, not by parameter position. The first parameter is the
        // fourth image, so changing the parameter order without changing the calls would put the
        // wrong view in a field.
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.text = text;
    }

    private DialogPointAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[1],
                (ImageView) bindings[2], (TextView) bindings[5]);
        // Clearing the root's tag and calling setRootTag ties this binding to the root view;
        // invalidateAll then marks one pending rebind.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DialogPointAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.dialog_point_animation, root, attachToRoot));
    }

    @NonNull
    public static DialogPointAnimationBinding bind(@NonNull View view) {
        // The mapped array has six slots: the root in slot 0 and the five views in slots 1 to 5.
        return new DialogPointAnimationBinding(DataBindingUtil.getDefaultComponent(), view,
                mapBindings(DataBindingUtil.getDefaultComponent(), view, 6, null, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist, so none is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; the dialog code sets the images and text itself.
            dirtyFlags = 0;
        }
    }
}

/*
 * Holds direct references to four views of the dialog_quick_points_description layout: the header
 * image, the title and message texts, and the OK button. bind wraps an existing view through the
 * public two-argument constructor. That constructor maps the tagged views into a five-slot array
 * and hands the cast views to the field-setting constructor. The layout declares no variables, so
 * the dirty-flag methods only track whether a pass is due, and executeBindings does nothing but
 * clear that flag.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of dialog_quick_points_description: a point's header image, title and description, and the OK button.
 */
public class DialogQuickPointsDescriptionBinding extends ViewDataBinding {
    /**
     * Maps each view id to the slot mapBindings fills for it; slots 1 to 4 are read back in the
     * private constructor, and the count of 5 passed to mapBindings must stay above the highest
     * slot listed here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_image, 1);
        sViewsWithIds.put(R.id.dialog_title_about_speed_point_title, 2);
        sViewsWithIds.put(R.id.dialog_message_dialog_title_about_speed_point, 3);
        sViewsWithIds.put(R.id.ok_button, 4);
    }

    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TextView dialogTitleAboutSpeedPointTitle;
    @NonNull
    public final TextView dialogMessageDialogTitleAboutSpeedPoint;
    @NonNull
    public final AppCompatButton okButton;

    /**
     * Starts with every bit set (-1L); the constructor's invalidateAll replaces it with 1,
     * executeBindings clears it to 0, and hasPendingBindings reports whether it is non-zero.
     */
    public long dirtyFlags = -1L;

    public DialogQuickPointsDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root's view tree once, filling a 5-slot array by the ids in sViewsWithIds, before
        // the private constructor casts the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogQuickPointsDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow sViewsWithIds: slot 3 is the message, slot 2 the title, slot 1 the
        // header image and slot 4 the button, so a changed id mapping means changing these indexes
        // too.
        this(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1], (AppCompatButton) bindings[4]);
        // Clears the tag mapBindings read, then setRootTag stores this binding on root so a later
        // lookup of the view's binding returns it; invalidateAll then marks the binding for its
        // first pass.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public DialogQuickPointsDescriptionBinding(DataBindingComponent bindingComponent, View root, TextView dialogMessageDialogTitleAboutSpeedPoint, TextView dialogTitleAboutSpeedPointTitle, ImageView headerImage, AppCompatButton okButton) {
        super(bindingComponent, root, 0);
        this.headerImage = headerImage;
        this.dialogTitleAboutSpeedPointTitle = dialogTitleAboutSpeedPointTitle;
        this.dialogMessageDialogTitleAboutSpeedPoint = dialogMessageDialogTitleAboutSpeedPoint;
        this.okButton = okButton;
    }

    @NonNull
    public static DialogQuickPointsDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_quick_points_description, root, attachToRoot);
    }

    @NonNull
    public static DialogQuickPointsDescriptionBinding bind(@NonNull View view) {
        // Uses whatever default binding component DataBindingUtil holds, which may be null.
        return new DialogQuickPointsDescriptionBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 under the lock keeps hasPendingBindings true until the scheduled pass runs
            // executeBindings.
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
        // The layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write into the views; the pass only records that no binding is
        // pending.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

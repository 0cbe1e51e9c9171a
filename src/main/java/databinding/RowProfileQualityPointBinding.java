/*
 * Holds a language row's name, level, points and top-percentage views. It also hands the same
 * views to LanguageItemBaseBinding, so code typed to the base class reaches them too. inflate here
 * skips DataBindingUtil: it inflates the layout unattached, adds it to the parent itself when
 * asked, then calls bind. bind runs the public constructor, which maps an eight-slot array. The
 * private constructor casts six slots, including slot 0 as the root frame, then swaps the root's
 * tag for this binding and marks it dirty. Binding passes only clear the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.binding.LanguageItemBaseBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of row_profile_quality_point: a language's quality points on the profile: its name and level, the points and, for the top 20 percent, a badge with the percentage.
 * It has no variables or expressions; the views are reached by id. It is also the
 * LanguageItemBaseBinding that the profile tab's QualityPointAdapter casts this layout to.
 */
public class RowProfileQualityPointBinding extends LanguageItemBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 and 5, the points icon and the study level, are mapped, but no field keeps them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.language_name, 1);
        sViewsWithIds.put(R.id.learning_level_text, 2);
        sViewsWithIds.put(R.id.quality_point_icon, 3);
        sViewsWithIds.put(R.id.quality_point_text, 4);
        sViewsWithIds.put(R.id.study_language_level, 5);
        sViewsWithIds.put(R.id.quick_point_top_percentage_container, 6);
        sViewsWithIds.put(R.id.top_percentage_text, 7);
    }

    @NonNull
    public final FrameLayout itemContainer;
    @NonNull
    public final TextView languageName;
    @NonNull
    public final TextView learningLevelText;
    @NonNull
    public final TextView qualityPointText;
    @NonNull
    public final LinearLayout quickPointTopPercentageContainer;
    @NonNull
    public final TextView topPercentageText;

    /**
     * -1 keeps a pass pending until executeBindings first runs.
     */
    public long dirtyFlags = -1L;

    public RowProfileQualityPointBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are slot 0 for the root and slots 1 to 7 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RowProfileQualityPointBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the public constructor, so slot 2 (the level) comes before slot 1 (the
        // name). A cast that does not match the layout throws here.
        this(bindingComponent, root, (FrameLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[7], (LinearLayout) bindings[6]);
        // Drops the layout tag that mapBindings read, so setRootTag can store this binding on the
        // root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views in the app's mapper order; the item container is the root frame. */
    public RowProfileQualityPointBinding(DataBindingComponent bindingComponent, View root, FrameLayout itemContainer, TextView learningLevelText, TextView languageName, TextView qualityPointText, TextView topPercentageText, LinearLayout quickPointTopPercentageContainer) {
        // The base class gets the views in this same order as these fields do, so both must stay
        // in step.
        super(bindingComponent, root, itemContainer, learningLevelText, languageName, qualityPointText, topPercentageText, quickPointTopPercentageContainer);
        this.itemContainer = itemContainer;
        this.languageName = languageName;
        this.learningLevelText = learningLevelText;
        this.qualityPointText = qualityPointText;
        this.quickPointTopPercentageContainer = quickPointTopPercentageContainer;
        this.topPercentageText = topPercentageText;
    }

    @NonNull
    public static RowProfileQualityPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the row's own root is returned and its layout
        // params still come from parent.
        View root = inflater.inflate(R.layout.row_profile_quality_point, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind wraps the new root directly, so no mapper lookup happens on this path.
        return bind(root);
    }

    @NonNull
    public static RowProfileQualityPointBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the row stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowProfileQualityPointBinding bind(@NonNull View view) {
        // Takes the default component from DataBindingUtil, which may be null.
        return new RowProfileQualityPointBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used.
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written here, so callers fill the texts and show or hide the badge.
            dirtyFlags = 0;
        }
    }
}

/*
 * Holds references to six views of an inflated hero row so callers can reach them without lookups.
 * The two inflate methods pass the layout to DataBindingUtil. bind builds the binding directly
 * over a view that already exists. The public constructor maps the views that have ids into a
 * ten-slot array. The private constructor then picks six slots, swaps the root's tag for this
 * binding and marks everything dirty. A binding pass only clears the dirty flag, so no view is
 * ever written here.
 */
package databinding;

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
import com.bratetra.alrovio.ui.billing.SubsPlanView;

/**
 * Binding of row_lp_hero: a premium landing page hero row: the feature's icon, title and summary,
 * and the plan view under them.
 */
public class RowLpHeroBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the array mapBindings fills. Slots 1 to 3 hold
        // the guides, which no field keeps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_top, 1);
        sViewsWithIds.put(R.id.hero_icon_top_guide, 2);
        sViewsWithIds.put(R.id.guide_title, 3);
        sViewsWithIds.put(R.id.main_frame, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.desc_text, 8);
        sViewsWithIds.put(R.id.plan_view, 9);
    }

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final SubsPlanView planView;

    @NonNull
    public final View mainFrame;

    @NonNull
    public final View divider;

    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings.
     * invalidateAll narrows the value to 1.
     */
    public long dirtyFlags = -1L;

    public RowLpHeroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are slot 0 plus the nine ids above. The null means there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private RowLpHeroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or a ClassCastException is thrown
        // here.
        this(bindingComponent, root, (TextView) bindings[8], (View) bindings[6], (ImageView) bindings[5], (View) bindings[4], (SubsPlanView) bindings[9], (TextView) bindings[7]);
        // Drops the layout tag that mapBindings read. setRootTag then stores this binding on the
        // root so it can be found again from the view.
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    /** The views in the app's mapper order (slots 8, 6, 5, 4, 9 and 7). */
    public RowLpHeroBinding(DataBindingComponent bindingComponent, View root, TextView descText, View divider, ImageView icon, View mainFrame, SubsPlanView planView, TextView titleText) {
        // The 0 means no observable fields are registered, which matches onFieldChange ignoring
        // every change.
        super(bindingComponent, root, 0);
        this.descText = descText;
        this.divider = divider;
        this.icon = icon;
        this.mainFrame = mainFrame;
        this.planView = planView;
        this.titleText = titleText;
    }

    @NonNull
    public static RowLpHeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and looks up its binding. The generic return casts
        // the result to this type.
        return DataBindingUtil.inflate(inflater, R.layout.row_lp_hero, root, attachToRoot);
    }

    @NonNull
    public static RowLpHeroBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row's root layout params are not resolved against one.
        return DataBindingUtil.inflate(inflater, R.layout.row_lp_hero, null, false);
    }

    @NonNull
    public static RowLpHeroBinding bind(@NonNull View view) {
        // Uses whatever default component DataBindingUtil holds, which may be null.
        return new RowLpHeroBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only bit this class ever sets.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Uses the same monitor as invalidateAll and executeBindings, so a flag written on
            // another thread is seen.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted: every id gets false, so setting variables through this method
        // changes nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass only clears the flag, so the icon, texts and plan view keep whatever callers
            // put in them.
            dirtyFlags = 0;
        }
    }
}

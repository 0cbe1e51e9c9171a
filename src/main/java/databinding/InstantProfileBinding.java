/*
 * Holds the views of the instant profile dialog: the header picture, name and premium icon, the
 * response-rate row, four recycler lists, a progress bar, a close button, and the binding of an
 * included country row. mapBindings fills a twenty-slot array from the id table and the include
 * entry. The private constructor passes the array's views to the public constructor, clears the
 * layout tags of the containers in slots 0 and 1, registers the country binding as contained and
 * marks itself dirty. The layout has no variables, so a rebind only clears a flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.UserNameTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of dialog_instant_profile: the instant profile: the user's picture and name, premium icon, response rate, quality points, languages and countries
 */
public class InstantProfileBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The country row (instant_profile_country) is included at slot 2 in the column tagged binding_1.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Twenty slots cover indexes 0 to 19. The include stores the country binding object, not a
        // view, in slot 2, which is why the constructor casts that slot to
        // InstantProfileCountryBinding.
        sIncludes.setIncludes(1, new String[] {"instant_profile_country"}, new int[] {2},
                new int[] {R.layout.instant_profile_country});
        // Slots 3 to 19 come from these ids; slots 0 and 1 are the tagged root and column, and
        // slot 2 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_frame, 3);
        sViewsWithIds.put(R.id.profile_header, 4);
        sViewsWithIds.put(R.id.user_icon, 5);
        sViewsWithIds.put(R.id.name_layout, 6);
        sViewsWithIds.put(R.id.user_name, 7);
        sViewsWithIds.put(R.id.icon_premium, 8);
        sViewsWithIds.put(R.id.response_rate_divider, 9);
        sViewsWithIds.put(R.id.response_rate_layout, 10);
        sViewsWithIds.put(R.id.response_rate_label, 11);
        sViewsWithIds.put(R.id.response_rate_none, 12);
        sViewsWithIds.put(R.id.response_rate_icon, 13);
        sViewsWithIds.put(R.id.ixbe_vo_list, 14);
        sViewsWithIds.put(R.id.native_language_list, 15);
        sViewsWithIds.put(R.id.quality_point_list, 16);
        sViewsWithIds.put(R.id.country_list, 17);
        sViewsWithIds.put(R.id.progress_bar, 18);
        sViewsWithIds.put(R.id.close_button, 19);
    }

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final CircleImageView userIcon;
    @NonNull
    public final UserNameTextView userName;
    @NonNull
    public final ImageView iconPremium;
    @NonNull
    public final LinearLayout responseRateLayout;
    @NonNull
    public final ImageView responseRateIcon;
    @NonNull
    public final TextView responseRateNone;
    @NonNull
    public final View responseRateDivider;
    @NonNull
    public final RecyclerView qualityPointList;
    @NonNull
    public final RecyclerView nativeLanguageList;
    @NonNull
    public final RecyclerView ixbeVoList;
    @NonNull
    public final RecyclerView countryList;
    /**
     * The binding of the included country row, taken from slot 2 and registered as contained in
     * the private constructor.
     */
    @NonNull
    public final InstantProfileCountryBinding countryLayout;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Starts at -1 so the dialog counts as pending until the first pass.
     */
    public long dirtyFlags = -1L;

    public InstantProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree once against both the include table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private InstantProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the public constructor's, not the slot order; for example,
        // closeButton comes first from slot 19 and userName comes last from slot 7.
        this(bindingComponent, root, (ImageView) bindings[19], (ImageView) bindings[8], (RecyclerView) bindings[17],
                (InstantProfileCountryBinding) bindings[2], (RecyclerView) bindings[14], (RecyclerView) bindings[15],
                (CircleImageView) bindings[5], (ProgressBar) bindings[18], (LinearLayout) bindings[10], (View) bindings[9],
                (ImageView) bindings[13], (TextView) bindings[12], (RecyclerView) bindings[16], (UserNameTextView) bindings[7]);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Makes this binding the container of the country row. It has to follow the constructor
        // call above, because that call is what assigns countryLayout.
        setContainedBinding(countryLayout);
        // Attaches this binding to the root after the inner tags have been cleared.
        setRootTag(root);
        // Schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    /** The views as the app's mapper passes them after it has mapped the layout. */
    public InstantProfileBinding(DataBindingComponent bindingComponent, View root, ImageView closeButton, ImageView iconPremium,
            RecyclerView countryList, InstantProfileCountryBinding countryLayout, RecyclerView ixbeVoList,
            RecyclerView nativeLanguageList, CircleImageView userIcon, ProgressBar progressBar, LinearLayout responseRateLayout,
            View responseRateDivider, ImageView responseRateIcon, TextView responseRateNone, RecyclerView qualityPointList,
            UserNameTextView userName) {
        // Zero observed fields, because the dialog binds no values.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.userIcon = userIcon;
        this.userName = userName;
        this.iconPremium = iconPremium;
        this.responseRateLayout = responseRateLayout;
        this.responseRateIcon = responseRateIcon;
        this.responseRateNone = responseRateNone;
        this.responseRateDivider = responseRateDivider;
        this.qualityPointList = qualityPointList;
        this.nativeLanguageList = nativeLanguageList;
        this.ixbeVoList = ixbeVoList;
        this.countryList = countryList;
        this.countryLayout = countryLayout;
        this.progressBar = progressBar;
    }

    @NonNull
    public static InstantProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The binding is resolved from the dialog_instant_profile layout id.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_instant_profile, root, attachToRoot);
    }

    @NonNull
    public static InstantProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_instant_profile, null, false);
    }

    @NonNull
    public static InstantProfileBinding bind(@NonNull View view) {
        // The view has to come from dialog_instant_profile so that slots 0 to 19 and the include
        // match it.
        return new InstantProfileBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules a pass that only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until the first executeBindings pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The dialog declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view content is written.
            dirtyFlags = 0;
        }
    }
}

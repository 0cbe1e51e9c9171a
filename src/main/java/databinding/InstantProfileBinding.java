package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Binding of dialog_instant_profile: the instant profile: the user's picture and name, premium icon, response rate, quality points, languages and countries
 */
public class InstantProfileBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.user_icon, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.icon_premium, 4);
        sViewsWithIds.put(R.id.response_rate_layout, 5);
        sViewsWithIds.put(R.id.response_rate_icon, 6);
        sViewsWithIds.put(R.id.response_rate_none, 7);
        sViewsWithIds.put(R.id.response_rate_divider, 8);
        sViewsWithIds.put(R.id.quality_point_list, 9);
        sViewsWithIds.put(R.id.native_language_list, 10);
        sViewsWithIds.put(R.id.ixbe_vo_list, 11);
        sViewsWithIds.put(R.id.country_list, 12);
        sViewsWithIds.put(R.id.country_layout, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
    }

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView userIcon;
    @NonNull
    public final TextView userName;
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
    @NonNull
    public final InstantProfileCountryBinding countryLayout;
    @NonNull
    public final ProgressBar progressBar;

    public long dirtyFlags = -1L;

    public InstantProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private InstantProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (ImageView) bindings[1];
        this.userIcon = (ImageView) bindings[2];
        this.userName = (TextView) bindings[3];
        this.iconPremium = (ImageView) bindings[4];
        this.responseRateLayout = (LinearLayout) bindings[5];
        this.responseRateIcon = (ImageView) bindings[6];
        this.responseRateNone = (TextView) bindings[7];
        this.responseRateDivider = (View) bindings[8];
        this.qualityPointList = (RecyclerView) bindings[9];
        this.nativeLanguageList = (RecyclerView) bindings[10];
        this.ixbeVoList = (RecyclerView) bindings[11];
        this.countryList = (RecyclerView) bindings[12];
        this.countryLayout = InstantProfileCountryBinding.bind((View) bindings[13]);
        this.progressBar = (ProgressBar) bindings[14];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static InstantProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_instant_profile, root, attachToRoot);
    }

    @NonNull
    public static InstantProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_instant_profile, null, false);
    }

    @NonNull
    public static InstantProfileBinding bind(@NonNull View view) {
        return new InstantProfileBinding(DataBindingUtil.getDefaultComponent(), view);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

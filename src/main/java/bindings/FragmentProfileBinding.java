package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.bratetra.alrovio.util.customView.ScrollableRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_profile: the profile: header, picture and its edit button, social links, introduction, hobby, specialty, location and benefit report rows, follow buttons, menus, content list, pull to refresh and progress views
 */
public class FragmentProfileBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.profile_image, 3);
        sViewsWithIds.put(R.id.edit_image_button, 4);
        sViewsWithIds.put(R.id.info_button, 5);
        sViewsWithIds.put(R.id.facebook_button, 6);
        sViewsWithIds.put(R.id.twitter_button, 7);
        sViewsWithIds.put(R.id.website_button, 8);
        sViewsWithIds.put(R.id.linkedin_button, 9);
        sViewsWithIds.put(R.id.follow_button, 10);
        sViewsWithIds.put(R.id.following_button, 11);
        sViewsWithIds.put(R.id.intro_layout, 12);
        sViewsWithIds.put(R.id.hobby_layout, 13);
        sViewsWithIds.put(R.id.specialty_layout, 14);
        sViewsWithIds.put(R.id.location_layout, 15);
        sViewsWithIds.put(R.id.benefit_report_layout, 16);
        sViewsWithIds.put(R.id.menu_recycler_view, 17);
        sViewsWithIds.put(R.id.content_recycler_view, 18);
        sViewsWithIds.put(R.id.upload_progress_view, 19);
        sViewsWithIds.put(R.id.loading_view, 20);
    }

    @NonNull
    public final ScrollableRefreshLayout swipeLayout;
    @NonNull
    public final ProfileHeaderBinding headerLayout;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final ImageView editImageButton;
    @NonNull
    public final ImageView infoButton;
    @NonNull
    public final ImageView facebookButton;
    @NonNull
    public final ImageView twitterButton;
    @NonNull
    public final ImageView websiteButton;
    @NonNull
    public final ImageView linkedinButton;
    @NonNull
    public final Button followButton;
    @NonNull
    public final Button followingButton;
    @NonNull
    public final ProfileIntroBinding introLayout;
    @NonNull
    public final LinearLayout hobbyLayout;
    @NonNull
    public final LinearLayout specialtyLayout;
    @NonNull
    public final LinearLayout locationLayout;
    @NonNull
    public final LinearLayout benefitReportLayout;
    @NonNull
    public final RecyclerView menuRecyclerView;
    @NonNull
    public final RecyclerView contentRecyclerView;
    @NonNull
    public final ProgressBar uploadProgressView;
    @NonNull
    public final ProgressBar loadingView;

    public long dirtyFlags = -1L;

    public FragmentProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private FragmentProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.swipeLayout = (ScrollableRefreshLayout) bindings[1];
        this.headerLayout = ProfileHeaderBinding.bind((View) bindings[2]);
        this.profileImage = (ImageView) bindings[3];
        this.editImageButton = (ImageView) bindings[4];
        this.infoButton = (ImageView) bindings[5];
        this.facebookButton = (ImageView) bindings[6];
        this.twitterButton = (ImageView) bindings[7];
        this.websiteButton = (ImageView) bindings[8];
        this.linkedinButton = (ImageView) bindings[9];
        this.followButton = (Button) bindings[10];
        this.followingButton = (Button) bindings[11];
        this.introLayout = ProfileIntroBinding.bind((View) bindings[12]);
        this.hobbyLayout = (LinearLayout) bindings[13];
        this.specialtyLayout = (LinearLayout) bindings[14];
        this.locationLayout = (LinearLayout) bindings[15];
        this.benefitReportLayout = (LinearLayout) bindings[16];
        this.menuRecyclerView = (RecyclerView) bindings[17];
        this.contentRecyclerView = (RecyclerView) bindings[18];
        this.uploadProgressView = (ProgressBar) bindings[19];
        this.loadingView = (ProgressBar) bindings[20];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile, null, false);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view) {
        return new FragmentProfileBinding(DataBindingUtil.getDefaultComponent(), view);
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

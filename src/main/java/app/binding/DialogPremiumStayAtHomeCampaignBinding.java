/*
 * Binds the campaign dialog's layout and holds four of its views. With no variables and no
 * observed fields, each bind only clears the dirty flag, so any text or listener has to be set on
 * the held views directly.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of dialog_premium_stay_at_home_campaign: the campaign popup's period text, the view shown
 * when the campaign was extended, and its two buttons (close, subscribe).
 */
public class DialogPremiumStayAtHomeCampaignBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The ten ids take slots 1
     * to 10, leaving slot 0 outside this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.campaign_content, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.title_view_2, 3);
        sViewsWithIds.put(R.id.campaign_image_frame, 4);
        sViewsWithIds.put(R.id.subtitle_view, 5);
        sViewsWithIds.put(R.id.extension, 6);
        sViewsWithIds.put(R.id.campaign_scroll_view, 7);
        sViewsWithIds.put(R.id.campaign_description, 8);
        sViewsWithIds.put(R.id.right_button, 9);
        sViewsWithIds.put(R.id.left_button, 10);
    }

    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View extension;
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    /**
     * -1 sets every bit, so a new binding reports pending bindings until executeBindings first
     * runs.
     */
    public long dirtyFlags = -1L;

    public DialogPremiumStayAtHomeCampaignBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slot 0 plus the ten slots of the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private DialogPremiumStayAtHomeCampaignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the ten views found, only slots 5, 6, 10 and 9 are kept; by the table these are
        // subtitle_view, extension, left_button and right_button.
        this(root, (TextView) bindings[5], (TextView) bindings[6], (AppCompatButton) bindings[10], (AppCompatButton) bindings[9],
                bindingComponent);
        root.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first bind.
        setRootTag(root);
        invalidateAll();
    }

    /** The views as the app's mapper passes them: the component comes last. */
    public DialogPremiumStayAtHomeCampaignBinding(View root, TextView subtitleView, TextView extension, AppCompatButton leftButton,
            AppCompatButton rightButton, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.subtitleView = subtitleView;
        this.extension = extension;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @NonNull
    public static DialogPremiumStayAtHomeCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_premium_stay_at_home_campaign, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the same lock that executeBindings clears it under;
            // requestRebind runs outside the lock.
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
        // The layout has no variables, so every id is refused.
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

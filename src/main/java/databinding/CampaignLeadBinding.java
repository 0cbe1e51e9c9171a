package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

/**
 * Binding of row_stay_at_home_campaign_lead (the feed's premium campaign card, app.feed2.FeedRowItem variant 1): the campaign extension row and its until-date text.
 */
public class CampaignLeadBinding extends ViewDataBinding {
    /** The app's mapper's slots for the views the card's code reads (the root card is slot 0). */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.campaign_extension, 3);
        viewsWithIds.put(R.id.campaign_extension_text, 5);
    }

    public long dirtyFlags;

    @NonNull
    public final View campaignExtension;
    @NonNull
    public final TextView campaignExtensionText;

    public CampaignLeadBinding(@NonNull View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        this.campaignExtension = root.findViewById(R.id.campaign_extension);
        this.campaignExtensionText = root.findViewById(R.id.campaign_extension_text);
        root.setTag(null);
        setRootTag(root);
    }

    /** The app's mapper's constructor: the extension row (slot 3) and its text (slot 5). */
    public CampaignLeadBinding(DataBindingComponent bindingComponent, View root, LinearLayout campaignExtension,
            TextView campaignExtensionText) {
        super(bindingComponent, root, 0);
        this.campaignExtension = campaignExtension;
        this.campaignExtensionText = campaignExtensionText;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

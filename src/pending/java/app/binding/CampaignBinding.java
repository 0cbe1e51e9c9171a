package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Campaign binding over a linear layout and a text. It holds no variables.
 */
public final class CampaignBinding extends LinearTextBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean l(final int localFieldId, final Object object) {
        return false;
    }

    public CampaignBinding(final c_2 bindingComponent, final View root, final LinearLayout linearLayout, final TextView textView) {
        super(bindingComponent, root, linearLayout, textView);
    }

    @Override
    public void i() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        // Six ids are mapped to 1 to 6. The icon comes last, at 6.
        viewIds = new SparseIntArray();
        viewIds.put(R.DetailIds.campaign_title, 1);
        viewIds.put(R.DetailIds.campaign_description_text, 2);
        viewIds.put(R.DetailIds.campaign_extension, 3);
        viewIds.put(R.DetailIds.campaign_extension_text, 4);
        viewIds.put(R.DetailIds.campaign_extension_until, 5);
        viewIds.put(R.DetailIds.icon, 6);
    }

}

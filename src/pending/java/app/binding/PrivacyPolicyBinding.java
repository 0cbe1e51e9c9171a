package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Binding for the privacy policy settings row, with a single mapped id.
 */
public final class PrivacyPolicyBinding extends LinearContainerBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 1 holds the privacy policy label.
        VIEW_IDS.put(R.DetailIds.settings_label_privacy_policy, 1);
    }

    public long dirtyFlags;

    public PrivacyPolicyBinding(@NonNull c_2 bindingComponent,
                                @NonNull View root,
                                @NonNull LinearLayout settingPrivacyPolicy
    ) {
        super(bindingComponent, root, settingPrivacyPolicy);
    }

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void i() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }

}

package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import u5.c_2;

/**
 * Binding with no variables; the separator, layout, name and level views sit at slots 1 to 4.
 */
public final class LanguageRowBinding extends TwoTextViewBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        idIndexes.put(R.DetailIds.languageSeparator, 1);
        idIndexes.put(R.DetailIds.languageLayout, 2);
        idIndexes.put(R.DetailIds.language, 3);
        idIndexes.put(R.DetailIds.languageLevel, 4);
    }

    public LanguageRowBinding(c_2 bindingComponent, View root, TextView title, TextView subtitle, View divider) {
        super(bindingComponent, root, title, subtitle, divider);
    }

    @Override
    public final void b() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flag 1 is the only bit; n() requests the rebind.
     */
    @Override
    public final void i() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean l(int fieldId, Object value) {
        return false;
    }
}

/*
 * A zero-argument factory whose result depends on the index fixed at construction. Several indexes
 * give Unit, 18 and 22 give a new BookmarkAdapter, and 3 throws. Any unlisted index reads the
 * current user's id from UserPref.
 */
package app.answer2;

import com.bratetra.alrovio.data.preference.UserPref;

import contentpaste.BookmarkAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int index;

    public DefaultValueSupplier(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            // The other indexes, which no own file passes, stand in
            // DefaultValueSupplierLibraryParts.java.
            case 3:
                // Invoking index 3 always throws, so reaching it means no value was provided.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 18:
                // Each call builds a fresh adapter, so callers never share an instance.
                return new BookmarkAdapter();
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return new BookmarkAdapter();
            case 25:
                return Unit.INSTANCE;
            default:
                // Read at each invoke, not at construction, so it reflects whichever user UserPref
                // holds at that moment.
                return UserPref.INSTANCE.getUser().getId();
        }
    }
}

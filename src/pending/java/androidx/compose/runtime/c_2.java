/*
 * Restores a ParcelableSnapshotMutableState from a Parcel by reading its value first, then an int
 * code that picks the equality policy, so the writer must put the value before the code. Both
 * createFromParcel overloads funnel into a.
 */
package androidx.compose.runtime;

import android.os.Parcel;
import android.os.Parcelable;

import app.coroutines3.EmptySlot;

public final class c_2 implements Parcelable.ClassLoaderCreator {
    public static ParcelableSnapshotMutableState a(Parcel parcel, ClassLoader loader) {
        EmptySlot structuralEqualityPolicy;
        // When no loader is supplied, as from the one-argument createFromParcel, this class's own
        // loader is used to read the value.
        Object readValue = parcel.readValue(loader == null ? c_2.class.getClassLoader() : loader);
        int readInt = parcel.readInt();
        // Codes 0, 1 and 2 map to POLICY_CODE_ZERO, ONE and TWO. Any other code, say 3, throws
        // IllegalStateException instead of picking a policy.
        if (readInt != 0) {
            if (readInt != 1) {
                if (readInt != 2) {
                    throw new IllegalStateException(android.support.v4.media.session.a_2.i(readInt,
                            "Unsupported MutableState policy ", " was restored"));
                }
                d_2.i();
                structuralEqualityPolicy = EmptySlot.POLICY_CODE_TWO;
            } else {
                d_2.k();
                structuralEqualityPolicy = EmptySlot.POLICY_CODE_ONE;
            }
        } else {
            d_2.h();
            structuralEqualityPolicy = EmptySlot.POLICY_CODE_ZERO;
        }
        return new ParcelableSnapshotMutableState(readValue, structuralEqualityPolicy);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return a(parcel, null);
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return a(parcel, loader);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableSnapshotMutableState[size];
    }
}

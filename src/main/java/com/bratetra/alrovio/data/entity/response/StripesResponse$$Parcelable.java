/*
 * Lets a StripesResponse travel through an Android Parcel by writing and reading its three strings
 * in a fixed order. write and read pass one IdentityCollection between them. An instance met a
 * second time is written as its integer id alone, and it is read back as the same object rather
 * than as a copy. writeToParcel and createFromParcel each start with a fresh collection, so ids
 * only have meaning within one parcel.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a StripesResponse for parcelling, and getParcel returns the same reference that was passed
 * to the constructor.
 */
public class StripesResponse$$Parcelable
implements Parcelable, ParcelWrapper<StripesResponse> {
    private StripesResponse stripesResponse$$0;
    /**
     * Android locates the parcelable's creator through this public static CREATOR field, so the
     * field must keep this name and modifiers.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public StripesResponse$$Parcelable(StripesResponse stripesResponse) {
        this.stripesResponse$$0 = stripesResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public StripesResponse getParcel() {
        return this.stripesResponse$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        StripesResponse$$Parcelable.write(this.stripesResponse$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(StripesResponse stripesResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result other than -1 means this instance was already written into this parcel, so only
        // its id is emitted and the fields are skipped.
        int identity = identityMap.getKey(stripesResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(stripesResponse));
        // The three strings must stay in the same order as the reads in read, because a Parcel
        // carries no field names.
        parcel.writeString(stripesResponse.last4);
        parcel.writeString(stripesResponse.errorMessage);
        parcel.writeString(stripesResponse.status);
    }

    public static StripesResponse read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An id that is not yet in the map means the full record follows in the parcel.
        if (!identityMap.containsKey(identity)) {
            // Reserve an id for the instance that is being built.
            int reservation = identityMap.reserve();
            StripesResponse stripesResponse = new StripesResponse();
            // The new object is stored under its reserved id before its fields are read.
            identityMap.put(reservation, stripesResponse);
            stripesResponse.last4 = parcel.readString();
            stripesResponse.errorMessage = parcel.readString();
            stripesResponse.status = parcel.readString();
            return stripesResponse;
        }
        // An id that is reserved but not yet filled points at an instance that is still being
        // built, so the code cannot return a finished object.
        if (identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (StripesResponse)identityMap.get(identity);
    }

    public static final class ParcelableCreator implements Parcelable.Creator<StripesResponse$$Parcelable> {

        @Override
        public final StripesResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new StripesResponse$$Parcelable(StripesResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public final StripesResponse$$Parcelable[] newArray(int size) {
            return new StripesResponse$$Parcelable[size];
        }
    }

}

/*
 * Moves a DeleteStripesResponse through an Android Parcel with the Parceler runtime. writeToParcel
 * and write emit an identity index followed by errorMessage and status, and the nested creator
 * rebuilds the object through read. Both directions record instances in an IdentityCollection, so
 * an instance met again is sent as its index alone. The field order in write must match the order
 * read consumes.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeleteStripesResponse$$Parcelable implements Parcelable, ParcelWrapper<DeleteStripesResponse> {
    /**
     * Object handed out by getParcel and serialized by writeToParcel; the creator sets it from
     * read.
     */
    private DeleteStripesResponse deleteStripesResponse$$0;

    public DeleteStripesResponse$$Parcelable(DeleteStripesResponse deleteStripesResponse$$16) {
        deleteStripesResponse$$0 = deleteStripesResponse$$16;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a fresh identity map, so indices refer only to objects
        // within this one parcel.
        write(deleteStripesResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(DeleteStripesResponse deleteStripesResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // An index other than -1 means this instance was already written, so only the index is
        // emitted and its fields are skipped.
        int index$$0 = identityMap$$0.getKey(deleteStripesResponse$$1);
        if (index$$0 != -1) {
            parcel$$1.writeInt(index$$0);
        } else {
            // put registers the instance and returns its new index; errorMessage must stay before
            // status to match read.
            parcel$$1.writeInt(identityMap$$0.put(deleteStripesResponse$$1));
            parcel$$1.writeString(deleteStripesResponse$$1.errorMessage);
            parcel$$1.writeString(deleteStripesResponse$$1.status);
        }
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public DeleteStripesResponse getParcel() {
        return deleteStripesResponse$$0;
    }

    public static final DeleteStripesResponseCreator CREATOR = new DeleteStripesResponseCreator();

    public static DeleteStripesResponse read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int int$$0 = parcel$$2.readInt();
        // A known index points either at a finished instance, returned as is, or at a reserved one
        // still being built, which counts as a loop.
        if (identityMap$$1.containsKey(int$$0)) {
            if (identityMap$$1.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DeleteStripesResponse) identityMap$$1.get(int$$0);
        }
        // The index is reserved and bound to the new instance before any field is read.
        int int$$1 = identityMap$$1.reserve();
        DeleteStripesResponse deleteStripesResponse$$2 = new DeleteStripesResponse();
        identityMap$$1.put(int$$1, deleteStripesResponse$$2);
        deleteStripesResponse$$2.errorMessage = parcel$$2.readString();
        deleteStripesResponse$$2.status = parcel$$2.readString();
        return deleteStripesResponse$$2;
    }

    public static final class DeleteStripesResponseCreator implements Parcelable.Creator<DeleteStripesResponse$$Parcelable> {
        @Override
        public DeleteStripesResponse$$Parcelable[] newArray(int size) {
            return new DeleteStripesResponse$$Parcelable[size];
        }

        @Override
        public DeleteStripesResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each unparcel starts with an empty identity map, mirroring writeToParcel.
            return new DeleteStripesResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }
    }
}

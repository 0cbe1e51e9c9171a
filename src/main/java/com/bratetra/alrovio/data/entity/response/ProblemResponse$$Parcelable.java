/*
 * Wraps a ProblemResponse so it can be carried in an Android Parcel, with Parceler's
 * IdentityCollection tracking instances already written or read. writeToParcel and the CREATOR's
 * createFromParcel each start a fresh IdentityCollection and pass it to the static write and read.
 * Those methods hand the same collection on to Problem$$Parcelable for the nested problem field.
 * The parcel layout is an identity int followed by the nested problem, and read must consume it in
 * exactly that order.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class ProblemResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.bratetra.alrovio.data.entity.response.ProblemResponse>
{

    /**
     * The wrapped instance: set by the constructor, returned by getParcel and serialized by
     * writeToParcel.
     */
    private com.bratetra.alrovio.data.entity.response.ProblemResponse problemResponse;

    public ProblemResponse$$Parcelable(com.bratetra.alrovio.data.entity.response.ProblemResponse problemResponse) {
        this.problemResponse = problemResponse;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new collection per top-level write means identity keys only refer to objects within
        // this one parcel.
        write(problemResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(com.bratetra.alrovio.data.entity.response.ProblemResponse problemResponse, android.os.Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // A result other than -1 means this instance was already written in this pass, so only its
        // key goes out and its fields are not repeated.
        int identity = identityMap.getKey(problemResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put registers the instance and returns its key, which becomes the first int of this
        // object's record.
        parcel.writeInt(identityMap.put(problemResponse));
        Problem$$Parcelable.write(problemResponse.problem, parcel, parcelableFlags, identityMap);
    }

    @Override
    public com.bratetra.alrovio.data.entity.response.ProblemResponse getParcel() {
        return problemResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by reflection to rebuild the wrapper from a parcel.
     */
    public static final com.bratetra.alrovio.data.entity.response.ProblemResponse$$Parcelable.ProblemResponseCreator CREATOR
         = new com.bratetra.alrovio.data.entity.response.ProblemResponse$$Parcelable.ProblemResponseCreator();

    public static com.bratetra.alrovio.data.entity.response.ProblemResponse read(Parcel parcel, IdentityCollection identityMap) {
        // This int is either the key of an instance already rebuilt in this pass or the marker for
        // a new record.
        int reservation = parcel.readInt();
        if (identityMap.containsKey(reservation)) {
            // A key that is reserved but still unfilled means the object is being referenced while
            // it is still under construction, so reading cannot go on.
            if (identityMap.isReserved(reservation)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.bratetra.alrovio.data.entity.response.ProblemResponse) identityMap.get(reservation));
        }
        int reservationProblemResponse = identityMap.reserve();
        ProblemResponse problemResponse = new ProblemResponse();
        // The instance is registered before its field is read, so any later reference to its key
        // resolves to this same object.
        identityMap.put(reservationProblemResponse, problemResponse);
        problemResponse.problem = Problem$$Parcelable.read(parcel, identityMap);
        return problemResponse;
    }

    public static final class ProblemResponseCreator
        implements Parcelable.Creator<com.bratetra.alrovio.data.entity.response.ProblemResponse$$Parcelable>
    {


        @Override
        public com.bratetra.alrovio.data.entity.response.ProblemResponse$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection mirrors writeToParcel, since keys are only meaningful within a
            // single parcel.
            return new com.bratetra.alrovio.data.entity.response.ProblemResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.bratetra.alrovio.data.entity.response.ProblemResponse$$Parcelable[] newArray(int size) {
            return new ProblemResponse$$Parcelable[size] ;
        }

    }

}

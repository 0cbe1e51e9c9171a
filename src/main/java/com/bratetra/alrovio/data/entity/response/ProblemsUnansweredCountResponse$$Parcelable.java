/*
 * Wraps a ProblemsUnansweredCountResponse for an Android Parcel. Its record is an identity int,
 * then a marker int, and then the unanswered_count long only when the count is present.
 * writeToParcel and the CREATOR's createFromParcel each open a fresh IdentityCollection and call
 * the static write and read, which must agree on this exact sequence of values.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class ProblemsUnansweredCountResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.bratetra.alrovio.data.entity.response.ProblemsUnansweredCountResponse>
{

    /**
     * The instance being wrapped; the constructor sets it and getParcel returns it.
     */
    private com.bratetra.alrovio.data.entity.response.ProblemsUnansweredCountResponse problemsUnansweredCountResponse;

    public ProblemsUnansweredCountResponse$$Parcelable(com.bratetra.alrovio.data.entity.response.ProblemsUnansweredCountResponse problemsUnansweredCountResponse) {
        this.problemsUnansweredCountResponse = problemsUnansweredCountResponse;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // The identity keys are scoped to this parcel through a new collection.
        write(problemsUnansweredCountResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(com.bratetra.alrovio.data.entity.response.ProblemsUnansweredCountResponse problemsUnansweredCountResponse, android.os.Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // A result of -1 means the object has not been written yet in this pass. Any other value
        // is written alone as a back-reference.
        int identity = identityMap.getKey(problemsUnansweredCountResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put records the instance and gives the key that read later looks up.
        parcel.writeInt(identityMap.put(problemsUnansweredCountResponse));
        // A null count writes just -1. A count of 3 writes 1 and then the long 3, which keeps null
        // apart from 0.
        if (problemsUnansweredCountResponse.unanswered_count == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(problemsUnansweredCountResponse.unanswered_count);
        }
    }

    @Override
    public com.bratetra.alrovio.data.entity.response.ProblemsUnansweredCountResponse getParcel() {
        return problemsUnansweredCountResponse;
    }

    @Override
    public int describeContents() {
        // 0 is the standard Parcelable value when no special contents, such as file descriptors,
        // are included.
        return 0;
    }

    public static final com.bratetra.alrovio.data.entity.response.ProblemsUnansweredCountResponse$$Parcelable.ProblemsUnansweredCountResponseCreator CREATOR
         = new com.bratetra.alrovio.data.entity.response.ProblemsUnansweredCountResponse$$Parcelable.ProblemsUnansweredCountResponseCreator();

    public static com.bratetra.alrovio.data.entity.response.ProblemsUnansweredCountResponse read(Parcel parcel, IdentityCollection identityMap) {
        // The key that write emitted; read checks it against instances already rebuilt in this
        // parcel.
        int reservation = parcel.readInt();
        if (identityMap.containsKey(reservation)) {
            // A reserved but unfilled key means a reference back into an object that is still
            // under construction, so an exception is thrown.
            if (identityMap.isReserved(reservation)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.bratetra.alrovio.data.entity.response.ProblemsUnansweredCountResponse) identityMap.get(reservation));
        }
        int reservationProblemsUnansweredCountResponse = identityMap.reserve();
        ProblemsUnansweredCountResponse problemsUnansweredCountResponse = new ProblemsUnansweredCountResponse();
        // The new instance is stored under its reserved key before its field is filled.
        identityMap.put(reservationProblemsUnansweredCountResponse, problemsUnansweredCountResponse);
        // Any negative marker restores null without reading a long; otherwise the long that
        // follows is read, so 1 followed by 3 yields 3.
        problemsUnansweredCountResponse.unanswered_count = ((parcel.readInt() < 0)?null:parcel.readLong());
        return problemsUnansweredCountResponse;
    }

    public static final class ProblemsUnansweredCountResponseCreator
        implements Parcelable.Creator<com.bratetra.alrovio.data.entity.response.ProblemsUnansweredCountResponse$$Parcelable>
    {


        @Override
        public com.bratetra.alrovio.data.entity.response.ProblemsUnansweredCountResponse$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts from an empty collection, matching writeToParcel.
            return new com.bratetra.alrovio.data.entity.response.ProblemsUnansweredCountResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.bratetra.alrovio.data.entity.response.ProblemsUnansweredCountResponse$$Parcelable[] newArray(int size) {
            // Required by Parcelable.Creator for building arrays of this wrapper.
            return new ProblemsUnansweredCountResponse$$Parcelable[size] ;
        }

    }

}

/*
 * Wraps a ProblemThemeResponse for an Android Parcel. Its record is an identity int followed by
 * the nested problem_theme, which is delegated to ProblemTheme$$Parcelable. writeToParcel and
 * createFromParcel each open a fresh IdentityCollection, and the static write and read pass it
 * down to ProblemTheme$$Parcelable so repeated instances are tracked across the whole nested tree.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class ProblemThemeResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.bratetra.alrovio.data.entity.response.ProblemThemeResponse>
{

    /**
     * The wrapped response that writeToParcel serializes and getParcel returns.
     */
    private com.bratetra.alrovio.data.entity.response.ProblemThemeResponse problemThemeResponse;

    public ProblemThemeResponse$$Parcelable(com.bratetra.alrovio.data.entity.response.ProblemThemeResponse problemThemeResponse) {
        this.problemThemeResponse = problemThemeResponse;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Keys in this new collection are valid only inside the parcel being written now.
        write(problemThemeResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(com.bratetra.alrovio.data.entity.response.ProblemThemeResponse problemThemeResponse, android.os.Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // -1 means this object has not been written yet in this pass. Any other value is its
        // existing key, and writing only that key avoids duplicating the object.
        int identity = identityMap.getKey(problemThemeResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The key returned by put is the first int read back by read.
        parcel.writeInt(identityMap.put(problemThemeResponse));
        // The theme is written with the same identityMap, so its fields and problems share one key
        // space with this response.
        ProblemTheme$$Parcelable.write(problemThemeResponse.problem_theme, parcel, parcelableFlags, identityMap);
    }

    @Override
    public com.bratetra.alrovio.data.entity.response.ProblemThemeResponse getParcel() {
        return problemThemeResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final com.bratetra.alrovio.data.entity.response.ProblemThemeResponse$$Parcelable.ProblemThemeResponseCreator CREATOR
         = new com.bratetra.alrovio.data.entity.response.ProblemThemeResponse$$Parcelable.ProblemThemeResponseCreator();

    public static com.bratetra.alrovio.data.entity.response.ProblemThemeResponse read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is looked up in identityMap to decide between returning an existing
        // instance and building a new one.
        int reservation = parcel.readInt();
        if (identityMap.containsKey(reservation)) {
            // A slot that is reserved but empty means the object refers back to itself before it
            // is complete, and reading stops with an exception.
            if (identityMap.isReserved(reservation)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.bratetra.alrovio.data.entity.response.ProblemThemeResponse) identityMap.get(reservation));
        }
        int reservationProblemThemeResponse = identityMap.reserve();
        ProblemThemeResponse problemThemeResponse = new ProblemThemeResponse();
        // The instance is stored under its reserved key before the nested theme is read, so
        // references back to it can resolve.
        identityMap.put(reservationProblemThemeResponse, problemThemeResponse);
        problemThemeResponse.problem_theme = ProblemTheme$$Parcelable.read(parcel, identityMap);
        return problemThemeResponse;
    }

    public static final class ProblemThemeResponseCreator
        implements Parcelable.Creator<com.bratetra.alrovio.data.entity.response.ProblemThemeResponse$$Parcelable>
    {


        @Override
        public com.bratetra.alrovio.data.entity.response.ProblemThemeResponse$$Parcelable createFromParcel(Parcel parcel) {
            // Top-level reads always start from an empty collection, matching writeToParcel.
            return new com.bratetra.alrovio.data.entity.response.ProblemThemeResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.bratetra.alrovio.data.entity.response.ProblemThemeResponse$$Parcelable[] newArray(int size) {
            // Required by Parcelable.Creator to build typed arrays of this wrapper.
            return new ProblemThemeResponse$$Parcelable[size] ;
        }

    }

}

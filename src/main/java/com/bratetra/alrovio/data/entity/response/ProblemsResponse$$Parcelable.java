/*
 * Wraps a ProblemsResponse for an Android Parcel. Its record is an identity int, the nested
 * pagination from Pagination$$Parcelable, then the problemThemes list as a count followed by one
 * ProblemTheme$$Parcelable record per element. One IdentityCollection is created per top-level
 * write or read and threaded through every nested call. As a result, a theme instance listed twice
 * is serialized in full once and afterwards only as its key, and reading restores both list slots
 * as the same object. read must mirror write's order exactly.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class ProblemsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.bratetra.alrovio.data.entity.response.ProblemsResponse>
{

    /**
     * The response this wrapper carries; getParcel returns it unchanged.
     */
    private com.bratetra.alrovio.data.entity.response.ProblemsResponse problemsResponse;

    public ProblemsResponse$$Parcelable(com.bratetra.alrovio.data.entity.response.ProblemsResponse problemsResponse) {
        this.problemsResponse = problemsResponse;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write keeps the keys local to this parcel.
        write(problemsResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(com.bratetra.alrovio.data.entity.response.ProblemsResponse problemsResponse, android.os.Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // A key other than -1 means this response was already written in this pass, so it is
        // written as a reference only.
        int identity = identityMap.getKey(problemsResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(problemsResponse));
        // Pagination comes before the list, and read relies on that order.
        Pagination$$Parcelable.write(problemsResponse.pagination, parcel, parcelableFlags, identityMap);
        // A null list is written as -1, while an empty list is written as 0, so the two stay
        // distinct after a round trip.
        if (problemsResponse.problemThemes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(problemsResponse.problemThemes.size());
            // Sharing identityMap across elements: if the list holds the same theme at indices 0
            // and 2, index 2 is written as just that theme's key.
            for (com.bratetra.alrovio.data.entity.response.ProblemTheme problemTheme : problemsResponse.problemThemes) {
                ProblemTheme$$Parcelable.write(problemTheme, parcel, parcelableFlags, identityMap);
            }
        }
    }

    @Override
    public com.bratetra.alrovio.data.entity.response.ProblemsResponse getParcel() {
        return problemsResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final com.bratetra.alrovio.data.entity.response.ProblemsResponse$$Parcelable.ProblemsResponseCreator CREATOR
         = new com.bratetra.alrovio.data.entity.response.ProblemsResponse$$Parcelable.ProblemsResponseCreator();

    public static com.bratetra.alrovio.data.entity.response.ProblemsResponse read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is the key that write emitted for this response.
        int reservation = parcel.readInt();
        if (identityMap.containsKey(reservation)) {
            // A key that is reserved but not yet filled signals a self-reference during
            // construction, which read cannot satisfy.
            if (identityMap.isReserved(reservation)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.bratetra.alrovio.data.entity.response.ProblemsResponse) identityMap.get(reservation));
        }
        int reservationProblemsResponse = identityMap.reserve();
        ProblemsResponse problemsResponse = new ProblemsResponse();
        // Registered before the nested reads so that any key pointing back to this response
        // returns this instance.
        identityMap.put(reservationProblemsResponse, problemsResponse);
        problemsResponse.pagination = Pagination$$Parcelable.read(parcel, identityMap);
        int problemThemesCount = parcel.readInt();
        // A negative count gives a null field, overwriting the default empty list set by the field
        // initializer.
        if (problemThemesCount < 0) {
            problemsResponse.problemThemes = null;
        } else {
            // The list is presized to the recorded count, and each element read consumes exactly
            // one theme record.
            List<com.bratetra.alrovio.data.entity.response.ProblemTheme> problemThemes = new ArrayList<com.bratetra.alrovio.data.entity.response.ProblemTheme>(problemThemesCount);
            for (int problemThemesIndex = 0; problemThemesIndex < problemThemesCount; problemThemesIndex ++) {
                // A theme written earlier as a full record comes back from identityMap as the same
                // object when it is referenced again.
                problemThemes.add(ProblemTheme$$Parcelable.read(parcel, identityMap));
            }
            problemsResponse.problemThemes = problemThemes;
        }
        return problemsResponse;
    }

    public static final class ProblemsResponseCreator
        implements Parcelable.Creator<com.bratetra.alrovio.data.entity.response.ProblemsResponse$$Parcelable>
    {


        @Override
        public com.bratetra.alrovio.data.entity.response.ProblemsResponse$$Parcelable createFromParcel(Parcel parcel) {
            // Uses its own fresh collection, mirroring the one opened in writeToParcel.
            return new com.bratetra.alrovio.data.entity.response.ProblemsResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.bratetra.alrovio.data.entity.response.ProblemsResponse$$Parcelable[] newArray(int size) {
            return new ProblemsResponse$$Parcelable[size] ;
        }

    }

}

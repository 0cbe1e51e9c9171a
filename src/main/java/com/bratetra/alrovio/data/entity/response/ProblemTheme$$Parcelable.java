/*
 * Wraps a ProblemTheme for an Android Parcel, writing its five nullable Long fields, its content
 * string and its problems list in a fixed order. Each nullable Long is written as a marker int,
 * followed by the value only when the value is present. The list is written as its size, or -1 for
 * null, followed by one Problem$$Parcelable record per element. read consumes the same sequence in
 * the same order, so swapping or adding a field on one side only would shift every value after it.
 * A shared IdentityCollection lets repeated instances be written once and then referenced by key.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class ProblemTheme$$Parcelable
    implements Parcelable, ParcelWrapper<com.bratetra.alrovio.data.entity.response.ProblemTheme>
{

    private com.bratetra.alrovio.data.entity.response.ProblemTheme problemTheme;

    public ProblemTheme$$Parcelable(com.bratetra.alrovio.data.entity.response.ProblemTheme problemTheme) {
        this.problemTheme = problemTheme;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A fresh IdentityCollection scopes instance keys to this single parcel.
        write(problemTheme, parcel, flags, new IdentityCollection());
    }

    public static void write(com.bratetra.alrovio.data.entity.response.ProblemTheme problemTheme, android.os.Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // If this theme already appears earlier in the same parcel, for example twice in a
        // ProblemsResponse list, only its key is written the second time.
        int identity = identityMap.getKey(problemTheme);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(problemTheme));
        // A null value writes just -1; a value writes 1 and then the long. For example, month 5
        // becomes the int 1 followed by the long 5.
        if (problemTheme.prev_year == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(problemTheme.prev_year);
        }
        if (problemTheme.month == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(problemTheme.month);
        }
        if (problemTheme.year == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(problemTheme.year);
        }
        if (problemTheme.prev_month == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(problemTheme.prev_month);
        }
        if (problemTheme.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(problemTheme.id);
        }
        // writeString handles null itself, so content needs no marker int.
        parcel.writeString(problemTheme.content);
        // The count doubles as the null marker: -1 means null, and 0 means an empty list that is
        // still present.
        if (problemTheme.problems == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(problemTheme.problems.size());
            for (com.bratetra.alrovio.data.entity.response.Problem problem : problemTheme.problems) {
                // Passing identityMap down lets a Problem shared by several themes in the same
                // parcel be written once and referenced afterwards.
                Problem$$Parcelable.write(problem, parcel, parcelableFlags, identityMap);
            }
        }
    }

    @Override
    public com.bratetra.alrovio.data.entity.response.ProblemTheme getParcel() {
        return problemTheme;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final com.bratetra.alrovio.data.entity.response.ProblemTheme$$Parcelable.ProblemThemeCreator CREATOR
         = new com.bratetra.alrovio.data.entity.response.ProblemTheme$$Parcelable.ProblemThemeCreator();

    public static com.bratetra.alrovio.data.entity.response.ProblemTheme read(Parcel parcel, IdentityCollection identityMap) {
        // Either the key of a theme already rebuilt in this parcel, or the marker for a new record
        // that follows.
        int reservation = parcel.readInt();
        if (identityMap.containsKey(reservation)) {
            // Reserved but not yet filled means a cycle was hit while this instance was still
            // being built.
            if (identityMap.isReserved(reservation)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.bratetra.alrovio.data.entity.response.ProblemTheme) identityMap.get(reservation));
        }
        int reservationProblemTheme = identityMap.reserve();
        ProblemTheme problemTheme = new ProblemTheme();
        // Registering the instance before reading its fields lets back-references inside the
        // nested problems resolve to it.
        identityMap.put(reservationProblemTheme, problemTheme);
        // These reads must stay in the same order as write: prev_year, month, year, prev_month,
        // id. Any negative marker gives null, and otherwise the long that follows is read.
        problemTheme.prev_year = ((parcel.readInt() < 0)?null:parcel.readLong());
        problemTheme.month = ((parcel.readInt() < 0)?null:parcel.readLong());
        problemTheme.year = ((parcel.readInt() < 0)?null:parcel.readLong());
        problemTheme.prev_month = ((parcel.readInt() < 0)?null:parcel.readLong());
        problemTheme.id = ((parcel.readInt() < 0)?null:parcel.readLong());
        problemTheme.content = parcel.readString();
        // A negative count restores null, which replaces the field's default empty list. A count
        // of 0 gives an empty ArrayList.
        int problemsCount = parcel.readInt();
        if (problemsCount < 0) {
            problemTheme.problems = null;
        } else {
            List<com.bratetra.alrovio.data.entity.response.Problem> problems = new ArrayList<com.bratetra.alrovio.data.entity.response.Problem>(problemsCount);
            for (int problemsIndex = 0; problemsIndex < problemsCount; problemsIndex ++) {
                problems.add(Problem$$Parcelable.read(parcel, identityMap));
            }
            problemTheme.problems = problems;
        }
        return problemTheme;
    }

    public static final class ProblemThemeCreator
        implements Parcelable.Creator<com.bratetra.alrovio.data.entity.response.ProblemTheme$$Parcelable>
    {


        @Override
        public com.bratetra.alrovio.data.entity.response.ProblemTheme$$Parcelable createFromParcel(Parcel parcel) {
            // Each createFromParcel call uses its own collection, just as writeToParcel does.
            return new com.bratetra.alrovio.data.entity.response.ProblemTheme$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.bratetra.alrovio.data.entity.response.ProblemTheme$$Parcelable[] newArray(int size) {
            return new ProblemTheme$$Parcelable[size] ;
        }

    }

}

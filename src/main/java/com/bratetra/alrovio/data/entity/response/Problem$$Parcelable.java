/*
 * Moves a Problem through an Android Parcel and back, including the nested ProblemTheme, Homework
 * and sample Answer, which are written by their own wrappers. The public entry points
 * writeToParcel and CREATOR each make a new IdentityCollection. The static write and read pass one
 * collection down, so shared objects are written once and come back as one instance. Every value
 * is positional: read must take the fields in the same order write produced them.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Problem$$Parcelable implements Parcelable, ParcelWrapper<Problem> {
    private Problem problem;

    public Problem$$Parcelable(Problem problem) {
        this.problem = problem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(problem, parcel, flags, new IdentityCollection());
    }

    public static void write(Problem problem, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A result of -1 means the Problem has not been written in this pass, so a new key and all
        // its fields follow. Otherwise only the old key is written.
        int identity = identityCollection.getKey(problem);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(problem));
            // year is a Long here: -1 for null, or 1 and then the value. For example, a value of 7
            // writes 1 and then 7.
            if (problem.year == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(problem.year.longValue());
            }
            // Nested objects are written inline at this position with the shared collection, so a
            // ProblemTheme reached twice is stored once.
            ProblemTheme$$Parcelable.write(problem.problem_theme, parcel, flags, identityCollection);
            parcel.writeString(problem.created_at);
            if (problem.language_id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(problem.language_id.longValue());
            }
            // writeString handles null strings itself, so no marker is needed.
            parcel.writeString(problem.content);
            if (problem.audio_id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(problem.audio_id.longValue());
            }
            if (problem.image_height == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(problem.image_height.longValue());
            }
            parcel.writeString(problem.updated_at);
            if (problem.answers_count == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(problem.answers_count.longValue());
            }
            if (problem.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(problem.id.longValue());
            }
            if (problem.day == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(problem.day.longValue());
            }
            Homework$$Parcelable.write(problem.homework, parcel, flags, identityCollection);
            parcel.writeString(problem.image_url);
            // A Boolean uses the same marker, followed by 1 for true or 0 for false.
            if (problem.isNew == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(problem.isNew ? 1 : 0);
            }
            if (problem.image_width == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(problem.image_width.longValue());
            }
            // sample_answer goes through the same Answer wrapper used elsewhere and shares this
            // collection.
            Answer$$Parcelable.write(problem.sample_answer, parcel, flags, identityCollection);
            if (problem.month == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(problem.month.longValue());
            }
            if (problem.student_native_language_id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(problem.student_native_language_id.longValue());
            }
            parcel.writeString(problem.trek_course_code);
            parcel.writeString(problem.supplement);
            parcel.writeString(problem.problem_type);
            parcel.writeString(problem.audio_url);
            if (problem.image_id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(problem.image_id.longValue());
            }
            parcel.writeString(problem.publish_date);
            parcel.writeString(problem.status);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Problem getParcel() {
        return problem;
    }

    /**
     * Android looks up this static field by name to recreate the wrapper.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<Problem$$Parcelable> {
        @Override
        public final Problem$$Parcelable createFromParcel(Parcel parcel) {
            return new Problem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public final Problem$$Parcelable[] newArray(int size) {
            return new Problem$$Parcelable[size];
        }
    }

    public static Problem read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key returns the instance already built. A key that is reserved but still empty
        // throws, because it means a loop.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Problem) identityCollection.get(identity);
        } else {
            int key = identityCollection.reserve();
            Problem problem = new Problem();
            // The Problem is registered before the nested reads, so a nested reference back to it
            // gets this instance.
            identityCollection.put(key, problem);
            problem.year = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            problem.problem_theme = ProblemTheme$$Parcelable.read(parcel, identityCollection);
            problem.created_at = parcel.readString();
            problem.language_id = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            problem.content = parcel.readString();
            problem.audio_id = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            problem.image_height = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            problem.updated_at = parcel.readString();
            problem.answers_count = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            problem.id = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            problem.day = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            problem.homework = Homework$$Parcelable.read(parcel, identityCollection);
            problem.image_url = parcel.readString();
            // The marker comes first. If it is not negative, a following int of 1 gives true and
            // any other value gives false.
            problem.isNew = (parcel.readInt() < 0)
                    ? null : parcel.readInt() == 1;
            problem.image_width = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            // Nested reads must sit where write put them: the theme after year, the homework after
            // day and the sample answer after image_width.
            problem.sample_answer = Answer$$Parcelable.read(parcel, identityCollection);
            problem.month = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            problem.student_native_language_id = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            problem.trek_course_code = parcel.readString();
            problem.supplement = parcel.readString();
            problem.problem_type = parcel.readString();
            problem.audio_url = parcel.readString();
            problem.image_id = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            problem.publish_date = parcel.readString();
            problem.status = parcel.readString();
            return problem;
        }
    }
}

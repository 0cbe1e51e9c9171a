/*
 * Flattens a Question and every object it references into an Android Parcel, and rebuilds it, so a
 * question can travel between components as a Parcelable. writeToParcel and the CREATOR each start
 * a fresh IdentityCollection and pass it to the static write or read. Those hand the same
 * collection down to the Pagination, Keyword, Answer and User writers and readers. Each object is
 * written once, under an integer id, and a later reference to it writes only that id, so shared
 * objects come back shared. read must consume the fields in exactly the order write emits them, or
 * every later value is misread.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Question$$Parcelable
    implements Parcelable, ParcelWrapper<Question>
{

    /**
     * Android rebuilds the wrapper through this static CREATOR field when it unparcels the object.
     */
    public static final QuestionParcelableCreator CREATOR = new QuestionParcelableCreator();
    private Question question$$0;

    public Question$$Parcelable(Question question)
    {
        question$$0 = question;
    }

    public int describeContents()
    {
        // Zero signals that no file descriptors or other special objects are written into the
        // parcel.
        return 0;
    }

    public Question getParcel()
    {
        return question$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new identity map for each call numbers objects from scratch, matching the new map that
        // createFromParcel uses when reading.
        write(question$$0, parcel, i, new IdentityCollection());
    }

    // Nullable values are prefixed with -1 (null) or a marker/size
    public static void write(Question question, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // getKey returns -1 for an object not yet written in this pass. Otherwise only the earlier
        // id is written and the fields are skipped, and the reader turns that id back into the
        // same instance.
        int identity = identityMap.getKey(question);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put registers the question and returns its new id, which is written ahead of the fields
        // so the reader can register the instance under the same id.
        parcel.writeInt(identityMap.put(question));
        // For example, a bookmarkId of 42 writes int 1 then long 42, while null writes only int -1
        // and no long.
        if (question.bookmarkId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(question.bookmarkId);
        }
        // Nested objects share the identity map, so a Pagination already written elsewhere in this
        // parcel is stored as its id only.
        Pagination$$Parcelable.write(question.pagination, parcel, i, identityMap);
        if (question.keywords == null) {
            parcel.writeInt(-1);
        } else {
            // A list writes its size and then each element. An empty list writes 0 and reads back
            // as an empty list, not null, while a null list writes -1.
            parcel.writeInt(question.keywords.size());
            for (Keyword keyword : question.keywords) {
                Keyword$$Parcelable.write(keyword, parcel, i, identityMap);
            }
        }
        if (question.audioId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(question.audioId);
        }
        if (question.answers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(question.answers.size());
            for (Answer answer : question.answers) {
                Answer$$Parcelable.write(answer, parcel, i, identityMap);
            }
        }
        // Strings go straight to writeString, which records null itself, so they need no marker.
        parcel.writeString(question.type);
        if (question.countryId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(question.countryId);
        }
        parcel.writeString(question.content);
        parcel.writeString(question.originalImageUrl);
        if (question.subscribed == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(question.subscribed);
        }
        parcel.writeString(question.createdAt);
        parcel.writeString(question.audioUrl);
        if (question.questionKeywordsAttributes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(question.questionKeywordsAttributes.size());
            for (Keyword keyword : question.questionKeywordsAttributes) {
                Keyword$$Parcelable.write(keyword, parcel, i, identityMap);
            }
        }
        // prior is a primitive long, so it is written with no null marker.
        parcel.writeLong(question.prior);
        parcel.writeString(question.imageUrl);
        if (question.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(question.id);
        }
        // Primitive booleans become 1 or 0, and the reader treats only 1 as true.
        parcel.writeInt(question.close ? 1 : 0);
        parcel.writeString(question.updatedAt);
        if (question.imageId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(question.imageId);
        }
        if (question.languageId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(question.languageId);
        }
        if (question.viewsCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(question.viewsCount);
        }
        parcel.writeString(question.url);
        if (question.cylaVanId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(question.cylaVanId);
        }
        parcel.writeInt(question.hasAudioAnswer ? 1 : 0);
        parcel.writeString(question.timeago);
        // firstQuestion is a nullable Boolean, so it takes the -1 marker, or 1 followed by a
        // second int holding 1 or 0.
        if (question.firstQuestion == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(question.firstQuestion ? 1 : 0);
        }
        parcel.writeString(question.supplement);
        if (question.answersCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(question.answersCount);
        }
        // User is written last, so read must also read it last.
        User$$Parcelable.write(question.user, parcel, i, identityMap);
    }

    public static Question read(Parcel parcel, IdentityCollection identityMap)
    {
        // The leading int is the identity that write recorded before the fields.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id belongs to an object whose reading has begun but which is not yet
            // registered, so reaching it again means a loop that cannot be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The instance is already built, so it is returned and shared references stay shared.
            return (Question) identityMap.get(identity);
        }
        // Reserve the id first so that instance loops can be detected
        int reservation = identityMap.reserve();
        Question question = new Question();
        // Registering the empty question before reading its fields lets nested objects that point
        // back to it receive this instance instead of hitting the reserved-id error.
        identityMap.put(reservation, question);
        // The marker int is read first. A negative value means null and no long follows, matching
        // the -1 that write emits.
        question.bookmarkId = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        question.pagination = Pagination$$Parcelable.read(parcel, identityMap);
        int keywordsSize = parcel.readInt();
        ArrayList<Keyword> keywords;
        if (keywordsSize < 0) {
            keywords = null;
        } else {
            // The list is presized to the written count, and a count of 0 yields an empty list.
            keywords = new ArrayList<>(keywordsSize);
            for (int i = 0; i < keywordsSize; i++) {
                keywords.add(Keyword$$Parcelable.read(parcel, identityMap));
            }
        }
        question.keywords = keywords;
        question.audioId = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        int answersSize = parcel.readInt();
        ArrayList<Answer> answers;
        if (answersSize < 0) {
            answers = null;
        } else {
            answers = new ArrayList<>(answersSize);
            for (int i = 0; i < answersSize; i++) {
                answers.add(Answer$$Parcelable.read(parcel, identityMap));
            }
        }
        question.answers = answers;
        question.type = parcel.readString();
        question.countryId = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        question.content = parcel.readString();
        question.originalImageUrl = parcel.readString();
        question.subscribed = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        question.createdAt = parcel.readString();
        question.audioUrl = parcel.readString();
        int attributesSize = parcel.readInt();
        ArrayList<Keyword> attributes;
        if (attributesSize < 0) {
            attributes = null;
        } else {
            attributes = new ArrayList<>(attributesSize);
            for (int i = 0; i < attributesSize; i++) {
                attributes.add(Keyword$$Parcelable.read(parcel, identityMap));
            }
        }
        question.questionKeywordsAttributes = attributes;
        question.prior = parcel.readLong();
        question.imageUrl = parcel.readString();
        question.id = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        question.close = parcel.readInt() == 1;
        question.updatedAt = parcel.readString();
        question.imageId = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        question.languageId = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        question.viewsCount = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        question.url = parcel.readString();
        question.cylaVanId = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        question.hasAudioAnswer = parcel.readInt() == 1;
        question.timeago = parcel.readString();
        // Two ints are read: the null marker, then the value, where 1 means true and anything else
        // false.
        question.firstQuestion = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        question.supplement = parcel.readString();
        question.answersCount = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        question.user = User$$Parcelable.read(parcel, identityMap);
        return question;
    }

    public static final class QuestionParcelableCreator
        implements Parcelable.Creator<Question$$Parcelable>
    {

        public final Question$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read gets its own identity map, mirroring writeToParcel.
            return new Question$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public final Question$$Parcelable[] newArray(int i)
        {
            return new Question$$Parcelable[i];
        }

    }

}

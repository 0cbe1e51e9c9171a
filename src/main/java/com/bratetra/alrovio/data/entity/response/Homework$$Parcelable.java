/*
 * Carries a Homework through an Android Parcel, including its nested answers and user. Nested
 * objects go through Answer$$Parcelable and AnsweredUser$$Parcelable with the same
 * IdentityCollection, so an instance met twice in one pass is written once and later referenced by
 * id. Each nullable Long is preceded by -1 for null or by 1 before its value, and the answer list
 * by its size or -1. read consumes fields in the same order write emits them, so any reorder in
 * one must be mirrored in the other.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class Homework$$Parcelable
    implements Parcelable, ParcelWrapper<Homework>
{

    private Homework homework$$0;
    public static final Homework$$Parcelable.HomeworkCreator CREATOR = new Homework$$Parcelable.HomeworkCreator();

    public Homework$$Parcelable(Homework homework$$2)
    {
        homework$$0 = homework$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int i)
    {
        write(homework$$0, parcel$$2, i, new IdentityCollection());
    }

    public static void write(Homework homework, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int j = identityMap.getKey(homework);
        if(j != -1)
        {
            parcel.writeInt(j);
            return;
        }
        // The object is registered before its children are written, so any child that reaches this
        // Homework again is encoded as its id instead of recursing.
        parcel.writeInt(identityMap.put(homework));
        if(homework.subscribed == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeLong(homework.subscribed.longValue());
        }
        parcel.writeString(homework.timeago);
        parcel.writeString(homework.supplement);
        if(homework.answers == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // The size tells read how many Answer records to take. A size of 0 gives an empty
            // list, unlike -1, which restores null.
            parcel.writeInt(homework.answers.size());
            for(Answer answer : homework.answers)
                Answer$$Parcelable.write(answer, parcel, i, identityMap);

        }
        parcel.writeString(homework.language);
        parcel.writeString(homework.audio_url);
        if(homework.id == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeLong(homework.id.longValue());
        }
        parcel.writeString(homework.type);
        // user goes through its own writer with no marker here; how null is encoded is up to
        // AnsweredUser$$Parcelable.write.
        AnsweredUser$$Parcelable.write(homework.user, parcel, i, identityMap);
        parcel.writeString(homework.content);
    }

    @Override
    public Homework getParcel()
    {
        return homework$$0;
    }

    public static Homework read(Parcel parcel, IdentityCollection identityMap)
    {
        int i = parcel.readInt();
        if(identityMap.containsKey(i))
        {
            if(identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (Homework)identityMap.get(i);
        }
        // reserve an id first, then bind the new instance to it
        int j = identityMap.reserve();
        Homework homework = new Homework();
        // Binding before the fields are read lets nested readers that meet this id later in the
        // stream get this same instance.
        identityMap.put(j, homework);
        Long subscribed;
        int k;
        ArrayList<Answer> answers;
        if(parcel.readInt() < 0)
            subscribed = null;
        else
            subscribed = Long.valueOf(parcel.readLong());
        homework.subscribed = subscribed;
        homework.timeago = parcel.readString();
        homework.supplement = parcel.readString();
        k = parcel.readInt();
        if(k < 0)
        {
            answers = null;
        } else
        {
            answers = new ArrayList<>(k);
            for(int l = 0; l < k; l++)
                answers.add(Answer$$Parcelable.read(parcel, identityMap));
        }
        homework.answers = answers;
        homework.language = parcel.readString();
        homework.audio_url = parcel.readString();
        Long id;
        if(parcel.readInt() < 0)
            id = null;
        else
            id = Long.valueOf(parcel.readLong());
        homework.id = id;
        homework.type = parcel.readString();
        // Reads the user from the same place write put it, between type and content.
        homework.user = AnsweredUser$$Parcelable.read(parcel, identityMap);
        homework.content = parcel.readString();
        return homework;
    }

    public static final class HomeworkCreator
        implements android.os.Parcelable.Creator<Homework$$Parcelable>
    {

        @Override
        public Homework$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each call uses a new IdentityCollection, so ids from another parcel never mix in.
            return new Homework$$Parcelable(Homework$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Homework$$Parcelable[] newArray(int i)
        {
            return new Homework$$Parcelable[i];
        }
    }

}

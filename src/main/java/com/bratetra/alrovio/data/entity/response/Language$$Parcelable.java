/*
 * Converts a Language to and from an Android Parcel, with writeToParcel and the CREATOR opening a
 * new IdentityCollection and calling the static write and read. Primitive fields are written bare,
 * each nullable Long gets a -1 or 1 marker first, and isNative closes the record as 1 or 0. A
 * Language met again in the same pass is written as its id alone. read must take every field in
 * exactly the order write emits them.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

/**
 * Parcelable wrapper for Language. Order: qualityPoint, languageId, _destroy, learningLevelId, id,
 * qualityPointTopPercentage, relatedLanguageIds, isNative.
 */
public class Language$$Parcelable
    implements Parcelable, ParcelWrapper<Language>
{

    private Language language$$0;
    public static final Language$$Parcelable.LanguageCreator CREATOR = new Language$$Parcelable.LanguageCreator();

    public Language$$Parcelable(Language language$$2)
    {
        language$$0 = language$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int i)
    {
        write(language$$0, parcel$$2, i, new IdentityCollection());
    }

    public static void write(Language language, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // j doubles as the last int written: the earlier id for a repeat, or 1 or 0 for isNative
        // once the full record has been written.
        int j = identityMap.getKey(language);
        if(j == -1)
        {
            parcel.writeInt(identityMap.put(language));
            // Primitive int, written with no null marker.
            parcel.writeInt(language.qualityPoint);
            if(language.languageId == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(language.languageId.longValue());
            }
            parcel.writeLong(language._destroy);
            if(language.learningLevelId == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(language.learningLevelId.longValue());
            }
            if(language.id == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(language.id.longValue());
            }
            // Primitive float, written bare between id and the list.
            parcel.writeFloat(language.qualityPointTopPercentage);
            // The list's size, or -1 for null, then each id with its marker.
            if(language.relatedLanguageIds == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(language.relatedLanguageIds.size());
                Iterator<Long> iterator = language.relatedLanguageIds.iterator();
                while(iterator.hasNext())
                {
                    Long relatedLanguageId = iterator.next();
                    // Each element carries its own marker, so null entries inside the list survive
                    // the round trip.
                    if(relatedLanguageId == null)
                    {
                        parcel.writeInt(-1);
                    } else
                    {
                        parcel.writeInt(1);
                        parcel.writeLong(relatedLanguageId.longValue());
                    }
                }
            }
            if(language.isNative)
                j = 1;
            else
                j = 0;
        }
        parcel.writeInt(j);
    }

    @Override
    public Language getParcel()
    {
        return language$$0;
    }

    public static Language read(Parcel parcel, IdentityCollection identityMap)
    {
        int i = parcel.readInt();
        // A seen id returns the stored Language and reads nothing more; an id that is only
        // reserved throws instead.
        if(identityMap.containsKey(i))
        {
            if(identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (Language)identityMap.get(i);
        }
        // reserve an id first, then bind the new instance to it
        int j = identityMap.reserve();
        Language language = new Language();
        identityMap.put(j, language);
        language.qualityPoint = parcel.readInt();
        Long languageId;
        Long learningLevelId;
        Long id;
        if(parcel.readInt() < 0)
            languageId = null;
        else
            languageId = Long.valueOf(parcel.readLong());
        language.languageId = languageId;
        language._destroy = parcel.readLong();
        if(parcel.readInt() < 0)
            learningLevelId = null;
        else
            learningLevelId = Long.valueOf(parcel.readLong());
        language.learningLevelId = learningLevelId;
        if(parcel.readInt() < 0)
            id = null;
        else
            id = Long.valueOf(parcel.readLong());
        language.id = id;
        language.qualityPointTopPercentage = parcel.readFloat();
        // Example: [5, null] was written as 2, 1, 5, -1 and is read back as a two-element list
        // whose second entry is null.
        int size = parcel.readInt();
        ArrayList<Long> relatedLanguageIds;
        if(size < 0)
            relatedLanguageIds = null;
        else
        {
            // Sized up front to avoid growth. A size of 0 gives an empty list, which is distinct
            // from the null produced by -1.
            relatedLanguageIds = new ArrayList<Long>(size);
            // Each element's marker must be read before deciding whether a long follows; otherwise
            // every later read in the stream would shift.
            for(int k = 0; k < size; k++)
                relatedLanguageIds.add(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
        }
        language.relatedLanguageIds = relatedLanguageIds;
        // Only 1 gives true; write emits only 1 or 0 here.
        language.isNative = parcel.readInt() == 1;
        return language;
    }

    public static final class LanguageCreator
        implements android.os.Parcelable.Creator<Language$$Parcelable>
    {

        @Override
        public Language$$Parcelable createFromParcel(Parcel parcel)
        {
            // A new IdentityCollection per call keeps ids scoped to this one parcel.
            return new Language$$Parcelable(Language$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Language$$Parcelable[] newArray(int i)
        {
            return new Language$$Parcelable[i];
        }
    }

}

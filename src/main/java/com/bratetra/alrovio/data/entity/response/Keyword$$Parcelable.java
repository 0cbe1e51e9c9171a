/*
 * Moves a Keyword through an Android Parcel using static write and read, which writeToParcel and
 * the CREATOR call on a new IdentityCollection. A new Keyword is written as its identity int
 * followed by its fields in a fixed order, with each nullable field preceded by -1 for null or by
 * 1. isAdded is not in the stream, so every Keyword built by read has it false.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class Keyword$$Parcelable
    implements Parcelable, ParcelWrapper<Keyword>
{

    private Keyword keyword$$0;
    public static final Keyword$$Parcelable.KeywordCreator CREATOR = new Keyword$$Parcelable.KeywordCreator();

    public Keyword$$Parcelable(Keyword keyword$$2)
    {
        keyword$$0 = keyword$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int i)
    {
        write(keyword$$0, parcel$$2, i, new IdentityCollection());
    }

    public static void write(Keyword keyword, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // j is reused as the last int written: the earlier id for a repeat, or, for a new keyword,
        // -1, 1 or 0 for choiced.
        int j = identityMap.getKey(keyword);
        if(j == -1)
        {
            parcel.writeInt(identityMap.put(keyword));
            parcel.writeString(keyword.name);
            if(keyword.count == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(keyword.count.longValue());
            }
            // _destroy is a primitive long, so it is written bare with no marker.
            parcel.writeLong(keyword._destroy);
            if(keyword.id == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(keyword.id.longValue());
            }
            // Example: choiced FALSE ends the record with 1, 0, and null ends it with just -1.
            if(keyword.choiced == null)
            {
                j = -1;
            } else
            {
                parcel.writeInt(1);
                if(keyword.choiced.booleanValue())
                    j = 1;
                else
                    j = 0;
            }
        }
        parcel.writeInt(j);
    }

    @Override
    public Keyword getParcel()
    {
        return keyword$$0;
    }

    public static Keyword read(Parcel parcel, IdentityCollection identityMap)
    {
        int i = parcel.readInt();
        // For a seen id, this returns the stored Keyword instead of reading fields; an id that is
        // only reserved throws instead.
        if(identityMap.containsKey(i))
        {
            if(identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (Keyword)identityMap.get(i);
        }
        // reserve an id first, then bind the new instance to it
        int j = identityMap.reserve();
        Keyword keyword = new Keyword();
        identityMap.put(j, keyword);
        keyword.name = parcel.readString();
        Long count;
        Long id;
        Boolean choiced;
        if(parcel.readInt() < 0)
            count = null;
        else
            count = Long.valueOf(parcel.readLong());
        keyword.count = count;
        // Read with no marker, matching the bare long that write emits.
        keyword._destroy = parcel.readLong();
        if(parcel.readInt() < 0)
            id = null;
        else
            id = Long.valueOf(parcel.readLong());
        keyword.id = id;
        // The marker comes first, and a second int is read only when the marker is non-negative;
        // only 1 maps to true.
        if(parcel.readInt() < 0)
            choiced = null;
        else
        if(parcel.readInt() == 1)
            choiced = Boolean.valueOf(true);
        else
            choiced = Boolean.valueOf(false);
        keyword.choiced = choiced;
        return keyword;
    }

    public static final class KeywordCreator
        implements android.os.Parcelable.Creator<Keyword$$Parcelable>
    {

        @Override
        public Keyword$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Keyword$$Parcelable(Keyword$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Keyword$$Parcelable[] newArray(int i)
        {
            return new Keyword$$Parcelable[i];
        }
    }

}

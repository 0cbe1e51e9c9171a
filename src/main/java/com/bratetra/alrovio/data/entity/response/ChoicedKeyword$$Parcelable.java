/*
 * Converts a ChoicedKeyword to and from an Android Parcel. writeToParcel and the CREATOR each
 * start a new IdentityCollection and hand off to the static write and read, which other parcel
 * writers can also call while sharing one collection. The stream holds an identity int, then name,
 * then id. An object already written in the same pass is sent as its id alone, and read must take
 * the fields in exactly the order write put them.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class ChoicedKeyword$$Parcelable
    implements Parcelable, ParcelWrapper<ChoicedKeyword>
{

    private ChoicedKeyword choicedKeyword$$0;
    /**
     * Android finds this static CREATOR field by reflection to rebuild the wrapper on the
     * receiving side.
     */
    public static final ChoicedKeyword$$Parcelable.ChoicedKeywordCreator CREATOR = new ChoicedKeyword$$Parcelable.ChoicedKeywordCreator();

    public ChoicedKeyword$$Parcelable(ChoicedKeyword choicedKeyword$$2)
    {
        choicedKeyword$$0 = choicedKeyword$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int i)
    {
        write(choicedKeyword$$0, parcel$$2, i, new IdentityCollection());
    }

    public static void write(ChoicedKeyword choicedKeyword, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // getKey gives -1 for an object not yet written in this pass, and otherwise the id it was
        // given before, so a repeat costs a single int.
        int j = identityMap.getKey(choicedKeyword);
        if(j != -1)
        {
            parcel.writeInt(j);
            return;
        } else
        {
            parcel.writeInt(identityMap.put(choicedKeyword));
            parcel.writeString(choicedKeyword.name);
            parcel.writeLong(choicedKeyword.id);
            return;
        }
    }

    @Override
    public ChoicedKeyword getParcel()
    {
        return choicedKeyword$$0;
    }

    public static ChoicedKeyword read(Parcel parcel, IdentityCollection identityMap)
    {
        int i = parcel.readInt();
        // A known id means this object was already rebuilt earlier in the stream, so the same
        // instance is returned and no field data follows that id.
        if(identityMap.containsKey(i))
        {
            if(identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (ChoicedKeyword)identityMap.get(i);
        }
        // reserve an id first, then bind the new instance to it
        int k = identityMap.reserve();
        ChoicedKeyword choicedkeyword = new ChoicedKeyword();
        identityMap.put(k, choicedkeyword);
        choicedkeyword.name = parcel.readString();
        choicedkeyword.id = parcel.readLong();
        return choicedkeyword;
    }

    public static final class ChoicedKeywordCreator
        implements android.os.Parcelable.Creator<ChoicedKeyword$$Parcelable>
    {

        @Override
        public ChoicedKeyword$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ChoicedKeyword$$Parcelable(ChoicedKeyword$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ChoicedKeyword$$Parcelable[] newArray(int i)
        {
            return new ChoicedKeyword$$Parcelable[i];
        }
    }

}

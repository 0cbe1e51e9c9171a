/*
 * Converts a CountryInfo to and from an Android Parcel so it can travel in Intents and Bundles.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the static
 * write and read, which must keep the same field order: identity key, resourceId marker and value,
 * phoneticResId marker and value, name, id, locale. The identity key lets an instance already
 * written in the same pass be stored as just its key, and read then returns the earlier instance
 * for that key.
 */
package com.bratetra.alrovio.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CountryInfo$$Parcelable
    implements Parcelable, ParcelWrapper<CountryInfo>
{

    public CountryInfo$$Parcelable(CountryInfo countryinfo)
    {
        countryInfo$$0 = countryinfo;
    }

    /**
     * Either returns the instance already built in this pass for the leading key, or reads the
     * fields in write order and builds a new one; a key that is still reserved means the object
     * being built refers back to itself, which is rejected.
     */
    public static CountryInfo read(Parcel parcel, IdentityCollection identityMap)
    {
        // holds the identity first, then the null marker of resourceId
        int marker = parcel.readInt();
        if(identityMap.containsKey(marker))
        {
            if(identityMap.isReserved(marker))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (CountryInfo)identityMap.get(marker);
        } else
        {
            // Reserving the slot before the fields are read marks this instance as in progress
            // until put fills it.
            int reservation = identityMap.reserve();
            marker = parcel.readInt();
            Integer resourceId;
            Integer phoneticResId;
            String name;
            String locale;
            int id;
            CountryInfo countryinfo;
            // A negative marker means write stored null with no value after it; otherwise the next
            // int is the value, so the ints 1, 42 give resourceId 42.
            if(marker < 0)
                resourceId = null;
            else
                resourceId = Integer.valueOf(parcel.readInt());
            if(parcel.readInt() < 0)
                phoneticResId = null;
            else
                phoneticResId = Integer.valueOf(parcel.readInt());
            name = parcel.readString();
            id = parcel.readInt();
            locale = parcel.readString();
            countryinfo = new CountryInfo();
            identityMap.put(reservation, countryinfo);
            countryinfo.resourceId = resourceId;
            countryinfo.phoneticResId = phoneticResId;
            countryinfo.name = name;
            countryinfo.id = id;
            countryinfo.locale = locale;
            return countryinfo;
        }
    }

    /**
     * On first sight of an instance this writes its new key and every field; a repeat within the
     * same IdentityCollection writes only the key, and -1 from getKey means not yet seen. For
     * resourceId null and phoneticResId 7 the ints written are key, -1, 1, 7, followed by name, id
     * and locale.
     */
    public static void write(CountryInfo countryinfo, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(countryinfo);
        if(identity != -1)
        {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(countryinfo));
        if(countryinfo.resourceId == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            parcel.writeInt(countryinfo.resourceId.intValue());
        }
        if(countryinfo.phoneticResId == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            parcel.writeInt(countryinfo.phoneticResId.intValue());
        }
        parcel.writeString(countryinfo.name);
        parcel.writeInt(countryinfo.id);
        parcel.writeString(countryinfo.locale);
    }

    public int describeContents()
    {
        return 0;
    }

    public CountryInfo getParcel()
    {
        return countryInfo$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(countryInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static final CountryInfoCreator CREATOR = new CountryInfoCreator();
    private CountryInfo countryInfo$$0;

    public static final class CountryInfoCreator
        implements Parcelable.Creator<CountryInfo$$Parcelable>
    {

        public final CountryInfo$$Parcelable createFromParcel(Parcel parcel)
        {
        	return new CountryInfo$$Parcelable(CountryInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public final CountryInfo$$Parcelable[] newArray(int size)
        {
            return new CountryInfo$$Parcelable[size];
        }

    }

}

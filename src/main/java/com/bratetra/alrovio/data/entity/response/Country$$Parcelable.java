/*
 * Writes a Country into an Android Parcel and reads it back, using Parceler's IdentityCollection
 * so that an instance met twice in one parcel is written once and read back as the same object.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection, so that sharing spans only
 * one parcel operation. The static write and read accept a caller's map, so a Country nested in a
 * larger parcel shares identities with it. read must consume exactly what write produced, in the
 * same order.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Country. Layout: ref, then a marker and id, a marker and countryId, _destroy.
 */
public class Country$$Parcelable
    implements Parcelable, ParcelWrapper<Country>
{

    /**
     * The wrapped instance; getParcel returns it as is, and on the creator path it is the object
     * that read built.
     */
    private Country country$$0;
    public static final Country$$Parcelable.CountryCreator CREATOR = new Country$$Parcelable.CountryCreator();

    public Country$$Parcelable(Country country)
    {
        country$$0 = country;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(country$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * On a repeated instance only the back-reference is written.
     */
    public static void write(Country country, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int key = identityMap.getKey(country);
        // getKey gives -1 for an instance not yet written in this parcel; any other value is the
        // key of the earlier copy, so only that int is written and read will return the cached
        // object.
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityMap.put(country));
        // Each nullable Long is preceded by a marker: -1 for null, otherwise 1 followed by the
        // long. Example: id = null, countryId = 81 writes -1, then 1, 81.
        if (country.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(country.id.longValue());
        }
        if (country.countryId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(country.countryId.longValue());
        }
        // _destroy is a primitive long, so it needs no marker.
        parcel.writeLong(country._destroy);
    }

    @Override
    public Country getParcel()
    {
        return country$$0;
    }

    /**
     * A known reference returns the cached instance; otherwise the fields are read in write order.
     */
    public static Country read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (Country) identityMap.get(identity);
        }
        // The slot is reserved and filled with the empty object before any field is read, so
        // identities are taken in the same order write assigned them.
        int reservation = identityMap.reserve();
        Country country = new Country();
        identityMap.put(reservation, country);
        // Any negative marker means null, and no long is read after it; otherwise the long
        // follows. This keeps the parcel position in step with write.
        country.id = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        country.countryId = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        country._destroy = parcel.readLong();
        return country;
    }

    public static final class CountryCreator
        implements android.os.Parcelable.Creator<Country$$Parcelable>
    {

        @Override
        public Country$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Country$$Parcelable(Country$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Country$$Parcelable[] newArray(int size)
        {
            return new Country$$Parcelable[size];
        }
    }

}

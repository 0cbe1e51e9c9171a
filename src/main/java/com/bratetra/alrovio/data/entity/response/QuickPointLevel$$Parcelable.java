/*
 * Writes a QuickPointLevel into an Android Parcel and reads it back using Parceler's identity
 * tracking. The first write of an instance emits its new key and both longs; a repeat emits only
 * the key. The CREATOR path builds the object with a fresh IdentityCollection, while the static
 * read and write accept a caller's map so that a level nested in a larger parcel shares identities
 * with it. read takes level and then thresholdPoint, the same order write uses.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for QuickPointLevel. Layout: ref, then level, thresholdPoint.
 */
public class QuickPointLevel$$Parcelable
    implements Parcelable, ParcelWrapper<QuickPointLevel>
{

    private QuickPointLevel quickPointLevel$$0;
    public static final QuickPointLevel$$Parcelable.QuickPointLevelCreator CREATOR = new QuickPointLevel$$Parcelable.QuickPointLevelCreator();

    public QuickPointLevel$$Parcelable(QuickPointLevel quickPointLevel)
    {
        quickPointLevel$$0 = quickPointLevel;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(quickPointLevel$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * On a repeated instance only the back-reference is written.
     */
    public static void write(QuickPointLevel quickPointLevel, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int key = identityMap.getKey(quickPointLevel);
        // A known instance is written as its key alone. For example, a second reference to the
        // same level writes one int instead of one int and two longs.
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // put registers the instance and returns its new key, which is written first so that read
        // can match it.
        parcel.writeInt(identityMap.put(quickPointLevel));
        // Both fields are primitive longs, so no null markers are needed, unlike the Long ids in
        // Country.
        parcel.writeLong(quickPointLevel.level);
        parcel.writeLong(quickPointLevel.thresholdPoint);
    }

    @Override
    public QuickPointLevel getParcel()
    {
        return quickPointLevel$$0;
    }

    /**
     * A known reference returns the cached instance; otherwise the fields are read in write order.
     */
    public static QuickPointLevel read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (QuickPointLevel) identityMap.get(identity);
        }
        // Reserving the slot and putting the empty object in it before reading the fields keeps
        // the identity numbering aligned with the order write used.
        int reservation = identityMap.reserve();
        QuickPointLevel quickPointLevel = new QuickPointLevel();
        identityMap.put(reservation, quickPointLevel);
        quickPointLevel.level = parcel.readLong();
        quickPointLevel.thresholdPoint = parcel.readLong();
        return quickPointLevel;
    }

    public static final class QuickPointLevelCreator
        implements android.os.Parcelable.Creator<QuickPointLevel$$Parcelable>
    {

        @Override
        public QuickPointLevel$$Parcelable createFromParcel(Parcel parcel)
        {
            // A new IdentityCollection for each parcel means back-references resolve only within
            // this one parcel.
            return new QuickPointLevel$$Parcelable(QuickPointLevel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public QuickPointLevel$$Parcelable[] newArray(int size)
        {
            return new QuickPointLevel$$Parcelable[size];
        }
    }

}

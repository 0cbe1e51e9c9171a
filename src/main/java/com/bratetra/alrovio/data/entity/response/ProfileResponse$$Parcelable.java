/*
 * Parcels a ProfileResponse for Parceler by writing its identity id and then passing its one
 * field, profile, to Profile$$Parcelable with the same IdentityCollection. writeToParcel and
 * CREATOR each begin with a fresh map and call the static write and read, which must consume the
 * same values in the same order. A profile reachable from several places in one parcel is written
 * once and comes back as one shared instance.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProfileResponse$$Parcelable
    implements Parcelable, ParcelWrapper<ProfileResponse>
{

    public static final ProfileResponseCreator CREATOR = new ProfileResponseCreator();
    private ProfileResponse profileResponse$$0;

    public ProfileResponse$$Parcelable(ProfileResponse profileresponse)
    {
        profileResponse$$0 = profileresponse;
    }

    /**
     * If the leading id is already known and finished, the instance built earlier is returned; an
     * id that is only reserved cannot be resolved and throws. Otherwise the new response is
     * registered before its profile is read, so back references from inside the profile resolve to
     * it.
     */
    public static ProfileResponse read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        ProfileResponse profileresponse;
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (ProfileResponse)identityMap.get(identity);
            }
        }
        identity = identityMap.reserve();
        profileresponse = new ProfileResponse();
        identityMap.put(identity, profileresponse);
        profileresponse.profile = Profile\u0024\u0024Parcelable.read(parcel, identityMap);
        return profileresponse;
    }

    public static void write(ProfileResponse profileresponse, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // A result of -1 means this response has not been written yet in this parcel; a response
        // already written is stored again only as its id.
        int identity = identityMap.getKey(profileresponse);
        if (identity != -1)
        {
            parcel.writeInt(identity);
            return;
        } else
        {
            parcel.writeInt(identityMap.put(profileresponse));
            Profile\u0024\u0024Parcelable.write(profileresponse.profile, parcel, flags, identityMap);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public ProfileResponse getParcel()
    {
        return profileResponse$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(profileResponse$$0, parcel, flags, new IdentityCollection());
    }


    public static final class ProfileResponseCreator
        implements android.os.Parcelable.Creator<ProfileResponse\u0024\u0024Parcelable>
    {

        @Override
        public final ProfileResponse\u0024\u0024Parcelable createFromParcel(Parcel parcel)
        {
            return new ProfileResponse\u0024\u0024Parcelable(ProfileResponse\u0024\u0024Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public final ProfileResponse\u0024\u0024Parcelable[] newArray(int size)
        {
            return new ProfileResponse\u0024\u0024Parcelable[size];
        }

    }

}

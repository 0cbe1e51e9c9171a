/*
 * Moves a DeleteMembershipResponse through an Android Parcel while keeping its nullable Boolean
 * distinct from false. writeToParcel and the CREATOR both open a new IdentityCollection and call
 * the static write and read, so identity ids only mean something inside one parcel. A new object
 * is written as its id, then either -1 for null, or 1 followed by 1 or 0.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class DeleteMembershipResponse$$Parcelable
    implements Parcelable, ParcelWrapper<DeleteMembershipResponse>
{

    private DeleteMembershipResponse deleteMembershipResponse$$0;
    public static final DeleteMembershipResponse$$Parcelable.DeleteMembershipResponseCreator CREATOR = new DeleteMembershipResponse$$Parcelable.DeleteMembershipResponseCreator();

    public DeleteMembershipResponse$$Parcelable(DeleteMembershipResponse deletemembershipresponse$$0)
    {
        deleteMembershipResponse$$0 = deletemembershipresponse$$0;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int i)
    {
        write(deleteMembershipResponse$$0, parcel$$2, i, new IdentityCollection());
    }

    public static void write(DeleteMembershipResponse deletemembershipresponse, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // j doubles as the final int written. A repeat keeps its earlier id, while a new object
        // overwrites it below with -1, 1 or 0. Example: validated TRUE gives id, 1, 1, and null
        // gives id, -1.
        int j = identityMap.getKey(deletemembershipresponse);
        if(j == -1)
        {
            parcel.writeInt(identityMap.put(deletemembershipresponse));
            if(deletemembershipresponse.validated == null)
            {
                j = -1;
            } else
            {
                parcel.writeInt(1);
                if(deletemembershipresponse.validated.booleanValue())
                    j = 1;
                else
                    j = 0;
            }
        }
        parcel.writeInt(j);
    }

    @Override
    public DeleteMembershipResponse getParcel()
    {
        return deleteMembershipResponse$$0;
    }

    public static DeleteMembershipResponse read(Parcel parcel, IdentityCollection identityMap)
    {
        int i = parcel.readInt();
        // An id already in the map is returned as the shared instance; only an unseen id is
        // followed by field data.
        if(identityMap.containsKey(i))
        {
            if(identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (DeleteMembershipResponse)identityMap.get(i);
        }
        // reserve an id first, then bind the new instance to it
        int j = identityMap.reserve();
        DeleteMembershipResponse deletemembershipresponse = new DeleteMembershipResponse();
        identityMap.put(j, deletemembershipresponse);
        Boolean validated;
        // The marker is read first, and a second int is read only when the marker is non-negative.
        // Only 1 counts as true, so 0 or any other value yields FALSE.
        if(parcel.readInt() < 0)
            validated = null;
        else
        if(parcel.readInt() == 1)
            validated = Boolean.valueOf(true);
        else
            validated = Boolean.valueOf(false);
        deletemembershipresponse.validated = validated;
        return deletemembershipresponse;
    }

    public static final class DeleteMembershipResponseCreator
        implements android.os.Parcelable.Creator<DeleteMembershipResponse$$Parcelable>
    {

        @Override
        public DeleteMembershipResponse$$Parcelable createFromParcel(Parcel parcel)
        {
            return new DeleteMembershipResponse$$Parcelable(DeleteMembershipResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DeleteMembershipResponse$$Parcelable[] newArray(int i)
        {
            return new DeleteMembershipResponse$$Parcelable[i];
        }
    }

}

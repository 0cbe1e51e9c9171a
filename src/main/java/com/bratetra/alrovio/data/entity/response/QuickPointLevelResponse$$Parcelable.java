/*
 * Parcels a QuickPointLevelResponse for Android by writing an identity id and then passing its one
 * field to the QuickPointLevel writer; read mirrors that order. writeToParcel and the CREATOR each
 * start a fresh IdentityCollection. The nested writer and reader receive that same collection, so
 * a repeated object is stored once and comes back as one instance.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QuickPointLevelResponse$$Parcelable
    implements Parcelable, ParcelWrapper<QuickPointLevelResponse>
{

    public static final QuickPointLevelResponseParcelableCreator CREATOR = new QuickPointLevelResponseParcelableCreator();
    private QuickPointLevelResponse quickPointLevelResponse$$0;

    public QuickPointLevelResponse$$Parcelable(QuickPointLevelResponse quickPointLevelResponse)
    {
        quickPointLevelResponse$$0 = quickPointLevelResponse;
    }

    public int describeContents()
    {
        return 0;
    }

    public QuickPointLevelResponse getParcel()
    {
        return quickPointLevelResponse$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(quickPointLevelResponse$$0, parcel, i, new IdentityCollection());
    }

    public static void write(QuickPointLevelResponse response, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // An object already written in this pass is stored only as its id, which the reader turns
        // back into the earlier instance.
        int identity = identityMap.getKey(response);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(response));
        QuickPointLevel$$Parcelable.write(response.quickPointLevel, parcel, i, identityMap);
    }

    public static QuickPointLevelResponse read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id means the object is still being built, so meeting it again is a loop,
            // and reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (QuickPointLevelResponse) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        QuickPointLevelResponse response = new QuickPointLevelResponse();
        // The response is registered before its nested level is read, so a back-reference to it
        // resolves to this instance.
        identityMap.put(reservation, response);
        response.quickPointLevel = QuickPointLevel$$Parcelable.read(parcel, identityMap);
        return response;
    }

    public static final class QuickPointLevelResponseParcelableCreator
        implements Parcelable.Creator<QuickPointLevelResponse$$Parcelable>
    {

        public final QuickPointLevelResponse$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read gets a fresh identity map, matching writeToParcel.
            return new QuickPointLevelResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public final QuickPointLevelResponse$$Parcelable[] newArray(int i)
        {
            return new QuickPointLevelResponse$$Parcelable[i];
        }

    }

}

/*
 * Parcels a ReceiptsResponse as an identity id, then reason, the nullable validated flag and the
 * expiration Date, and read takes them back in that same order. A fresh IdentityCollection for
 * each top-level write or read lets a repeated object travel as its id only.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReceiptsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<ReceiptsResponse>
{

    public static final ReceiptsResponseParcelableCreator CREATOR = new ReceiptsResponseParcelableCreator();
    private ReceiptsResponse receiptsResponse$$0;

    public ReceiptsResponse$$Parcelable(ReceiptsResponse receiptsResponse)
    {
        receiptsResponse$$0 = receiptsResponse;
    }

    public int describeContents()
    {
        return 0;
    }

    public ReceiptsResponse getParcel()
    {
        return receiptsResponse$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(receiptsResponse$$0, parcel, i, new IdentityCollection());
    }

    public static void write(ReceiptsResponse response, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(response);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(response));
        parcel.writeString(response.reason);
        // validated is a nullable Boolean: it writes -1 for null, otherwise 1 followed by 1 for
        // true or 0 for false. For example, false writes 1 then 0.
        if (response.validated == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(response.validated ? 1 : 0);
        }
        // Date is Serializable, so the timestamp goes through Java serialization, and Parcel
        // records a null value here without a separate marker.
        parcel.writeSerializable(response.expirationTimestamp);
    }

    public static ReceiptsResponse read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id means the object is being read but not yet registered, so the loop
            // cannot be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ReceiptsResponse) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        ReceiptsResponse response = new ReceiptsResponse();
        // The response is registered before its fields are read, matching the order used for
        // objects whose fields can refer back to them.
        identityMap.put(reservation, response);
        response.reason = parcel.readString();
        response.validated = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        // readSerializable returns Object, so the cast restores the Date type.
        response.expirationTimestamp = (Date) parcel.readSerializable();
        return response;
    }

    public static final class ReceiptsResponseParcelableCreator
        implements Parcelable.Creator<ReceiptsResponse$$Parcelable>
    {

        public final ReceiptsResponse$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ReceiptsResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public final ReceiptsResponse$$Parcelable[] newArray(int i)
        {
            return new ReceiptsResponse$$Parcelable[i];
        }

    }

}

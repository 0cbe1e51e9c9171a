/*
 * Parcels a SignInResponse by writing an identity id, then its Profile through the Profile writer,
 * then the token string; read consumes them in the same order. The shared IdentityCollection lets
 * the Profile writer store an already-written object as its id.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SignInResponse$$Parcelable
    implements Parcelable, ParcelWrapper<SignInResponse>
{

    public static final SignInResponseParcelableCreator CREATOR = new SignInResponseParcelableCreator();
    private SignInResponse signInResponse$$0;

    public SignInResponse$$Parcelable(SignInResponse signInResponse)
    {
        signInResponse$$0 = signInResponse;
    }

    public int describeContents()
    {
        return 0;
    }

    public SignInResponse getParcel()
    {
        return signInResponse$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(signInResponse$$0, parcel, i, new IdentityCollection());
    }

    public static void write(SignInResponse response, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // A response already written in this pass is stored only as its id.
        int identity = identityMap.getKey(response);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(response));
        // Profile comes before token, and read must keep this order or the token is read from the
        // profile's bytes.
        Profile$$Parcelable.write(response.profile, parcel, i, identityMap);
        parcel.writeString(response.token);
    }

    public static SignInResponse read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A reserved id means this response is still being built, so reading it again is a
                // loop that cannot be resolved.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SignInResponse) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        SignInResponse response = new SignInResponse();
        // Registering first lets a nested profile that refers back to this response receive this
        // instance.
        identityMap.put(reservation, response);
        response.profile = Profile$$Parcelable.read(parcel, identityMap);
        response.token = parcel.readString();
        return response;
    }

    public static final class SignInResponseParcelableCreator
        implements Parcelable.Creator<SignInResponse$$Parcelable>
    {

        public final SignInResponse$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read gets a fresh identity map, matching writeToParcel.
            return new SignInResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public final SignInResponse$$Parcelable[] newArray(int i)
        {
            return new SignInResponse$$Parcelable[i];
        }

    }

}

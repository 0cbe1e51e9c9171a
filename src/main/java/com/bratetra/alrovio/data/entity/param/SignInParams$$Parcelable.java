/*
 * Parcels a SignInParams as its identity followed by its single user, handing that nested object
 * to SignInUser$$Parcelable with the same identity map. Reading follows the same path: the
 * identity comes first, and a repeated identity returns the instance already built. Otherwise a
 * new SignInParams is registered in the map before its user is read.
 */
package com.bratetra.alrovio.data.entity.param;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SignInParams$$Parcelable
    implements Parcelable, ParcelWrapper<com.bratetra.alrovio.data.entity.param.SignInParams> {
  private com.bratetra.alrovio.data.entity.param.SignInParams signInParams;

  public SignInParams$$Parcelable(com.bratetra.alrovio.data.entity.param.SignInParams signInParams$$2) {
    this.signInParams = signInParams$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    SignInParams$$Parcelable.write(signInParams, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.bratetra.alrovio.data.entity.param.SignInParams signInParams$$1,
      android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    // -1 means this object has not yet been written in this pass; a known identity is written
    // alone.
    int identity$$1 = identityMap$$1.getKey(signInParams$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(signInParams$$1));
      // The user is written with the caller's identity map, so a SignInUser already written
      // elsewhere in the same parcel appears here only as its identity.
      SignInUser$$Parcelable.write(signInParams$$1.user, parcel$$1, flags, identityMap$$1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bratetra.alrovio.data.entity.param.SignInParams getParcel() {
    return signInParams;
  }

  public static com.bratetra.alrovio.data.entity.param.SignInParams read(android.os.Parcel parcel$$2,
      IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // A reserved key means the object is still being built, so this reference forms a loop and
      // reading stops with an exception.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bratetra.alrovio.data.entity.param.SignInParams) identityMap$$2.get(identity$$2);
    }
    // The new instance is stored under its reserved key before user is read, so any back-reference
    // inside the nested data resolves to it.
    int key$$1 = identityMap$$2.reserve();
    com.bratetra.alrovio.data.entity.param.SignInParams signInParams$$0;
    signInParams$$0 = new SignInParams();
    identityMap$$2.put(key$$1, signInParams$$0);
    signInParams$$0.user = SignInUser$$Parcelable.read(parcel$$2, identityMap$$2);
    return signInParams$$0;
  }

  public static final SignInParamsCreator CREATOR = new SignInParamsCreator();

  public static final class SignInParamsCreator implements Creator<SignInParams$$Parcelable> {
    @Override
    public final SignInParams$$Parcelable[] newArray(int size) {
      return new SignInParams$$Parcelable[size];
    }

    @Override
    public final SignInParams$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each top-level read starts a fresh identity map.
      return new SignInParams$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  }
}

/*
 * Parcels a SignUpProfile as its identity, then timezone as a string and interfaceId as a long,
 * and reads them back in that order. An instance that repeats within one parcel is written as its
 * identity alone and resolves to the object already built when read.
 */
package com.bratetra.alrovio.data.entity.param;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SignUpProfile$$Parcelable
    implements Parcelable, ParcelWrapper<com.bratetra.alrovio.data.entity.param.SignUpProfile> {
  private com.bratetra.alrovio.data.entity.param.SignUpProfile signUpProfile;

  public SignUpProfile$$Parcelable(
      com.bratetra.alrovio.data.entity.param.SignUpProfile signUpProfile$$2) {
    this.signUpProfile = signUpProfile$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    SignUpProfile$$Parcelable.write(signUpProfile, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.bratetra.alrovio.data.entity.param.SignUpProfile signUpProfile$$1,
      android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    // -1 means this profile has not yet been written in this pass.
    int identity$$1 = identityMap$$1.getKey(signUpProfile$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(signUpProfile$$1));
      parcel$$1.writeString(signUpProfile$$1.timezone);
      // interfaceId is a long, so writeLong and readLong keep all 64 bits; both sides must use the
      // same width or every later value is misaligned.
      parcel$$1.writeLong(signUpProfile$$1.interfaceId);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bratetra.alrovio.data.entity.param.SignUpProfile getParcel() {
    return signUpProfile;
  }

  public static com.bratetra.alrovio.data.entity.param.SignUpProfile read(android.os.Parcel parcel$$2,
      IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // A reserved key means construction of this same object is still in progress, so the loop is
      // reported as an exception.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bratetra.alrovio.data.entity.param.SignUpProfile) identityMap$$2.get(identity$$2);
    }
    int key$$1 = identityMap$$2.reserve();
    com.bratetra.alrovio.data.entity.param.SignUpProfile signUpProfile$$0;
    // A new SignUpProfile starts with interfaceId taken from INTERFACE_ID_VIA_API, but the
    // parcelled value read below overwrites it.
    signUpProfile$$0 = new SignUpProfile();
    identityMap$$2.put(key$$1, signUpProfile$$0);
    signUpProfile$$0.timezone = parcel$$2.readString();
    signUpProfile$$0.interfaceId = parcel$$2.readLong();
    return signUpProfile$$0;
  }

  public static final SignUpProfileCreator CREATOR = new SignUpProfileCreator();

  public static final class SignUpProfileCreator implements Creator<SignUpProfile$$Parcelable> {
    @Override
    public final SignUpProfile$$Parcelable[] newArray(int size) {
      return new SignUpProfile$$Parcelable[size];
    }

    @Override
    public final SignUpProfile$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each top-level read starts with an empty identity map.
      return new SignUpProfile$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  }
}

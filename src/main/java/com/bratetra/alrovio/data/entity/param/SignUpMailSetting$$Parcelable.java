/*
 * Parcels a SignUpMailSetting as its identity integer followed by the info flag stored as an int.
 * Writing and reading both go through a shared IdentityCollection. An instance met twice in one
 * parcel is therefore written in full once and then referred to by identity, and read returns the
 * same object for both occurrences.
 */
package com.bratetra.alrovio.data.entity.param;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SignUpMailSetting$$Parcelable
    implements Parcelable, ParcelWrapper<com.bratetra.alrovio.data.entity.param.SignUpMailSetting> {
  private com.bratetra.alrovio.data.entity.param.SignUpMailSetting signUpMailSetting;

  public SignUpMailSetting$$Parcelable(
      com.bratetra.alrovio.data.entity.param.SignUpMailSetting signUpMailSetting$$2) {
    this.signUpMailSetting = signUpMailSetting$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    SignUpMailSetting$$Parcelable.write(signUpMailSetting, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(
      com.bratetra.alrovio.data.entity.param.SignUpMailSetting signUpMailSetting$$1,
      android.os.Parcel parcel$$1,
      int flags,
      IdentityCollection identityMap$$1) {
    // -1 means this object is new to this pass; otherwise only its identity is written.
    int identity$$1 = identityMap$$1.getKey(signUpMailSetting$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(signUpMailSetting$$1));
      // The boolean is written as an int: 1 for true, 0 for false.
      parcel$$1.writeInt(signUpMailSetting$$1.info ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bratetra.alrovio.data.entity.param.SignUpMailSetting getParcel() {
    return signUpMailSetting;
  }

  public static com.bratetra.alrovio.data.entity.param.SignUpMailSetting read(
      android.os.Parcel parcel$$2, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // A reserved key means the object is still being built, so this reference is a loop and
      // reading stops.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bratetra.alrovio.data.entity.param.SignUpMailSetting) identityMap$$2.get(identity$$2);
    }
    // The instance is registered before info is read, keeping its identity resolvable throughout.
    int key$$1 = identityMap$$2.reserve();
    com.bratetra.alrovio.data.entity.param.SignUpMailSetting signUpMailSetting$$0;
    signUpMailSetting$$0 = new SignUpMailSetting();
    identityMap$$2.put(key$$1, signUpMailSetting$$0);
    // Only exactly 1 reads back as true; any other int, such as 0 or 2, gives false.
    signUpMailSetting$$0.info = parcel$$2.readInt() == 1;
    return signUpMailSetting$$0;
  }

  public static final SignUpMailSettingCreator CREATOR = new SignUpMailSettingCreator();

  public static final class SignUpMailSettingCreator implements Creator<SignUpMailSetting$$Parcelable> {
    @Override
    public final SignUpMailSetting$$Parcelable[] newArray(int size) {
      return new SignUpMailSetting$$Parcelable[size];
    }

    @Override
    public final SignUpMailSetting$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // A fresh identity map is used for each top-level read.
      return new SignUpMailSetting$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  }
}

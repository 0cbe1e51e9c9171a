/*
 * Parcels a SignInUser as an identity integer followed by eleven strings. write and read must list
 * the fields in the same order, because a Parcel stores no field names. Adding or moving a field
 * on only one side shifts every later string into the wrong field. An instance that occurs twice
 * in one parcel is written as its identity the second time and comes back as the shared object.
 */
package com.bratetra.alrovio.data.entity.param;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SignInUser$$Parcelable
    implements Parcelable, ParcelWrapper<com.bratetra.alrovio.data.entity.param.SignInUser> {
  private com.bratetra.alrovio.data.entity.param.SignInUser signInUser;

  public SignInUser$$Parcelable(com.bratetra.alrovio.data.entity.param.SignInUser signInUser$$2) {
    this.signInUser = signInUser$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    SignInUser$$Parcelable.write(signInUser, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.bratetra.alrovio.data.entity.param.SignInUser signInUser$$1,
      android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    // getKey gives -1 for an object not yet written in this pass; otherwise only its identity is
    // emitted.
    int identity$$1 = identityMap$$1.getKey(signInUser$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // The identity goes first so read can look it up before it consumes any strings.
      parcel$$1.writeInt(identityMap$$1.put(signInUser$$1));
      // Order: password, the token fields, remember_me, login, version, uuid, platform, then
      // twitterToken. read consumes them in this same sequence.
      parcel$$1.writeString(signInUser$$1.password);
      parcel$$1.writeString(signInUser$$1.facebookToken);
      parcel$$1.writeString(signInUser$$1.lang8_token);
      parcel$$1.writeString(signInUser$$1.device_token);
      parcel$$1.writeString(signInUser$$1.twitterTokenSecret);
      parcel$$1.writeString(signInUser$$1.remember_me);
      parcel$$1.writeString(signInUser$$1.login);
      parcel$$1.writeString(signInUser$$1.version);
      parcel$$1.writeString(signInUser$$1.uuid);
      parcel$$1.writeString(signInUser$$1.platform);
      parcel$$1.writeString(signInUser$$1.twitterToken);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bratetra.alrovio.data.entity.param.SignInUser getParcel() {
    return signInUser;
  }

  public static com.bratetra.alrovio.data.entity.param.SignInUser read(android.os.Parcel parcel$$2,
      IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // A reserved key means this object is mid-construction, so the reference is a loop and
      // reading fails.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bratetra.alrovio.data.entity.param.SignInUser) identityMap$$2.get(identity$$2);
    }
    // The empty instance is registered under its reserved key before it is filled, so later
    // references to the same identity reuse it.
    int key$$1 = identityMap$$2.reserve();
    com.bratetra.alrovio.data.entity.param.SignInUser signInUser$$0;
    signInUser$$0 = new SignInUser();
    identityMap$$2.put(key$$1, signInUser$$0);
    // Each readString pairs by position with a writeString above; a null written there comes back
    // as null here.
    signInUser$$0.password = parcel$$2.readString();
    signInUser$$0.facebookToken = parcel$$2.readString();
    signInUser$$0.lang8_token = parcel$$2.readString();
    signInUser$$0.device_token = parcel$$2.readString();
    signInUser$$0.twitterTokenSecret = parcel$$2.readString();
    signInUser$$0.remember_me = parcel$$2.readString();
    signInUser$$0.login = parcel$$2.readString();
    signInUser$$0.version = parcel$$2.readString();
    signInUser$$0.uuid = parcel$$2.readString();
    signInUser$$0.platform = parcel$$2.readString();
    signInUser$$0.twitterToken = parcel$$2.readString();
    return signInUser$$0;
  }

  public static final SignInUserCreator CREATOR = new SignInUserCreator();

  public static final class SignInUserCreator implements Creator<SignInUser$$Parcelable> {
    @Override
    public final SignInUser$$Parcelable[] newArray(int size) {
      return new SignInUser$$Parcelable[size];
    }

    @Override
    public final SignInUser$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each top-level read uses its own identity map.
      return new SignInUser$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  }
}

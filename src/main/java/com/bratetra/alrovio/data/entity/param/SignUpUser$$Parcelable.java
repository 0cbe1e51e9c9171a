/*
 * Parcels a SignUpUser, including its nested mail setting and profile and its three lists of
 * NotificationAttribute and Language objects. One IdentityCollection is shared by every nested
 * write and read. Each list is written as a count followed by its elements, with -1 standing for a
 * null list, so read can tell null from empty. read consumes values in exactly the order write
 * produced them: notification attributes, oauthFrom, mail setting, native languages, profile,
 * eight strings, study languages, then email. Any change to one side must be made on the other
 * too.
 */
package com.bratetra.alrovio.data.entity.param;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SignUpUser$$Parcelable
    implements Parcelable, ParcelWrapper<com.bratetra.alrovio.data.entity.param.SignUpUser> {
  private com.bratetra.alrovio.data.entity.param.SignUpUser signUpUser;

  public SignUpUser$$Parcelable(com.bratetra.alrovio.data.entity.param.SignUpUser signUpUser$$2) {
    this.signUpUser = signUpUser$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    SignUpUser$$Parcelable.write(signUpUser, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.bratetra.alrovio.data.entity.param.SignUpUser signUpUser$$1,
      android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    // -1 means this user has not yet been written in this pass; a known identity is written alone.
    int identity$$1 = identityMap$$1.getKey(signUpUser$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(signUpUser$$1));
      // -1 marks a null list. An empty list writes 0 and reads back as an empty ArrayList, so null
      // and empty stay distinct after the round trip.
      if (signUpUser$$1.notificationAttributes == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(signUpUser$$1.notificationAttributes.size());
        for (NotificationAttribute notificationAttribute$$8 : signUpUser$$1.notificationAttributes) {
          // Each element goes through its own Parcelable helper with the shared identity map.
          NotificationAttribute$$Parcelable.write(notificationAttribute$$8, parcel$$1, flags, identityMap$$1);
        }
      }
      parcel$$1.writeString(signUpUser$$1.oauthFrom);
      SignUpMailSetting$$Parcelable.write(signUpUser$$1.mailSetting, parcel$$1, flags, identityMap$$1);
      if (signUpUser$$1.nativeLanguages == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(signUpUser$$1.nativeLanguages.size());
        for (Language language$$13 : signUpUser$$1.nativeLanguages) {
          Language$$Parcelable.write(language$$13, parcel$$1, flags, identityMap$$1);
        }
      }
      // The profile and mail setting are nested objects that carry their own identities, written
      // with the same map.
      SignUpProfile$$Parcelable.write(signUpUser$$1.profile, parcel$$1, flags, identityMap$$1);
      // These eight strings follow the profile in a fixed order that read repeats exactly.
      parcel$$1.writeString(signUpUser$$1.twitterTokenSecret);
      parcel$$1.writeString(signUpUser$$1.platform);
      parcel$$1.writeString(signUpUser$$1.twitterToken);
      parcel$$1.writeString(signUpUser$$1.passwordConfirmation);
      parcel$$1.writeString(signUpUser$$1.password);
      parcel$$1.writeString(signUpUser$$1.facebookToken);
      parcel$$1.writeString(signUpUser$$1.termsOfUse);
      parcel$$1.writeString(signUpUser$$1.name);
      if (signUpUser$$1.studyLanguages == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(signUpUser$$1.studyLanguages.size());
        for (Language language$$14 : signUpUser$$1.studyLanguages) {
          // Because the identity map is shared, a Language object already written in
          // nativeLanguages is written here only as its identity.
          Language$$Parcelable.write(language$$14, parcel$$1, flags, identityMap$$1);
        }
      }
      parcel$$1.writeString(signUpUser$$1.email);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bratetra.alrovio.data.entity.param.SignUpUser getParcel() {
    return signUpUser;
  }

  public static com.bratetra.alrovio.data.entity.param.SignUpUser read(android.os.Parcel parcel$$2,
      IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        // A reserved key means this user is still being built, so the reference is a loop and
        // reading stops.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bratetra.alrovio.data.entity.param.SignUpUser) identityMap$$2.get(identity$$2);
    }
    // The instance is registered under its reserved key before any list or nested object is read,
    // so references back to this SignUpUser inside them resolve to it.
    int key$$1 = identityMap$$2.reserve();
    com.bratetra.alrovio.data.entity.param.SignUpUser signUpUser$$0;
    signUpUser$$0 = new SignUpUser();
    identityMap$$2.put(key$$1, signUpUser$$0);
    // Any negative count yields null and zero yields an empty list. For example, a count of 2
    // reads two NotificationAttribute entries in turn.
    int length$$1 = parcel$$2.readInt();
    ArrayList<NotificationAttribute> list$$11;
    if (length$$1 < 0) {
      list$$11 = null;
    } else {
      // The list's capacity is set from the count so it does not need to grow while entries are
      // added.
      list$$11 = new ArrayList<NotificationAttribute>(length$$1);
      for (int i$$3 = 0; i$$3 < length$$1; i$$3++) {
        list$$11.add(NotificationAttribute$$Parcelable.read(parcel$$2, identityMap$$2));
      }
    }
    signUpUser$$0.notificationAttributes = list$$11;
    signUpUser$$0.oauthFrom = parcel$$2.readString();
    signUpUser$$0.mailSetting = SignUpMailSetting$$Parcelable.read(parcel$$2, identityMap$$2);
    int length$$2 = parcel$$2.readInt();
    ArrayList<Language> list$$12;
    if (length$$2 < 0) {
      list$$12 = null;
    } else {
      list$$12 = new ArrayList<Language>(length$$2);
      for (int i$$4 = 0; i$$4 < length$$2; i$$4++) {
        // A Language already read earlier in this parcel comes back as the same instance, so
        // entries shared between the native and study lists stay shared.
        list$$12.add(Language$$Parcelable.read(parcel$$2, identityMap$$2));
      }
    }
    signUpUser$$0.nativeLanguages = list$$12;
    signUpUser$$0.profile = SignUpProfile$$Parcelable.read(parcel$$2, identityMap$$2);
    signUpUser$$0.twitterTokenSecret = parcel$$2.readString();
    signUpUser$$0.platform = parcel$$2.readString();
    signUpUser$$0.twitterToken = parcel$$2.readString();
    signUpUser$$0.passwordConfirmation = parcel$$2.readString();
    signUpUser$$0.password = parcel$$2.readString();
    signUpUser$$0.facebookToken = parcel$$2.readString();
    signUpUser$$0.termsOfUse = parcel$$2.readString();
    signUpUser$$0.name = parcel$$2.readString();
    // The study list is read after the eight strings, matching write, where it comes just before
    // email.
    int length$$3 = parcel$$2.readInt();
    ArrayList<Language> list$$13;
    if (length$$3 < 0) {
      list$$13 = null;
    } else {
      list$$13 = new ArrayList<Language>(length$$3);
      for (int i$$5 = 0; i$$5 < length$$3; i$$5++) {
        list$$13.add(Language$$Parcelable.read(parcel$$2, identityMap$$2));
      }
    }
    signUpUser$$0.studyLanguages = list$$13;
    signUpUser$$0.email = parcel$$2.readString();
    return signUpUser$$0;
  }

  public static final SignUpUserCreator CREATOR = new SignUpUserCreator();

  public static final class SignUpUserCreator implements Creator<SignUpUser$$Parcelable> {
    @Override
    public final SignUpUser$$Parcelable[] newArray(int size) {
      return new SignUpUser$$Parcelable[size];
    }

    @Override
    public final SignUpUser$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each top-level read starts a fresh identity map.
      return new SignUpUser$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  }
}

/*
 * Copies an AnsweredUser into a Parcel and back, including its native and study language lists and
 * its country list. Each list element goes through the Language or Country wrapper with the shared
 * IdentityCollection. Scalar fields keep a fixed order between write and read: strings via
 * writeString, nullable ids behind a presence marker, and the two primitive longs written
 * directly. Each list carries its size, or -1 for null, ahead of its elements. If the same
 * Language instance sits in both lists, the identity collection stores it once and its second
 * occurrence becomes a bare key.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AnsweredUser$$Parcelable implements Parcelable, ParcelWrapper<AnsweredUser> {

  private AnsweredUser answeredUser;

  public static final AnsweredUserCreator CREATOR = new AnsweredUserCreator();

  public AnsweredUser$$Parcelable(AnsweredUser answeredUser$$0) {
    this.answeredUser = answeredUser$$0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    AnsweredUser$$Parcelable.write(answeredUser, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(AnsweredUser answeredUser, Parcel parcel$$0, int flags, IdentityCollection identity$$0) {
    int identityKey$$0 = identity$$0.getKey(answeredUser);
    // A user already written into this parcel is emitted as its key only.
    if (identityKey$$0 != -1) {
      parcel$$0.writeInt(identityKey$$0);
    } else {
      parcel$$0.writeInt(identity$$0.put(answeredUser));
      parcel$$0.writeString(answeredUser.original_image_url);
      parcel$$0.writeString(answeredUser.image_url);
      // quickPointLevel is a primitive long, so it is written without a presence marker and always
      // takes one long; audio_id at the end is handled the same way.
      parcel$$0.writeLong(answeredUser.quickPointLevel);
      parcel$$0.writeString(answeredUser.name);
      // A list of 2 native languages writes 2 and then two Language records; null writes -1 and
      // nothing else; an empty list writes 0.
      if (answeredUser.native_languages == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(answeredUser.native_languages.size());
        // Each element write starts with that element's identity key, so a Language already
        // written earlier in this parcel costs only one int.
        for (Language language : answeredUser.native_languages) {
          Language$$Parcelable.write(language, parcel$$0, flags, identity$$0);
        }
      }
      parcel$$0.writeString(answeredUser.audio_url);
      if (answeredUser.study_languages == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(answeredUser.study_languages.size());
        for (Language language$$1 : answeredUser.study_languages) {
          Language$$Parcelable.write(language$$1, parcel$$0, flags, identity$$0);
        }
      }
      if (answeredUser.id == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(1);
        parcel$$0.writeLong(answeredUser.id);
      }
      if (answeredUser.countryList == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(answeredUser.countryList.size());
        for (Country country : answeredUser.countryList) {
          Country$$Parcelable.write(country, parcel$$0, flags, identity$$0);
        }
      }
      // countryId uses the presence-marker scheme, unlike audio_id just after it.
      if (answeredUser.countryId == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(1);
        parcel$$0.writeLong(answeredUser.countryId);
      }
      parcel$$0.writeLong(answeredUser.audio_id);
    }
  }

  public AnsweredUser getParcel() {
    return answeredUser;
  }

  public static AnsweredUser read(Parcel parcel$$0, IdentityCollection identity$$1) {
    int identityKey$$1 = parcel$$0.readInt();
    if (identity$$1.containsKey(identityKey$$1)) {
      if (identity$$1.isReserved(identityKey$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
       return (AnsweredUser) identity$$1.get(identityKey$$1);
    }
    // reserve an identity slot before the instance is built
    int key$$1 = identity$$1.reserve();
    AnsweredUser answeredUser = new AnsweredUser();
    // Registered before the lists are read, so nested records that point back to this user resolve
    // to it.
    identity$$1.put(key$$1, answeredUser);
    answeredUser.original_image_url = parcel$$0.readString();
    answeredUser.image_url = parcel$$0.readString();
    answeredUser.quickPointLevel = parcel$$0.readLong();
    answeredUser.name = parcel$$0.readString();
    int int0$$0 = parcel$$0.readInt();
    java.util.List<com.bratetra.alrovio.data.entity.response.Language> list$$0;
    // A negative size restores null rather than an empty list.
    if (int0$$0 < 0) {
      list$$0 = null;
    } else {
      // Presized ArrayList whose elements are appended in the order they were written.
      list$$0 = new java.util.ArrayList<com.bratetra.alrovio.data.entity.response.Language>(int0$$0);
      for (int i$$0 = 0; i$$0 < int0$$0; i$$0++) {
        list$$0.add(Language$$Parcelable.read(parcel$$0, identity$$1));
      }
    }
    answeredUser.native_languages = list$$0;
    answeredUser.audio_url = parcel$$0.readString();
    int int4$$0 = parcel$$0.readInt();
    java.util.List<com.bratetra.alrovio.data.entity.response.Language> list$$1;
    if (int4$$0 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new java.util.ArrayList<com.bratetra.alrovio.data.entity.response.Language>(int4$$0);
      for (int i$$1 = 0; i$$1 < int4$$0; i$$1++) {
        list$$1.add(Language$$Parcelable.read(parcel$$0, identity$$1));
      }
    }
    answeredUser.study_languages = list$$1;
    Long long0$$0;
    int int8$$0 = parcel$$0.readInt();
    if (int8$$0 < 0) {
      long0$$0 = null;
    } else {
      long0$$0 = parcel$$0.readLong();
    }
    answeredUser.id = long0$$0;
    java.util.List<com.bratetra.alrovio.data.entity.response.Country> list$$2;
    int int10$$0 = parcel$$0.readInt();
    // The country list follows the id and uses the same size-or-minus-one scheme.
    if (int10$$0 < 0) {
      list$$2 = null;
    } else {
      list$$2 = new java.util.ArrayList<com.bratetra.alrovio.data.entity.response.Country>(int10$$0);
      for (int i$$2 = 0; i$$2 < int10$$0; i$$2++) {
        list$$2.add(Country$$Parcelable.read(parcel$$0, identity$$1));
      }
    }
    answeredUser.countryList = list$$2;
    Long long1$$0;
    int int14$$0 = parcel$$0.readInt();
    if (int14$$0 < 0) {
      long1$$0 = null;
    } else {
      long1$$0 = parcel$$0.readLong();
    }
    answeredUser.countryId = long1$$0;
    // Read last and without a marker, matching the final writeLong in write.
    answeredUser.audio_id = parcel$$0.readLong();
    return answeredUser;
  }

  public int describeContents() {
    return 0;
  }

  public static final class AnsweredUserCreator implements Parcelable.Creator<AnsweredUser$$Parcelable> {

    public AnsweredUser$$Parcelable createFromParcel(Parcel parcel) {
      return new AnsweredUser$$Parcelable(AnsweredUser$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public AnsweredUser$$Parcelable[] newArray(int size) {
      return new AnsweredUser$$Parcelable[size];
    }

  }

}

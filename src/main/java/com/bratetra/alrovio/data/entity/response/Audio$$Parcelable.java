/*
 * Writes an Audio to a Parcel as an identity key, then the nullable id behind a presence marker,
 * then originalUrl and url, and reads them back in that same order. The shared IdentityCollection
 * lets a repeated Audio instance be written once and returned as the same object on read.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Audio$$Parcelable implements Parcelable, ParcelWrapper<Audio> {

  private Audio audio;

  public static final AudioCreator CREATOR = new AudioCreator();

  public Audio$$Parcelable(Audio audio$$0) {
    this.audio = audio$$0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    Audio$$Parcelable.write(audio, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Audio audio, Parcel parcel$$0, int flags, IdentityCollection identity$$0) {
    int identityKey$$0 = identity$$0.getKey(audio);
    // A non-negative key means this Audio is already in the parcel, so only the key is written.
    if (identityKey$$0 != -1) {
      parcel$$0.writeInt(identityKey$$0);
    } else {
      parcel$$0.writeInt(identity$$0.put(audio));
      // A null id writes only -1; otherwise it writes 1 and then the id, so read knows whether a
      // long follows.
      if (audio.id == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(1);
        parcel$$0.writeLong(audio.id);
      }
      // The parcel order is originalUrl then url; read must keep that order even though the Audio
      // constructor takes url first.
      parcel$$0.writeString(audio.originalUrl);
      parcel$$0.writeString(audio.url);
    }
  }

  public Audio getParcel() {
    return audio;
  }

  public static Audio read(Parcel parcel$$0, IdentityCollection identity$$1) {
    int identityKey$$1 = parcel$$0.readInt();
    if (identity$$1.containsKey(identityKey$$1)) {
      if (identity$$1.isReserved(identityKey$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
       return (Audio) identity$$1.get(identityKey$$1);
    }
    // reserve an identity slot before the instance is built
    int key$$1 = identity$$1.reserve();
    Audio audio = new Audio();
    // Registered under the reserved key before the fields are read, matching the other wrappers.
    identity$$1.put(key$$1, audio);
    Long long0$$0;
    int int0$$0 = parcel$$0.readInt();
    // A negative marker restores a null id.
    if (int0$$0 < 0) {
      long0$$0 = null;
    } else {
      long0$$0 = parcel$$0.readLong();
    }
    audio.id = long0$$0;
    audio.originalUrl = parcel$$0.readString();
    audio.url = parcel$$0.readString();
    return audio;
  }

  public int describeContents() {
    return 0;
  }

  public static final class AudioCreator implements Parcelable.Creator<Audio$$Parcelable> {

    public Audio$$Parcelable createFromParcel(Parcel parcel) {
      return new Audio$$Parcelable(Audio$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public Audio$$Parcelable[] newArray(int size) {
      return new Audio$$Parcelable[size];
    }

  }

}

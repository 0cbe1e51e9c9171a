/*
 * Writes every field of an Activity to a Parcel and reads them back in the same fixed order. The
 * nested payload is handed to the Payload wrapper together with the shared IdentityCollection.
 * Strings go through writeString, and each nullable Long goes behind an int presence marker
 * followed by the value. An instance that was already written appears as its identity key alone
 * and comes back as the same object when read.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Activity$$Parcelable implements Parcelable, ParcelWrapper<Activity> {

  private Activity activity;

  public static final ActivityCreator CREATOR = new ActivityCreator();

  public Activity$$Parcelable(Activity activity$$0) {
    this.activity = activity$$0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    Activity$$Parcelable.write(activity, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Activity activity, Parcel parcel$$0, int flags, IdentityCollection identity$$0) {
    int identityKey$$0 = identity$$0.getKey(activity);
    // A non-negative key means this Activity is already in the parcel; the reader sees only this
    // int and returns the earlier instance.
    if (identityKey$$0 != -1) {
      parcel$$0.writeInt(identityKey$$0);
    } else {
      parcel$$0.writeInt(identity$$0.put(activity));
      // Nullable Long encoding is -1 alone for null, otherwise 1 followed by the long. Example: an
      // unread_count of 5 writes the int 1 and then the long 5.
      if (activity.unread_count == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(1);
        parcel$$0.writeLong(activity.unread_count);
      }
      parcel$$0.writeString(activity.timeago);
      parcel$$0.writeString(activity.updated_at);
      parcel$$0.writeString(activity.action_user_name);
      // The payload sits between the string fields, so read must call Payload$$Parcelable.read at
      // this same position or every later field shifts.
      Payload$$Parcelable.write(activity.payload, parcel$$0, flags, identity$$0);
      parcel$$0.writeString(activity.created_at);
      if (activity.id == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(1);
        parcel$$0.writeLong(activity.id);
      }
      parcel$$0.writeString(activity.action_user_image_url);
      parcel$$0.writeString(activity.action_user_id);
      parcel$$0.writeString(activity.url);
      if (activity.read_flag == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(1);
        parcel$$0.writeLong(activity.read_flag);
      }
    }
  }

  public Activity getParcel() {
    return activity;
  }

  public static Activity read(Parcel parcel$$0, IdentityCollection identity$$1) {
    int identityKey$$1 = parcel$$0.readInt();
    if (identity$$1.containsKey(identityKey$$1)) {
      if (identity$$1.isReserved(identityKey$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
       return (Activity) identity$$1.get(identityKey$$1);
    }
    // reserve an identity slot before the instance is built
    int key$$1 = identity$$1.reserve();
    Activity activity = new Activity();
    // Registering before any field is read lets the nested payload resolve a reference back to
    // this Activity.
    identity$$1.put(key$$1, activity);
    Long long0$$0;
    int int0$$0 = parcel$$0.readInt();
    // A negative marker restores null without reading a long; otherwise the following long is
    // read, mirroring write.
    if (int0$$0 < 0) {
      long0$$0 = null;
    } else {
      long0$$0 = parcel$$0.readLong();
    }
    activity.unread_count = long0$$0;
    activity.timeago = parcel$$0.readString();
    activity.updated_at = parcel$$0.readString();
    activity.action_user_name = parcel$$0.readString();
    activity.payload = Payload$$Parcelable.read(parcel$$0, identity$$1);
    activity.created_at = parcel$$0.readString();
    Long long1$$0;
    int int4$$0 = parcel$$0.readInt();
    if (int4$$0 < 0) {
      long1$$0 = null;
    } else {
      long1$$0 = parcel$$0.readLong();
    }
    activity.id = long1$$0;
    activity.action_user_image_url = parcel$$0.readString();
    activity.action_user_id = parcel$$0.readString();
    activity.url = parcel$$0.readString();
    Long long2$$0;
    int int6$$0 = parcel$$0.readInt();
    if (int6$$0 < 0) {
      long2$$0 = null;
    } else {
      long2$$0 = parcel$$0.readLong();
    }
    activity.read_flag = long2$$0;
    return activity;
  }

  public int describeContents() {
    return 0;
  }

  public static final class ActivityCreator implements Parcelable.Creator<Activity$$Parcelable> {

    public Activity$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unmarshal gets a fresh IdentityCollection, so keys never carry over from
      // one parcel to another.
      return new Activity$$Parcelable(Activity$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public Activity$$Parcelable[] newArray(int size) {
      return new Activity$$Parcelable[size];
    }

  }

}

/*
 * Flattens an ActivitiesResponse into an Android Parcel and rebuilds it. It writes the pagination
 * object first, then each activity through the Pagination and Activity wrappers. One
 * IdentityCollection is passed through every nested write or read, so an object met twice is
 * stored once and is afterwards referred to by its integer key. writeToParcel and CREATOR each
 * start a fresh collection, while the static write and read take one so an enclosing wrapper can
 * share it. read must consume values in exactly the order write emits them.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ActivitiesResponse$$Parcelable implements Parcelable, ParcelWrapper<ActivitiesResponse> {

  private ActivitiesResponse activitiesResponse;

  /**
   * Android looks up this static CREATOR field by name when unmarshalling, so it has to stay
   * public, static and final.
   */
  public static final ActivitiesResponseCreator CREATOR = new ActivitiesResponseCreator();

  public ActivitiesResponse$$Parcelable(ActivitiesResponse activitiesResponse$$3) {
    this.activitiesResponse = activitiesResponse$$3;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    ActivitiesResponse$$Parcelable.write(activitiesResponse, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ActivitiesResponse activitiesResponse, Parcel parcel$$0, int flags, IdentityCollection identity$$0) {
    // getKey gives -1 for an object not yet written into this parcel; any other key means the
    // instance appeared earlier, so only that key is written.
    int identityKey$$0 = identity$$0.getKey(activitiesResponse);
    if (identityKey$$0 != -1) {
      parcel$$0.writeInt(identityKey$$0);
    } else {
      parcel$$0.writeInt(identity$$0.put(activitiesResponse));
      Pagination$$Parcelable.write(activitiesResponse.pagination, parcel$$0, flags, identity$$0);
      // A null list is marked by -1 and an empty list by 0, so read can rebuild null or an empty
      // ArrayList respectively.
      if (activitiesResponse.activities == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(activitiesResponse.activities.size());
        // Each element starts with its own identity key, so if the same Activity object sits twice
        // in the list, its fields are written once and the second entry is a bare key.
        for (Activity activity : activitiesResponse.activities) {
          Activity$$Parcelable.write(activity, parcel$$0, flags, identity$$0);
        }
      }
    }
  }

  public ActivitiesResponse getParcel() {
    return activitiesResponse;
  }

  public static ActivitiesResponse read(Parcel parcel$$0, IdentityCollection identity$$1) {
    int identityKey$$1 = parcel$$0.readInt();
    // A key already present refers back to an instance rebuilt earlier in this parcel, which is
    // returned without reading any more values.
    if (identity$$1.containsKey(identityKey$$1)) {
      if (identity$$1.isReserved(identityKey$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
       return (ActivitiesResponse) identity$$1.get(identityKey$$1);
    }
    // reserve an identity slot before the instance is built
    int key$$1 = identity$$1.reserve();
    ActivitiesResponse activitiesResponse = new ActivitiesResponse();
    // Registering the new instance before its fields are read lets a nested record that points
    // back to it resolve to this object.
    identity$$1.put(key$$1, activitiesResponse);
    activitiesResponse.pagination = Pagination$$Parcelable.read(parcel$$0, identity$$1);
    int int2$$0 = parcel$$0.readInt();
    java.util.List<com.bratetra.alrovio.data.entity.response.Activity> list$$0;
    // Any negative count means null, matching the -1 written for a null list.
    if (int2$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.bratetra.alrovio.data.entity.response.Activity>(int2$$0);
      for (int i$$0 = 0; i$$0 < int2$$0; i$$0++) {
        list$$0.add(Activity$$Parcelable.read(parcel$$0, identity$$1));
      }
    }
    activitiesResponse.activities = list$$0;
    return activitiesResponse;
  }

  public int describeContents() {
    return 0;
  }

  public static final class ActivitiesResponseCreator implements Parcelable.Creator<ActivitiesResponse$$Parcelable> {

    public ActivitiesResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new ActivitiesResponse$$Parcelable(ActivitiesResponse$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public ActivitiesResponse$$Parcelable[] newArray(int size) {
      return new ActivitiesResponse$$Parcelable[size];
    }

  }

}

/*
 * Lets an ActivitiesParams cross an Android Parcel by writing an identity key, then a presence int
 * and, when present, the page as a long. writeToParcel and the creator's createFromParcel each
 * start a fresh IdentityCollection and delegate to the static write and read. An enclosing wrapper
 * can call those static methods with a shared map instead. A repeat instance within one map is
 * written as its key alone and read back as the same object.
 */
package com.bratetra.alrovio.data.entity.param;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivitiesParams$$Parcelable
  implements Parcelable, ParcelWrapper<ActivitiesParams>
{
  public static final ActivitiesParamsParcelableCreator CREATOR = new ActivitiesParamsParcelableCreator();
  private ActivitiesParams activitiesParams$$0;
  
  public ActivitiesParams$$Parcelable(ActivitiesParams params)
  {
    this.activitiesParams$$0 = params;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public ActivitiesParams getParcel()
  {
    return this.activitiesParams$$0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.activitiesParams$$0, parcel, flags, new IdentityCollection());
  }
  
  public static void write(ActivitiesParams params, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey returns -1 for an instance that this map has not seen yet.
    int identity = identityMap.getKey(params);
    // Already written: only store a back-reference to the earlier instance
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    // put registers the instance and returns its new key. The key is written first so that read
    // can register the object under the same number.
    parcel.writeInt(identityMap.put(params));
    // A null page is written as -1 with no long after it. A page of 5 becomes the int 1 followed
    // by 5L.
    if (params.page == null) {
      parcel.writeInt(-1);
      return;
    }
    parcel.writeInt(1);
    parcel.writeLong(params.page);
  }
  
  public static ActivitiesParams read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // A key already in the map means the instance was read earlier, so the same object is returned
    // and shared references survive the round trip.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ActivitiesParams) identityMap.get(identity);
    }
    // Reserving the slot before filling fields lets nested reads refer back to it. If a reserved
    // slot is hit again, the object is still being built, which triggers the exception above.
    int reservation = identityMap.reserve();
    ActivitiesParams params = new ActivitiesParams();
    identityMap.put(reservation, params);
    // Any negative presence int gives null. Otherwise the next long is read into page.
    params.page = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
    return params;
  }
  
  public static final class ActivitiesParamsParcelableCreator
    implements Parcelable.Creator<ActivitiesParams$$Parcelable>
  {
    @Override
    public final ActivitiesParams$$Parcelable createFromParcel(Parcel parcel)
    {
      // Each top-level unparcel uses its own identity map, so keys only match within one parcel.
      return new ActivitiesParams$$Parcelable(ActivitiesParams$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public final ActivitiesParams$$Parcelable[] newArray(int size)
    {
      return new ActivitiesParams$$Parcelable[size];
    }
  }
}

/*
 * Carries a DeleteMembershipParams across an Android Parcel as an identity key, then plan, then
 * platform, each as a string. The static write and read share an IdentityCollection with any
 * enclosing wrapper, while writeToParcel and the creator start their own. An instance written
 * twice under one map becomes a bare key the second time, and read returns the same object for it.
 */
package com.bratetra.alrovio.data.entity.param;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeleteMembershipParams$$Parcelable
  implements Parcelable, ParcelWrapper<DeleteMembershipParams>
{
  public static final DeleteMembershipParamsParcelableCreator CREATOR = new DeleteMembershipParamsParcelableCreator();
  private DeleteMembershipParams deleteMembershipParams$$0;
  
  public DeleteMembershipParams$$Parcelable(DeleteMembershipParams params)
  {
    this.deleteMembershipParams$$0 = params;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public DeleteMembershipParams getParcel()
  {
    return this.deleteMembershipParams$$0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.deleteMembershipParams$$0, parcel, flags, new IdentityCollection());
  }
  
  public static void write(DeleteMembershipParams params, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // A key other than -1 means this instance has already gone into the parcel.
    int identity = identityMap.getKey(params);
    // Already written: only store a back-reference to the earlier instance
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(params));
    // plan must be written before platform because read fills them in that order. Swapping one
    // side alone would swap the values.
    parcel.writeString(params.plan);
    parcel.writeString(params.platform);
  }
  
  public static DeleteMembershipParams read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // A key seen before returns the earlier object, unless the key is only reserved, which signals
    // an instance loop and throws.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DeleteMembershipParams) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    // The new object starts with plan "premium" and platform "android". Both are then overwritten
    // by the parcel's strings, including null ones.
    DeleteMembershipParams params = new DeleteMembershipParams();
    identityMap.put(reservation, params);
    params.plan = parcel.readString();
    params.platform = parcel.readString();
    return params;
  }
  
  public static final class DeleteMembershipParamsParcelableCreator
    implements Parcelable.Creator<DeleteMembershipParams$$Parcelable>
  {
    @Override
    public final DeleteMembershipParams$$Parcelable createFromParcel(Parcel parcel)
    {
      // A fresh map per parcel keeps keys local to one unparcel call.
      return new DeleteMembershipParams$$Parcelable(DeleteMembershipParams$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public final DeleteMembershipParams$$Parcelable[] newArray(int size)
    {
      return new DeleteMembershipParams$$Parcelable[size];
    }
  }
}

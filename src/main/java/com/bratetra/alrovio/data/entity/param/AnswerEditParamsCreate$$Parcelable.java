/*
 * Lets an AnswerEditParamsCreate cross an Android Parcel by writing its identity key and then its
 * three parts through their own wrappers' static write and read. All nested calls share the
 * caller's IdentityCollection, so an object reached twice in one parcel is written once and later
 * referenced by key. writeToParcel and the creator each start a fresh map, while the static
 * methods let an enclosing wrapper pass its own. The read order, image then answer then audio,
 * must match the write order exactly.
 */
package com.bratetra.alrovio.data.entity.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratetra.alrovio.data.entity.response.Audio$$Parcelable;
import com.bratetra.alrovio.data.entity.response.Image$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AnswerEditParamsCreate$$Parcelable
  implements Parcelable, ParcelWrapper<AnswerEditParamsCreate>
{
  public static final AnswerEditParamsCreateParcelableCreator CREATOR = new AnswerEditParamsCreateParcelableCreator();
  private AnswerEditParamsCreate answerEditParamsCreate$$0;
  
  public AnswerEditParamsCreate$$Parcelable(AnswerEditParamsCreate params)
  {
    this.answerEditParamsCreate$$0 = params;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public AnswerEditParamsCreate getParcel()
  {
    return this.answerEditParamsCreate$$0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.answerEditParamsCreate$$0, parcel, flags, new IdentityCollection());
  }
  
  public static void write(AnswerEditParamsCreate params, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // -1 means this map has not seen the instance yet. Any other value is the key it was given
    // earlier.
    int identity = identityMap.getKey(params);
    // Already written: only store a back-reference to the earlier instance
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    // The new key is written first so that read can register the object under the same key before
    // its parts arrive.
    parcel.writeInt(identityMap.put(params));
    // Fields go out as image, answer, audio, which is not the declaration order. Changing this
    // order without changing read would misalign every later value.
    Image$$Parcelable.write(params.image, parcel, flags, identityMap);
    AnswerEditParamsCreate$AnswerForPost$$Parcelable.write(params.answer, parcel, flags, identityMap);
    Audio$$Parcelable.write(params.audio, parcel, flags, identityMap);
  }
  
  public static AnswerEditParamsCreate read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // A known key returns the object built earlier, so shared references stay shared after the
    // round trip.
    if (identityMap.containsKey(identity)) {
      // A reserved but unfilled key means the object is still being built higher up the call
      // chain, so reading cannot finish.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (AnswerEditParamsCreate) identityMap.get(identity);
    }
    // The slot is reserved and the empty object stored before its parts are read. A nested part
    // that points back at it then gets this instance rather than a copy.
    int reservation = identityMap.reserve();
    AnswerEditParamsCreate params = new AnswerEditParamsCreate();
    identityMap.put(reservation, params);
    params.image = Image$$Parcelable.read(parcel, identityMap);
    params.answer = AnswerEditParamsCreate$AnswerForPost$$Parcelable.read(parcel, identityMap);
    params.audio = Audio$$Parcelable.read(parcel, identityMap);
    return params;
  }
  
  public static final class AnswerEditParamsCreateParcelableCreator
    implements Parcelable.Creator<AnswerEditParamsCreate$$Parcelable>
  {
    @Override
    public final AnswerEditParamsCreate$$Parcelable createFromParcel(Parcel parcel)
    {
      // A fresh IdentityCollection per parcel means keys only match within one top-level read.
      return new AnswerEditParamsCreate$$Parcelable(AnswerEditParamsCreate$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public final AnswerEditParamsCreate$$Parcelable[] newArray(int size)
    {
      return new AnswerEditParamsCreate$$Parcelable[size];
    }
  }
}

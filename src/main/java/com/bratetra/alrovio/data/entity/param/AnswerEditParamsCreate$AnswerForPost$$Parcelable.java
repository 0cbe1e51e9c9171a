/*
 * Moves an AnswerEditParamsCreate.AnswerForPost through an Android Parcel as an identity key
 * followed by its content string. The static write and read can run on their own, through
 * writeToParcel and the creator, or from an enclosing wrapper that passes its shared
 * IdentityCollection, as AnswerEditParamsCreate$$Parcelable does. A second write of the same
 * instance into one map emits only its key, and read hands back the object already built for that
 * key.
 */
package com.bratetra.alrovio.data.entity.param;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AnswerEditParamsCreate$AnswerForPost$$Parcelable
  implements Parcelable, ParcelWrapper<AnswerEditParamsCreate.AnswerForPost>
{
  public static final AnswerForPostParcelableCreator CREATOR = new AnswerForPostParcelableCreator();
  private AnswerEditParamsCreate.AnswerForPost answerForPost$$0;
  
  public AnswerEditParamsCreate$AnswerForPost$$Parcelable(AnswerEditParamsCreate.AnswerForPost post)
  {
    this.answerForPost$$0 = post;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public AnswerEditParamsCreate.AnswerForPost getParcel()
  {
    return this.answerForPost$$0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.answerForPost$$0, parcel, flags, new IdentityCollection());
  }
  
  public static void write(AnswerEditParamsCreate.AnswerForPost post, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey gives -1 for an unseen instance, so only the first sighting writes content.
    int identity = identityMap.getKey(post);
    // Already written: only store a back-reference to the earlier instance
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(post));
    // writeString accepts null and readString returns it, so a null content survives the round
    // trip.
    parcel.writeString(post.content);
  }
  
  public static AnswerEditParamsCreate.AnswerForPost read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // On a repeat key, read returns the earlier object. If that key is only reserved, the object
    // is still under construction and the loop error is thrown.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (AnswerEditParamsCreate.AnswerForPost) identityMap.get(identity);
    }
    // Storing the object before reading content registers it early, matching the order the other
    // wrappers use.
    int reservation = identityMap.reserve();
    AnswerEditParamsCreate.AnswerForPost post = new AnswerEditParamsCreate.AnswerForPost();
    identityMap.put(reservation, post);
    post.content = parcel.readString();
    return post;
  }
  
  public static final class AnswerForPostParcelableCreator
    implements Parcelable.Creator<AnswerEditParamsCreate$AnswerForPost$$Parcelable>
  {
    @Override
    public final AnswerEditParamsCreate$AnswerForPost$$Parcelable createFromParcel(Parcel parcel)
    {
      // Each call starts its own IdentityCollection, so keys from separate parcels never mix.
      return new AnswerEditParamsCreate$AnswerForPost$$Parcelable(AnswerEditParamsCreate$AnswerForPost$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public final AnswerEditParamsCreate$AnswerForPost$$Parcelable[] newArray(int size)
    {
      return new AnswerEditParamsCreate$AnswerForPost$$Parcelable[size];
    }
  }
}

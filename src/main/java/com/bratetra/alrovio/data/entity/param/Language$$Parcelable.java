/*
 * Puts a Language through an Android Parcel as an identity key, languageId and learningLevelId as
 * longs, and the native flag as an int. Its write folds both cases into one final writeInt. A new
 * instance writes its key and fields and then reuses the identity variable to hold the flag, while
 * a known instance writes only its key. The static methods share an IdentityCollection with an
 * enclosing wrapper; writeToParcel and the creator start a new one.
 */
package com.bratetra.alrovio.data.entity.param;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Language$$Parcelable
  implements Parcelable, ParcelWrapper<Language>
{
  public static final LanguageParcelableCreator CREATOR = new LanguageParcelableCreator();
  private Language language$$0;
  
  public Language$$Parcelable(Language language)
  {
    this.language$$0 = language;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public Language getParcel()
  {
    return this.language$$0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.language$$0, parcel, flags, new IdentityCollection());
  }
  
  public static void write(Language language, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity = identityMap.getKey(language);
    // A new instance writes its fields, ending with the native flag; a known one only its back-reference
    if (identity == -1) {
      // Example: a new native Language with ids 3 and 2 writes its new key, then 3L, then 2L, then
      // 1 as the final int.
      parcel.writeInt(identityMap.put(language));
      parcel.writeLong(language.languageId);
      parcel.writeLong(language.learningLevelId);
      // The flag is stored as 1 or 0 in identity, so the shared writeInt below emits the flag
      // instead of a key.
      if (language.isNative) {
        identity = 1;
      } else {
        identity = 0;
      }
    }
    // For a known instance this is the key from getKey; for a new one it is the flag.
    parcel.writeInt(identity);
  }
  
  public static Language read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // A key seen before returns the earlier instance or, if the key is only reserved, throws for
    // an instance loop.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Language) identityMap.get(identity);
    }
    // Reserving the slot and storing the object before reading fields follows the same order as
    // the other wrappers.
    int reservation = identityMap.reserve();
    Language language = new Language();
    identityMap.put(reservation, language);
    language.languageId = parcel.readLong();
    language.learningLevelId = parcel.readLong();
    // Only 1 reads back as native; 0 or any other int gives false.
    language.isNative = parcel.readInt() == 1;
    return language;
  }
  
  public static final class LanguageParcelableCreator
    implements Parcelable.Creator<Language$$Parcelable>
  {
    @Override
    public final Language$$Parcelable createFromParcel(Parcel parcel)
    {
      // Each top-level read gets a new identity map.
      return new Language$$Parcelable(Language$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public final Language$$Parcelable[] newArray(int size)
    {
      return new Language$$Parcelable[size];
    }
  }
}

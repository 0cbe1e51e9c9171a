/*
 * Moves a NotificationAttribute through an Android Parcel as an identity key followed by four
 * strings: version, uuid, platform, token. That order differs from the field declarations, and
 * read must follow the write order, not the declaration order. The static write and read share an
 * IdentityCollection with any enclosing wrapper, while writeToParcel and the creator each start a
 * fresh one. A repeat instance is written and read back as just its key.
 */
package com.bratetra.alrovio.data.entity.param;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationAttribute$$Parcelable
  implements Parcelable, ParcelWrapper<NotificationAttribute>
{
  public static final NotificationAttributeParcelableCreator CREATOR = new NotificationAttributeParcelableCreator();
  private NotificationAttribute notificationAttribute$$0;
  
  public NotificationAttribute$$Parcelable(NotificationAttribute attribute)
  {
    this.notificationAttribute$$0 = attribute;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public NotificationAttribute getParcel()
  {
    return this.notificationAttribute$$0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.notificationAttribute$$0, parcel, flags, new IdentityCollection());
  }
  
  public static void write(NotificationAttribute attribute, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey returns -1 for an instance not yet in this map.
    int identity = identityMap.getKey(attribute);
    // Already written: only store a back-reference to the earlier instance
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(attribute));
    // Swapping any two of these lines without the matching change in read would load a string into
    // the wrong field.
    parcel.writeString(attribute.version);
    parcel.writeString(attribute.uuid);
    parcel.writeString(attribute.platform);
    parcel.writeString(attribute.token);
  }
  
  public static NotificationAttribute read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // A known key returns the earlier object, unless the key is still reserved, which throws for
    // an instance loop.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NotificationAttribute) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    // The no-argument constructor leaves every field null until the strings below fill them.
    NotificationAttribute attribute = new NotificationAttribute();
    identityMap.put(reservation, attribute);
    attribute.version = parcel.readString();
    attribute.uuid = parcel.readString();
    attribute.platform = parcel.readString();
    attribute.token = parcel.readString();
    return attribute;
  }
  
  public static final class NotificationAttributeParcelableCreator
    implements Parcelable.Creator<NotificationAttribute$$Parcelable>
  {
    @Override
    public final NotificationAttribute$$Parcelable createFromParcel(Parcel parcel)
    {
      // Keys are only meaningful within the map created for this call.
      return new NotificationAttribute$$Parcelable(NotificationAttribute$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public final NotificationAttribute$$Parcelable[] newArray(int size)
    {
      return new NotificationAttribute$$Parcelable[size];
    }
  }
}

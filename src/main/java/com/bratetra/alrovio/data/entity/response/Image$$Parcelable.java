/*
 * Converts an Image to and from an Android Parcel through the static write and read, which
 * writeToParcel and the CREATOR call with a new IdentityCollection. After the identity int come
 * the id, as -1 for null or as 1 then the long, and then the url string. An Image already written
 * in the same pass is sent as its id only.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class Image$$Parcelable
    implements Parcelable, ParcelWrapper<Image>
{

    private Image image$$0;
    /**
     * The static CREATOR lets Android rebuild Image$$Parcelable objects from a parcel.
     */
    public static final Image$$Parcelable.ImageCreator CREATOR = new Image$$Parcelable.ImageCreator();

    public Image$$Parcelable(Image image$$2)
    {
        image$$0 = image$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int i)
    {
        write(image$$0, parcel$$2, i, new IdentityCollection());
    }

    public static void write(Image image, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // A -1 from getKey means this is the first sighting in this pass, so the full record
        // follows; otherwise only the earlier id is written.
        int j = identityMap.getKey(image);
        if(j != -1)
        {
            parcel.writeInt(j);
            return;
        }
        parcel.writeInt(identityMap.put(image));
        if(image.id == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeLong(image.id.longValue());
        }
        parcel.writeString(image.url);
    }

    @Override
    public Image getParcel()
    {
        return image$$0;
    }

    public static Image read(Parcel parcel, IdentityCollection identityMap)
    {
        int i = parcel.readInt();
        if(identityMap.containsKey(i))
        {
            if(identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (Image)identityMap.get(i);
        }
        // reserve an id first, then bind the new instance to it
        int j = identityMap.reserve();
        Image image = new Image();
        identityMap.put(j, image);
        Long id;
        // On a negative marker, id stays null and no long is read. For example, an id of 42 was
        // written as 1, 42.
        if(parcel.readInt() < 0)
            id = null;
        else
            id = Long.valueOf(parcel.readLong());
        image.id = id;
        // url is read last, matching its place in write.
        image.url = parcel.readString();
        return image;
    }

    public static final class ImageCreator
        implements android.os.Parcelable.Creator<Image$$Parcelable>
    {

        @Override
        public Image$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Image$$Parcelable(Image$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Image$$Parcelable[] newArray(int i)
        {
            return new Image$$Parcelable[i];
        }
    }

}

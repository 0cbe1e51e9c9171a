/*
 * Moves a HomeworksResponse through an Android Parcel by writing its identity int and then passing
 * its one homework field to Homework$$Parcelable with the same IdentityCollection. read undoes
 * those two steps in the same order. Because writeToParcel and the CREATOR each start a new
 * IdentityCollection, ids are valid only within one parcel.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class HomeworksResponse$$Parcelable
    implements Parcelable, ParcelWrapper<HomeworksResponse>
{

    private HomeworksResponse homeworksResponse$$0;
    public static final HomeworksResponse$$Parcelable.HomeworksResponseCreator CREATOR = new HomeworksResponse$$Parcelable.HomeworksResponseCreator();

    public HomeworksResponse$$Parcelable(HomeworksResponse homeworksresponse$$0)
    {
        homeworksResponse$$0 = homeworksresponse$$0;
    }

    @Override
    public int describeContents()
    {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int i)
    {
        write(homeworksResponse$$0, parcel$$2, i, new IdentityCollection());
    }

    public static void write(HomeworksResponse homeworksresponse, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int j = identityMap.getKey(homeworksresponse);
        if(j != -1)
        {
            parcel.writeInt(j);
            return;
        }
        parcel.writeInt(identityMap.put(homeworksresponse));
        // Passing identityMap on, rather than a new one, keeps a single numbering for the whole
        // graph, which read depends on when it resolves ids to objects it has already built.
        Homework$$Parcelable.write(homeworksresponse.homework, parcel, i, identityMap);
    }

    @Override
    public HomeworksResponse getParcel()
    {
        return homeworksResponse$$0;
    }

    public static HomeworksResponse read(Parcel parcel, IdentityCollection identityMap)
    {
        int i = parcel.readInt();
        // For a seen id, this returns the stored instance, or throws if the id is only reserved
        // and its object is still being built.
        if(identityMap.containsKey(i))
        {
            if(identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (HomeworksResponse)identityMap.get(i);
        }
        // reserve an id first, then bind the new instance to it
        int j = identityMap.reserve();
        HomeworksResponse homeworksresponse = new HomeworksResponse();
        identityMap.put(j, homeworksresponse);
        // Reads the homework right after the identity int, where write placed it.
        homeworksresponse.homework = Homework$$Parcelable.read(parcel, identityMap);
        return homeworksresponse;
    }

    public static final class HomeworksResponseCreator
        implements android.os.Parcelable.Creator<HomeworksResponse$$Parcelable>
    {

        @Override
        public HomeworksResponse$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HomeworksResponse$$Parcelable(HomeworksResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HomeworksResponse$$Parcelable[] newArray(int i)
        {
            return new HomeworksResponse$$Parcelable[i];
        }
    }

}

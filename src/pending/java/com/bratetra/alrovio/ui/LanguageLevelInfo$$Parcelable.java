/*
 * Moves a LanguageLevelInfo through an Android Parcel. writeToParcel and the CREATOR each give a
 * fresh IdentityCollection to the static write and read, which must keep the same order: an
 * identity int, then resourceId, level and id. Depending on identityMap, write can emit the int
 * alone and skip the fields, and read can return an instance from identityMap instead of building
 * one.
 */
package com.bratetra.alrovio.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LanguageLevelInfo$$Parcelable
    implements Parcelable, ParcelWrapper<LanguageLevelInfo>
{

    public LanguageLevelInfo$$Parcelable(LanguageLevelInfo languagelevelinfo)
    {
        languageLevelInfo$$0 = languagelevelinfo;
    }

    /**
     * If the leading int passes the first identityMap check, the call either stops with an
     * instance-loop exception or takes an instance from identityMap and casts it; otherwise a new
     * instance is handed to identityMap before its fields are read in write order.
     */
    public static LanguageLevelInfo read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.a(identity))
        {
            if(identityMap.b(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (LanguageLevelInfo)identityMap.c(identity);
        } else
        {
            int reservation = identityMap.a(IdentityCollection.a);
            LanguageLevelInfo languagelevelinfo = new LanguageLevelInfo();
            identityMap.a(reservation, languagelevelinfo);
            languagelevelinfo.resourceId = parcel.readInt();
            languagelevelinfo.level = parcel.readString();
            languagelevelinfo.id = parcel.readString();
            return languagelevelinfo;
        }
    }

    /**
     * When identityMap yields a value other than -1 for this instance, only that int is written
     * and the fields are skipped; otherwise the int from the next identityMap call goes out ahead
     * of resourceId, level and id, the order read expects.
     */
    public static void write(LanguageLevelInfo languagelevelinfo, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.b(languagelevelinfo);
        if(identity != -1)
        {
            parcel.writeInt(identity);
            return;
        } else
        {
            parcel.writeInt(identityMap.a(languagelevelinfo));
            parcel.writeInt(languagelevelinfo.resourceId);
            parcel.writeString(languagelevelinfo.level);
            parcel.writeString(languagelevelinfo.id);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public LanguageLevelInfo getParcel()
    {
        return languageLevelInfo$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(languageLevelInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static final LanguageLevelInfoCreator CREATOR = new LanguageLevelInfoCreator();
    private LanguageLevelInfo languageLevelInfo$$0;

    public static final class LanguageLevelInfoCreator
        implements Parcelable.Creator<LanguageLevelInfo$$Parcelable>
    {

        public final LanguageLevelInfo$$Parcelable createFromParcel(Parcel parcel)
        {
            return new LanguageLevelInfo$$Parcelable(LanguageLevelInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public final LanguageLevelInfo$$Parcelable[] newArray(int size)
        {
            return new LanguageLevelInfo$$Parcelable[size];
        }

    }

}

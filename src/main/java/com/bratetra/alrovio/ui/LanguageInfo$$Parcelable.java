/*
 * Moves a LanguageInfo through an Android Parcel for Intents and Bundles. The wrapper's
 * writeToParcel and its CREATOR each pass a fresh IdentityCollection to the static write and read,
 * whose field orders must match: identity key, resourceId, phoneticResId, localeCode, name, id,
 * locale. A LanguageInfo already written in the same pass is stored only as its key and is read
 * back as that same instance.
 */
package com.bratetra.alrovio.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LanguageInfo$$Parcelable
    implements Parcelable, ParcelWrapper<LanguageInfo>
{

    public LanguageInfo$$Parcelable(LanguageInfo languageinfo)
    {
        languageInfo$$0 = languageinfo;
    }

    public static LanguageInfo read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // A known key returns the instance built earlier in this pass; a key that is only reserved
        // means the object currently being built is referenced again, so reading stops with an
        // exception.
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (LanguageInfo)identityMap.get(identity);
        } else
        {
            // The empty instance is registered before its fields are read, so the key stays merely
            // reserved only between these two calls.
            int reservation = identityMap.reserve();
            LanguageInfo languageinfo = new LanguageInfo();
            identityMap.put(reservation, languageinfo);
            languageinfo.resourceId = parcel.readInt();
            languageinfo.phoneticResId = parcel.readInt();
            // localeCode goes through Java serialization, so a null Locale written by write comes
            // back as null.
            languageinfo.localeCode = (Locale)parcel.readSerializable();
            languageinfo.name = parcel.readString();
            languageinfo.id = parcel.readString();
            languageinfo.locale = parcel.readString();
            return languageinfo;
        }
    }

    public static void write(LanguageInfo languageinfo, Parcel parcel, int flags, IdentityCollection identityMap)
    {
    	// -1 means this instance hasn't been written with this IdentityCollection yet; any other
    	// key is written alone and the fields are skipped.
    	int identity = identityMap.getKey(languageinfo);
        if(identity != -1)
        {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(languageinfo));
        parcel.writeInt(languageinfo.resourceId);
        parcel.writeInt(languageinfo.phoneticResId);
        parcel.writeSerializable(languageinfo.localeCode);
        parcel.writeString(languageinfo.name);
        parcel.writeString(languageinfo.id);
        parcel.writeString(languageinfo.locale);
    }

    public int describeContents()
    {
        return 0;
    }

    public LanguageInfo getParcel()
    {
        return languageInfo$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(languageInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static final LanguageInfoCreator CREATOR = new LanguageInfoCreator();
    private LanguageInfo languageInfo$$0;

    public static final class LanguageInfoCreator
        implements Parcelable.Creator<LanguageInfo$$Parcelable>
    {

		public final LanguageInfo$$Parcelable createFromParcel(Parcel parcel)
        {
            return new LanguageInfo$$Parcelable(LanguageInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public final LanguageInfo$$Parcelable[] newArray(int size)
        {
            return new LanguageInfo$$Parcelable[size];
        }

    }

}

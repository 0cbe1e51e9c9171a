/*
 * Parcels a User by writing scalars and lists in one fixed sequence that read must consume
 * identically. A list is written as its size followed by its elements, and each element goes to
 * the Language$$Parcelable or Country$$Parcelable write. Each nullable Long is written as a marker
 * int, followed by the value only when the Long is present. Every nested write and read shares the
 * same IdentityCollection. As a result, an object that appears more than once in the graph is
 * written once and is restored as one shared instance.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable
implements Parcelable, ParcelWrapper<User> {
    private User user$$0;
    /**
     * Android locates the creator by this exact public static field name.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public User$$Parcelable(User user) {
        this.user$$0 = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public User getParcel() {
        return this.user$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        User$$Parcelable.write(this.user$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(User user, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this user has not been written yet; any other value is its existing id, written
        // as a back-reference.
        int identity = identityMap.getKey(user);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(user));
        // A null list is written as size -1 so that it stays distinct from an empty list, which is
        // written as size 0 with no elements.
        if (user._nativeLanguages == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(user._nativeLanguages.size());
            Iterator<Language> iterator = user._nativeLanguages.iterator();
            while (iterator.hasNext()) {
                // Elements receive the same identityMap, so a Language already written elsewhere
                // in this parcel is written only as its id.
                Language$$Parcelable.write(iterator.next(), parcel, flags, identityMap);
            }
        }
        parcel.writeString(user.password);
        parcel.writeString(user.password_confirmation);
        if (user._studyLanguages_attributes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(user._studyLanguages_attributes.size());
            Iterator<Language> iterator = user._studyLanguages_attributes.iterator();
            while (iterator.hasNext()) {
                Language$$Parcelable.write(iterator.next(), parcel, flags, identityMap);
            }
        }
        if (user._nativeLanguages_attributes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(user._nativeLanguages_attributes.size());
            Iterator<Language> iterator = user._nativeLanguages_attributes.iterator();
            while (iterator.hasNext()) {
                Language$$Parcelable.write(iterator.next(), parcel, flags, identityMap);
            }
        }
        parcel.writeString(user.imageUrl);
        parcel.writeString(user.name);
        if (user._studyLanguages == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(user._studyLanguages.size());
            Iterator<Language> iterator = user._studyLanguages.iterator();
            while (iterator.hasNext()) {
                Language$$Parcelable.write(iterator.next(), parcel, flags, identityMap);
            }
        }
        // A null id is written as -1 with no long after it; a present id is written as 1 followed
        // by the long value.
        if (user.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(user.id.longValue());
        }
        if (user.countryList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(user.countryList.size());
            Iterator<Country> iterator = user.countryList.iterator();
            while (iterator.hasNext()) {
                Country$$Parcelable.write(iterator.next(), parcel, flags, identityMap);
            }
        }
        parcel.writeString(user.email);
        if (user.countryId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(user.countryId.longValue());
        }
    }

    /**
     * The reads follow the order used in write: _nativeLanguages, password, password_confirmation,
     * _studyLanguages_attributes, _nativeLanguages_attributes, imageUrl, name, _studyLanguages,
     * id, countryList, email, countryId.
     */
    public static User read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (!identityMap.containsKey(identity)) {
            // Reserve an id for the instance that is being built.
            int reservation = identityMap.reserve();
            User user = new User();
            // The user is registered under its reservation before any nested list is read.
            identityMap.put(reservation, user);
            int size = parcel.readInt();
            // A size of -1 gives null and the loop does not run. A size of 0 gives an empty list.
            // A size of 2 reads two Language records, or two back-reference ids.
            ArrayList<Language> languages = size < 0 ? null : new ArrayList<Language>(size);
            for (int i = 0; i < size; ++i) {
                languages.add(Language$$Parcelable.read(parcel, identityMap));
            }
            user._nativeLanguages = languages;
            user.password = parcel.readString();
            user.password_confirmation = parcel.readString();
            size = parcel.readInt();
            languages = size < 0 ? null : new ArrayList<Language>(size);
            for (int i = 0; i < size; ++i) {
                languages.add(Language$$Parcelable.read(parcel, identityMap));
            }
            user._studyLanguages_attributes = languages;
            size = parcel.readInt();
            languages = size < 0 ? null : new ArrayList<Language>(size);
            for (int i = 0; i < size; ++i) {
                languages.add(Language$$Parcelable.read(parcel, identityMap));
            }
            user._nativeLanguages_attributes = languages;
            user.imageUrl = parcel.readString();
            user.name = parcel.readString();
            size = parcel.readInt();
            languages = size < 0 ? null : new ArrayList<Language>(size);
            for (int i = 0; i < size; ++i) {
                languages.add(Language$$Parcelable.read(parcel, identityMap));
            }
            user._studyLanguages = languages;
            // The marker int is always consumed first, and the long is read only when the marker
            // is not negative. A -1 marker yields null and leaves the next value for countryList.
            user.id = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
            size = parcel.readInt();
            ArrayList<Country> countries = size < 0 ? null : new ArrayList<Country>(size);
            for (int i = 0; i < size; ++i) {
                countries.add(Country$$Parcelable.read(parcel, identityMap));
            }
            user.countryList = countries;
            user.email = parcel.readString();
            user.countryId = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
            return user;
        }
        // A reserved id that has no object yet points back into an instance that is still under
        // construction.
        if (identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (User)identityMap.get(identity);
    }

    public static final class ParcelableCreator implements Parcelable.Creator<User$$Parcelable> {

        @Override
        public final User$$Parcelable createFromParcel(Parcel parcel) {
            return new User$$Parcelable(User$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public final User$$Parcelable[] newArray(int size) {
            return new User$$Parcelable[size];
        }
    }

}

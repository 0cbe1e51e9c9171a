/*
 * Flattens a Pagination into an Android Parcel and rebuilds it, so the object can be carried in an
 * Intent or Bundle. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to
 * the static write and read, which other wrappers can also call with a shared collection. write
 * emits an identity key and then the four Long fields in a fixed order, and read must take them
 * back in exactly that order.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Pagination$$Parcelable implements Parcelable, ParcelWrapper<Pagination> {
    /**
     * The wrapped instance, returned by getParcel after unparceling.
     */
    private Pagination pagination;

    public Pagination$$Parcelable(Pagination pagination) {
        this.pagination = pagination;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(pagination, parcel, flags, new IdentityCollection());
    }

    public static void write(Pagination pagination, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A result of -1 means this instance has not been written yet in this pass. Any other
        // value is the key it got earlier, and only that key is written, so a repeated reference
        // is stored once.
        int identity = identityCollection.getKey(pagination);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(pagination));
            // A nullable Long uses a marker int: -1 alone for null, or 1 followed by the long. For
            // example, per_page 20 writes 1 and then 20.
            if (pagination.per_page == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(pagination.per_page.longValue());
            }
            if (pagination.total_objects == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(pagination.total_objects.longValue());
            }
            if (pagination.prevId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(pagination.prevId.longValue());
            }
            if (pagination.total_pages == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(pagination.total_pages.longValue());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Pagination getParcel() {
        return pagination;
    }

    /**
     * Android looks up this static field by name to recreate the wrapper from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<Pagination$$Parcelable> {
        @Override
        public final Pagination$$Parcelable createFromParcel(Parcel parcel) {
            return new Pagination$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public final Pagination$$Parcelable[] newArray(int size) {
            return new Pagination$$Parcelable[size];
        }
    }

    public static Pagination read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key means the object was already rebuilt. A key that is reserved but not yet
        // filled means a loop that cannot be resolved.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Pagination) identityCollection.get(identity);
        } else {
            int key = identityCollection.reserve();
            Pagination pagination = new Pagination();
            // The empty instance is registered before its fields are read, so a later reference to
            // the same key returns this object.
            identityCollection.put(key, pagination);
            // A negative marker means null and that no long follows, so readLong is skipped to
            // stay in step with write.
            pagination.per_page = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            pagination.total_objects = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            pagination.prevId = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            pagination.total_pages = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            return pagination;
        }
    }
}

/*
 * Writes a PostAnswerResponse to an Android Parcel and reads it back. Its only content is an
 * Answer, which is handed to the Answer wrapper along with the same IdentityCollection.
 * writeToParcel and CREATOR start a fresh collection, while the static write and read accept one
 * passed in by an enclosing wrapper.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PostAnswerResponse$$Parcelable implements Parcelable, ParcelWrapper<PostAnswerResponse> {
    private PostAnswerResponse postAnswerResponse;

    public PostAnswerResponse$$Parcelable(PostAnswerResponse postAnswerResponse) {
        this.postAnswerResponse = postAnswerResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(postAnswerResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(PostAnswerResponse postAnswerResponse, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A result of -1 means the object is seen for the first time in this pass: a new key is
        // written, followed by the Answer. Otherwise only the earlier key is written.
        int identity = identityCollection.getKey(postAnswerResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(postAnswerResponse));
            Answer$$Parcelable.write(postAnswerResponse.answer, parcel, flags, identityCollection);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PostAnswerResponse getParcel() {
        return postAnswerResponse;
    }

    /**
     * Android finds this static field by name when unparceling.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<PostAnswerResponse$$Parcelable> {
        @Override
        public final PostAnswerResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new PostAnswerResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public final PostAnswerResponse$$Parcelable[] newArray(int size) {
            return new PostAnswerResponse$$Parcelable[size];
        }
    }

    public static PostAnswerResponse read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key returns the existing object. A key that is reserved but still empty throws,
        // because it means a loop.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PostAnswerResponse) identityCollection.get(identity);
        } else {
            int key = identityCollection.reserve();
            PostAnswerResponse postAnswerResponse = new PostAnswerResponse();
            // The object is registered before the Answer is read, so a reference back to this key
            // inside the Answer resolves to it.
            identityCollection.put(key, postAnswerResponse);
            postAnswerResponse.answer = Answer$$Parcelable.read(parcel, identityCollection);
            return postAnswerResponse;
        }
    }
}

/*
 * Serializes a Payload into an Android Parcel and back, including its Keyword, Answer and tag
 * lists and its nested User. writeToParcel and CREATOR open a fresh IdentityCollection, while the
 * static write and read take a shared one so the nested Keyword, Answer and User wrappers use the
 * same identity table. read takes values in the same order write emits them. Adding, removing or
 * reordering a field on one side without the other shifts every later value.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Payload$$Parcelable implements Parcelable, ParcelWrapper<Payload> {
    private Payload payload;

    public Payload$$Parcelable(Payload payload) {
        this.payload = payload;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(payload, parcel, flags, new IdentityCollection());
    }

    public static void write(Payload payload, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A Payload already written in this pass is stored only as its earlier key, so shared
        // references come back as one instance.
        int identity = identityCollection.getKey(payload);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(payload));
            // writeString accepts null, so String fields need no marker.
            parcel.writeString(payload.featured_answer_id);
            // A list is written as a count followed by each element. Null writes -1, while an
            // empty list writes 0 and reads back as an empty ArrayList, so null and empty stay
            // distinct.
            if (payload.keywords == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(payload.keywords.size());
                for (Keyword keyword : payload.keywords) {
                    // Each Keyword goes through its own wrapper with the shared collection, so a
                    // Keyword reached twice in this tree is written only once.
                    Keyword$$Parcelable.write(keyword, parcel, flags, identityCollection);
                }
            }
            parcel.writeString(payload.year);
            if (payload.answers == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(payload.answers.size());
                for (Answer answer : payload.answers) {
                    Answer$$Parcelable.write(answer, parcel, flags, identityCollection);
                }
            }
            parcel.writeString(payload.created_at);
            // A nullable Long writes -1 for null, or 1 and then the value. For example,
            // language_id 3 writes 1 and then 3.
            if (payload.language_id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(payload.language_id.longValue());
            }
            parcel.writeString(payload.type);
            parcel.writeString(payload.content);
            if (payload.audio_id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(payload.audio_id.longValue());
            }
            if (payload.answers_count == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(payload.answers_count.longValue());
            }
            // A primitive long cannot be null, so it is written bare with no marker int.
            parcel.writeLong(payload.quickPointLevel);
            parcel.writeString(payload.activity_type);
            if (payload.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(payload.id.longValue());
            }
            parcel.writeString(payload.views_count);
            parcel.writeString(payload.day);
            parcel.writeLong(payload.quickPoint);
            parcel.writeString(payload.lanugage);
            parcel.writeString(payload.image_url);
            parcel.writeString(payload.typePoint);
            if (payload.tags == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(payload.tags.size());
                for (String item : payload.tags) {
                    parcel.writeString(item);
                }
            }
            parcel.writeLong(payload.homeworkId);
            parcel.writeString(payload.timeago);
            parcel.writeString(payload.month);
            parcel.writeString(payload.supplement);
            parcel.writeLong(payload.qualityPoint);
            parcel.writeString(payload.audio_url);
            if (payload.image_id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(payload.image_id.longValue());
            }
            // No null marker is written here; the User wrapper writes its own identity key first,
            // using the same collection.
            User$$Parcelable.write(payload.user, parcel, flags, identityCollection);
            if (payload.country_id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(payload.country_id.longValue());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Payload getParcel() {
        return payload;
    }

    /**
     * Android looks up this static field by name to unparcel the wrapper.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<Payload$$Parcelable> {
        @Override
        public final Payload$$Parcelable createFromParcel(Parcel parcel) {
            return new Payload$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public final Payload$$Parcelable[] newArray(int size) {
            return new Payload$$Parcelable[size];
        }
    }

    public static Payload read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A repeated key returns the instance already built. A key that is reserved but not yet
        // filled signals a loop and throws.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Payload) identityCollection.get(identity);
        } else {
            int key = identityCollection.reserve();
            Payload payload = new Payload();
            // The new Payload is put under its key before its children are read, so a child
            // reference back to it resolves to this same object.
            identityCollection.put(key, payload);
            payload.featured_answer_id = parcel.readString();
            // A negative count restores null. A count of n reads exactly n Keywords, in write
            // order.
            int keywordCount1 = parcel.readInt();
            ArrayList<Keyword> list1;
            if (keywordCount1 < 0) {
                list1 = null;
            } else {
                list1 = new ArrayList<Keyword>(keywordCount1);
                for (int i = 0; i < keywordCount1; i++) {
                    list1.add(Keyword$$Parcelable.read(parcel, identityCollection));
                }
            }
            // This replaces the empty list the constructor made, so a Payload read back may hold a
            // null list.
            payload.keywords = list1;
            payload.year = parcel.readString();
            int answerCount1 = parcel.readInt();
            ArrayList<Answer> list2;
            if (answerCount1 < 0) {
                list2 = null;
            } else {
                list2 = new ArrayList<Answer>(answerCount1);
                for (int i = 0; i < answerCount1; i++) {
                    list2.add(Answer$$Parcelable.read(parcel, identityCollection));
                }
            }
            payload.answers = list2;
            payload.created_at = parcel.readString();
            payload.language_id = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            payload.type = parcel.readString();
            payload.content = parcel.readString();
            payload.audio_id = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            payload.answers_count = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            // This bare long read matches the unmarked writeLong in write.
            payload.quickPointLevel = parcel.readLong();
            payload.activity_type = parcel.readString();
            payload.id = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            payload.views_count = parcel.readString();
            payload.day = parcel.readString();
            payload.quickPoint = parcel.readLong();
            payload.lanugage = parcel.readString();
            payload.image_url = parcel.readString();
            payload.typePoint = parcel.readString();
            // Tags are plain strings, so each one is read with readString and no wrapper.
            int tagCount1 = parcel.readInt();
            ArrayList<String> list3;
            if (tagCount1 < 0) {
                list3 = null;
            } else {
                list3 = new ArrayList<String>(tagCount1);
                for (int i = 0; i < tagCount1; i++) {
                    list3.add(parcel.readString());
                }
            }
            payload.tags = list3;
            payload.homeworkId = parcel.readLong();
            payload.timeago = parcel.readString();
            payload.month = parcel.readString();
            payload.supplement = parcel.readString();
            payload.qualityPoint = parcel.readLong();
            payload.audio_url = parcel.readString();
            payload.image_id = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            // The User is read at the same position write used, between image_id and country_id.
            payload.user = User$$Parcelable.read(parcel, identityCollection);
            payload.country_id = (parcel.readInt() < 0)
                    ? null : parcel.readLong();
            return payload;
        }
    }
}

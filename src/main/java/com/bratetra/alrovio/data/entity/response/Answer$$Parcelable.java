/*
 * Serializes an Answer into a Parcel and rebuilds it field by field in one fixed order. The nested
 * answering user and chosen keyword go to their own wrappers with the same IdentityCollection.
 * Booleans travel as 1 or 0, strings through writeString, and nullable Long counters and ids
 * behind an int presence marker. The identity collection lets an Answer, or a user or keyword it
 * holds, appear once in the parcel and be referenced by key afterwards. writeToParcel and the
 * CREATOR start fresh collections, while the static methods let an outer wrapper share one.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Answer$$Parcelable implements Parcelable, ParcelWrapper<Answer> {

  private Answer answer;

  public static final AnswerCreator CREATOR = new AnswerCreator();

  public Answer$$Parcelable(Answer answer$$0) {
    this.answer = answer$$0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    Answer$$Parcelable.write(answer, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Answer answer, Parcel parcel$$0, int flags, IdentityCollection identity$$0) {
    int identityKey$$0 = identity$$0.getKey(answer);
    // -1 from getKey means this is the first time the Answer is seen; the key that put assigns is
    // written so later references to the same object can use it.
    if (identityKey$$0 != -1) {
      parcel$$0.writeInt(identityKey$$0);
    } else {
      parcel$$0.writeInt(identity$$0.put(answer));
      // Booleans become 1 or 0, and read treats only 1 as true.
      parcel$$0.writeInt(answer.quick ? 1 : 0);
      parcel$$0.writeString(answer.stamp_id);
      parcel$$0.writeString(answer.image_url);
      parcel$$0.writeString(answer.created_at);
      // The user record's whole encoding, including its own identity key and lists, is inlined at
      // this point between the string fields.
      AnsweredUser$$Parcelable.write(answer.answeredUser, parcel$$0, flags, identity$$0);
      parcel$$0.writeInt(answer.disagreed ? 1 : 0);
      parcel$$0.writeString(answer.content);
      parcel$$0.writeInt(answer.liked ? 1 : 0);
      // Each nullable Long is either -1 for null, or 1 followed by the value. Example: a
      // likesCount of 12 writes 1 and then 12, while a null bookmark_id writes just -1.
      if (answer.audio_id == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(1);
        parcel$$0.writeLong(answer.audio_id);
      }
      if (answer.bookmark_id == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(1);
        parcel$$0.writeLong(answer.bookmark_id);
      }
      if (answer.likesCount == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(1);
        parcel$$0.writeLong(answer.likesCount);
      }
      parcel$$0.writeString(answer.timeago);
      if (answer.disagreesCount == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(1);
        parcel$$0.writeLong(answer.disagreesCount);
      }
      parcel$$0.writeString(answer.updated_at);
      parcel$$0.writeString(answer.audio_url);
      if (answer.id == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(1);
        parcel$$0.writeLong(answer.id);
      }
      // The keyword is written after id and before image_id, and read mirrors this position.
      ChoicedKeyword$$Parcelable.write(answer.choicedKeyword, parcel$$0, flags, identity$$0);
      if (answer.image_id == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(1);
        parcel$$0.writeLong(answer.image_id);
      }
    }
  }

  public Answer getParcel() {
    return answer;
  }

  public static Answer read(Parcel parcel$$0, IdentityCollection identity$$1) {
    int identityKey$$1 = parcel$$0.readInt();
    if (identity$$1.containsKey(identityKey$$1)) {
      if (identity$$1.isReserved(identityKey$$1)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
       return (Answer) identity$$1.get(identityKey$$1);
    }
    // reserve an identity slot before the instance is built
    int key$$1 = identity$$1.reserve();
    Answer answer = new Answer();
    // The Answer is registered under the reserved key before any nested read, so the user or
    // keyword records can resolve a reference back to it.
    identity$$1.put(key$$1, answer);
    // Any int other than 1 reads as false.
    answer.quick = parcel$$0.readInt() == 1;
    answer.stamp_id = parcel$$0.readString();
    answer.image_url = parcel$$0.readString();
    answer.created_at = parcel$$0.readString();
    answer.answeredUser = AnsweredUser$$Parcelable.read(parcel$$0, identity$$1);
    answer.disagreed = parcel$$0.readInt() == 1;
    answer.content = parcel$$0.readString();
    answer.liked = parcel$$0.readInt() == 1;
    Long long0$$0;
    int int2$$0 = parcel$$0.readInt();
    // A negative marker yields null without consuming a long, matching the -1 written for null.
    if (int2$$0 < 0) {
      long0$$0 = null;
    } else {
      long0$$0 = parcel$$0.readLong();
    }
    answer.audio_id = long0$$0;
    Long long1$$0;
    int int4$$0 = parcel$$0.readInt();
    if (int4$$0 < 0) {
      long1$$0 = null;
    } else {
      long1$$0 = parcel$$0.readLong();
    }
    answer.bookmark_id = long1$$0;
    Long long2$$0;
    int int6$$0 = parcel$$0.readInt();
    if (int6$$0 < 0) {
      long2$$0 = null;
    } else {
      long2$$0 = parcel$$0.readLong();
    }
    answer.likesCount = long2$$0;
    answer.timeago = parcel$$0.readString();
    Long long3$$0;
    int int8$$0 = parcel$$0.readInt();
    if (int8$$0 < 0) {
      long3$$0 = null;
    } else {
      long3$$0 = parcel$$0.readLong();
    }
    answer.disagreesCount = long3$$0;
    answer.updated_at = parcel$$0.readString();
    answer.audio_url = parcel$$0.readString();
    Long long4$$0;
    int int10$$0 = parcel$$0.readInt();
    if (int10$$0 < 0) {
      long4$$0 = null;
    } else {
      long4$$0 = parcel$$0.readLong();
    }
    answer.id = long4$$0;
    // Read after id and before image_id, at the same position the keyword was written.
    answer.choicedKeyword = ChoicedKeyword$$Parcelable.read(parcel$$0, identity$$1);
    Long long5$$0;
    int int14$$0 = parcel$$0.readInt();
    if (int14$$0 < 0) {
      long5$$0 = null;
    } else {
      long5$$0 = parcel$$0.readLong();
    }
    answer.image_id = long5$$0;
    return answer;
  }

  public int describeContents() {
    return 0;
  }

  public static final class AnswerCreator implements Parcelable.Creator<Answer$$Parcelable> {

    public Answer$$Parcelable createFromParcel(Parcel parcel) {
      return new Answer$$Parcelable(Answer$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public Answer$$Parcelable[] newArray(int size) {
      return new Answer$$Parcelable[size];
    }

  }

}

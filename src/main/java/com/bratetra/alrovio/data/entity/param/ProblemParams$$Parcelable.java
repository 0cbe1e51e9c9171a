/*
 * Wraps a ProblemParams so it can be carried in an Android Parcel. Writing and reading share an
 * IdentityCollection that gives each object an integer identity. The first time an object is
 * written, its fields follow its identity; any later occurrence writes only the identity, so
 * shared references come back as one instance. read mirrors write step by step: it must consume
 * image, homework, audio and type in exactly the order write emitted them, or every later value is
 * misread. CREATOR starts each top-level read with a fresh IdentityCollection.
 */
package com.bratetra.alrovio.data.entity.param;

import android.os.Parcelable;

import com.bratetra.alrovio.data.entity.response.Audio$$Parcelable;
import com.bratetra.alrovio.data.entity.response.Homework$$Parcelable;
import com.bratetra.alrovio.data.entity.response.Image$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProblemParams$$Parcelable
    implements Parcelable, ParcelWrapper<com.bratetra.alrovio.data.entity.param.ProblemParams> {
  private com.bratetra.alrovio.data.entity.param.ProblemParams problemParams;

  public ProblemParams$$Parcelable(com.bratetra.alrovio.data.entity.param.ProblemParams problemParams$$2) {
    this.problemParams = problemParams$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    ProblemParams$$Parcelable.write(problemParams, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(
      com.bratetra.alrovio.data.entity.param.ProblemParams problemParams$$1,
      android.os.Parcel parcel$$1,
      int flags,
      IdentityCollection identityMap$$1) {
    // getKey returns -1 when this object has not yet been written in this pass; any other value is
    // the identity it was given earlier.
    int identity$$1 = identityMap$$1.getKey(problemParams$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // put records the object and returns its new identity. That identity is written before any
      // field so read can claim a matching slot before it reads the nested values.
      parcel$$1.writeInt(identityMap$$1.put(problemParams$$1));
      // Nested values reuse the same identity map, so an Image, Homework or Audio that appears
      // elsewhere in the same parcel is written in full only once. The field order here defines
      // the layout and must match read.
      Image$$Parcelable.write(problemParams$$1.image, parcel$$1, flags, identityMap$$1);
      Homework$$Parcelable.write(problemParams$$1.homework, parcel$$1, flags, identityMap$$1);
      Audio$$Parcelable.write(problemParams$$1.audio, parcel$$1, flags, identityMap$$1);
      parcel$$1.writeString(problemParams$$1.type);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bratetra.alrovio.data.entity.param.ProblemParams getParcel() {
    return problemParams;
  }

  public static com.bratetra.alrovio.data.entity.param.ProblemParams read(android.os.Parcel parcel$$2,
      IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$2.readInt();
    // A known identity means this object was already built earlier in this parcel, so the same
    // instance is returned rather than a copy.
    if (identityMap$$2.containsKey(identity$$2)) {
      // A key that is reserved but not yet filled means this object is still being built higher up
      // the call stack. That loop cannot be resolved, so reading stops with an exception.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bratetra.alrovio.data.entity.param.ProblemParams) identityMap$$2.get(identity$$2);
    }
    // The key is reserved and the empty instance stored under it before any field is read, so
    // nested reads that point back to this object find it in the map.
    int key$$1 = identityMap$$2.reserve();
    com.bratetra.alrovio.data.entity.param.ProblemParams problemParams$$0;
    problemParams$$0 = new ProblemParams();
    identityMap$$2.put(key$$1, problemParams$$0);
    problemParams$$0.image = Image$$Parcelable.read(parcel$$2, identityMap$$2);
    problemParams$$0.homework = Homework$$Parcelable.read(parcel$$2, identityMap$$2);
    problemParams$$0.audio = Audio$$Parcelable.read(parcel$$2, identityMap$$2);
    problemParams$$0.type = parcel$$2.readString();
    return problemParams$$0;
  }

  public static final ProblemParamsCreator CREATOR = new ProblemParamsCreator();

  public static final class ProblemParamsCreator implements Creator<ProblemParams$$Parcelable> {
    @Override
    public final ProblemParams$$Parcelable[] newArray(int size) {
      return new ProblemParams$$Parcelable[size];
    }

    @Override
    public final ProblemParams$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each incoming parcel gets its own identity map, so identities never carry over between
      // separate parcels.
      return new ProblemParams$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  }
}

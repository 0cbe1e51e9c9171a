/*
 * Converts a Profile to and from an Android Parcel for the Parceler library, so a Profile can pass
 * between Android components through this Parcelable wrapper. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and call the static write and
 * read. Those methods stream every field in one fixed order and hand the nested QuickPointLevel
 * and User to their own Parcelable helpers, using the same map. The map gives each object an
 * integer id, so an object met twice is written once and afterwards only by id, and reading it
 * back yields one shared instance. Adding, removing or moving a field means changing write and
 * read together.
 */
package com.bratetra.alrovio.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Profile$$Parcelable
    implements Parcelable, ParcelWrapper<Profile>
{

    /**
     * Android looks this field up when unparcelling, so it must stay public static final and keep
     * the name CREATOR.
     */
    public static final ProfileCreator CREATOR = new ProfileCreator();
    /**
     * The wrapped instance: getParcel returns it and writeToParcel serializes it.
     */
    private Profile profile$$0;

    public Profile$$Parcelable(Profile profile)
    {
        profile$$0 = profile;
    }

    /**
     * Rebuilds a Profile from the current parcel position and consumes exactly the values write
     * produced, in the same order. The leading int is the writer's id. If that id is already known
     * and finished, the instance built earlier is returned, so references shared on the writing
     * side stay shared here.
     */
    public static Profile read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        Profile profile;
        if (identityMap.containsKey(identity))
        {
            // An id that is reserved but has no object yet cannot be resolved, so reading stops
            // with an exception rather than returning an incomplete object.
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (Profile)identityMap.get(identity);
            }
        }
        // The id comes from reserve and not from the parcel, so the reader's numbering must
        // advance in the same order as the writer's put calls.
        identity = identityMap.reserve();
        profile = new Profile();
        // The empty Profile is registered before any field is read. A nested QuickPointLevel or
        // User that points back to this profile then gets this instance by id instead of
        // recursing.
        identityMap.put(identity, profile);
        profile.country = parcel.readString();
        Long nullableLong;
        Integer nullableInt;
        boolean teacher;
        boolean templateTrial;
        boolean restrictTemplateTarget;
        boolean premiumTrial;
        // Each nullable Long is stored as a marker int, followed by the value only when one is
        // present. The writer puts -1 for null, or 1 and then the long. For example, 7 is stored
        // as 1, 7 and null as just -1, so readLong is skipped.
        if (parcel.readInt() < 0)
        {
            nullableLong = null;
        } else
        {
            nullableLong = Long.valueOf(parcel.readLong());
        }
        profile.numberOfFeaturedAnswers = nullableLong;
        profile.timezone = parcel.readString();
        if (parcel.readInt() < 0)
        {
            nullableLong = null;
        } else
        {
            nullableLong = Long.valueOf(parcel.readLong());
        }
        profile.numberOfHomework = nullableLong;
        profile.nextQuickPointLevelThresholdPoint = parcel.readLong();
        if (parcel.readInt() < 0)
        {
            nullableLong = null;
        } else
        {
            nullableLong = Long.valueOf(parcel.readLong());
        }
        profile.numberOfQuickResponses = nullableLong;
        if (parcel.readInt() < 0)
        {
            nullableInt = null;
        } else
        {
            nullableInt = Integer.valueOf(parcel.readInt());
        }
        profile.countryId = nullableInt;
        profile.premium = parcel.readString();
        // Booleans travel as ints, and only 1 reads as true; any other value gives false.
        if (parcel.readInt() == 1)
        {
            teacher = true;
        } else
        {
            teacher = false;
        }
        profile.teacher = teacher;
        profile.timezoneOffset = parcel.readString();
        if (parcel.readInt() == 1)
        {
            templateTrial = true;
        } else
        {
            templateTrial = false;
        }
        profile.templateTrial = templateTrial;
        // The nested reader shares identityMap, so a QuickPointLevel met elsewhere in this parcel
        // comes back as the same instance. The result replaces the default QuickPointLevel that
        // the Profile constructor created.
        profile.quickPointLevel = QuickPointLevel\u0024\u0024Parcelable.read(parcel, identityMap);
        profile.imageUrl = parcel.readString();
        profile.premiumPlatform = parcel.readString();
        if (parcel.readInt() == 1)
        {
            restrictTemplateTarget = true;
        } else
        {
            restrictTemplateTarget = false;
        }
        profile.restrictTemplateTarget = restrictTemplateTarget;
        profile.email = parcel.readString();
        if (parcel.readInt() < 0)
        {
            nullableLong = null;
        } else
        {
            nullableLong = Long.valueOf(parcel.readLong());
        }
        profile.numberOfBookmarks = nullableLong;
        profile.restrictTemplateTrialPeriod = parcel.readString();
        profile.quickPoint = parcel.readLong();
        profile.bigImageUrl = parcel.readString();
        if (parcel.readInt() < 0)
        {
            nullableLong = null;
        } else
        {
            nullableLong = Long.valueOf(parcel.readLong());
        }
        profile.numberOfLikes = nullableLong;
        if (parcel.readInt() == 1)
        {
            premiumTrial = true;
        } else
        {
            premiumTrial = false;
        }
        profile.premiumTrial = premiumTrial;
        profile.selfIntroduction = parcel.readString();
        profile.trekCourseCode = parcel.readString();
        profile.url = parcel.readString();
        profile.paidStudent = parcel.readInt();
        // The double is read unchanged, so the NaN default from the Profile constructor survives
        // the round trip.
        profile.quickPointTopPercentage = parcel.readDouble();
        profile.trekPlatform = parcel.readString();
        if (parcel.readInt() < 0)
        {
            nullableLong = null;
        } else
        {
            nullableLong = Long.valueOf(parcel.readLong());
        }
        profile.numOfTickets = nullableLong;
        if (parcel.readInt() < 0)
        {
            nullableLong = null;
        } else
        {
            nullableLong = Long.valueOf(parcel.readLong());
        }
        profile.numberOfQuestions = nullableLong;
        // User is read from exactly this position, between numberOfQuestions and numberOfAnswers,
        // matching write.
        profile.user = User\u0024\u0024Parcelable.read(parcel, identityMap);
        if (parcel.readInt() < 0)
        {
            nullableLong = null;
        } else
        {
            nullableLong = Long.valueOf(parcel.readLong());
        }
        profile.numberOfAnswers = nullableLong;
        return profile;
    }

    /**
     * Appends the profile to the parcel in the exact order read expects. If identityMap already
     * holds this object, only its id is written, and read turns that id back into the shared
     * instance. Otherwise put assigns a new id, which is written first, and every field follows.
     */
    public static void write(Profile profile, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(profile);
        // getKey gives -1 for an object not yet seen during this write.
        if (identity != -1)
        {
            parcel.writeInt(identity);
            return;
        } else
        {
            parcel.writeInt(identityMap.put(profile));
            parcel.writeString(profile.country);
            // A null count is marked with -1 and no value, and a present one with 1 and its long,
            // so read can tell null apart from 0.
            if (profile.numberOfFeaturedAnswers == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(profile.numberOfFeaturedAnswers.longValue());
            }
            parcel.writeString(profile.timezone);
            if (profile.numberOfHomework == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(profile.numberOfHomework.longValue());
            }
            parcel.writeLong(profile.nextQuickPointLevelThresholdPoint);
            if (profile.numberOfQuickResponses == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(profile.numberOfQuickResponses.longValue());
            }
            // countryId uses the same marker scheme, but its value is an int, so read must use
            // readInt here and not readLong.
            if (profile.countryId == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(profile.countryId.intValue());
            }
            parcel.writeString(profile.premium);
            int teacher;
            int templateTrial;
            int restrictTemplateTarget;
            int premiumTrial;
            // Booleans are written as 1 or 0 because read only accepts 1 as true.
            if (profile.teacher)
            {
                teacher = 1;
            } else
            {
                teacher = 0;
            }
            parcel.writeInt(teacher);
            parcel.writeString(profile.timezoneOffset);
            if (profile.templateTrial)
            {
                templateTrial = 1;
            } else
            {
                templateTrial = 0;
            }
            parcel.writeInt(templateTrial);
            // Passing the same identityMap means an object reachable from this profile and from
            // elsewhere in the parcel is stored only once.
            QuickPointLevel\u0024\u0024Parcelable.write(profile.quickPointLevel, parcel, flags, identityMap);
            parcel.writeString(profile.imageUrl);
            parcel.writeString(profile.premiumPlatform);
            if (profile.restrictTemplateTarget)
            {
                restrictTemplateTarget = 1;
            } else
            {
                restrictTemplateTarget = 0;
            }
            parcel.writeInt(restrictTemplateTarget);
            parcel.writeString(profile.email);
            if (profile.numberOfBookmarks == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(profile.numberOfBookmarks.longValue());
            }
            parcel.writeString(profile.restrictTemplateTrialPeriod);
            parcel.writeLong(profile.quickPoint);
            parcel.writeString(profile.bigImageUrl);
            if (profile.numberOfLikes == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(profile.numberOfLikes.longValue());
            }
            if (profile.premiumTrial)
            {
                premiumTrial = 1;
            } else
            {
                premiumTrial = 0;
            }
            parcel.writeInt(premiumTrial);
            parcel.writeString(profile.selfIntroduction);
            parcel.writeString(profile.trekCourseCode);
            parcel.writeString(profile.url);
            parcel.writeInt(profile.paidStudent);
            parcel.writeDouble(profile.quickPointTopPercentage);
            parcel.writeString(profile.trekPlatform);
            if (profile.numOfTickets == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(profile.numOfTickets.longValue());
            }
            if (profile.numberOfQuestions == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(profile.numberOfQuestions.longValue());
            }
            // User must be written after numberOfQuestions and before numberOfAnswers, because
            // read expects it at exactly this spot.
            User\u0024\u0024Parcelable.write(profile.user, parcel, flags, identityMap);
            if (profile.numberOfAnswers == null)
            {
                parcel.writeInt(-1);
                return;
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(profile.numberOfAnswers.longValue());
                return;
            }
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public Profile getParcel()
    {
        return profile$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Each top-level write starts with an empty map, so ids are only meaningful within one
        // parcel.
        write(profile$$0, parcel, flags, new IdentityCollection());
    }


    public static final class ProfileCreator
        implements android.os.Parcelable.Creator<Profile\u0024\u0024Parcelable>
    {

        @Override
        public final Profile\u0024\u0024Parcelable createFromParcel(Parcel parcel)
        {
            // A fresh map here mirrors writeToParcel, so the ids read back line up with the ids
            // that were written.
            return new Profile\u0024\u0024Parcelable(Profile\u0024\u0024Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public final Profile\u0024\u0024Parcelable[] newArray(int size)
        {
            // Android uses this to size typed arrays of the wrapper; every element starts as null.
            return new Profile\u0024\u0024Parcelable[size];
        }

    }

}

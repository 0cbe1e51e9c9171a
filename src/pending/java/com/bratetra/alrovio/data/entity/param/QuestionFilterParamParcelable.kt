/*
 * Makes QuestionFilterParam an Android Parcelable: writeToParcel hands the wrapped value to write,
 * and CREATOR hands the parcel to read and wraps the result. Both use the same layout: a leading
 * id int and, for a newly written instance, four 0/1 flag ints. A new a_2 is created for each
 * top-level write or read.
 */
package com.bratetra.alrovio.data.entity.param

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.a_2
import org.parceler.b_2

class `QuestionFilterParam$$Parcelable`(private val questionFilterParam: QuestionFilterParam) : Parcelable, ParcelWrapper<QuestionFilterParam> {
    override fun getParcel(): QuestionFilterParam {
        return questionFilterParam
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(questionFilterParam, dest, flags, a_2())
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableCreator()

        @JvmStatic
        fun write(questionFilterParam: QuestionFilterParam, dest: Parcel, flags: Int, identityCollection: a_2) {
            val id = identityCollection.b(questionFilterParam)
            // On the -1 branch five ints follow: the result of identityCollection.a, then one int
            // per flag, so true, false, false, false is written as that result followed by 1, 0,
            // 0, 0.
            if (id == -1) {
                dest.writeInt(identityCollection.a(questionFilterParam))
                // Flag order here must match the order read consumes them; reordering either side
                // would swap filters after unparceling.
                dest.writeInt((if (b_2.a(QuestionFilterParam::class.java, questionFilterParam, "questionsNotAnsweredOnly") as Boolean) 1 else 0) as Int)
                dest.writeInt((if (b_2.a(QuestionFilterParam::class.java, questionFilterParam, "interestingQuestionsOnly") as Boolean) 1 else 0) as Int)
                dest.writeInt((if (b_2.a(QuestionFilterParam::class.java, questionFilterParam, "questionsWithAudiosOnly") as Boolean) 1 else 0) as Int)
                dest.writeInt((if (b_2.a(QuestionFilterParam::class.java, questionFilterParam, "questionsWithAudioAnswersOnly") as Boolean) 1 else 0) as Int)
            } else {
                // Already written instance: only its id is stored as a back-reference
                dest.writeInt(id)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: a_2): QuestionFilterParam {
            val questionFilterParamParcelable__id = parcel.readInt()
            // A known id means no flag ints follow: the method throws when
            // identityCollection.b(id) is true, and otherwise returns identityCollection.c(id)
            // cast to QuestionFilterParam.
            if (identityCollection.a(questionFilterParamParcelable__id)) {

                if (identityCollection.b(questionFilterParamParcelable__id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot " + "continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return (identityCollection.c(questionFilterParamParcelable__id) as QuestionFilterParam)
                }
            }
            var questionFilterParam: QuestionFilterParam?
            val questionFilterParamParcelable__dataId = identityCollection.a(a_2.a)
            // Any stored value other than 1 reads back as false.
            val questionsNotAnsweredOnly__parcel_ = parcel.readInt() == 1
            val interestingQuestionsOnly__parcel_ = parcel.readInt() == 1
            val questionsWithAudiosOnly__parcel_ = parcel.readInt() == 1
            val questionsWithAudioAnswersOnly__parcel_ = parcel.readInt() == 1
            questionFilterParam = QuestionFilterParam(questionsNotAnsweredOnly__parcel_, interestingQuestionsOnly__parcel_, questionsWithAudiosOnly__parcel_, questionsWithAudioAnswersOnly__parcel_)
            // The rebuilt instance is passed to identityCollection.a with the data id before it is
            // returned.
            identityCollection.a(questionFilterParamParcelable__dataId, questionFilterParam)
            return questionFilterParam!!
        }
    }

    class ParcelableCreator : Parcelable.Creator<`QuestionFilterParam$$Parcelable`> {
        override fun createFromParcel(parcel: Parcel): `QuestionFilterParam$$Parcelable` {
            return `QuestionFilterParam$$Parcelable`(read(parcel, a_2()))
        }

        override fun newArray(size: Int): Array<`QuestionFilterParam$$Parcelable`?> {
            // Returns an all-null array of the requested size, as Parcelable.Creator expects.
            return arrayOfNulls<`QuestionFilterParam$$Parcelable`>(size)
        }
    }
}

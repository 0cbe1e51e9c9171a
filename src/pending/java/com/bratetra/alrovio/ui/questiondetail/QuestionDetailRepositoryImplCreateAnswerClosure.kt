/*
 * Builds a local AnswerEntity for a newly submitted answer from the AnswerParams and the stored
 * user profile. It wraps that entity in QuestionDetailRepositoryImpl.DummyAnswer together with the
 * question id, type and language id, and emits it once. The constructor only captures the inputs,
 * and the work happens when call runs. On success call emits one onNext followed by onCompleted.
 * If any step throws, it logs the exception and emits onError with no value.
 */
package com.bratetra.alrovio.ui.questiondetail

import cn.a_2

import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.AnsweredUserEntity
import com.bratetra.alrovio.data.entity.ChoicedKeywordEntity
import com.bratetra.alrovio.data.entity.CountryEntity
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.domain.model.UserModel

import km.j_2

import org.joda.time.DateTime

import rx.i_2

class QuestionDetailRepositoryImplCreateAnswerClosure<T>(
        private val answer: AnswerParams,
        private val choicedKeyword: ChoicedKeywordEntity,
        private val questionId: Long,
        private val type: String,
        private val languageId: Long?)
    : i_2.a_2<QuestionDetailRepositoryImpl.DummyAnswer> {

    override fun call(subscriber: j_2<in QuestionDetailRepositoryImpl.DummyAnswer>) {
        try {
            // Local placeholder answer built from the current user's profile
            val dummy = AnswerEntity().apply {
                // A null content becomes an empty string.
                this.content = answer.answer.content ?: ""
                this.createdAt = DateTime.now().toString()
                this.id = 0L
                this.liked = false
                this.likesCount = 0L
                this.disagreed = false
                this.disagreesCount = 0L
                this.imageId = null
                this.imageUrl = answer.image?.url
                this.audioId = null
                this.audioUrl = answer.audio?.url
                // Only a quick value equal to 1 maps to true, so 0, any other number or null all
                // give false.
                this.quick = if (answer.answer.quick == 1L) true else false
                this.stampId = answer.answer.stamp_id
                // Reusing createdAt makes both timestamps identical instead of two separate now()
                // readings.
                this.updatedAt = this.createdAt
                this.choicedKeyword = this@QuestionDetailRepositoryImplCreateAnswerClosure.choicedKeyword
                this.answeredUser = AnsweredUserEntity().apply {
                    // countryId is null when getWellKnownCountryInfo returns null.
                    this.countryId = UserModel.getWellKnownCountryInfo()?.id?.toLong()
                    this.countryList = mutableListOf()
                    // Each field calls UserPref.getUser() again, so the values come from separate
                    // reads.
                    this.id = UserPref.getUser().id
                    this.imageUrl = UserPref.getUser().imageUrl
                    this.name = UserPref.getUser().name
                    this.nativeLanguages = mutableListOf()
                    this.studyLanguages = mutableListOf()
                    // Each native language gets no id, learning level 5, and fixed quality values
                    // of -1 and 100.
                    for (language in UserPref.getUser().nativeLanguageInfo) {
                        this.nativeLanguages!!.add(LanguageEntity().apply {
                            this.native = true
                            this.languageId = language.longId
                            this._destroy = 0L
                            this.id = null
                            this.learningLevelId = 5L
                            this.qualityPoint = -1
                            this.qualityPointTopPercentage = 100f
                        })
                    }
                    // An empty ixbeVoInfo leaves studyLanguages as an empty list.
                    for (language in UserPref.getUser().ixbeVoInfo) {
                        this.studyLanguages!!.add(LanguageEntity().apply {
                            // Study languages are flagged native = false and, unlike native
                            // languages, get no quality point fields.
                            this.native = false
                            this.languageId = language.longId
                            this._destroy = 0L
                            this.id = null
                            this.learningLevelId = 5L
                        })
                    }
                    // Each country keeps only its id, converted to Long, and its entity id stays
                    // null.
                    for (country in UserModel.getCountryInfo()) {
                        this.countryList!!.add(CountryEntity().apply {
                            this.id = null
                            this.destroy = 0L
                            this.countryId = country.id.toLong()
                        })
                    }
                }
            }

            // A null languageId makes the non-null assertion throw, which sends control to the
            // catch below before anything is emitted.
            subscriber.onNext(QuestionDetailRepositoryImpl.DummyAnswer(dummy, questionId, type, languageId!!))
            subscriber.onCompleted()
        } catch (e: Exception) {
            // Failures from building the entity or from the null assertion are passed to a_2.c.e
            // and then to onError, and onCompleted is never called.
            a_2.c.e(e)
            subscriber.onError(e)
        }

    }
}

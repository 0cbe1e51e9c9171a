/*
 * Holds the display state of one answer for Android data binding. Each @Bindable setter stores its
 * value and then calls notifyPropertyChanged with the matching BR id, so bound views re-read that
 * one property. The quality values further down are read-only getters that are computed on every
 * read. Each of them goes through languageForQualityPercentage, which needs answeredUser and
 * questionLanguageId to be set first. They raise no change notifications of their own, so a view
 * refreshes them only when something else makes it re-read them.
 */
package com.bratetra.alrovio.presentation.viewModel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.bratetra.alrovio.BR
import com.bratetra.alrovio.data.entity.response.Answer
import com.bratetra.alrovio.data.entity.response.AnsweredUser
import com.bratetra.alrovio.data.entity.response.Language

class AnswerViewModel : BaseObservable() {
    companion object {
        /**
         * This is the same -1 value that shouldShowAnswererQualityPoint compares qualityPoint
         * against as its "no points" marker.
         */
        const val EMPTY_QUALITY_POINT = -1
        /**
         * These defaults live in the companion object, so every instance whose answer or
         * answeredUser was never assigned refers to the same shared object.
         */
        val EMPTY_ANSWER = Answer()
        val EMPTY_ANSWER_USER = AnsweredUser()
    }
    /**
     * All setters in this class follow the same order: assign the field, then notify. Listeners
     * that react to the notification therefore read the new value.
     */
    var answerId: Long = 0
        @Bindable get
        set(id) {
            field = id
            notifyPropertyChanged(BR.answerId)
        }

    var answer: Answer = EMPTY_ANSWER
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.answer)
        }
    var answeredUser: AnsweredUser = EMPTY_ANSWER_USER
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.answeredUser)
        }
    var answererId: Long? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.answererId)
        }
    var answererImageUrl: String? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.answererImageUrl)
        }

    var answererName: String? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.answererName)
        }
    /**
     * For boolean properties named isX, data binding generates the BR id without the "is" prefix.
     * That is why this setter notifies BR.questionerSameToLoginUser, and the other isX setters do
     * the same.
     */
    var isQuestionerSameToLoginUser: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.questionerSameToLoginUser)
        }
    var isAnswererSameToQuestioner: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.answererSameToQuestioner)
        }
    var isDeletedUser: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.deletedUser)
        }
    var isCylaVan: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.cylaVan)
        }
    var isDoesUserCanPlayOthersAudio: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.doesUserCanPlayOthersAudio)
        }

    var isHasAudio: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasAudio)
        }
    var isHasImage: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasImage)
        }
    var isLiked: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.liked)
        }
    var numOfLikes: Int = 0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.numOfLikes)
        }

    var isCanVote: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.canVote)
        }

    var isDisagreed: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.disagreed)
        }

    var numOfDisagreed: Int = 0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.numOfDisagreed)
        }
    var questionLanguageId: Long? = null

    /**
     * The result is false for a country question and false when no native language matches the
     * question language. Otherwise it is true only when qualityPointTopPercentage is below 10, so
     * 7.3 shows and 10 does not. The trailing "?: return false" gives the same result as "?:
     * false".
     */
    fun shouldShowQualityPercentage(): Boolean {
        if (isCountryQuestion) return false
        return languageForQualityPercentage?.let {
            it.qualityPointTopPercentage < 10
        } ?: return false
    }

    /**
     * The check excludes only the -1 marker, so a qualityPoint of 0 still counts as showable. A
     * country question, or no matching language, gives false.
     */
    fun shouldShowAnswererQualityPoint(): Boolean {
        if (isCountryQuestion) return false
        return languageForQualityPercentage?.let {
            it.qualityPoint != -1
        } ?: false
    }

    var questionerId: Long? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.questionerId)
        }
    var audioId: Long? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.audioId)
        }

    var audioUrl: String? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.audioUrl)
        }

    var imageId: Long? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.imageId)
        }

    var imageUrl: String? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.imageUrl)
        }

    var keywordId: Long? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.keywordId)
        }

    var keywordName: String? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.keywordName)
        }

    var languageOrCountryResourceId: Int = 0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.languageOrCountryResourceId)
        }

    var nativeIcon: Int = 0
        @Bindable get
        set(id) {
            field = id
            notifyPropertyChanged(BR.nativeIcon)
        }

    var nativeLanguageId: Long? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.nativeLanguageId)
        }

    var countryId: Long? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.countryId)
        }

    var selectionResourceId: Int = 0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectionResourceId)
        }
    var stampId: String? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.stampId)
        }
    var bookmarkId: Long? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.bookmarkId)
        }
    var voteIcon: Int = 0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.voteIcon)
        }
    var isHomework: Boolean = false
        set(value) {
            field = value
        }
    var isHomeworkAnswer: Boolean = false
        set(value) {
            field = value
        }
    var isUnsettledAnswer: Boolean = false
        set(value) {
            field = value
        }
    var isSampleUser: Boolean = false
        set(value) {
            field = value
        }
    var questionId: Long = 0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.questionId)
        }

    var timeAgo: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.timeAgo)
        }

    var isQuick: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.quick)
        }

    var content: String? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.content)
        }

    // The answerer's native language that matches the question's language, if any
    val languageForQualityPercentage: Language?
        get() {
            // A null native_languages list returns null straight away. Otherwise the list is
            // scanned in order and the first language whose languageId equals questionLanguageId
            // is returned, so with duplicate ids the earliest one wins. If nothing matches, or
            // questionLanguageId is null while every languageId is non-null, the result is null.
            answeredUser.native_languages?.let { languages ->
                languages.forEach {
                    if (it.languageId == questionLanguageId) return it
                }
            } ?: return null
            return null
        }

    val qualityPercentage: String
        get() {
            return languageForQualityPercentage?.let {
                // The percentage is rounded up, then raised to at least 1. For example, 12.4 gives
                // "13", 0.2 gives "1", and 0.0 gives ceil 0, which max lifts to "1". With no
                // matching language the result is the empty string.
                Math.max(Math.ceil(it.qualityPointTopPercentage.toDouble()).toInt(), 1).toString()
            } ?: ""
        }

    val answererQualityPoint: String
        get() {
            return languageForQualityPercentage?.let {
                // Values of 1000 and above are shown in thousands with two decimals: 1234 becomes
                // "1.23" and 1000 becomes "1.00". Values below that are printed as they are, so
                // 999 stays "999". String.format without a locale uses the device's default
                // locale, so the decimal separator can be a comma.
                if (it.qualityPoint >= 1000) {
                    String.format("%.2f", it.qualityPoint.toFloat() / 1000)
                } else it.qualityPoint.toString()
            } ?: ""
        }
    val isAnswererQualityPointOver1000: Boolean
        get() {
            // This is true exactly when answererQualityPoint uses its thousands format, because
            // both apply the same >= 1000 test to the same matching language. Without a match it
            // is false.
            return languageForQualityPercentage?.qualityPoint?.let {
                it >= 1000
            } ?: false
        }
    /**
     * This holds a plain Int set by the caller. Nothing here derives it from isCylaVan or
     * any other flag.
     */
    var crownVisibility: Int = 0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.crownVisibility)
        }
    /**
     * Setting this notifies only BR.countryQuestion. Both shouldShow checks return false while it
     * is true, but they are functions, so they refresh only when a binding calls them again.
     */
    var isCountryQuestion: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.countryQuestion)
        }

}

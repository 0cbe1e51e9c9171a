/*
 * Holds one answer row's values as data-binding observables: each @Bindable property stores the
 * new value and then calls notifyPropertyChanged with its generated BR id, so bound views re-read
 * just that value. Nothing here derives one property from another, so whoever fills the row sets
 * related ones together, such as hasAudio with audioUrl or numOfLikes with isLiked. The three
 * row-kind flags near the end are plain fields that send no notification.
 */
package com.bratetra.alrovio.ui.questiondetail

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.bratetra.alrovio.BR
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.AnsweredUserEntity

/**
 * One row of an answer list (problem detail and question detail): the answer, its answerer and
 * what the row shows of them. Each bindable setter notifies its own property id, so a bound row
 * updates only what changed.
 */
class AnswerViewObservable : BaseObservable() {
    companion object {
        /**
         * Shared placeholders for a row that has not been given its own answer or answerer.
         */
        val EMPTY_ANSWER = AnswerEntity()
        /**
         * Every row not given its own answerer holds this same instance, and EMPTY_ANSWER works
         * the same way, so changing a field on either placeholder would show in every such row.
         */
        val EMPTY_ANSWER_USER = AnsweredUserEntity()
    }

    var answerId: Long = 0
        @Bindable get
        set(value) {
            field = value
            // The value is stored before the notification, so any listener that reads the getter
            // in its callback sees the new value.
            notifyPropertyChanged(BR.answerId)
        }

    var answer: AnswerEntity = EMPTY_ANSWER
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.answer)
        }

    var answeredUser: AnsweredUserEntity = EMPTY_ANSWER_USER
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

    var questionerId: Long? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.questionerId)
        }

    // Data binding drops the "is" prefix of Boolean getters: the Boolean flags below are read by
    // the bindings as isX() and notified as BR.x.
    var questionerSameToLoginUser: Boolean = false
        /**
         * Set by whoever fills the row; it is not computed here from questionerId or the logged-in
         * user, so it has to be updated alongside them.
         */
        @Bindable @JvmName("isQuestionerSameToLoginUser") get
        set(value) {
            field = value
            notifyPropertyChanged(BR.questionerSameToLoginUser)
        }

    var answererSameToQuestioner: Boolean = false
        @Bindable @JvmName("isAnswererSameToQuestioner") get
        set(value) {
            field = value
            notifyPropertyChanged(BR.answererSameToQuestioner)
        }

    var deletedUser: Boolean = false
        @Bindable @JvmName("isDeletedUser") get
        set(value) {
            field = value
            notifyPropertyChanged(BR.deletedUser)
        }

    var cylaVan: Boolean = false
        @Bindable @JvmName("isCylaVan") get
        set(value) {
            field = value
            notifyPropertyChanged(BR.cylaVan)
        }

    var doesUserCanPlayOthersAudio: Boolean = false
        @Bindable @JvmName("isDoesUserCanPlayOthersAudio") get
        set(value) {
            field = value
            notifyPropertyChanged(BR.doesUserCanPlayOthersAudio)
        }

    var hasAudio: Boolean = false
        @Bindable @JvmName("isHasAudio") get
        set(value) {
            field = value
            // Not derived from audioUrl here: a row whose flag and URL disagree binds both as
            // given.
            notifyPropertyChanged(BR.hasAudio)
        }

    var hasImage: Boolean = false
        @Bindable @JvmName("isHasImage") get
        set(value) {
            field = value
            // AnswerViewModelFactory sets its own flag when imageUrl or stampId is non-null; this
            // class stores whatever value it is given.
            notifyPropertyChanged(BR.hasImage)
        }

    /**
     * The name already starts with is, so Kotlin's getter is isLiked() without a JvmName, and the
     * id notified drops the prefix: BR.liked.
     */
    var isLiked: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.liked)
        }

    /**
     * Not adjusted when isLiked changes: toggling a like means setting both values, each with its
     * own notification, for example isLiked = true and numOfLikes from 4 to 5.
     */
    var numOfLikes: Int = 0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.numOfLikes)
        }

    var canVote: Boolean = false
        @Bindable @JvmName("isCanVote") get
        set(value) {
            field = value
            notifyPropertyChanged(BR.canVote)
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

    /**
     * If this reaches AnswerBindingAdapter.setLanguageOrCountryResourceId, the default 0 leaves
     * the text view unchanged.
     */
    var languageOrCountryResourceId: Int = 0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.languageOrCountryResourceId)
        }

    var nativeIcon: Int = 0
        @Bindable get
        set(value) {
            field = value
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

    /**
     * AnswerBindingAdapter.setBookmarkStatus selects the bookmark button exactly when this id is
     * non-null.
     */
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

    // Which kind of row this is: the problem itself (homework), an answer to it, or the sample.
    var isHomework: Boolean = false
    var isHomeworkAnswer: Boolean = false
    var isSampleUser: Boolean = false

    var questionId: Long = 0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.questionId)
        }

    /**
     * Starts empty rather than null, so a binding that reads it before it is filled gets a blank
     * string.
     */
    var timeAgo: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.timeAgo)
        }

    var quick: Boolean = false
        @Bindable @JvmName("isQuick") get
        set(value) {
            field = value
            notifyPropertyChanged(BR.quick)
        }

    /**
     * Kept apart from answer, so setting answer does not refresh this text.
     */
    var content: String? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.content)
        }

    /**
     * A plain View visibility value set by whoever builds the row.
     */
    var crownVisibility: Int = 0
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.crownVisibility)
        }

    /**
     * As with isLiked, the is prefix belongs to the Kotlin name, so the id notified is
     * BR.countryQuestion.
     */
    var isCountryQuestion: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.countryQuestion)
        }
}

package app.signup

import com.bratetra.alrovio.data.entity.SignUpUserEntity
import executors.hide
import executors.show
import app.questionlist.QuestionListFragment
import com.bratetra.alrovio.data.preference.UserPrefEntity

// Each kind selects one of the callbacks bundled in this class; target is the object it works on.
class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> {
            val fragment = target as SignUpFragment
            val signUpUser = p1 as SignUpUserEntity
            val signUpParams = SignUpFragment.createSignUpUser()
            // Next is enabled only when both language lists are non-empty and the first native
            // language is not among the study languages.
            fragment.binding.actionButton.isEnabled =
                !signUpParams.nativeLanguages.isNullOrEmpty() && !signUpParams.studyLanguages.isNullOrEmpty() &&
                    signUpParams.studyLanguages?.map { it.languageId }?.contains(signUpParams.nativeLanguages?.firstOrNull()?.languageId) == false
            fragment.binding.languageOverlapAlert.run {
                // The overlap alert follows the opposite of that last condition. With no native
                // language, contains(null) is false, so the alert stays hidden.
                if (signUpParams.studyLanguages?.map { it.languageId }?.contains(signUpParams.nativeLanguages?.firstOrNull()?.languageId) == true) {
                    show()
                } else
                    hide()
            }
            Unit
        }

        16 -> {
            val fragment = target as QuestionListFragment
            p1 as UserPrefEntity
            fragment.refreshList()
        }

        // Kinds 26 (app/feed2/FeedListSection), 21-23 (app/viewmodel2 CoinFragment and
        // CoinHistoryFragment) and 27 (app/coin/gift/GiftListFragment) are passed only by those
        // other versions, which no built file constructs; they stand in ActionDispatcherLibraryParts.kt.
        else -> throw IllegalArgumentException("kind not built: $kind")

    }

}

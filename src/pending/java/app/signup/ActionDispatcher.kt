package app.signup

import android.os.Bundle
import com.bratetra.alrovio.ui.signup.SignUpActivity
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import executors.hide
import executors.show
import app.questionlist.QuestionListFragment
import com.bratetra.alrovio.data.preference.UserPrefEntity

// Each kind selects one of the callbacks bundled in this class; target is the object it works on.
class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // SignUpActivity observes SignUpViewModel.event: SignUpStarted opens the language step
            // (SignUpFragment, tag SignUp2Fragment), SignUpUserEvent the terms step
            // (SignUpTermsFragment, tag SignUp3Fragment).
            val activity = target as SignUpActivity
            when (val state = p1 as SignUpEvent) {
                is SignUpStarted -> {
                    // The tag lookup keeps a repeated SignUpStarted event from stacking a second
                    // copy of the fragment. commitAllowingStateLoss lets the commit run after the
                    // activity's state is saved.
                    if (activity.supportFragmentManager.findFragmentByTag("SignUp2Fragment") == null) {
                        activity.supportFragmentManager.beginTransaction()
                            .add(R.id.fragment_container, SignUpFragment().apply {
                                arguments = Bundle().apply {
                                    putSerializable("signUpType", state.signUpType)
                                    putParcelable("signUpUser", state.signUpUser)
                                }
                            }, "SignUp2Fragment")
                            .addToBackStack("SignUp2Fragment")
                            .commitAllowingStateLoss()
                    }
                }
                is SignUpUserEvent -> {
                    // The same duplicate guard applies to the terms step, keyed on its own tag.
                    if (activity.supportFragmentManager.findFragmentByTag("SignUp3Fragment") == null) {
                        activity.supportFragmentManager.beginTransaction()
                            .add(R.id.fragment_container, SignUpTermsFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable("signUpUser", state.signUpUser)
                                }
                            }, "SignUp3Fragment")
                            .addToBackStack("SignUp3Fragment")
                            .commitAllowingStateLoss()
                    }
                }
                else -> Unit
            }
            Unit
        }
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

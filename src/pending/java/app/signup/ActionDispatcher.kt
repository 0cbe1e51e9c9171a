package app.signup

import android.os.Bundle
import com.bratetra.alrovio.ui.signup.SignUpActivity
import tracking.Analytics
import app.viewmodel2.CoinFragment
import app.viewmodel2.CoinHistoryFragment
import coinhistory.CoinHistoryItem
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.CoinHistoriesResponseEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.gift.select.GiftProductItem
import databinding.SubmitFormBinding
import app.util.showSafely
import events.CoinPurchaseEvent
import events.FeedSearchEvent
import events.GiftSendingEvent
import executors.hide
import executors.show
import feed.FeedFragment
import gift.CoinShortageDialog
import gift.GiftEntryPoint
import app.coin.gift.GiftListFragment
import gift.GiftSelectFragment
import logging.Logger
import app.questionlist.QuestionListFragment
import com.bratetra.alrovio.kotlin.showToast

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
            fragment.binding.nextButton.isEnabled =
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

        23 -> {
            val fragment = target as CoinHistoryFragment
            val response = p1 as CoinHistoriesResponseEntity
            val items = response.coinHistories.map { CoinHistoryItem(it, fragment.historyType) }
            fragment.adapter.update(items)
            fragment.pagination = response.pagination
            Unit
        }

        22 -> {
            (target as CoinFragment).let {
                val error = p1 as Throwable
                // Shows a generic error toast and logs the throwable; the fragment state is not
                // changed.
                it.showToast(R.string.error_common_message)
                Logger.e(error)
            }
        }

        16 -> {
            val fragment = target as QuestionListFragment
            p1 as UserPrefEntity
            fragment.refreshList()
        }

        26 -> {
            val fragment = target as FeedFragment
            val position = p1 as Int
            // Tracking fires only while the search bar exists; the position is passed through
            // unchanged.
            if (fragment.searchBar != null) {
                Analytics.track(FeedSearchEvent(FeedSearchEvent.Params("open_feed_search", position)))
            }
            Unit
        }

        21 -> {
            (target as SubmitFormBinding).run {
                // The button is disabled before the progress shows and re-enabled only after it
                // hides, so it is never enabled while progress is visible.
                if (p1 as Boolean) {
                    submitButton.isEnabled = false
                    progressContainer.show()
                } else {
                    progressContainer.hide()
                    submitButton.isEnabled = true
                }
            }
            Unit
        }

        // Kind 27; the other kinds (library internals, and kinds that no own file passes) stand in ActionDispatcherLibraryParts.kt.
        else -> {
            val fragment = target as GiftListFragment
            val item = p1 as GiftProductItem
            val host = fragment.listener as GiftSelectFragment
            val userCoin = host.viewModel.userCoin.value as UserCoinEntity?
            val totalCoins = userCoin?.totalCoins ?: 0L
            // Balance equal to the price is enough: only a strictly smaller balance blocks the
            // selection.
            if (totalCoins < item.product.price) {
                val dialog = CoinShortageDialog()
                dialog.setTargetFragment(host, 211)
                dialog.showSafely(host.parentFragmentManager, CoinShortageDialog::class.java.simpleName)
                // Analytics depend on the entry point, and a null entry point sends nothing. The
                // coin-purchase event only records whether the balance is non-zero.
                when (host.entryPoint) {
                    null -> Unit
                    GiftEntryPoint.GIFT_SENDING -> Analytics.track(
                        GiftSendingEvent(
                            "gift_sending_question_detail",
                            GiftSendingEvent.Params(totalCoins, "coin_purchase_pop_up", host.source, host.questionId, host.isPremium)
                        )
                    )

                    GiftEntryPoint.COIN_PURCHASE -> Analytics.track(
                        CoinPurchaseEvent(
                            CoinPurchaseEvent.Params(totalCoins != 0L, host.isPremium, host.questionId, "coin_purchase_pop_up")
                        )
                    )
                }
            } else {
                // Reached only when the balance covers the price.
                host.viewModel.selectedProduct.value = item
            }
            Unit
        }


    }

}

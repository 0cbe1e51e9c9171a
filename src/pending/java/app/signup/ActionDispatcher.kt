package app.signup

import tracking.Analytics
import android.os.Bundle
import android.support.v4.media.session.ApiCaller
import android.view.View
import androidx.fragment.app.Fragment
import answer.AnswerPresenter
import billing.SkuProduct
import callbacks.SimpleCallback
import clicks.ClickHandler
import app.viewmodel2.CoinFragment
import app.viewmodel2.CoinHistoryFragment
import coinhistory.CoinHistoryItem
import com.google.android.material.snackbar.SnackbarContentLayout
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.CoinHistoriesResponseEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.billing.LpTestActivity
import com.bratetra.alrovio.ui.gift.select.GiftProductItem
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailView
import com.bratetra.alrovio.ui.signup.SignUpActivity
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerActivity
import databinding.ContentProgressBinding
import databinding.SubmitFormBinding
import dialogs.showSafely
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
import premium.PlanActionDispatcher
import premium.PlanLayout
import premium.PlanSetup
import billing.PremiumPlan
import app.pronounce.QuestionEditFragment
import app.questionlist.QuestionListFragment
import snackbar.SnackbarFactory
import ui.questions.ViewState
import support.Helpers
import text.IndexedCallback
import tracking.CrashTracker
import app.api.ApiResponse
import app.signup.ApiStatus

// Each kind selects one of the callbacks bundled in this class; target is the object it works on.
class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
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

        13 -> {
            (target as QuestionEditFragment).run {
                p1 as UserPrefEntity
                startRecording()
            }
        }

        11 -> {
            (target as Set<Any?>).contains((p1 as ViewState).item)

        }

        23 -> {
            val fragment = target as CoinHistoryFragment
            val response = p1 as CoinHistoriesResponseEntity
            val items = response.coinHistories.map { CoinHistoryItem(it, fragment.historyType) }
            fragment.adapter.update(items)
            fragment.pagination = response.pagination
            Unit
        }

        15 -> {
            (target as ClickHandler).onClick(p1 as View)

        }

        22 -> {
            (target as CoinFragment).let {
                val error = p1 as Throwable
                // Shows a generic error toast and logs the throwable; the fragment state is not
                // changed.
                Helpers.showToast(it, R.string.error_common_message)
                Logger.e(error)
            }
        }

        28 -> {

            (target as GiftSelectFragment).let {
                val error = p1 as Throwable
                // Same handling as the coin screen: generic toast, then log.
                Helpers.showToast(it, R.string.error_common_message)
                Logger.e(error)
            }


        }

        16 -> {
            val fragment = target as QuestionListFragment
            p1 as UserPrefEntity
            fragment.refreshList()
        }

        6 -> {
            val presenter = target as AnswerPresenter
            val error = p1 as Throwable
            // The error is recorded before the message is shown; instance must be non-null or the
            // !! throws.
            CrashTracker.instance!!.record(error)
            (presenter.view as QuestionDetailView).showErrorMessage(R.string.error_answer_failToPost_message)
            Unit
        }

        2 -> {
            val presenter = target as SignUpEntryPresenter
            p1 as Throwable
            val view = presenter.view
            val snackbar = SnackbarFactory.make(view.binding.rootLayout)
            val textColor = Helpers.colorOf(view, R.color.white)
            (snackbar.view.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)
            snackbar.show()
            Unit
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

        27 -> {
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


        8 -> {
            (target as Fragment).let { f ->
                (p1 as ApiResponse?)?.run {
                    // A null response or any status other than SUCCEEDED shows nothing.
                    if (status == ApiStatus.SUCCEEDED) {
                        ApiCaller.showToast(R.string.flash_messages_reported_user, f.requireContext())
                    }
                }
            }
            Unit
        }

        5 -> run {
            val activity = target as LpTestActivity
            val skus = p1 as List<SkuProduct>?
            Logger.d("skus = $skus")
            // A null list throws here. All four plans must be present; if any is missing, the
            // setup is skipped and the plan view is left unchanged.
            val yearly = skus!!.firstOrNull {
                // the application instance is resolved for every compared product
                AppController.instance()
                it.productId == PremiumPlan.YEARLY.productId
            } ?: return@run Unit
            val monthly = skus.firstOrNull {
                AppController.instance()
                it.productId == PremiumPlan.MONTHLY.productId
            } ?: return@run Unit
            val secondary = skus.firstOrNull { it.productId == PremiumPlan.SECONDARY.productId } ?: return@run Unit
            val tertiary = skus.firstOrNull { it.productId == PremiumPlan.TERTIARY.productId } ?: return@run Unit
            Logger.d("yearly = $yearly")
            Logger.d("monthly = $monthly")
            val setup = PlanSetup(
                yearly, monthly, secondary, tertiary, PlanLayout.STANDARD, true, false, IndexedCallback(9),
                PlanActionDispatcher(activity, 0), PlanActionDispatcher(activity, 1), SimpleCallback(18),
                IndexedCallback(10), SimpleCallback(19)
            )
            activity.binding.planView.setup(setup)
            Unit
        }

        0 -> {
            (target as SignUpActivity).let { activity ->
                when (val state = p1 as SignUpEvent) {
                    SignUpEvent.Idle -> Unit
                    is SignUpStarted -> {
                        // The tag lookup keeps a repeated SignUpStarted event from stacking a
                        // second copy of the fragment.
                        if (activity.supportFragmentManager.findFragmentByTag("SignUp2Fragment") == null) {
                            val gson =
                                AppController.instance().applicationComponent().gson
                            // commitAllowingStateLoss lets the commit run after the activity's
                            // state is saved; such a transaction can be lost if the activity is
                            // later restored.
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
                        // The same duplicate guard applies to the terms step, keyed on its own
                        // tag.
                        if (activity.supportFragmentManager.findFragmentByTag("SignUp3Fragment") == null) {
                            val gson =
                                AppController.instance().applicationComponent().gson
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

                }
            }
        }

        9 -> {
            (target as TutorialAnswerActivity).let { activity ->
                (p1 as QuestionEntity).let { question ->
                    activity.supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, QuestionDetailFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean("shouldShowAnsweringShowCase", true)
                                putParcelable("question", question)
                            }
                        }, "QuestionDetailFragment")
                        .commitAllowingStateLoss()

                }
            }
            Unit
        }

        else -> {
            (target as ContentProgressBinding).run {
                // Every kind not listed above lands here, so the target must be a
                // ContentProgressBinding and p1 a Boolean.
                if (p1 as Boolean) progressContainer.show()
                else progressContainer.hide()
            }
            Unit
        }

    }

}

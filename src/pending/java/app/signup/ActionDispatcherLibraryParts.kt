/*
 * Runs one of many unrelated actions, chosen by the integer kind fixed at construction, through a
 * single one-argument function. The target field holds the receiver and p1 the argument; each
 * branch casts both to its own types, so pairing a kind with the wrong objects throws
 * ClassCastException. Most branches act for their side effects and return Unit, but some hand back
 * a value the caller uses: the applied scroll delta, a Boolean match, a DisposeAction or the
 * result of the call they make. The two secondary constructors fix the kind to 19 and 25 and
 * choose what is stored as target.
 */
package app.signup

import app.util.showSafely
import com.bratetra.alrovio.kotlin.showToast

import tracking.Analytics
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.media.session.ApiCaller
import android.view.View
import androidx.fragment.app.Fragment
import answer.AnswerPresenter
import billing.SkuProduct
import cache.DiskCache
import callbacks.SimpleCallback
import clicks.ClickHandler
import app.viewmodel2.CoinFragment
import app.viewmodel2.CoinHistoryFragment
import coinhistory.CoinHistoryItem
import collection.ObjectIntTable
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
import contextmenu.TextContextMenuNode
import contextmenu.TextMenuSourceNode
import databinding.ContentProgressBinding
import databinding.SubmitFormBinding
import dialogs.showSafely
import draw.DrawingScope
import effects.DisposeAction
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
import graphics.asAndroidCanvas
import input.InputHandler
import inspect.ModifierList
import java.io.IOException
import keyevent.KeyInput
import logging.Logger
import menu.MenuScope
import modifier.ModifierElement
import node.TraversalNode
import node.currentValueOf
import platform.localMenuProvider
import premium.PlanActionDispatcher
import premium.PlanLayout
import premium.PlanSetup
import billing.PremiumPlan
import app.pronounce.QuestionEditFragment
import app.questionlist.QuestionListFragment
import runtime.EffectScope
import searchdao.SearchHistoryDao
import searchhistory.SearchHistory
import selection.CursorHandleState
import selection.HandleAnchor
import selection.HandleInfo
import selection.handleInfoKey
import semantics.PropertyReceiver
import snackbar.SnackbarFactory
import app.audio.StateObserver
import sqlite.DbConnection
import ui.questions.ViewState
import support.Helpers
import text.HandleKind
import text.IndexedCallback
import text.ScrollerPosition
import textmenu.MenuKey
import toolbar.MenuController
import tracking.CrashTracker
import util.Util
import app.api.ApiResponse
import app.signup.ApiStatus

// The parts of app.signup.ActionDispatcher (an R8 merge of the app's lambdas with library
// internals) that only library code reaches: Compose text selection, menus, modifiers, drawing,
// snapshot observation and scrolling, OkHttp's disk cache and Room's generated search-history
// delete. Moved here as they stand (constructors and `when` cases of invoke), and the cases that no own file constructs with its kind; this file stays out
// of the build.
class ActionDispatcherLibraryParts(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Builds a kind-19 instance whose target is the dispatcher that will receive context-menu
     * data.
     */
    constructor(dispatcher: ActionDispatcher, key: MenuKey) : this(dispatcher, 19)

    /**
     * Builds a kind-25 instance whose target is the search-history entity to delete; with a null
     * entity the delete becomes a no-op.
     */
    constructor(dao: SearchHistoryDao, entity: SearchHistory?) : this(entity, 25)

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 moved here from ActionDispatcher: SignUpActivity's navigation, which
        // SignUpActivity passes to kotlin.jvm.internal.SignUpLambdaDispatcher (kind 29, its else
        // case) as the first commit does; no built file passes kind 0.
        0 -> {
            // SignUpActivity observes SignUpViewModel.event: SignUpStarted opens the language step
            // (SignUpFragment, tag SignUp2Fragment), SignUpUserEvent the terms step
            // (SignUpTermsFragment, tag SignUp3Fragment).
            val activity = target as SignUpActivity
            // Any other event type falls to the else case and changes nothing.
            when (val state = p1 as SignUpEvent) {
                is SignUpStarted -> {
                    // The tag lookup keeps a repeated SignUpStarted event from stacking a second
                    // copy of the fragment. commitAllowingStateLoss lets the commit run after the
                    // activity's state is saved.
                    if (activity.supportFragmentManager.findFragmentByTag("SignUp2Fragment") == null) {
                        activity.supportFragmentManager.beginTransaction()
                            .add(R.id.fragment_container, SignUpFragment().apply {
                                // The values go into the fragment's arguments bundle, which the
                                // fragment manager keeps when it recreates the fragment.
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
                    // Same duplicate guard under the terms tag; only the user is passed on, with
                    // no sign-up type.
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
        // Kinds 21, 22, 23, 26 and 27 moved here from ActionDispatcher: only other versions that no
        // built file constructs pass them (app/viewmodel2 coin screens, app/feed2/FeedListSection,
        // GiftListFragment).
        26 -> {
            val fragment = target as FeedFragment
            val position = p1 as Int
            // The search event is tracked only while the fragment has a search bar, and it carries
            // the clicked position, for example 3, with the name "open_feed_search".
            if (fragment.searchBar != null) {
                Analytics.track(FeedSearchEvent(FeedSearchEvent.Params("open_feed_search", position)))
            }
            Unit
        }

        23 -> {
            val fragment = target as CoinHistoryFragment
            val response = p1 as CoinHistoriesResponseEntity
            // Every history entry is wrapped with the fragment's current historyType, and
            // pagination is copied from the same response, so it matches the items just shown.
            val items = response.coinHistories.map { CoinHistoryItem(it, fragment.historyType) }
            fragment.adapter.update(items)
            fragment.pagination = response.pagination
            Unit
        }

        22 -> {
            (target as CoinFragment).let {
                // Shows a generic error toast and logs the error; because no Unit follows, invoke
                // returns whatever Logger.e returns.
                val error = p1 as Throwable
                it.showToast(R.string.error_common_message)
                Logger.e(error)
            }
        }

        21 -> {
            (target as SubmitFormBinding).run {
                // true disables the submit button and shows the progress view, and false does the
                // reverse, so the button can be pressed only while no progress is shown.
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
            // A missing coin value counts as 0 coins.
            val userCoin = host.viewModel.userCoin.value as UserCoinEntity?
            val totalCoins = userCoin?.totalCoins ?: 0L
            // The test is strictly less than: with a price of 100, 40 coins opens the shortage
            // dialog, while 100 or 150 coins selects the item.
            if (totalCoins < item.product.price) {
                val dialog = CoinShortageDialog()
                dialog.setTargetFragment(host, 211)
                dialog.showSafely(host.parentFragmentManager, CoinShortageDialog::class.java.simpleName)
                // A null entry point tracks nothing. For COIN_PURCHASE the first parameter reports
                // whether the user has any coins at all, so 0 coins sends false.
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
                host.viewModel.selectedProduct.value = item
            }
            Unit
        }


        13 -> {
            (target as QuestionEditFragment).run {
                // The argument is cast to UserPrefEntity, which throws for any other type, and
                // invoke returns whatever startRecording returns.
                p1 as UserPrefEntity
                startRecording()
            }
        }

        // Returns true only when the set contains the view state's item.
        11 -> {
            (target as Set<Any?>).contains((p1 as ViewState).item)

        }

        15 -> {
            (target as ClickHandler).onClick(p1 as View)

        }

        28 -> {

            (target as GiftSelectFragment).let {
                val error = p1 as Throwable
                Helpers.showToast(it, R.string.error_common_message)
                Logger.e(error)
            }


        }

        6 -> {
            val presenter = target as AnswerPresenter
            val error = p1 as Throwable
            // CrashTracker.instance must already be set, or the !! throws before the error message
            // reaches the view.
            CrashTracker.instance!!.record(error)
            (presenter.view as QuestionDetailView).showErrorMessage(R.string.error_answer_failToPost_message)
            Unit
        }

        2 -> {
            val presenter = target as SignUpEntryPresenter
            p1 as Throwable
            val view = presenter.view
            // The error is only type-checked. The snackbar's first child must be a
            // SnackbarContentLayout for its message text to be recolored white.
            val snackbar = SnackbarFactory.make(view.binding.rootLayout)
            val textColor = Helpers.colorOf(view, R.color.white)
            (snackbar.view.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)
            snackbar.show()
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
            // All four plans must be present: for example, a list holding only the yearly and
            // monthly products returns Unit at the secondary lookup, and the plan view is never
            // set up. A null list throws at the !!.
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
            // The setup is built only after all four products are found, and its two
            // PlanActionDispatcher callbacks both point back to this activity.
            val setup = PlanSetup(
                yearly, monthly, secondary, tertiary, PlanLayout.STANDARD, true, false, IndexedCallback(9),
                PlanActionDispatcher(activity, 0), PlanActionDispatcher(activity, 1), SimpleCallback(18),
                IndexedCallback(10), SimpleCallback(19)
            )
            activity.binding.planView.setup(setup)
            Unit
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

        20 -> {
            val controller = target as MenuController
            p1 as EffectScope
            // The scope is only type-checked; the caller receives a new DisposeAction bound to the
            // controller.
            DisposeAction(controller, 3)
        }

        24 -> {
            (target as InputHandler).handle(p1 as KeyInput)
            Unit
        }

        12 -> {
            val list = target as ModifierList
            val p1 = p1 as ModifierElement
            // Elements are matched by exact runtime class name, so a subclass does not match. A
            // match is added to the list and answers true; everything else answers false.
            if (p1.javaClass.name ==
                "androidx.compose.animation.SizeAnimationModifierElement"
            ) {
                list.elements.add(p1)
                true
            } else {
                false
            }
        }

        3 -> {
            // Publishes cursor-handle info at the state's current position with a middle anchor as
            // a property on the receiver.
            val state = target as CursorHandleState
            (p1 as PropertyReceiver).set(
                handleInfoKey,
                HandleInfo(HandleKind.Cursor, state.position(), HandleAnchor.Middle, true)
            )
            Unit
        }

        7 -> {
            val cache = target as DiskCache
            p1 as IOException
            // touches the utility class so that it gets initialized
            Util.timeZone
            // The exception itself is not kept; only the cache's hasIoErrors flag is set.
            cache.hasIoErrors = true
            Unit
        }

        14 -> {
            (target as Drawable).run {
                val scope = p1 as DrawingScope
                val canvas = scope.drawContext().canvas()
                // The size packs width bits in the high 32 and height bits in the low 32: for
                // example, 0x42C8000042480000 decodes to 100f by 50f and gives bounds of 0, 0,
                // 100, 50. Fractions are truncated, so 10.7 becomes 10.
                setBounds(
                    0, 0,
                    Float.fromBits((scope.size() shr 32).toInt()).toInt(),
                    Float.fromBits((scope.size() and 0xffffffffL).toInt()).toInt()
                )
                draw(canvas.asAndroidCanvas())
            }
            Unit
        }

        10 -> {
            val observer = target as StateObserver
            // Holding the observer's lock, this requires an active map and scope, or the !!
            // throws. The reads table is created on the scope's first read and registered in
            // scopeToValues, so later reads in the same scope reuse it.
            synchronized(observer.lock) {
                val scopeMap = observer.currentMap!!
                val scope = scopeMap.currentScope!!
                val token = scopeMap.currentToken
                var reads = scopeMap.currentScopeReads
                if (reads == null) {
                    reads = ObjectIntTable()
                    scopeMap.currentScopeReads = reads
                    scopeMap.scopeToValues.put(scope, reads)
                }
                scopeMap.recordRead(p1, token, scope, reads)
            }
            Unit
        }

        4 -> {
            val position = target as ScrollerPosition
            var delta = p1 as Float
            // The offset is clamped to the range 0 to maximum, and the delta actually applied is
            // returned. With offset 10 and maximum 50, a delta of 45 becomes 40 and -15 becomes
            // -10.
            val newOffset = position.offset() + delta
            val maximum = position.maximumState
            // keep the offset between 0 and the maximum
            if (newOffset > maximum.floatValue()) {
                delta = maximum.floatValue() - position.offset()
            } else if (newOffset < 0.0f) {
                delta = -position.offset()
            }
            position.offsetState.setFloatValue(position.offset() + delta)
            delta
        }

        18 -> {
            val scope = target as MenuScope
            (p1 as (MenuScope) -> Any?).invoke(scope)
            Unit
        }

        19 -> {
            val dispatcher = target as ActionDispatcher
            (p1 as TraversalNode).let {
                // A TextContextMenuNode forwards its data to the dispatcher and answers true; any
                // other node throws IllegalStateException through error().
                when (it) {
                    is TextContextMenuNode -> {
                        dispatcher.invoke(it.data)
                        true
                    }

                    else -> error(
                        "TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode."
                    )
                }
            }
        }

        25 -> {
            val entity = target as SearchHistory?
            val connection = p1 as DbConnection
            if (entity != null) {
                // The entity id is bound to the single parameter and the statement runs once; use
                // closes it even if step throws, and the changed-row count is read but not
                // returned.
                connection.prepare("DELETE FROM `search_history` WHERE `id` = ?").use { statement ->
                    statement.bindLong(1, entity.id)
                    statement.step()
                }
                Helpers.changedRowCount(connection)
            }
            Unit
        }

        17 -> {
            val node = target as TextMenuSourceNode
            val scope = p1 as MenuScope
            // onBuild receives the scope and the node's current value of localMenuProvider.
            node.onBuild.invoke(scope, node.currentValueOf(localMenuProvider))
            Unit
        }


        else -> {
            (target as ContentProgressBinding).run {
                if (p1 as Boolean) progressContainer.show()
                else progressContainer.hide()
            }
            Unit
        }
    }
}

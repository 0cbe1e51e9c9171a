/*
 * Drives a Stripe card-entry screen. attachView must run first, since it sets the lateinit view
 * and Stripe client that every other method uses; init then loads the stored user and fills in the
 * view's email. createStripeCard turns a card into a Stripe token off the main thread, then either
 * replaces the saved card through an Rx subscription held in compositeSubscription, or registers a
 * new one through a suspend call. Both success paths post an UpdateProfileEvent. detachView
 * cancels pending subscriptions.
 */
package com.bratetra.alrovio.ui.stripe

import android.content.Intent
import android.text.TextUtils
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.StripePublishableKey
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.domain.usecase.StripeUseCase
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.ValidatorImpl
import app.events.UpdateProfileEvent
import com.stripe.android.Stripe
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import io.card.payment.CardIOActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class StripePresenter(private val useCase: StripeUseCase) {
    val TAG = StripePresenter::class.java.simpleName
    lateinit var view: StripeView
    lateinit var stripe: Stripe
    val compositeSubscription = CompositeSubscription()
    val validator = ValidatorImpl()
    lateinit var currentUser: UserPrefEntity

    fun attachView(view: StripeView) {
        this.view = view
        stripe = Stripe(AppController.getInstance())
    }

    fun checkEmail(email: String): Pair<String, Boolean> {
        return validator.checkEmail(email)
    }

    suspend fun createStripeCard(card: Card?, email: String, languageId: Long, plan: String, isUpdate: Boolean) {
        val token: Token
        // A null card returns before the loading indicator appears, so there is nothing to hide.
        if (card == null) return

        val tokenString = AppController.getInstance().getString(StripePublishableKey.publishableKey)
        Timber.d("開始前：プログレス出す")
        view.showLoading()
        try {
            // Token creation is a blocking network call, so it runs on the IO dispatcher
            token = withContext(Dispatchers.IO) {
                stripe.createTokenSynchronous(card, tokenString)
            }
            if (isUpdate) {
                // Errors from putStripes reach onErrorAction, not the catch blocks below; the
                // subscription is tracked so detachView can cancel it.
                compositeSubscription.add(useCase.putStripes(token.id, onSuccessAction = { user ->
                    EventBus.getDefault().post(UpdateProfileEvent(user, true))
                    view.hideLoading()
                    view.onUpdateStripes()
                }, onErrorAction = { error ->
                    view.hideLoading()
                    if (TextUtils.isEmpty(error)) {
                        Timber.d("APIエラー：プログレス消す")
                        view.showMessage(R.string.error_common_message)
                    } else {
                        view.showMessage(msg = error)
                    }
                }))
            } else {
                // This is a suspend call, so its failures land in the catch blocks below.
                val user = useCase.postStripes(cardToken = token.id, email = email, plan = plan, lang = languageId)
                EventBus.getDefault().post(UpdateProfileEvent(user, true))
                view.hideLoading()
                view.showWellComeDialog()
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation from being caught by the generic Exception
            // handler and shown as an error.
            throw e
        } catch (e: Exception) {
            Timber.tag(TAG).d("エラー：プログレス消す")
            view.hideLoading()
            CrashLogger.getInstance().send(e)
            Timber.tag(TAG).e(e)
            view.showMessage(R.string.error_common_message)
        }

    }

    fun detachView() {
        // clear unsubscribes pending requests but keeps the composite usable for later adds after
        // the view is attached again.
        compositeSubscription.clear()
    }

    fun init() {
        currentUser = useCase.getUser()
        view.init(email = currentUser.email)
    }

    fun onCardScanClick() {
        val intent = Intent(AppController.getInstance(), CardIOActivity::class.java)
        // The scanner must capture expiry and CVV but skips the postal code.
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true)
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)
        view.onCardScanClick(intent)
    }

}

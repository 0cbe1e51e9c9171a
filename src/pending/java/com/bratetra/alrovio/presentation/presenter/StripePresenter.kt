/*
 * Handles a card-payment screen. attachView supplies the view, the use case and a Stripe client.
 * init shows the current user's email, onCardScanClick gives the view a card-scanner intent, and
 * createStripeCard turns a card into a Stripe token off the main thread, then creates or replaces
 * the user's payment through the use case. attachView must run before the other methods, because
 * it sets the lateinit fields they read. Every subscription goes into one CompositeSubscription,
 * which detachView clears so pending results stop reaching the view.
 */
package com.bratetra.alrovio.presentation.presenter

import android.content.Intent
import android.text.TextUtils
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.OneSignalTag
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.domain.usecase.StripeUseCase
import com.bratetra.alrovio.domain.usecase.StripeUseCaseImpl
import com.bratetra.alrovio.presentation.view.StripeView
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.ValidatorImpl
import com.bratetra.alrovio.util.event.UpdateProfileEvent
import com.stripe.android.Stripe
import com.stripe.android.model.Card
import io.card.payment.CardIOActivity
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class StripePresenter : Presenter<StripeView> {
    val TAG: String = StripePresenter::class.java.simpleName!!

    lateinit var view: StripeView
    /**
     * Holds the token subscription and the nested post/put subscriptions; clear() unsubscribes all
     * of them but leaves the composite open for later adds.
     */
    val compositeSubscription = CompositeSubscription()

    val validator = ValidatorImpl()

    lateinit var useCase: StripeUseCase

    lateinit var currentUser: User

    lateinit var stripe: Stripe

    override fun attachView(view: StripeView) {
        this.view = view
        // Each attach builds a new use case and Stripe client, replacing any from an earlier
        // attach.
        useCase = StripeUseCaseImpl()
        stripe = Stripe(AppController.getInstance())
    }

    override fun detachView() {
        compositeSubscription.clear()
    }

    fun init() {
        currentUser = useCase.user
        view.init(currentUser.email)
    }

    fun onCardScanClick() {
        val scanIntent = Intent(AppController.getInstance(), CardIOActivity::class.java)

        // customize these values to suit your needs.
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
        // The scanner requires expiry and CVV but does not ask for a postal code.
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true)
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)

        view.onCardScanClick(scanIntent)
    }

    fun checkEmail(email: String): Pair<String, Boolean> {
        return validator.checkEmail(email)
    }

    /**
     * A null card returns at once, with no loading indicator or message.
     */
    fun createStripeCard(card: Card?, email: String, languageId: Long, plan: String, isFromLp: Boolean, isUpdate: Boolean) {
        if (card == null) return

        // ここジャパンユーザーの処理で、JPYとUSDを切り替えている
        val currency: String? = when (plan) {
            "hn_monthly_trek_business", "hn_yearly_trek_business" ->
                if (isFromLp) {
                    // From a landing page the language id decides: 45 gives "jpy", any other id
                    // gives "usd". Plans other than the two listed get a null currency, which is
                    // passed on as is.
                    when (languageId) {
                        45L -> "jpy"
                        else -> "usd"
                    }
                } else {
                    val locale = Locale.getDefault()
                    // Equality is exact, so "ja_JP" matches JAPAN and plain "ja" matches JAPANESE,
                    // but "en_JP" falls to "usd".
                    if (locale == Locale.JAPAN || locale == Locale.JAPANESE) {
                        "jpy"
                    } else {
                        "usd"
                    }
                }
            else -> null
        }

        val publishableKey = AppController.getInstance().getString(R.string.stripe_publishable_key)
        // fromCallable defers the blocking token request until subscription, so subscribeOn(io)
        // moves it off the main thread, and any exception it throws arrives as onError.
        val tokenObservable = Observable.fromCallable { stripe.createTokenSynchronous(card, publishableKey) }

        compositeSubscription.add(tokenObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // This runs on the thread that calls createStripeCard, before the token
                    // request starts.
                    view.showLoading()
                }
                .subscribe(
                        { token ->
                            if (!isUpdate) {
                                // A new payment sends token, email, plan, language and currency.
                                // On success it tags the language, broadcasts the profile, and
                                // shows the welcome dialog.
                                compositeSubscription.add(useCase.postStripes(token.id, email, plan, languageId, currency, { profile ->
                                    OneSignalTag.setTrekLanguageId(languageId)
                                    EventBus.getDefault().post(UpdateProfileEvent(profile, true))
                                    view.hideLoading()
                                    view.showWellComeDialog()

                                }, { message ->
                                    view.hideLoading()
                                    // isEmpty treats null and "" alike, so both fall back to the
                                    // generic message.
                                    if (TextUtils.isEmpty(message)) {
                                        view.showMessage(R.string.error_common_message)
                                    } else {
                                        view.showMessage(message as String)
                                    }
                                }))
                            } else {
                                // An update sends only the token, yet still tags the language id
                                // on success.
                                compositeSubscription.add(useCase.putStripes(token.id, { profile ->
                                    OneSignalTag.setTrekLanguageId(languageId)
                                    EventBus.getDefault().post(UpdateProfileEvent(profile, true))
                                    view.hideLoading()
                                    view.onUpdateStripes()
                                }, { message ->
                                    view.hideLoading()
                                    if (TextUtils.isEmpty(message)) {
                                        view.showMessage(R.string.error_common_message)
                                    } else {
                                        view.showMessage(message as String)
                                    }
                                }))
                            }

                        },
                        { throwable ->
                            view.hideLoading()
                            // Only token-request failures reach here; hideLoading runs first so
                            // the indicator is not left showing.
                            CrashLogger.getInstance().send(throwable)
                            throwable.printStackTrace()
                            view.showMessage(R.string.error_common_message)
                        }
                ))
    }
}

/*
 * Sends one gift for an answer as soon as the screen opens, using ids from the intent extras.
 * onCreate builds the view model factory and validates the ids. It then subscribes
 * GiftSendCallback to the view model's gift and error data and launches sendGift in the view
 * model's scope. A recreated instance finishes instead of sending again.
 */
package com.bratetra.alrovio.ui.gift.send

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.coin.ApiClientHolder
import app.messaging.ActivityWithToolbar
import app.util.AbstractAppHelper
import com.bratetra.alrovio.R
import app.core.MultiHolder
import injection.ComponentHolder
import kotlinx.coroutines.launch
import app.camera.FunctionObserver
import sendgift.GiftSendCallback
import sendgift.SendGiftArgs
import sendgift.sendGift
import sendgift.SendGiftViewModel
import viewmodel.ViewModelFactory
import javax.inject.Provider

class SendGiftActivity : ActivityWithToolbar() {
    /**
     * The store, factory and creation extras are supplied as lambdas, so viewModelFactory is read
     * when these lambdas run rather than when the activity is constructed.
     */
    private val viewModelLazy =
        MultiHolder(SendGiftViewModel::class, { viewModelStore }, { viewModelFactory }, { defaultViewModelCreationExtras })

    /**
     * The extras its openers put (arg_answer_id, arg_coin_product_id, arg_is_redirect), read by
     * SendGiftArgs; -1 marks a missing id.
     */
    val answerId = lazy(SendGiftArgs(this, 1))
    val giftId = lazy(SendGiftArgs(this, 2))
    val isMessageExpanded = lazy(SendGiftArgs(this, 4))
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_gift)

        // The view model sends through the app's API client
        val apiClient = ComponentHolder.getApplicationComponent().getNewApiClient()
        // This must run before the first viewModelLazy.value, because the factory lambda reads
        // viewModelFactory.
        viewModelFactory = ViewModelFactory(Provider { SendGiftViewModel(ApiClientHolder().apply { this.apiClient = apiClient }) })

        // Casting to Number accepts either an Int or a Long extra. A missing id comes back as -1,
        // which fails the check below.
        val answerIdValue = (answerId.value as Number).toLong()
        val giftIdValue = (giftId.value as Number).toInt()
        // For example, a missing gift extra gives giftIdValue -1, so a toast is shown and the
        // activity finishes before the view model is ever requested.
        if(answerIdValue < 0 || giftIdValue < 0){
            AbstractAppHelper.showToastResId(R.string.error_common_message, this)
            finish()
            return
        }

        (viewModelLazy.value as SendGiftViewModel).run {
            // Gift results and errors each go to a GiftSendCallback on this activity, tagged 0 for
            // the gift and 1 for the error.
            gift.observe(this@SendGiftActivity, FunctionObserver(10, GiftSendCallback(this@SendGiftActivity, 0)))
            error.observe(this@SendGiftActivity, FunctionObserver(10, GiftSendCallback(this@SendGiftActivity, 1)))
        }

        // Only a fresh launch sends the gift. After recreation the activity finishes, so the same
        // gift is not sent a second time.
        if (savedInstanceState == null) {
            val viewModel = viewModelLazy.value as SendGiftViewModel
            viewModel.viewModelScope.launch { sendGift(viewModel, answerIdValue, giftIdValue) }
        } else
            finish()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

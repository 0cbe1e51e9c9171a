package com.bratetra.alrovio.ui.gift.send

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import background.BackgroundThread
import app.messaging.ActivityWithToolbar
import com.bratetra.alrovio.R
import app.core.MultiHolder
import injection.ComponentHolder
import kotlinx.coroutines.launch
import app.camera.FunctionObserver
import sendgift.GiftSendCallback
import sendgift.SendGiftAction
import sendgift.SendGiftViewModel
import spacing.SpacingConfig
import toolbar.ToolbarHelper
import viewmodel.ViewModelFactory

class SendGiftActivity : ActivityWithToolbar() {
    private val viewModelLazy =
        MultiHolder(SendGiftViewModel::class, { viewModelStore }, { viewModelHolder }, { defaultViewModelCreationExtras })

    /**
     * -1 marks a missing value. The !! still throws if the intent carries no extras at all.
     */
    private val giftIdLazy = lazy { intent.extras!!.getLong("giftId", -1L) }
    private val quantityLazy = lazy { intent.extras!!.getInt("quantity", -1) }
    private val recipientLazy = lazy { intent.extras!!.getInt("receiverId", -1) }
    private val messageLazy = lazy { intent.extras!!.getString("message", "") }
    private lateinit var viewModelHolder: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_gift)

        // Builds the dependency graph for this screen
        val builder = BackgroundThread.Builder(8, false)
        builder.component = ComponentHolder.getApplicationComponent()
        builder.spacingConfig = SpacingConfig(0)
        // This must run before the first viewModelLazy.value, because the holder lambda reads
        // viewModelHolder.
        viewModelHolder = ViewModelFactory(builder.build().errorMapper)

        val giftId = giftIdLazy.value
        val quantity = quantityLazy.value
        // Zero passes this check; only negative values, including the -1 defaults, end the screen.
        if(giftId < 0 || quantity < 0){
            ToolbarHelper.showToastResId(R.string.error_common_message, this)
            finish()
            return
        }

        // Observers are attached before the action is launched, so its result is not missed.
        viewModelLazy.value.run {
            gift.observe(this@SendGiftActivity, FunctionObserver(10, GiftSendCallback(this@SendGiftActivity, 0)))
            error.observe(this@SendGiftActivity, FunctionObserver(10, GiftSendCallback(this@SendGiftActivity, 1)))
        }

        // The action launches only on first creation. A recreated activity finishes instead of
        // launching it again.
        if (savedInstanceState == null) {
            val viewModel = viewModelLazy.value
            viewModel.viewModelScope.launch(
                block = SendGiftAction(viewModel, giftIdLazy.value, quantityLazy.value, null)
            )
        } else
            finish()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

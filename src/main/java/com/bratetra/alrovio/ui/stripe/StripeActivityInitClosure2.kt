/*
 * Click handler that, in the activity's lifecycle scope, asks the presenter to create a card from
 * the card widget, the email field text and the activity's language, plan and update flag.
 */
package com.bratetra.alrovio.ui.stripe

import android.view.View

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class StripeActivityInitClosure2(
    private val activity: StripeActivity
): View.OnClickListener {
    override fun onClick(view: View?) {
        activity.lifecycleScope.launch {
            activity.presenter
                .createStripeCard(
                    card = activity.binding.cardInputWidget.card,
                    email = activity.binding.emailEditText.text.toString(),
                    languageId = activity.languageId,
                    plan = activity.plan,
                    isUpdate = activity.isUpdate
                )
        }
    }
}

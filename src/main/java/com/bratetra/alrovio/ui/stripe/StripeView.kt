/*
 * Callbacks the Stripe presenter calls to show progress, messages, the card-scan intent and the
 * result of saving a card.
 */
package com.bratetra.alrovio.ui.stripe

import android.content.Intent
import android.net.Uri

interface StripeView {
    fun showMessage(id: Int)
    fun showMessage(msg: String?)
    fun showRequestedPage(url: Uri)
    fun onCardScanClick(scanIntent: Intent?)
    fun onUpdateStripes()
    fun init(email: String?)
    fun hideLoading()
    fun showLoading()
    fun showWellComeDialog()
}

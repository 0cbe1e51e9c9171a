/*
 * Contract the trek settings presenter drives: it toggles loading indicators, shows messages as
 * text or resource ids, and receives the current trek, cancel result and membership update result.
 */
package com.bratetra.alrovio.ui.setting

import android.content.Context
import com.bratetra.alrovio.data.entity.CurrentTrekEntity
import com.bratetra.alrovio.data.entity.StripesResponseEntity

interface TrekSettingView {

    fun getContext(): Context

    fun init()

    fun showLoading()

    fun showCancelLoading()

    fun hideLoading()

    fun showMessage(message: String)

    fun showMessage(message: Int)

    fun cancelTrek(response: StripesResponseEntity)

    fun showRequestedPage(url: String)

    fun setCurrentTrek(currentTrekEntity: CurrentTrekEntity)

    fun updateMembership(response: StripesResponseEntity)
}

/*
 * Callbacks the presenter drives: setup, loading indicator, messages by string resource id.
 */
package com.bratetra.alrovio.ui.setting

interface TimezoneSettingView {
    fun init()
    fun showLoading()
    fun hideLoading()
    fun showMessage(id: Int)
}

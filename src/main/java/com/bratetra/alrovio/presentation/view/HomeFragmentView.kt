package com.bratetra.alrovio.presentation.view

import com.bratetra.alrovio.data.entity.Feed
import com.bratetra.alrovio.ui.Dialog.CommonLoadingDialog

/**
 * The home screen as its presenter drives it: the feed tabs, the country dialogs and the loading
 * dialog.
 */
interface HomeFragmentView : View {
    fun showTabContent(feedList: List<Feed>)
    fun showCountryRequirementDialog()
    fun showCountryQuestionPromoteDialog()
    fun showCountrySettingFinishDialog()
    fun showReviewReminderDialogIfNeeded()
    fun showLoading(dialog: CommonLoadingDialog?)
    fun hideLoading(dialog: CommonLoadingDialog?)
    fun setTabByPosition(position: Int, isCountryQuestion: Boolean)
    fun showMessage(resId: Int)
    fun showFinishToSetTheCountryDialog()
    fun showQuestionComposeView()
    fun scrollToTop()
}

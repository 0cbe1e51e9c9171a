package databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Built screens that read a layout's binding as another class than the one the app mapper makes for it: the answer
 * option sheet (dialog_bottom_sheet_with_list) and the option rows of the question/block-user sheets
 * (row_profile_other_option) get a binding of the class they cast it to; the search count / payment schedule rows, the
 * loading row and the question detail's thank-you note bind through the app mapper as the app's own classes for those
 * layouts.
 */
@RunWith(RobolectricTestRunner::class)
class BindingCallerCastsTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    @Test
    fun answerOptionSheetInflatesItsList() {
        val dialog = app.ui.dialog.AnswerOptionDialog()
        dialog.onCreateView(LayoutInflater.from(context), FrameLayout(context), null)
        assertNotNull(dialog.binding.recyclerView)
    }

    @Test
    fun otherOptionRowsGetTheirHolder() {
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val holder = app.ui.dialog.MenuAdapter(3, arrayListOf()).onCreateViewHolder(list, 0) as ui.holder.OptionViewHolder
        assertNotNull(holder.binding.iconImage)
        assertNotNull(holder.binding.titleText)
    }

    @Test
    fun countRowsAndThankYouNoteBindThroughTheMapper() {
        val inflater = LayoutInflater.from(context)
        val schedule = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.row_lp_payment_schedule, null, false)
        ui.search.result.SearchCountItem(3, 1).bind(schedule, 0)
        val count = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.row_search_result_count, null, false)
        ui.search.result.SearchCountItem(3, 0).bind(count, 0)
        assertNotNull(ThankYouFeedbackBinding.inflate(inflater, FrameLayout(context), false).feedbackText)
        val loading = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.item_live_stream_loading, null, false)
        livestream.LoadingItem().bind(loading, 0)
    }
}

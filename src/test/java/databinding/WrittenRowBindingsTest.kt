/*
 * Checks under Robolectric that several row and dialog bindings hold the very views that
 * findViewById returns from their own root. Each test inflates a layout through one themed
 * inflater and compares each binding field to the id lookup with assertSame. A binding that
 * inflated a second copy or mapped a field to the wrong id would fail. Two tests build bindings
 * directly, and one builds its bindings through DataBindingUtil. That test reads some layouts
 * through shared base classes whose field names differ from the layouts' ids.
 */
package databinding

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.menu.OptionViewHolder
import com.bratetra.alrovio.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The written row bindings map their layouts' views by id. */
@RunWith(RobolectricTestRunner::class)
class WrittenRowBindingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Wrapping the application context in AppTheme lets layouts that use theme attributes resolve
     * them at inflation, which the bare application context would not.
     */
    private val inflater = LayoutInflater.from(android.view.ContextThemeWrapper(context, R.style.AppTheme))

    @Test
    fun nativeLanguageCardMapsItsViews() {
        val parent = FrameLayout(context)
        // With attachToRoot true the inflated root is added to parent, so parent's first child has
        // to be the same object as binding.root.
        val binding = IncludedLanguageSelectorBinding.inflate(inflater, parent, true)
        val root = parent.getChildAt(0)
        assertSame(root, binding.root)
        assertSame(root.findViewById(R.id.button_delete), binding.buttonDelete)
        assertSame(root.findViewById(R.id.name_text), binding.nameText)
        assertSame(root.findViewById(R.id.increase_button), binding.increaseButton)
    }

    /** The option row's item view is the row itself, so RecyclerView can attach it. */
    @Test
    fun optionRowIsTheHoldersItemView() {
        // Inflated with no parent; the holder must use this binding's root as its itemView rather
        // than a wrapper, and rowView must be that same root.
        val binding = OptionRowBinding.inflate(inflater)
        val holder = OptionViewHolder(binding)
        assertSame(binding.root, holder.itemView)
        assertSame(binding.root, binding.rowView)
        assertSame(binding.root.findViewById(R.id.label_view), binding.labelView)
    }

    /** DataBindingUtil reaches the rows' and dialogs' bindings through the app's mapper. */
    @Test
    fun dataBindingUtilFindsTheRowAndDialogBindings() {
        // DataBindingUtil finds the binding class for a layout id through the generated mapper, so
        // this fails if that layout is not registered there.
        val quality = androidx.databinding.DataBindingUtil.inflate<RowProfileQualityPointBinding>(inflater, R.layout.row_profile_quality_point, null, false)
        assertSame(quality.root.findViewById(R.id.top_percentage_text), quality.topPercentageText)
        // Read through ImageButtonsBindingBase, whose rightButton field is expected to be the
        // layout's like_button view.
        val review = androidx.databinding.DataBindingUtil.inflate<app.binding.ImageButtonsBindingBase>(inflater, R.layout.dialog_review_reminder, null, false)
        assertSame(review.root.findViewById(R.id.like_button), review.rightButton)
        // Through TwoTextViewBindingBase, subtitleView is expected to be the layout's
        // languageLevel view.
        val language = androidx.databinding.DataBindingUtil.inflate<app.binding.TwoTextViewBindingBase>(inflater, R.layout.poll_results_row_chooser_native, null, false)
        assertSame(language.root.findViewById(R.id.languageLevel), language.subtitleView)
        val filter = app.binding.FeedFilterBinding.inflate(inflater, null, false)
        // filterDetailView is expected to be the root's first child, so the root is cast to
        // ViewGroup to reach it.
        assertSame((filter.root as android.view.ViewGroup).getChildAt(0), filter.filterDetailView)
    }
}

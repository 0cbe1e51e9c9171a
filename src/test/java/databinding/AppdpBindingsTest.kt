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
class AppdpBindingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val inflater = LayoutInflater.from(android.view.ContextThemeWrapper(context, R.style.AppTheme))

    @Test
    fun nativeLanguageCardMapsItsViews() {
        val parent = FrameLayout(context)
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
        val binding = OptionRowBinding.inflate(inflater)
        val holder = OptionViewHolder(binding)
        assertSame(binding.root, holder.itemView)
        assertSame(binding.root, binding.rowView)
        assertSame(binding.root.findViewById(R.id.label_view), binding.labelView)
    }
}

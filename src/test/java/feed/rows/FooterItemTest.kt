/*
 * Checks how FooterItem's bind switches the row_footer layout between its progress and error
 * states. A helper inflates the real layout in a Robolectric activity and wraps its views in a
 * binding. One test binds without an error and expects a page load and a visible progress bar. The
 * other binds with an error and expects the error layout. A retry click then has to restore
 * progress before the retry callback runs.
 */
package feed.rows

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import app.binding.ErrorRetryBaseBinding
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FooterItemTest {
    /**
     * An anonymous ErrorRetryBaseBinding over the inflated views, with no binding component; its
     * abstract data-binding members are no-ops, so only the view fields take part.
     */
    private fun binding(): ErrorRetryBaseBinding {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = LayoutInflater.from(activity).inflate(R.layout.row_footer, null)
        return object : ErrorRetryBaseBinding(null, root, root.findViewById<RelativeLayout>(R.id.error_layout),
            root.findViewById<ProgressBar>(R.id.progress_bar), root.findViewById<Button>(R.id.retry_button)) {
            override fun invalidateAll() = Unit
            override fun hasPendingBindings() = false
            override fun setVariable(variableId: Int, value: Any?) = false
            override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
            override fun executeBindings() = Unit
        }
    }

    @Test
    fun withoutAnErrorBindingShowsProgressAndLoadsTheNextPage() {
        val binding = binding()
        var loads = 0
        // Binding without an error must call onLoad during bind itself, so loads is 1 as soon as
        // bind returns.
        FooterItem().apply { onLoad = { loads++ } }.bind(binding, 0)
        assertEquals(1, loads)
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        assertEquals(View.GONE, binding.errorLayout.visibility)
    }

    @Test
    fun withAnErrorRetryGoesBackToProgressBeforeRetrying() {
        val binding = binding()
        var retries = 0
        FooterItem(RuntimeException()).apply { onRetry = { retries++ } }.bind(binding, 0)
        assertEquals(View.VISIBLE, binding.errorLayout.visibility)
        assertEquals(View.GONE, binding.progressBar.visibility)
        // The click goes to the listener that bind set. Afterwards onRetry has run once, and the
        // error layout is hidden again while the progress bar shows.
        binding.button.performClick()
        assertEquals(1, retries)
        assertEquals(View.GONE, binding.errorLayout.visibility)
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
    }
}

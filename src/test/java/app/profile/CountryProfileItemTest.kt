/*
 * Binds a CountryProfileItem into an inflated row_profile_country and checks its label and flag
 * visibility, with an ApiService that refuses every call.
 */
package app.profile

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import api.ApiService
import app.binding.IconLabelBinding2
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.CountryInfo
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.CountryIconRepository

/** A profile country row shows the country's name; with no flag to show, the flag keeps its place but is hidden. */
@RunWith(RobolectricTestRunner::class)
class CountryProfileItemTest {

    @Test
    fun rowShowsTheNameAndHidesAMissingFlag() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A dynamic proxy implements ApiService so that every method throws AssertionError.
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ ->
            throw AssertionError("no request expected")
        } as ApiService
        // Of the CountryInfo, only the name JAPAN is checked.
        val item = CountryProfileItem(CountryInfo(1, "JAPAN", 0, 0), CountryIconRepository(context, api))
        val row = LayoutInflater.from(context).inflate(R.layout.row_profile_country, null)
        // The binding is cast so its labelText and iconImage can be read.
        val binding = item.createViewHolder(row).binding as IconLabelBinding2

        item.bind(binding, 0)
        // Idling the main looper runs any work the bind posted before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("JAPAN", binding.labelText.text.toString())
        // INVISIBLE still takes part in layout, unlike GONE.
        assertEquals(View.INVISIBLE, binding.iconImage.visibility)
    }
}

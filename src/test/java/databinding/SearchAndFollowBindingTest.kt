/*
 * Inflates search and follow layouts through DataBindingUtil with an inflater taken from a fully
 * set-up AppCompatActivity, built on first use. One test checks the search result page's included
 * language selector and that the result list sits directly inside the swipe refresh. The other
 * sets a FollowEntity as the row's follow variable and reads the bound name after
 * executePendingBindings.
 */
package databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.FollowEntity
import com.bratetra.alrovio.data.entity.LiveStreamerProfileEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Layouts of the search and follow screens bound through the app's mapper, with their included layouts and variables. */
@RunWith(RobolectricTestRunner::class)
class SearchAndFollowBindingTest {
    /**
     * Built on first use, so an activity is created only when a test inflates.
     */
    private val inflater by lazy {
        LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
    }

    @Test
    fun searchResultPageBindsTheIncludedLanguageSelector() {
        val binding = DataBindingUtil.inflate<FragmentSearchResultTabBinding>(
            inflater, R.layout.fragment_search_result_tab, null, false)
        assertEquals(R.id.language_name, binding.languageSelector.languageName.id)
        assertSame(binding.root.findViewById(R.id.language_selector), binding.languageSelector.root)
        // The result list's direct parent must be swipeRefresh, so the pull gesture wraps the list
        // itself.
        assertSame(binding.resultList.parent, binding.swipeRefresh)
    }

    @Test
    fun followerRowShowsTheFollowersName() {
        val binding = DataBindingUtil.inflate<ItemLiveStreamFollowBinding>(
            inflater, R.layout.item_live_stream_follow, null, false)
        // Only name is read back; the other fields take zero, false, empty or default values to
        // fill the constructor.
        binding.follow = FollowEntity(
            id = 7, answersCount = 0, confirmedAt = null, imageUrl = "", name = "Mika", quickPointLevel = 0,
            premium = false, nativeLanguage = emptyList(), studyLanguages = emptyList(),
            userInterestedCountries = emptyList(), profile = LiveStreamerProfileEntity(), following = false)
        // Without executePendingBindings the name would not yet be written to the view when the
        // assertion reads it.
        binding.executePendingBindings()
        assertEquals("Mika", binding.name.text.toString())
    }
}

/*
 * Computes one of three lazily requested values chosen by id, casting the untyped receiver to the
 * type each branch needs. Id 0 builds LibsContent for a LibsSupportFragment from its SearchOptions
 * argument and the raw aboutlibraries resource. Id 1 formats a string resource through
 * StringFormatter, and any other id builds an AudioFocusRequest for a ForwardingPlayer. A receiver
 * of the wrong type for its id fails with ClassCastException.
 */
package app.lanvono

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.util.Log
import androidx.media.AudioAttributesCompat
import app.common.ContextHolder
import app.config.SearchOptions
import app.coroutines2.LibsContent
import app.libraries.AboutLibrariesLoader
import app.playback.ForwardingPlayer
import app.text.StringFormatter
import app.util6.AudioFocusListener
import com.bratetra.alrovio.R
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment

class LibsFragmentFunction(
    val receiver: Any, val id: Int
) : Function0<Any?> {
    override operator fun invoke(): Any? = when (id) {
        0 -> {
            val fragment = receiver as LibsSupportFragment
            val applicationContext = fragment.requireContext().applicationContext
            val arguments = fragment.arguments
            val searchOptions = arguments?.getSerializable("data") as? SearchOptions
            // A missing "data" argument, or one that is not a SearchOptions, falls back to default
            // SearchOptions after an info log.
            val config = searchOptions ?: run {
                Log.i("AboutLibraries", "Fallback to default configuration, due to missing argument")
                SearchOptions()
            }
            val loader = AboutLibrariesLoader()
            val context = fragment.requireContext()
            val resources = context.resources
            val identifier =
                resources.getIdentifier("aboutlibraries", "raw", context.packageName)
            try {
                val rawResource = resources.openRawResource(identifier)
                val fileContent = rawResource.bufferedReader().use { it.readText() }
                loader.productType = fileContent
            } catch (e: Throwable) {
                Log.e(
                    "AboutLibraries",
                    "Unable to retrieve library information given the `raw` resource identifier. \nPlease make sure either the gradle plugin is properly set up, or the file is manually provided. "
                )
                System.out.println("Could not retrieve libraries")
            }
            LibsContent(applicationContext, config, loader)
        }

        1 -> StringFormatter.format(4, (receiver as ContextHolder).getString(R.string.common_destroy))
        else -> {
            val player = receiver as ForwardingPlayer
            // Asks for long-term focus gain; AudioFocusRequest.Builder requires API 26.
            val focusRequestBuilder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            focusRequestBuilder.setOnAudioFocusChangeListener(player.splashIcon as AudioFocusListener)
            val attributes = (player.host as AudioAttributesCompat).mImpl.audioAttributes as AudioAttributes?
            if (attributes != null) {
                focusRequestBuilder.setAudioAttributes(attributes)
            }
            focusRequestBuilder.build()
        }
    }
}

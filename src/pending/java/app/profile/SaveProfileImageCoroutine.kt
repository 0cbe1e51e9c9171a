/*
 * Saves a profile image for a ProfileViewModel. It fetches the profile and compresses the image on
 * the IO dispatcher, applies the profile, clears the saving flag, then validates the username and
 * calls saveProfileImage. Any failure other than cancellation shows a common error and clears the
 * flag.
 */
package app.profile

import com.bratetra.alrovio.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveProfileImageCoroutine(
    private val owner: ProfileViewModel,
    private val requestToken: Long,
) {

    suspend fun run() = try {
        val profile = withContext(Dispatchers.IO) { owner.fetchProfileData(requestToken) }
        owner.profile = profile

        val file = withContext(Dispatchers.IO) {
            ImageFileProvider.compressedImageFile(appContext = owner.view().context(), countryId = profile.countryId)
        }

        // A newer request changes latestToken, so a slower earlier run passes isCurrent = false
        // rather than true.
        owner.applyIfCurrent(isCurrent = owner.latestToken == requestToken, profile = profile)

        owner.view().setSaving(false)

        val usernameValidation = withContext(Dispatchers.IO) { owner.validateUsername() }
        val params = owner.buildParams(usernameValidation = usernameValidation, profileId = profile.user.id)
        owner.saveProfileImage(profile = profile, imageFile = file, params = params)
    } catch (e: CancellationException) {
        // Cancelled; no error is shown
    } catch (e: Exception) {
        owner.view().showError(R.string.error_common_message)
        owner.view().setSaving(false)
    }
}

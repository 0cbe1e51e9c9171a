/*
 * Wraps the Android Credential Manager for Google sign-in. clearCredentials resets the stored
 * credential state and discards any failure. getGoogleIdCredential requests a Google ID token for
 * the server client id held in string resources, checks that the returned credential is a Google
 * ID token, and turns it into a GoogleCredential. Each call creates its own CredentialManager, so
 * the two functions share no state.
 */
package credential

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R

/**
 * Credential ManagerでAPIを呼び出すためのHelperクラス
 */
object CredentialManagerHelper {
    /**
     * Credential Managerからクレデンシャルをクリアする
     *
     * @param context
     */
    suspend fun clearCredentials(context: Context) {
        try {
            val credentialManager=CredentialManager.create(context)
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
        }catch (ex:Exception) {
            // Failures while clearing are ignored
        }

    }
    suspend fun getGoogleIdCredential(context: Context): GoogleCredential {
        AppController.instance
        val serverClientId = context.getString(R.string.google_server_client_id_production)
        val googleIdOption = GetGoogleIdOption.Builder().setServerClientId(serverClientId).build()
        // Create request object
        val request = GetCredentialRequest(listOf(googleIdOption))
        val credentialManager=CredentialManager.create(context)
        // Shows the system credential picker; exceptions from it, such as a user cancel, are not
        // caught here and reach the caller.
        val response = credentialManager.getCredential(context = context, request = request)
        // Check credential type is valid
        val googleIdTokenCredential = response.credential
        // Any other credential, such as a password credential or a custom one of another type, is
        // rejected, and error throws IllegalStateException with that type.
        if (!(googleIdTokenCredential is CustomCredential && googleIdTokenCredential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL)) {
            error("Unexpected credential type: ${googleIdTokenCredential.type}")
        }
        // Create the Google ID Token credential
        val credentialData = googleIdTokenCredential.data
        //GoogleIdTokenCredentialオブジェクトを生成する
        val googleCredential=GoogleIdTokenCredential.createFrom(credentialData)
        // The Google credential's id field is what becomes the email here.
        return GoogleCredential(idToken=googleCredential.idToken, email = googleCredential.id)
    }
}

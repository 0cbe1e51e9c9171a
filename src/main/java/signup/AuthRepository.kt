package signup

import android.content.Context
import com.facebook.AccessToken
import credential.GoogleCredential

/**
 * Signs in with a social account. Each call answers the signed-in result, or the sign-up result
 * that the server's 422 asks for.
 */
interface AuthRepository {
    suspend fun signInWithFacebook(context: Context, token: AccessToken): Any

    suspend fun signInWithGoogle(context: Context, account: GoogleCredential): Any
}

package app.alrovio.support2

import com.cookpad.puree.PureeLog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.bratetra.alrovio.util.enums.SignUpType
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.ui.signup.SignUpActivity
import com.google.gson.Gson

/**
 * Static helpers that own files call: [dispatchToPlugins] sends an analytics log (through
 * tracking.Analytics, Puree), [getAppVersionName] reads the app's version name, the
 * create*SignUpIntent helpers build the sign-up screen's intent for a user of each sign-up type.
 */
abstract class Analytics {

  companion object {
    @JvmStatic
    fun dispatchToPlugins(analyticsEvent: PureeLog) {
      tracking.Analytics.log(analyticsEvent)
    }

    @JvmStatic
    fun getAppVersionName(context: Context): String {
      return try {
        // Both a missing package and a null versionName yield an empty string.
        context.getPackageManager().getPackageInfo(context.getPackageName(), 0)?.versionName ?: ""
      } catch (e: PackageManager.NameNotFoundException) {
        ""
      }
    }

    @JvmStatic
    fun createEmailSignUpIntent(
      context: Context,
      gson: Gson,
      signUpUserEntity: SignUpUserEntity
    ): Intent {
        return Intent(context, SignUpActivity::class.java)
            .putExtra("signUpUser", signUpUserEntity)
            .putExtra("signUpType", SignUpType.EMAIL)
    }

    @JvmStatic
    fun createFacebookSignUpIntent(
      context: Context,
      gson: Gson,
      signUpUserEntity: SignUpUserEntity
    ): Intent {
        return Intent(context, SignUpActivity::class.java)
            .putExtra("signUpUser", signUpUserEntity)
            .putExtra("signUpType", SignUpType.FACEBOOK)
    }

    @JvmStatic
    fun createGoogleSignUpIntent(
      context: Context,
      gson: Gson,
      signUpUserEntity: SignUpUserEntity
    ): Intent {
        return Intent(context, SignUpActivity::class.java)
            .putExtra("signUpUser", signUpUserEntity)
            .putExtra("signUpType", SignUpType.GOOGLE)
    }
  }
}

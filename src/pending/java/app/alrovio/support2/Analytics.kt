package app.alrovio.support2

import com.cookpad.puree.PureeLog
import android.content.Context
import android.content.pm.PackageManager

/**
 * Static helpers that own files call: [dispatchToPlugins] sends an analytics log (through
 * tracking.Analytics, Puree), [getAppVersionName] reads the app's version name.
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
  }
}

/*
 * In mode 0, scans a product list for a freetrial entry, then either hands POST_NOTIFICATIONS to
 * the fragment's activityResultLauncher or loads feeds with the coupon flag. Any other mode resets
 * the feed scroll position. The request state lives in UserPref and advances one step each time
 * the permission is handed off.
 */
package app.feed3

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import app.audio.AppPrefs
import app.events.PermissionRequestEvent
import app.util.Analytics
import com.bratetra.alrovio.data.preference.UserPref
import n4.a_2
import rb.g_2
import rb.h_2

internal class PermissionCheckCallback(val fragment: HomeFragment, private val mode: Int) : (Any?) -> Unit {

  override fun invoke(p1: Any?) {
    when (mode) {
      FIND_TRIAL -> {
        val data = p1 as List<Any>
        var hasCoupon = false
        // hasCoupon turns true once any product has a g_2 entry whose a equals freetrial. The
        // break leaves only the inner loop, but the flag stays true.
        if (data.isNotEmpty()) {
          for (product in data) {
            product as h_2
            if (product.h != null && product.h.isNotEmpty()) {
              for (q in product.h) {
                if ((q as g_2).a == "freetrial") {
                  hasCoupon = true
                  break
                }
              }
            }
          }
        }

        // The hand-off needs Android 13 or later, a finished tutorial, a permission that is not
        // granted, an unfinished request and enough time since the stored state. Every other path
        // calls loadFeeds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && AppPrefs.isTutorialFinished()) {
          if (a_2.checkSelfPermission(fragment.requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            val permissionCheckEntity = UserPref.getPermissionCheckState()
            if (!permissionCheckEntity.requestCompleted) {
              val nextEntity = permissionCheckEntity.next()
              if (nextEntity.isMoreThanSpecifiedTimeSince(permissionCheckEntity)) {
                UserPref.putPermissionCheckState(nextEntity)
                // The count sent includes this display, so a stored descriptionDisplayedCount of 2
                // is sent as 3.
                Analytics.logEvent(
                  PermissionRequestEvent(
                    "preRequestNotification",
                    "201",
                    "${permissionCheckEntity.descriptionDisplayedCount + 1}"
                  )
                )
                fragment.activityResultLauncher.b(Manifest.permission.POST_NOTIFICATIONS, null)
              } else {
                fragment.loadFeeds(hasCoupon)
              }
            } else {
              fragment.loadFeeds(hasCoupon)
            }
          } else {
            fragment.loadFeeds(hasCoupon)
          }
        } else {
          fragment.loadFeeds(hasCoupon)
        }
      }
      else -> {
        // Other modes require an Int argument, and any other value throws ClassCastException
        // before the scroll reset.
        p1 as Int
        fragment.resetScrollPosition()
      }
    }
  }

  companion object {
    private const val FIND_TRIAL = 0
  }
}

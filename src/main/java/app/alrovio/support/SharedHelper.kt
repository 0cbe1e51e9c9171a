/*
 * Static Java-callable helpers: a Japanese default-locale check, an intent builder for
 * BillingActivity carrying premium parameters, and a string-to-ResultCode lookup.
 */
package app.alrovio.support

import android.content.Context
import android.content.Intent
import app.settings.OthersSettingsFragment
import billing.PremiumParams
import com.bratetra.alrovio.ui.billing.BillingActivity
import java.util.Locale
import results.ResultCode

open class SharedHelper {

    companion object {
        @JvmStatic
        fun isJapanese(): Boolean {
            val termsUrl = OthersSettingsFragment.termsUrl
            // Matches only exact ja_JP or bare ja; a locale such as ja_US gives false.
            return Locale.JAPAN == Locale.getDefault() || Locale.JAPANESE == Locale.getDefault()
        }

        @JvmStatic
        fun createBillingIntent(context: Context, params: PremiumParams, withoutBackButton: Boolean): Intent {
            val intent = Intent(context, BillingActivity::class.java)
            intent.putExtra("params", params)
            intent.putExtra("hide_back_navigation", withoutBackButton)
            // An existing BillingActivity in the task is reused, clearing activities above it,
            // rather than launched again.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            return intent
        }

        @JvmStatic
        fun findByCode(code: String?): ResultCode {
            if (code == null) return ResultCode.ERROR
            // Null and unmatched codes both yield ERROR; with duplicate codes the first constant
            // wins.
            return ResultCode.values().find { it.code == code } ?: ResultCode.ERROR
        }
    }
}

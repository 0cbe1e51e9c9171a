/*
 * Opens one of two legal-notice pages in a custom tab when a link is tapped, choosing by type and
 * by whether the default locale is Japanese.
 */
package app.ralnoza

import android.view.View
import java.util.Locale

class CoinBillingLinkListener(val fragment: CoinBillingFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val currentLocale = Locale.getDefault()
                // Only locales equal to ja_JP or plain ja match; ja with another region, script or
                // variant gets the non-Japanese page.
                val shouldOpenJaPage = when (currentLocale) {
                    Locale.JAPAN, Locale.JAPANESE -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
                if (shouldOpenJaPage) {
                    fragment.openUrl("https://docs.example/183a44cf58b1802ea5bdf54331eb84dd")
                } else {
                    fragment.openUrl("https://docs.example/Indications-Pursuant-to-the-Act-on-Specified-Commercial-Transactions-183a44cf58b180258572efce670a951d")
                }
            }
            else -> {
                // Every type other than 0 lands here, so type 1 and any unknown type share the
                // payment-services pages.
                val currentLocale = Locale.getDefault()
                val shouldOpenJaPage = when (currentLocale) {
                    Locale.JAPAN, Locale.JAPANESE -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
                if (shouldOpenJaPage) {
                    fragment.openUrl("https://docs.example/183a44cf58b1802fac9ed42769314112")
                } else {
                    fragment.openUrl("https://docs.example/Indications-Pursuant-to-the-Payment-Services-Act-183a44cf58b180b38598e2269d88c7ce")
                }
            }
        }
    }
}

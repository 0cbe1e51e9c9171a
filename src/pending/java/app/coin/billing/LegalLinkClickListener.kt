/*
 * Handles taps on the coin billing screen's two legal-notice links. caseIndex 0 opens one legal
 * page and any other value opens a second one. Each case picks a Japanese or English URL from the
 * default locale and passes it to the owning fragment's openUri.
 */
package app.coin.billing

import android.view.View
import java.util.Locale

class LegalLinkClickListener(private val owner: CoinBillingFragment, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // caseIndex picks the page, and every value except 0 reaches the else branch.
        when (caseIndex) {
            0 -> {
                // Japanese locales get the Japanese page, all others the English one
                val locale = Locale.getDefault() ?: Locale.ENGLISH
                // Only exact equality with ja_JP or ja counts as Japanese, so a locale such as ja
                // with another region, e.g. ja_US, gets the English page.
                val locale2 =
                    if (locale == Locale.JAPAN || locale == Locale.JAPANESE) Locale.JAPAN else Locale.ENGLISH

                val url = if (locale2 == Locale.JAPAN) {
                    "https://docs.example/183a44cf58b1802ea5bdf54331eb84dd"
                } else {
                    "https://docs.example/Indications-Pursuant-to-the-Act-on-Specified-Commercial-Transactions-183a44cf58b180258572efce670a951d"
                }

                // The listener keeps no state beyond its owner and case, and opening the page is
                // left to the fragment.
                owner.openUri(url)
            }
            else -> {
                // Japanese locales get the Japanese page, all others the English one
                val locale = Locale.getDefault() ?: Locale.ENGLISH
                val locale2 =
                    if (locale == Locale.JAPAN || locale == Locale.JAPANESE) Locale.JAPAN else Locale.ENGLISH

                val url = if (locale2 == Locale.JAPAN) {
                    "https://docs.example/183a44cf58b1802fac9ed42769314112"
                } else {
                    "https://docs.example/Indications-Pursuant-to-the-Payment-Services-Act-183a44cf58b180b38598e2269d88c7ce"
                }

                owner.openUri(url)
            }
        }
    }
}

package app.signup

import java.util.Locale

/**
 * The sign-up provider a SignUpUserEntity's oauthFrom names, with the provider name the sign-up
 * funnel logs carry ("Email", "Facebook", "Google", as the sign-up screens post them).
 */
enum class SignUpProvider(val logName: String) {
    VIA_EMAIL("Email"),
    FACEBOOK("Facebook"),
    GOOGLE("Google");

    companion object {
        /**
         * Google's oauthFrom is matched loosely (lowercased, contained), Facebook's exactly; anything
         * else, an empty or null oauthFrom among it, is an e-mail sign-up.
         */
        @JvmStatic
        fun from(oauthFrom: String?): SignUpProvider = when {
            oauthFrom == null -> VIA_EMAIL
            oauthFrom.lowercase(Locale.ROOT).contains("google") -> GOOGLE
            oauthFrom == "facebook" -> FACEBOOK
            else -> VIA_EMAIL
        }
    }
}

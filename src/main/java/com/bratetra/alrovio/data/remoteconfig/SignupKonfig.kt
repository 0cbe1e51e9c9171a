package com.bratetra.alrovio.data.remoteconfig

import konfig.PreferenceStore
import util.booleanKey
import util.stringKey
import app.util3.CommonUtils

/**
 * 会員登録周りのフィーチャーフラグ制御
 */
object SignupKonfig : PreferenceStore {

    // メアド会員登録を表示するかどうか
    val showEmailSignUp: Boolean by booleanKey("show_email_sign_up", true)

    // Google認証
    val showGoogleSignIn: Boolean by booleanKey("signup_show_google_sign_in", true)

    // メアド会員登録のバージョン制御
    val emailSignUpEnabledVersion: String by stringKey("email_sign_up_enabled_version", "99.99.0")

    // メアド会員登録が有効化になっていて、バージョンがしきい値以上の場合に表示
    fun shouldShowEmailSignUpButton(currentVersion: String): Boolean =
        showEmailSignUp && (CommonUtils.versionNameToCode(currentVersion) >= CommonUtils.versionNameToCode(emailSignUpEnabledVersion))
}

/*
 * Replaces a zero entity id with NATIVE_ID or BEGINNER_ID, picked by isNative, and returns any
 * nonzero id unchanged; e.g. (0, true) gives NATIVE_ID and (5, false) gives 5.
 */
package com.bratetra.alrovio.ui.signup

/**
 * EntityのIDが0の場合の処理。
 */
object SignUpLanguageEditTrekFragmentConvertRealmDataToSignUpUserClosure : Function2<Long, Boolean, Long> {
    override fun invoke(longId: Long, isNative: Boolean): Long {
        return if (longId == 0L) (if (isNative) SignUpLanguageEditTrekFragment.NATIVE_ID else SignUpLanguageEditTrekFragment.BEGINNER_ID)
        else longId
    }
}

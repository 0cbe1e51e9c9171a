/*
 * Picks one of two logged-out home screens from a remotely configured number and builds the
 * intents that lead there. get() reads the raw "sign_up_version" value, and from() turns it into a
 * variant. Each variant then builds intents for three cases: the plain return to the logged-out
 * home, sign-out and account deletion. The two variants set the same flags and differ only in the
 * activity they open.
 */
package com.bratetra.alrovio

import android.content.Context
import android.content.Intent

import com.bratetra.alrovio.presentation.view.activity.loggedOutHome.LoggedOutHomeActivity2
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity

/**
 * The variants' versions are matched against the remote value in from(), so a value of 2 selects
 * VERSION_2.
 */
private const val OPTION_1 = 1L
private const val OPTION_2 = 2L
/**
 * Each variant maps to the remote "sign_up_version" value through version.
 */
enum class FirebaseSignUpABTest(val version: Long) {
    VERSION_1(OPTION_1) {
        override fun intentToLoggedOutHome(context: Context): Intent {
            return Intent(context, LoggedOutHomeActivity::class.java).apply {
                // NEW_TASK lets the intent start from a non-activity context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        override fun signOut(context: Context): Intent {
            return Intent(context, LoggedOutHomeActivity::class.java).apply {
                // CLEAR_TASK with NEW_TASK drops the back stack, so the user cannot go back to
                // logged-in screens.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        override fun deleteAccount(context: Context): Intent {
            return Intent(context, LoggedOutHomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    },
    VERSION_2(OPTION_2) {
        override fun intentToLoggedOutHome(context: Context): Intent {
            return Intent(context, LoggedOutHomeActivity2::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        override fun signOut(context: Context): Intent {
            return Intent(context, LoggedOutHomeActivity2::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        override fun deleteAccount(context: Context): Intent {
            return Intent(context, LoggedOutHomeActivity2::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    };

    /**
     * In each variant, signOut and deleteAccount build identical intents that clear the back
     * stack, while intentToLoggedOutHome keeps it.
     */
    abstract fun intentToLoggedOutHome(context: Context): Intent
    abstract fun signOut(context: Context): Intent
    abstract fun deleteAccount(context: Context): Intent

    companion object {

        @JvmStatic
        fun get(): Long {
            return RemoteConfigManager.remoteConfig.getLong("sign_up_version")
        }

        @JvmStatic
        fun from(version: Long): FirebaseSignUpABTest {
            // The match is by the version field, not by ordinal; any unmatched value, such as 0 or
            // 3, falls back to VERSION_1.
            return values().firstOrNull {
                it.version == version
            } ?: VERSION_1
        }
    }
}

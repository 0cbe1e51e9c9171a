/*
 * Tests PreferencesManager on Robolectric's application, initialising Kotpref before each test. It
 * checks the default values before anything is written, and that the tutorial flag, registration
 * token, edited answer position and country dialog flags are stored and reset. Some values are
 * read back straight from named SharedPreferences files.
 */
package com.bratetra.alrovio.util

import android.content.Context
import com.chibatching.kotpref.Kotpref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The local flags: defaults, and the stores that other preference readers share. */
@RunWith(RobolectricTestRunner::class)
class PreferencesManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Kotpref needs the application context before any of its preference models is read.
        Kotpref.init(app)
    }

    @Test
    fun defaultsBeforeAnythingIsStored() {
        assertEquals(-1L, PreferencesManager.getLastLoginUserId())
        assertEquals("", PreferencesManager.getRegistrationId())
        assertFalse(PreferencesManager.isTutorialFinish())
        assertEquals(-1, PreferencesManager.getEditedAnswerPosition())
        assertFalse(PreferencesManager.isTemplateExplainedCountry)
    }

    @Test
    fun tutorialAndTokenLiveInTheFilesThatAppPreferencesReads() {
        PreferencesManager.setTutorialFinished()
        PreferencesManager.setGcmRegId("token-1")

        // The tutorial flag is read straight from the file "PreferenceTutorial" under key
        // "isFinish", so that file name and key must stay as they are.
        assertTrue(app.getSharedPreferences("PreferenceTutorial", Context.MODE_PRIVATE).getBoolean("isFinish", false))
        assertEquals("token-1", PreferencesManager.getRegistrationId())

        PreferencesManager.resetTutorialStatus()
        assertFalse(PreferencesManager.isTutorialFinish())
    }

    @Test
    fun editedAnswerPositionIsClearedToDefault() {
        PreferencesManager.setUpdatedAnswerPosition(4)
        assertEquals(4, PreferencesManager.getEditedAnswerPosition())
        PreferencesManager.setEditedAnswerPositionToDefault()
        assertEquals(-1, PreferencesManager.getEditedAnswerPosition())
    }

    @Test
    fun resettingTheCountryDialogKeepsThePromoteFlag() {
        PreferencesManager.setAlreadyShowTheCountryDialog(true)
        PreferencesManager.setCountryPromoteShown(true)

        // Only the shown-dialog flag is reset; the promote flag in the same file stays true.
        PreferencesManager.resetCountryDialogFlag()

        val prefs = app.getSharedPreferences("PreferenceCountryQuestion", Context.MODE_PRIVATE)
        // Each default given to getBoolean is the opposite of the expected value, so a missing key
        // fails the assertion.
        assertFalse(prefs.getBoolean("countryDialogShownFlag", true))
        assertTrue(prefs.getBoolean("countryPromoteDialogShownFlag", false))
    }
}

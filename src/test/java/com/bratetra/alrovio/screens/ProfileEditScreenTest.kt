package com.bratetra.alrovio.screens

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.country.LanguageRegistry
import app.core2.ProfileEditFragment
import app.profile2.ProfileFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.languageselector.LanguageSelectorActivity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * Home → Profile → Edit: the stored name shows; a new name saved with the save button is the server's, and the editor
 * closes. The editor lists the user's languages under their titles; a native language added through the language
 * and level choices is the server's once saved. Its first dialog reads its message above OK; the native language
 * section lays its title, cards and add button under each other. A gallery pick that brings back no picture leaves
 * no progress over the picture.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileEditScreenTest {
    private val s = Screens()
    private var editor: ActivityController<ProfileEditActivity>? = null

    @After
    fun stop() {
        // The screens' own requests end with them, before the server stops.
        editor?.pause()?.stop()?.destroy()
        s.stop()
    }

    private fun openEditor(): ProfileEditActivity {
        s.me.countryId = 81
        s.me.countries += 81L
        val screen = s.home()
        // As the bottom navigation's profile item shows it, then its edit action (the button the fragment gives kind 3).
        screen.binding.bottomNavigation.selectedItemId = R.id.nav_profile
        val profile = screen.supportFragmentManager.findFragmentByTag("profileFragment") as ProfileFragment
        s.until("profile loaded") { profile.presenter.profile != null }
        profile.binding.facebookButton.performClick()
        val intent = shadowOf(screen).nextStartedActivityForResult.intent
        editor = s.build(ProfileEditActivity::class.java, intent).setup()
        val edit = editor!!.get()
        s.until("profile shown") { edit.findViewById<EditText>(R.id.profileEditText)?.text.toString() == "mika" }
        return edit
    }

    private fun name(languageId: Long) = s.app.getString(LanguageRegistry.getLanguageByLong(languageId)!!.resourceId)

    @Test
    fun savedNameReachesTheServer() {
        val edit = openEditor()

        edit.findViewById<EditText>(R.id.profileEditText).setText("mika2")
        edit.findViewById<android.view.View>(R.id.save_button).performClick()
        s.until("name saved") { s.me.name == "mika2" }
        // The editor closes once the server has answered.
        s.until("editor closed") { edit.isFinishing }
        assertEquals("mika2", s.me.name)
    }

    @Test
    fun aGalleryPickWithoutAPictureLeavesNoProgressOverThePicture() {
        val edit = openEditor()
        val fragment = edit.supportFragmentManager.findFragmentByTag(ProfileEditFragment.TAG) as ProfileEditFragment
        // The image menu's gallery answer (index 2), which brought back no picture.
        fragment.childFragmentManager.setFragmentResult("request_key_image_edit_menu", android.os.Bundle().apply { putInt("content", 2) })
        s.until("the failure toast") { ShadowToast.getTextOfLatestToast() == s.app.getString(R.string.error_user_failToUploadProfileImage_message) }
        assertFalse(fragment.binding.progressProfileImage.visibility == View.VISIBLE)
    }

    @Test
    fun addedNativeLanguageReachesTheServer() {
        val edit = openEditor()
        // Screens' user speaks English (US) (22) and learns Japanese (45).
        s.until("languages listed") { listOf(name(22), name(45)).all { it in s.texts(edit) } }
        val texts = s.texts(edit)
        for (title in listOf(R.string.profile_label_nativeLanguage, R.string.profile_label_learningLanguage, R.string.editProfile_label_name)) {
            assertTrue(edit.getString(title) in texts)
        }

        edit.findViewById<android.view.View>(R.id.button_add_native_language).performClick()
        val selector = s.build(LanguageSelectorActivity::class.java, shadowOf(edit).nextStartedActivityForResult.intent).setup()
        s.until("languages to choose") { name(1) in s.texts(selector.get()) }
        s.tap(selector.get().window.decorView, name(1))
        val levels = s.build(LevelSelectorActivity::class.java, shadowOf(selector.get()).nextStartedActivityForResult.intent).setup()
        val native = edit.getString(R.string.editProfile_label_learningLevel_id_5)
        s.until("levels to choose") { native in s.texts(levels.get()) }
        s.tap(levels.get().window.decorView, native)
        shadowOf(selector.get()).receiveResult(levels.get().intent, Activity.RESULT_OK, shadowOf(levels.get()).resultIntent)
        assertTrue(selector.get().isFinishing)
        shadowOf(edit).receiveResult(selector.get().intent, Activity.RESULT_OK, shadowOf(selector.get()).resultIntent)
        s.until("added language listed") { name(1) in s.texts(edit) }

        edit.findViewById<android.view.View>(R.id.save_button).performClick()
        s.until("language saved") { synchronized(s.server.store) { s.me.native.any { it.languageId == 1L } } }
    }

    @Test
    fun firstDialogAndLanguageSectionRead() {
        val edit = openEditor()
        val prompt = { edit.supportFragmentManager.findFragmentByTag("CountryRequirementDialogProfileEdit") as? DialogFragment }
        s.until("country dialog") { prompt()?.dialog?.isShowing == true }
        val dialog = prompt()!!.dialog!!.window!!.decorView
        val ok = dialog.findViewById<View>(R.id.ok_button)
        s.until("dialog laid out") { ok.height > 0 }
        val message = s.find(dialog) { it is TextView && it !== ok && it.isShown && it.text.isNotBlank() }!!
        assertTrue(message.bottom <= ok.top)

        s.until("languages listed") { name(22) in s.texts(edit) }
        val section = edit.findViewById<View>(R.id.fragment_container_native_languages)
        val (title, cards, add) = listOf(R.id.title_text, R.id.recycler_view, R.id.button_add_native_language).map { section.findViewById<View>(it) }
        s.until("section laid out") { add.height > 0 }
        assertTrue(title.bottom <= cards.top && cards.bottom <= add.top && s.texts(add).single().isNotBlank())
    }
}

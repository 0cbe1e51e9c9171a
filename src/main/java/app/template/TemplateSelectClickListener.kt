/*
 * Turns one numbered button action from TemplateSelectFragment into a template id passed to
 * selectTemplate. Actions 0, 3, 4 and 5 select right away, while the others act only after the
 * tutorial is finished and otherwise ignore the click. Action 2 also checks that the user has a
 * country, and if there is none it shows CountryRequirementDialog targeted at the fragment
 * instead.
 */
package app.template

import android.os.Bundle
import android.view.View
import app.audio.AppPreferences
import app.util.DialogHelper
import app.dialog.CountryRequirementDialog

/**
 * The fragment fixes the action when it wires each view; any value outside 0 to 9, for example 10,
 * falls to the else branch and selects template 4.
 */
internal class TemplateSelectClickListener(
    private val fragment: TemplateSelectFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.selectTemplate(0L)
            }
            1 -> if (AppPreferences.isTutorialFinished()) {
                fragment.selectTemplate(5L)
            }
            2 -> if (AppPreferences.isTutorialFinished()) {
                // The dialog is shown only when both are missing: countryId is 0 and the
                // interested-country list is empty; either one is enough to go straight to
                // template 6.
                if (fragment.
                        user
                            .wellknownCountry
                            .countryId == 0
                    && fragment.
                        user
                            .userInterestedCountries
                            .size <= 0
                ) {
                    val dialog = CountryRequirementDialog()
                    val extra = Bundle()
                    // The dialog gets the fragment as its target with request code 0 and an empty
                    // argument bundle.
                    dialog.setTargetFragment(fragment, 0)
                    dialog.arguments = extra
                    DialogHelper.showDialog(
                        dialog,
                        fragment.parentFragmentManager,
                        "CountryRequirementDialogComposeTypeSelect"
                    )
                } else {
                    fragment.selectTemplate(6L)
                }
            }
            3 -> {
                fragment.selectTemplate(0L)
            }
            4 -> {
                fragment.selectTemplate(11L)
            }
            5 -> {
                fragment.selectTemplate(12L)
            }
            6 -> if (AppPreferences.isTutorialFinished()) {
                fragment.selectTemplate(1L)
            }
            7 -> if (AppPreferences.isTutorialFinished()) {
                fragment.selectTemplate(13L)
            }
            8 -> if (AppPreferences.isTutorialFinished()) {
                fragment.selectTemplate(2L)
            }
            9 -> if (AppPreferences.isTutorialFinished()) {
                fragment.selectTemplate(3L)
            }
            else -> if (AppPreferences.isTutorialFinished()) {
                fragment.selectTemplate(4L)
            }
        }
    }

}

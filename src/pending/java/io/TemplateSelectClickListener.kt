/*
 * Turns a click on a template-picker view into a call to TemplateSelectFragment.selectTemplate,
 * choosing the template id from the code given at construction. Codes 0, 3, 4 and 5 always select
 * a template. Every other code acts only when AppPrefs.isTutorialFinished is true and otherwise
 * ignores the click.
 */
package io

import android.os.Bundle
import android.view.View
import app.util.DialogHelper
import app.audio.AppPrefs
import app.dialog.ComposeTypeSelectDialog

class TemplateSelectClickListener(private val fragment: TemplateSelectFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                fragment.selectTemplate(0)
            }
            1 -> if (AppPrefs.isTutorialFinished) {
                fragment.selectTemplate(5)
            }
            2 -> if (AppPrefs.isTutorialFinished) {
                // A user with country id 0 and no interested countries gets
                // ComposeTypeSelectDialog instead of a template. The dialog targets the fragment
                // with request code 0 and an empty arguments bundle.
                if (fragment.user.wellknownCountry.countryId == 0 && fragment.user.userInterestedCountries.size <= 0) {
                    val composeTypeDialog = ComposeTypeSelectDialog()
                    val args = Bundle()
                    composeTypeDialog.setTargetFragment(fragment, 0)
                    composeTypeDialog.arguments = args
                    DialogHelper.showDialog(composeTypeDialog, fragment.parentFragmentManager, "CountryRequirementDialogComposeTypeSelect")
                } else {
                    fragment.selectTemplate(6)
                }
            }
            3 -> {
                fragment.selectTemplate(0)
            }
            4 -> {
                fragment.selectTemplate(11)
            }
            5 -> {
                fragment.selectTemplate(12)
            }
            6 -> if (AppPrefs.isTutorialFinished) {
                fragment.selectTemplate(1)
            }
            7 -> if (AppPrefs.isTutorialFinished) {
                fragment.selectTemplate(13)
            }
            8 -> if (AppPrefs.isTutorialFinished) {
                fragment.selectTemplate(2)
            }
            9 -> if (AppPrefs.isTutorialFinished) {
                fragment.selectTemplate(3)
            }
            else -> if (AppPrefs.isTutorialFinished) {
                fragment.selectTemplate(4)
            }
        }
    }
}

/*
 * Invoking it refreshes the tabs and pager of the HomeFragment found under the tag "questionFeed"
 * and marks the country promotion and requirement popups as shown. It then emits true, and the
 * handler passed to c creates a CountrySettingFinishDialogComposeTypeSelect for the fragment and
 * passes it to a_2.b under its class-name tag.
 */
package com.bratetra.alrovio.ui.questioncomposerselect

import com.bratetra.alrovio.ui.common.dialog.CountrySettingFinishDialogComposeTypeSelect
import com.bratetra.alrovio.ui.home.HomeFragment
import com.bratetra.alrovio.util.PreferencesManager

import m.a_2

import n.H
import n.g.q
import n.w

class ComposerSelectFragmentOnActivityResultClosure3(val fragment: ComposerSelectFragment) : () -> Unit {
    override fun invoke() {
        w<Boolean>(q.a(w.OnSubscribe<Boolean> { subscriber: H<in Boolean> ->
            // refresh the tabs and pager of the question feed
            (fragment.requireActivity().supportFragmentManager.a("questionFeed") as HomeFragment).updateTabsAndPager()

            // mark the country promotion and requirement popups as shown
            PreferencesManager.setCountryPromoteShown(true)
            PreferencesManager.setCountryRequirementShown(true)

            // Emits true once, and the handler below ignores the value.
            subscriber.onNext(true)
        }))
            .c { _ ->
                // show dialog
                val dialog = CountrySettingFinishDialogComposeTypeSelect.newInstance(fragment)
                a_2.b(fragment, "requireActivity()", dialog, "CountrySettingFinishDialogComposeTypeSelect")
            }
    }
}

/*
 * Holds the network country ISO and the lowercased default-locale country. It reports no-trial
 * when either value matches its own list.
 */
package com.bratetra.alrovio.ui.introducepremium.domain

import android.content.Context

import com.bratetra.alrovio.util.extension.getNetworkCountryIso

import java.util.Locale

/**
 * 無料お試しプランが提供されない国について管理を担当する
 */
class TrialPlanSupport(val countryIso: String, val countryName: String) {

    fun isNoTrialPlan() = noTrialCountryIsos.contains(countryIso) || noTrialCountryNames.contains(countryName)

    companion object {
        val noTrialCountryIsos = listOf("vi", "id", "ru")
        val noTrialCountryNames = listOf("vn", "id", "ru")

        // Both values are read once, when create is called. A later locale or network change needs
        // a new instance.
        fun create(context: Context): TrialPlanSupport =
                TrialPlanSupport(context.getNetworkCountryIso(), Locale.getDefault().country.lowercase(Locale.getDefault()))
    }
}

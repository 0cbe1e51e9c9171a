/*
 * Renders another premium offer variant: it inflates its binding and sets the title to two string
 * resources joined with no separator. It has no pricing or billing logic, and binding is only set
 * once onCreateView runs.
 */
package com.bratetra.alrovio.ui.home.dialog.premium1month

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.DialogPremium1MonthAdCBinding

class TypeCRenderer : Renderer {
    lateinit var binding: DialogPremium1MonthAdCBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPremium1MonthAdCBinding.inflate(inflater, container, false)
        val context = binding.root.context

        binding.title.text = context.getString(R.string.premium_campaign_1_month_free_30_days) +
            context.getString(R.string.premium_campaign_1_month_free_days_text)

        return binding.root
    }
}

/*
 * Row holder that keeps the language selector binding for its root view.
 */
package app.profile.language

import databinding.IncludedLanguageSelectorBinding
import recycler.BaseViewHolder

class LanguageViewHolder(val binding: IncludedLanguageSelectorBinding) :
    BaseViewHolder(binding.root)

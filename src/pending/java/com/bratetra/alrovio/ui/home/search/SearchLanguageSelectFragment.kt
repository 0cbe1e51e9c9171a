/*
 * Builds a search-start screen in which a localized sentence is split around a token and shown as
 * centered bold TextViews, with a language spinner placed where the token was. The spinner lists
 * the languages from LanguageInfoManager.getSearchableLanguages that match the user's study
 * languages, the user's native languages or English (US). Choosing an item updates
 * selectedLanguageId and SearchPref.lastSelectedLanguageId. The start button opens SearchActivity
 * with that id.
 */
package com.bratetra.alrovio.ui.home.search

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.data.preference.SearchPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.databinding.FragmentSearchLanguageSelectBinding
import com.bratetra.alrovio.databinding.QuestionComposeLanguageSelectSpinnerBinding
import com.bratetra.alrovio.domain.SupportLocale
import com.bratetra.alrovio.ui.symero.LanguageInfoAdapter
import com.bratetra.alrovio.ui.search.SearchActivity

class SearchLanguageSelectFragment : Fragment() {
    // 選択中の言語ID（初期値は英語）
    private var selectedLanguageId = 22

    // ユーザーの学習言語 + ユーザーの母国語 + 英語
    private val searchableLanguages by lazy {
        // Being lazy, UserPref.user is first read when the spinner is built, and the list is then
        // reused by the adapter and the listener.
        createSearchableLanguages()
    }

    private lateinit var binding: FragmentSearchLanguageSelectBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchLanguageSelectBinding.inflate(inflater, container, false)
        // This must run after binding is assigned, because it adds views to
        // binding.languageSelectButtonContainer.
        setupSpinner(inflater)
        binding.startSearchButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                requireActivity().startActivity(SearchActivity.createIntent(requireContext(), selectedLanguageId))
            }
        })

        return binding.root
    }

    /**
     * 検索可能な言語
     */
    private fun createSearchableLanguages(): List<LanguageInfo> {
        val tmpSearchableLanguages = mutableListOf<LanguageInfo>()
        val user = UserPref.user
        // Ids that LanguageInfoManager.get returns null for are dropped before adding.
        user.studyLanguages.map { LanguageInfoManager.get(it.languageId) }.filterNotNull()
            .takeIf(Collection<LanguageInfo>::isNotEmpty)?.run {
                tmpSearchableLanguages.addAll(this)
            }
        user.nativeLanguages.map { LanguageInfoManager.get(it.languageId) }.filterNotNull()
            .takeIf(Collection<LanguageInfo>::isNotEmpty)?.run {
                tmpSearchableLanguages.addAll(this)
            }
        // English (US) is always added as a candidate, but it stays in the result only if the
        // searchable list also contains id 22.
        LanguageInfo(
            "22",
            "English (US)",
            "en-US",
            com.bratetra.alrovio.R.string.English_US,
            com.bratetra.alrovio.R.string.English_US,
            SupportLocale.EN
        ).also(tmpSearchableLanguages::add)

        // The result keeps the order of getSearchableLanguages, not the user's order. Candidates
        // that appear in both the study and native lists do not create duplicate entries. Ids are
        // compared as Ints, so a non-numeric id throws here.
        return LanguageInfoManager.getSearchableLanguages().filter { languageInfo ->
            tmpSearchableLanguages.any { it.id.toInt() == languageInfo.id.toInt() }
        }
    }

    private fun getInitialLanguageId(): Int {
        // A stored 0 means nothing was chosen yet. For example, with study languages 5 and 9 this
        // returns 5, and with no study languages it returns 22.
        return if (SearchPref.lastSelectedLanguageId == 0) {
            UserPref.user.studyLanguages.firstOrNull()?.languageId
                ?: 22
        } else {
            SearchPref.lastSelectedLanguageId
        }
    }

    private fun setupSpinner(inflater: LayoutInflater) {
        val findHtmlColon = ","
        val findToken = "[]"
        // 区切り文字で囲んだトークンを埋め込み、分割後にトークン位置へスピナーを差し込む
        val placeholder = "$findHtmlColon$findToken$findHtmlColon"
        getString(com.bratetra.alrovio.R.string.search_try_language_here, placeholder).split(findHtmlColon).forEach {
            // This skips the empty pieces that appear when the placeholder sits at the start or
            // end of the string.
            if (it.isBlank()) return@forEach
            when (it) {
                findToken -> addLanguageSelectButton(inflater)
                else -> addTextView(text = it)
            }
        }
    }

    private fun addLanguageSelectButton(inflater: LayoutInflater) {
        val languageSelectSpinnerBinding = QuestionComposeLanguageSelectSpinnerBinding.inflate(
            inflater, binding.languageSelectButtonContainer, false
        ).apply {
            root.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.gravity = Gravity.CENTER_HORIZONTAL
            }
        }
        binding.languageSelectButtonContainer.addView(languageSelectSpinnerBinding.root)

        languageSelectSpinnerBinding.languageSelectSpinner.also { spinner ->
            spinner.adapter = LanguageInfoAdapter(
                requireContext(), inflater, searchableLanguages.toTypedArray()
            )
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes searchableLanguages directly, which works because the
                    // adapter was built from the same list in the same order.
                    selectedLanguageId = searchableLanguages[position].id.toInt()
                    SearchPref.lastSelectedLanguageId = selectedLanguageId
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            var initialLanguageSpinnerPosition = 0
            // If several entries match, the last one wins. If the saved or default id is not in
            // the list, the spinner starts at position 0.
            searchableLanguages.forEachIndexed { index, languageInfo ->
                if (languageInfo.id.toInt() == getInitialLanguageId()) {
                    initialLanguageSpinnerPosition = index
                }
            }
            spinner.setSelection(initialLanguageSpinnerPosition)
        }
    }

    private fun addTextView(text: String) {
        // The fragment's context is available while onCreateView is running, which is where this
        // is called from.
        TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.gravity = Gravity.CENTER_HORIZONTAL
            }

            setTextColor(ContextCompat.getColor(context, com.bratetra.alrovio.R.color.black400))
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            // This keeps the current typeface family and applies bold style.
            setTypeface(typeface, Typeface.BOLD)
        }.apply { this.text = text }.also {
            binding.languageSelectButtonContainer.addView(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

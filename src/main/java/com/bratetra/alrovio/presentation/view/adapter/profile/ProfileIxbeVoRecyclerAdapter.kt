package com.bratetra.alrovio.presentation.view.adapter.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.response.Language
import ui.holder.LanguageListAdapter

/**
 * The profile's rows of the user's languages being learned: the rows of LanguageListAdapter (type 1) for the
 * languages of the profile response.
 */
class ProfileIxbeVoRecyclerAdapter(languages: List<Language>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val rows = LanguageListAdapter(languages.map(::toEntity), 1)

    override fun getItemCount(): Int = rows.itemCount

    override fun getItemViewType(position: Int): Int = rows.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        rows.onBindViewHolder(holder, position)

    /** Shows languages in place of the rows shown so far. */
    fun update(languages: List<Language>) {
        rows.languages = languages.map(::toEntity)
        notifyDataSetChanged()
    }

    private fun toEntity(language: Language) = LanguageEntity(
        id = language.id,
        languageId = language.languageId ?: 0,
        learningLevelId = language.learningLevelId ?: 0,
        isNative = language.isNative,
        qualityPoint = language.qualityPoint,
        qualityPointTopPercentage = language.qualityPointTopPercentage,
        relatedLanguageIds = language.relatedLanguageIds
    )
}

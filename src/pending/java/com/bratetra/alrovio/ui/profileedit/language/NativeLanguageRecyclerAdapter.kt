/*
 * Shows native languages as cards, each with an icon, a language name and a level label. Taps on a
 * card's language and level buttons go to the listener with that row's item and position. A
 * confirmed delete is published through deleteButtonSubject instead of going to the listener. The
 * delete button stays hidden unless more than one language is listed.
 */
package com.bratetra.alrovio.ui.profileedit.language

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView.a_2 as RecyclerViewAdapter
import androidx.recyclerview.widget.RecyclerView.w as RecyclerViewHolder

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.databinding.RowSignUpNativeLanguageCardBinding
import com.bratetra.alrovio.ui.profileedit.ProfileEditRepositoryImpl.Companion.LanguageParam
import com.bratetra.alrovio.util.extension.deletePopup
import com.bratetra.alrovio.util.extension.invisible
import com.bratetra.alrovio.util.extension.setIcomoonFont
import com.bratetra.alrovio.util.extension.visible

import n.i.c_2 as PublishSubject

class NativeLanguageRecyclerAdapter(
    val context: Context,
    var nativeLanguages: List<LanguageParam>,
    val listener: OnNativeLanguageRecyclerViewItemClickListener,
    val inflater: LayoutInflater = LayoutInflater.from(context)
) : RecyclerViewAdapter<NativeLanguageRecyclerAdapter.ViewHolder>() {
  override fun getItemCount() = nativeLanguages.size

  /**
   * Emits a row's LanguageParam from the deletePopup callback. Removing the item from
   * nativeLanguages is left to subscribers.
   */
  val deleteButtonSubject: PublishSubject<LanguageParam> = PublishSubject.j()

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val nativeLanguage = nativeLanguages[position]

    val textView = holder.binding.icNative
    textView.setIcomoonFont(R.string.ic_gl_ico_native)

    // An id that LanguageInfoManager does not know yields null, and the name text is then left
    // unset for this row.
    LanguageInfoManager[nativeLanguage.languageId]?.let {
      holder.binding.nativeLanguage.setText(it.resourceId)
    }
    holder.binding.nativeLanguageLevel.setText(getLevelText(nativeLanguage.level.toInt()))

    // The position is captured at bind time, so listeners receive the index the row had when it
    // was last bound.
    holder.binding.buttonLanguage.setOnClickListener {
      listener.onClickNativeLanguage(nativeLanguage, position)
    }

    holder.binding.buttonLanguageLevel.setOnClickListener {
      listener.onClickNativeLanguageLevel(nativeLanguage, position)
    }

    holder.binding.buttonDelete.setOnClickListener {
      it.deletePopup {
        deleteButtonSubject.onNext(nativeLanguage)
      }
    }

    // With a single language the delete button is hidden, so the last entry cannot be deleted from
    // its row.
    holder.setDeleteButtonVisibility(nativeLanguages.size > 1)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeLanguageRecyclerAdapter.ViewHolder {
    // Inflated without a parent and not attached, because the RecyclerView attaches the root
    // itself.
    val binding = RowSignUpNativeLanguageCardBinding.inflate(LayoutInflater.from(parent.context), null, false)
    return ViewHolder(binding)
  }

  /**
   * Maps a level to a label resource. Levels 5 and 6 have their own labels; any other level, such
   * as 3, falls back to the level-5 label.
   */
  fun getLevelText(level: Int) = when(level) {
    5 -> R.string.editProfile_label_learningLevel_id_5
    6 -> R.string.editProfile_label_learningLevel_id_6
    else -> R.string.editProfile_label_learningLevel_id_5
  }

  class ViewHolder(val binding: RowSignUpNativeLanguageCardBinding) : RecyclerViewHolder(binding.root) {

    fun setDeleteButtonVisibility (hasManyItem: Boolean) {
      if (hasManyItem) {
        binding.buttonDelete.visible()
      } else {
        binding.buttonDelete.invisible()
      }
    }
  }
}

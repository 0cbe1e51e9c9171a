/*
 * Shows the user's native languages as cards during sign-up, one row per entry in nativeLanguages.
 * Each bound row looks up its display name through LanguageInfoManager and maps its level id to a
 * label. Delete, level and language taps are passed back to SignUpNativeLanguageSelectView, which
 * makes the actual changes. A new list arrives through setLanguages, which redraws every row and
 * posts a LanguageChangedEvent.
 */
package com.bratetra.alrovio.ui.signup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.databinding.RowSignUpNativeLanguageCardBinding
import com.bratetra.alrovio.util.extension.deletePopup
import com.bratetra.alrovio.util.extension.invisible
import com.bratetra.alrovio.util.extension.setIcomoonFont
import com.bratetra.alrovio.util.extension.visible

import org.greenrobot.eventbus.EventBus

class SignUpNativeLanguageRecyclerAdapter constructor(
  val context: Context,
  var nativeLanguages: List<LanguageEntity>,
  val view: SignUpNativeLanguageSelectView,
  val inflater: LayoutInflater = LayoutInflater.from(context)
) : RecyclerView.Adapter<SignUpNativeLanguageRecyclerAdapter.ViewHolder>() {
  class ViewHolder(val binding: RowSignUpNativeLanguageCardBinding) : RecyclerView.ViewHolder(binding.root)

  override fun getItemCount(): Int {
    return nativeLanguages.size
  }

  /**
   * Shows delete only when more than one language is listed. With a single row the button is
   * hidden, so that language can't be removed from here.
   */
  fun setDeleteButtonVisibility(holder: ViewHolder) {
    if (itemCount > 1) {
      holder.binding.buttonDelete.visible()
    } else {
      holder.binding.buttonDelete.invisible()
    }
  }

  /**
   * Replaces the list wholesale rather than diffing, so every row rebinds and recomputes its
   * delete button from the new count. The event is posted after the adapter already holds the new
   * list.
   */
  fun setLanguages(nativeLanguages: List<LanguageEntity>) {
    this.nativeLanguages = nativeLanguages
    notifyDataSetChanged()
    EventBus.getDefault().post(LanguageChangedEvent())
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val learningLanguage = nativeLanguages[position]
    setDeleteButtonVisibility(holder)
    holder.binding.icNative.setIcomoonFont(R.string.ic_gl_ico_native)

    // Rows whose language id is unknown to LanguageInfoManager show an empty name.
    val languageEntity = LanguageInfoManager.get(learningLanguage.languageId)
    if (languageEntity != null) {
      holder.binding.nativeLanguage.setText(languageEntity.resourceId)
    } else {
      holder.binding.nativeLanguage.text = ""
    }
    holder.binding.nativeLanguageLevel.setText(getLevelText(learningLanguage.learningLevelId.toInt()))
    holder.binding.buttonDelete.setOnClickListener {
      it.deletePopup {
        view.onClickDeleteButton(learningLanguage)
      }
    }
    holder.binding.buttonLanguageLevel.setOnClickListener {
      view.onClickLevel(learningLanguage)
    }
    holder.binding.buttonLanguage.setOnClickListener {
      view.onClickLanguage(learningLanguage)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = RowSignUpNativeLanguageCardBinding.inflate(inflater, parent, false)
    return ViewHolder(binding)
  }

  /**
   * Only levels 5 and 6 get distinct labels. Any other id falls back to the level-5 label, so a
   * level of 3 shows the same text as 5.
   */
  fun getLevelText(level: Int): Int {
    return when (level) {
      5 -> {
        R.string.editProfile_label_learningLevel_id_5
      }
      6 -> {
        R.string.editProfile_label_learningLevel_id_6
      }
      else -> {
        R.string.editProfile_label_learningLevel_id_5
      }
    }
  }
}

/*
 * Drives a RecyclerView in one of three modes chosen by the constructor: suggestions under a
 * header row, native languages, or language levels. Every overridden method branches on mType to
 * count rows, create holders and bind them. The untyped fields items, auxiliary and dataSource
 * hold different objects in each mode and are cast back on each use, so a constructor and its
 * branches must agree.
 */
package app.menu

import android.content.Context
import android.support.v4.media.session.GeneralUtils
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageLevel
import app.language.LanguageLevelViewHolder
import app.country.LanguageRegistry
import app.listeners.NativeLanguageItem
import app.feed2.ClickDispatcher
import app.profile.language.LanguageItemClickListener
import app.profile.language.LanguageViewHolder
import app.profile.language.NativeLanguageFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity
import databinding.IncludedLanguageSelectorBinding
import app.binding.TitleFrameBinding
import executors.ViewUtils
import io.reactivex.rxjava3.subjects.PublishSubject

class SelectorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Set to 0 for suggestions, 1 for native languages and 2 for language levels. Any value other
   * than 0 or 1 takes the level branches.
   */
  val mType: Int
  /**
   * Holds the suggestion strings in mode 0, the native language items in mode 1, and the level
   * selector activity in mode 2, which receives level row clicks.
   */
  var items: Any
  val auxiliary: Any
  /**
   * The suggestion view holders read this as their click listener. It holds a PublishSubject in
   * mode 1 and the level list in mode 2.
   */
  var dataSource: Any? = null

  /**
   * Row 0 is the header, so rows are offset by one. Position 0 gives an empty string, and position
   * 3 gives the third suggestion.
   */
  fun getSuggestion(position: Int): String {
    return if (position < 1) "" else (items as List<String>).get(position - 1)
  }

  constructor(context: Context, suggestions: List<String>) {
    mType = 0
    items = suggestions
    auxiliary = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
  }

  constructor(
    context: Context,
    nativeLanguages: List<NativeLanguageItem>,
    listener: NativeLanguageFragment
  ) {
    mType = 1
    LayoutInflater.from(context)
    items = nativeLanguages
    auxiliary = listener
    dataSource = PublishSubject.create<Any>()
  }

  constructor(
    context: LevelSelectorActivity,
    listener: LevelSelectorActivity,
    levelList: ArrayList<LanguageLevel>
  ) {
    mType = 2
    auxiliary = LayoutInflater.from(context)
    items = listener
    dataSource = levelList
  }

  override fun onCreateViewHolder(
    viewGroup: ViewGroup,
    i: Int
  ): RecyclerView.ViewHolder {
    // Mode 0 picks its layout from the view type. Mode 1 always inflates a language card, and any
    // other mode falls through to the level row.
    when (mType) {
      0 -> {
        var layoutInflater = auxiliary as LayoutInflater
        // Type 0 is the header row holding the delete button, type 1 a suggestion row
        if (i == 0) {
          return DeleteViewHolder(
              this, layoutInflater.inflate(
              R.layout.recycler_row_suggestion_header, viewGroup,
              false
              )
          )
        }
        if (i == 1) {
          return SuggestionViewHolder(
              this, layoutInflater.inflate(
              R.layout.recycler_row_suggestion, viewGroup,
              false
              )
          )
        }
        throw RuntimeException(
            "there is no type that matches the type "
                .plus(i)
                .plus(" + make sure your using types correctly")
        )
      }
      1 -> {
        return LanguageViewHolder(
            DataBindingUtil.inflate<IncludedLanguageSelectorBinding>(
                LayoutInflater.from(
                viewGroup.context
                ), R.layout.row_native_language_card, viewGroup, false
            )
        )
      }
    }
    return LanguageLevelViewHolder(
        DataBindingUtil.inflate<TitleFrameBinding>(
            auxiliary as LayoutInflater, R.layout.list_row_language_level, viewGroup, false
        )
    )
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    when (mType) {
      0 -> {
        if (holder is SuggestionViewHolder) {
          holder.suggestionText.setText(getSuggestion(position))
        } else if (holder is DeleteViewHolder) {
          // The delete button shows only if at least one suggestion is non-empty. An empty list or
          // ["", ""] hides it, while ["", "a"] shows it.
          var z = true
          for (it in items as List<String>) {
            if (!TextUtils.isEmpty(it)) z = false
          }
          holder.deleteButton.visibility = if (z) View.GONE else View.VISIBLE
        }
      }
      1 -> {
        var languageViewHolder = holder as LanguageViewHolder
        var nativeLanguageItem = (items as List<NativeLanguageItem>).get(position)
        var binding = languageViewHolder.binding
        var textView = binding.icNative
        var textView2 = binding.levelText
        var textView3 = binding.nameText
        var textView4 = binding.buttonDelete
        // Restores full opacity on the level text and icon so a recycled row does not keep an
        // alpha set on it earlier.
        textView2.setAlpha(1.0f)
        binding.levelIcon.setAlpha(1.0f)
        GeneralUtils.setIconText(textView, R.string.ic_gl_ico_native)
        var lookup =
          LanguageRegistry.getLanguageByLong(nativeLanguageItem.languageId)
        if (lookup != null) {
          textView3.setText(lookup.resourceId)
        } else {
          textView3.setText("")
        }
        // Level 6 gets its own label. Level 5 and every other value use the level 5 label.
        when (nativeLanguageItem.level.toInt()) {
          5 -> textView2.setText(R.string.editProfile_label_learningLevel_id_5)
          6 -> textView2.setText(R.string.editProfile_label_learningLevel_id_6)
          else -> textView2.setText(R.string.editProfile_label_learningLevel_id_5)
        }
        // Both buttons get the same item and are told apart by the last argument: 0 for decrease,
        // 1 for increase.
        binding.decreaseButton.setOnClickListener(
            LanguageItemClickListener(
            this,
            nativeLanguageItem,
            0
            )
        )
        binding.increaseButton.setOnClickListener(
            LanguageItemClickListener(
            this,
            nativeLanguageItem,
            1
            )
        )
        ViewUtils.show(textView4)
        textView4.setOnClickListener(
            LanguageItemClickListener(
            this, nativeLanguageItem
            )
        )
        // With one language the delete button is hidden. With two or more it is shown on each row,
        // which decides the final visibility after the show call above.
        if ((items as List<NativeLanguageItem>).size > 1) {
          ViewUtils.show(textView4)
        } else {
          ViewUtils.hide(textView4)
        }
      }
      else -> {
        var languageLevelViewHolder = holder as LanguageLevelViewHolder
        var languageLevel = (dataSource as ArrayList<LanguageLevel>).get(position)
        var binding2 = languageLevelViewHolder.binding
        var int = languageLevel.id
        var textView5 = binding2.title
        var textView6 = binding2.subtitle
        // Clears any drawable a recycled row carried, since only levels 1 to 4 set one again
        // below.
        textView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        if (int == 1 || int == 2 || int == 3 || int == 4) {
          if (languageLevel.stepIconResId != null) {
            var intValue = languageLevel.stepIconResId!!.toInt()
            // In a right-to-left layout the icon goes left, and it goes right
            // otherwise, which is always the end side.
            if (binding2.root.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
              textView5.setCompoundDrawablesWithIntrinsicBounds(
                      intValue,
              0, 0, 0
              )
            } else {
              textView5.setCompoundDrawablesWithIntrinsicBounds(
                      0,
              0, intValue, 0
              )
            }
            textView5.compoundDrawablePadding = 16
          }
        }
        textView5.setText(languageLevel.levelResId)
        // Levels 1 to 4 show a subtitle, whose text is set only when a description exists. Any
        // other id, such as 5, hides it.
        if (int == 1 || int == 2 || int == 3 || int == 4) {
          textView6.setVisibility(View.VISIBLE)
          if (languageLevel.levelDescriptionResId != null) textView6.setText(
                  languageLevel.levelDescriptionResId!!
                      .toInt()
          )
        } else {
          textView6.setVisibility(View.GONE)
        }
        // The click passes the level id to the activity held in items, so it knows which level row
        // was picked.
        binding2.container.setOnClickListener(
            ClickDispatcher(
            items as LevelSelectorActivity, int, 7
            )
        )
      }
    }
  }

  override fun getItemViewType(i: Int): Int {
    return when (mType) {
      // Maps position 0 to view type 0, the header, and every later position to type 1. For i = 0,
      // 1 xor 1 = 0; for i = 4, 0 xor 1 = 1.
      0 ->
        (if (i == 0) 1 else 0) xor 1
      else -> super.getItemViewType(i)
    }
  }

  override fun getItemCount(): Int {
    when (mType) {
      // Adds one row for the header, so three suggestions give four rows.
      0 -> return (items as List<String>).size + 1
      1 -> return (items as List<NativeLanguageItem>).size
      else -> return (dataSource as ArrayList<LanguageLevel>).size
    }
  }
}

/*
 * Lets the user pick a language level from a list chosen by the intent action. Five study actions
 * give four levels, ids 1 to 4, each with a description and a step drawable. Five native actions
 * give two levels, ids 5 and 6, with neither. Any other or missing action gives an empty list. The
 * same native actions hide the level description button; every other action shows it with a click
 * handler. The activity implements LevelSelectorListener and passes itself to the adapter.
 */
package com.bratetra.alrovio.ui.languageselector

import app.menu.SelectorAdapter
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.messaging.ActivityWithToolbar
import app.campaign.ClickHandler
import com.bratetra.alrovio.R
import databinding.ActivityLevelSelectorBinding
import app.language.LanguageLevel
import selector.LevelSelectorListener

class LevelSelectorActivity : ActivityWithToolbar(), LevelSelectorListener {

    /**
     * The first access sets the content view; onCreate reads it right after super.
     */
    val binding: ActivityLevelSelectorBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_level_selector)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the content view before anything else
        binding

        setToolbar(binding.toolbarLevelSelector)
        actionBarHelper?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.languages_learningLevel_navigation_title)
        }

        binding.recyclerViewLevelSelectorLevels.layoutManager = LinearLayoutManager(this)

        // A null action becomes "", so it falls to the else branch and the list is empty.
        val items: ArrayList<LanguageLevel> = when (intent.action ?: "") {
            "REQUEST_SELECT_STUDY_LANGUAGE_LEVEL", "REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE_LEVEL", "REQUEST_CHANGE_ADDED_STUDY_LANGUAGE_LEVEL", "REQUEST_SELECT_LANGUAGE_LEVEL_SIGN_UP_STUDY", "REQUEST_CHANGE_LANGUAGE_LEVEL_SIGN_UP_STUDY" -> {
                arrayListOf(
                    LanguageLevel(1, R.string.editProfile_label_learningLevel_id_1, R.string.languages_learningLevel_description_beginner, R.drawable.step01),
                    LanguageLevel(2, R.string.editProfile_label_learningLevel_id_2, R.string.languages_learningLevel_description_beginner_intermediate, R.drawable.step02),
                    LanguageLevel(3, R.string.editProfile_label_learningLevel_id_3, R.string.languages_learningLevel_description_intermediate, R.drawable.step03),
                    LanguageLevel(4, R.string.editProfile_label_learningLevel_id_4, R.string.languages_learningLevel_description_advanced, R.drawable.step04)
                )
            }
            "REQUEST_SELECT_NATIVE_LANGUAGE_LEVEL", "REQUEST_CHANGE_EXISTED_NATIVE_LANGUAGE_LEVEL", "REQUEST_CHANGE_ADDED_NATIVE_LANGUAGE_LEVEL", "REQUEST_SELECT_LANGUAGE_LEVEL_SIGN_UP_NATIVE", "REQUEST_CHANGE_LANGUAGE_LEVEL_SIGN_UP_NATIVE" -> {
                // The two native levels pass null for description and drawable.
                arrayListOf(
                    LanguageLevel(5, R.string.editProfile_label_learningLevel_id_5, null, null),
                    LanguageLevel(6, R.string.editProfile_label_learningLevel_id_6, null, null)
                )
            }
            else -> arrayListOf()
        }

        // The activity is passed twice, once as the LevelSelectorListener it implements.
        binding.recyclerViewLevelSelectorLevels.adapter = SelectorAdapter(this, this, items)

        // Lists the same five native actions as above; an unknown or missing action still shows
        // the button, even with an empty list.
        when (intent.action ?: "") {
            "REQUEST_SELECT_NATIVE_LANGUAGE_LEVEL", "REQUEST_CHANGE_EXISTED_NATIVE_LANGUAGE_LEVEL", "REQUEST_CHANGE_ADDED_NATIVE_LANGUAGE_LEVEL", "REQUEST_SELECT_LANGUAGE_LEVEL_SIGN_UP_NATIVE", "REQUEST_CHANGE_LANGUAGE_LEVEL_SIGN_UP_NATIVE" -> {
                binding.buttonLevelDescription.visibility = View.GONE
            }
            else -> {
                binding.buttonLevelDescription.visibility = View.VISIBLE
                binding.buttonLevelDescription.setOnClickListener(ClickHandler(this, 26))
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closes without a result and reports the navigation as handled.
        finish()
        return true
    }
}

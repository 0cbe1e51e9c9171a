/*
 * Shows the first screen of question creation inside a toolbar layout, and picks one of two
 * fragments from the intent extras and the tutorial state. Until the tutorial is finished, or when
 * no question type arrives, template selection is shown. Otherwise question creation opens
 * directly with the type and the promotion flag. The fragment is placed only on a fresh start,
 * because after recreation the fragment manager restores it.
 */
package com.bratetra.alrovio.ui.symero

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.audio.AppPreferences
import app.messaging.ActivityWithToolbar
import app.purchase.QuestionCreateFragment
import question.QuestionType
import app.result.AppRouter
import app.template.TemplateSelectFragment
import app.template.TemplateSelectListener
import com.bratetra.alrovio.R
import app.binding.ToolbarActivityBinding

class QuestionCreateActivity : ActivityWithToolbar(), TemplateSelectListener {
    /**
     * Lazy, so the layout is inflated and set as content on first access, which is the
     * setupToolbar call in onCreate.
     */
    private val binding by lazy { DataBindingUtil.setContentView<ToolbarActivityBinding>(this, R.layout.question_create_activity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar)

        if (savedInstanceState == null) {
            val type = intent.getSerializableExtra("questionType") as? QuestionType
            // A missing extra gives false; a value of any other type would make this cast throw.
            val isQuestionPromotion = intent.extras?.get("is_question_promotion") as Boolean? ?: false
            // The log info is read but not handed on to the fragment.
            intent.getSerializableExtra("log_info")
            val fragment = if (!AppPreferences.isTutorialFinished()) {
                TemplateSelectFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("questionType", type)
                    }
                }
            } else if (type == null) {
                TemplateSelectFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("questionType", null)
                    }
                }
            } else {
                QuestionCreateFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("questionType", type)
                        putBoolean("is_question_promotion", isQuestionPromotion)
                        putSerializable("log_info", null)
                    }
                }
            }
            AppRouter.replaceFragment(
                supportFragmentManager, R.id.container,
                fragment, QuestionCreateFragment::class.java.simpleName, false
            )
        }
    }
}

/*
 * Builds QuestionOptionFragment from the start intent's extras on a fresh start. The required
 * dispatch mode chooses which params entity the "question_param" JSON is parsed into: post params
 * for POST, edit params for EDIT. When either the mode or the parsed params are missing, the
 * screen shows a common error toast and finishes. The params are then serialized back to JSON and
 * passed on as a string argument, together with the question type, the mode and the
 * unregistered-language flag.
 */
package com.bratetra.alrovio.ui.questionoption

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.callbacks2.DispatchMode
import app.questionoption.QuestionOptionFragment
import app.messaging.ActivityWithToolbar
import com.google.gson.Gson
import app.binding.ToolbarActivityBinding
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AttachableEntity
import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import com.bratetra.alrovio.data.entity.QuestionPostParamsEntity
import question.QuestionType

class QuestionOptionActivity : ActivityWithToolbar() {

    /**
     * Lazy, so the content view is set on its first access, in onCreate, before the toolbar is
     * used.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ToolbarActivityBinding>(this, R.layout.activity_question_option)
    }

    //region Activity summary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        // Only on first creation. After recreation the fragment manager restores the fragment with
        // its arguments.
        savedInstanceState ?: run {
            // The as? cast gives null when the extra is missing or of another type, and that null
            // is passed to the fragment unchanged.
            val questionType = intent.getSerializableExtra("questionType") as? QuestionType
            intent.getSerializableExtra("log_info")
            val questionTypeMode = intent.getSerializableExtra("question_mode") as? DispatchMode

            // The mode is required: without it the params class cannot be chosen, so the screen
            // closes.
            if (questionTypeMode == null) {
                Toast.makeText(this, R.string.error_common_message, Toast.LENGTH_SHORT).show()
                finish()
                return
            }

            // The mode decides the target class. The same JSON extra is read either way, so it has
            // to match the class that fits the mode.
            val questionParams: AttachableEntity? = when (questionTypeMode) {
                DispatchMode.POST -> {
                    Gson().fromJson(
                        intent.getStringExtra("question_param").orEmpty(),
                        QuestionPostParamsEntity::class.java
                    )
                }
                DispatchMode.EDIT -> {
                    Gson().fromJson(
                        intent.getStringExtra("question_param").orEmpty(),
                        QuestionEditParamsEntity::class.java
                    )
                }
            }

            // Without the question's parameters (a missing or empty extra parses to null) the
            // screen has nothing to edit, so it closes as for a missing mode.
            if (questionParams == null) {
                Toast.makeText(this, R.string.error_common_message, Toast.LENGTH_SHORT).show()
                finish()
                return
            }

            // Defaults to false when the caller does not set the extra.
            val isUnregisteredLanguage = intent.getBooleanExtra("is_unregistered_language", false)

            QuestionOptionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("questionType", questionType)
                    putSerializable("log_info", null)
                    putSerializable("question_mode", questionTypeMode)
                    // Only the JSON string is stored, so the fragment must parse it again with the
                    // class that matches "question_mode".
                    putSerializable("question_param", Gson().toJson(questionParams))
                    putBoolean("is_unregistered_language", isUnregisteredLanguage)
                }
            }.also { fragment ->
                val transaction = supportFragmentManager.beginTransaction()
                // The fragment can be looked up later by its class's simple name.
                transaction.replace(R.id.container, fragment, QuestionOptionFragment::class.java.simpleName)
                transaction.commit()
            }
        }
    }

    //endregion
}

package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.databinding.DialogSurveyRequestBinding

class SurveyRequestDialog : DialogFragment() {

    /** The survey page: the "user_survey" checklist entry's link (CheckListSync stores it on the application). */
    val lazyModel = lazy { AppController.instance.surveyLink ?: "" }
    private lateinit var binding: DialogSurveyRequestBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned here because onViewCreated, which always runs after this, reads it.
        binding = DialogSurveyRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both buttons share one listener class. 0 marks the positive button, which opens the
        // survey, and 1 the negative one, which puts it on the not-now list.
        binding.negativeButton.setOnClickListener(ContactOptionClickListener(this, 1))
        binding.positiveButton.setOnClickListener(ContactOptionClickListener(this, 0))
    }
}

package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.error.ErrorMapper
import com.bratetra.alrovio.databinding.DialogSurveyRequestBinding

class SurveyRequestDialog : DialogFragment() {

    val lazyModel = lazy { ErrorMapper() }
    private lateinit var binding: DialogSurveyRequestBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned here because onViewCreated, which always runs after this, reads it.
        binding = DialogSurveyRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both buttons share one listener class. 0 marks the negative button and 1 the positive
        // one, so the listener can tell them apart.
        binding.negativeButton.setOnClickListener(SurveyRequestClickListener(this, 0))
        binding.positiveButton.setOnClickListener(SurveyRequestClickListener(this, 1))
    }
}

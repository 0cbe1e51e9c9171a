package com.bratetra.alrovio.ui.questiondetail

// Default click handler that does nothing
object QuestionDetailOptionDialogMenuAdapterOnClickClosure : (QuestionDetailOptionDialog.Action) -> Unit {
    override fun invoke(it: QuestionDetailOptionDialog.Action) {
    }
}

package app.questiondetail;

import app.audio.AudioPlayerManager;
import androidx.lifecycle.ViewModelKt;
import app.audio.CountdownTimer;

import kotlin.jvm.functions.Function0;

/**
 * Builds objects tied to one question detail view model; kind 0 makes its audio player manager,
 * any other kind its countdown timer.
 */
public final class ViewModelFactoryProvider implements Function0 {

    public final int kind;
    public final QuestionDetailViewModel viewModel;

    public ViewModelFactoryProvider(QuestionDetailViewModel questionDetailViewModel, int i) {
        this.kind = i;
        this.viewModel = questionDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                QuestionDetailViewModel questionDetailViewModel = this.viewModel;
                // The manager shares the view model's HTTP client and gets a value derived from
                // the view model.
                return new AudioPlayerManager(questionDetailViewModel.okHttpClient, ViewModelKt.getViewModelScope(questionDetailViewModel));
            default:
                return new CountdownTimer(ViewModelKt.getViewModelScope(this.viewModel));
        }
    }
}

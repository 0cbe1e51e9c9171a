/*
 * Creates an audio helper for a QuestionDetailViewModel, chosen by the index fixed at
 * construction. Index 0 builds an AudioPlayerManager, and any other index builds a CountdownTimer
 * over the same view model.
 */
package app.answer2;

import app.audio.AudioPlayerManager;
import app.audio.CountdownTimer;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactorySupplier implements Function0 {
    public final int index;
    public final QuestionDetailViewModel viewModel;

    public ViewModelFactorySupplier(QuestionDetailViewModel questionDetailViewModel, int index) {
        this.index = index;
        this.viewModel = questionDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                QuestionDetailViewModel questionDetailViewModel = this.viewModel;
                // Reuses the view model's okHttpClient and passes the view model through
                // androidx.lifecycle.z0_2.h. Each call creates a new manager.
                return new AudioPlayerManager(questionDetailViewModel.okHttpClient, androidx.lifecycle.z0_2.h(questionDetailViewModel));
            }
            default:
                return new CountdownTimer(this.viewModel);
        }
    }
}

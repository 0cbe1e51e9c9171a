package answer;

import androidx.lifecycle.b1_2;

import kotlin.jvm.functions.Function0;

import app.audio.AudioPlaybackManager;

import app.audio.QuestionItemState;

public final class ViewModelInitializer implements Function0<Object> {
    public final int getValue;
    public final ApiViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.getValue) {
            case 0:
                ApiViewModel apiViewModel = this.viewModel;
                return new AudioPlaybackManager(apiViewModel.okHttpClient, b1_2.h(apiViewModel));
            default:
                return new QuestionItemState(b1_2.h(this.viewModel));
        }
    }

    public ViewModelInitializer(ApiViewModel apiViewModel, int i) {
        this.getValue = i;
        this.viewModel = apiViewModel;
    }
}

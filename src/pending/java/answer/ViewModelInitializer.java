/*
 * Creates, on every call, a new helper tied to an ApiViewModel's coroutine scope: selector 0
 * builds an AudioPlaybackManager that also uses the view model's okHttpClient, any other selector
 * a CountdownTimer.
 */
package answer;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function0;

import app.audio.AudioPlaybackManager;

import app.audio.CountdownTimer;

public final class ViewModelInitializer implements Function0<Object> {
    public final int getValue;
    public final ApiViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.getValue) {
            case 0:
                ApiViewModel apiViewModel = this.viewModel;
                return new AudioPlaybackManager(apiViewModel.okHttpClient, ViewModelKt.getViewModelScope(apiViewModel));
            // Negative selectors and all values above 0 reach this branch.
            default:
                return new CountdownTimer(ViewModelKt.getViewModelScope(this.viewModel));
        }
    }

    public ViewModelInitializer(ApiViewModel apiViewModel, int i) {
        this.getValue = i;
        this.viewModel = apiViewModel;
    }
}

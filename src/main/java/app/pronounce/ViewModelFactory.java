/*
 * Supplies helpers tied to an HttpViewModel's viewModelScope. Kind 0 builds an AudioPlayerManager
 * that also gets the view model's OkHttp client, and any other kind builds a CountdownTimer. Each
 * invoke makes a new instance.
 */
package app.pronounce;

import androidx.lifecycle.ViewModelKt;

import app.audio.AudioPlayerManager;
import app.audio.CountdownTimer;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactory implements Function0 {

    public final int kind;

    public final HttpViewModel viewModel;

    public ViewModelFactory(HttpViewModel httpViewModel, int kind) {
        this.kind = kind;
        this.viewModel = httpViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HttpViewModel httpViewModel = this.viewModel;
                return new AudioPlayerManager(httpViewModel.okHttpClient, ViewModelKt.getViewModelScope(httpViewModel));
            default:
                return new CountdownTimer(ViewModelKt.getViewModelScope(this.viewModel));
        }
    }
}

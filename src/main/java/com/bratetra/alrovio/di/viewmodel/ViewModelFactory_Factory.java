/*
 * Dagger's provider of ViewModelFactory for a view model type VM. create wraps the view model's
 * provider, and get builds a new factory through newInstance each time it is called.
 */
package com.bratetra.alrovio.di.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger's factory of ViewModelFactory: a new factory over the view model's provider each time. */
public final class ViewModelFactory_Factory<VM extends ViewModel> implements Factory<ViewModelFactory<VM>> {
    private final Provider<VM> viewModelProvider;

    public ViewModelFactory_Factory(Provider<VM> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ViewModelFactory<VM> get() {
        // Nothing is cached: two calls give two factories that share the one view model provider.
        return newInstance(viewModelProvider);
    }

    public static <VM extends ViewModel> ViewModelFactory_Factory<VM> create(Provider<VM> viewModelProvider) {
        return new ViewModelFactory_Factory<>(viewModelProvider);
    }

    public static <VM extends ViewModel> ViewModelFactory<VM> newInstance(Provider<VM> viewModel) {
        return new ViewModelFactory<>(viewModel);
    }
}

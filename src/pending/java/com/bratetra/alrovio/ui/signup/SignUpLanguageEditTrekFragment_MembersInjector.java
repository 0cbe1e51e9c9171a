/*
 * Fills the viewModelFactory field of a SignUpLanguageEditTrekFragment with a ViewModelFactory for
 * SignUpViewModel. The injector keeps a provider, and each injectMembers call takes one factory
 * from it and writes it through injectViewModelFactory. That setter can also be called directly
 * with a factory the caller already has.
 */
package com.bratetra.alrovio.ui.signup;

import com.bratetra.alrovio.di.viewmodel.ViewModelFactory;

import cl.Provider;

import yj.MembersInjector;

public final class SignUpLanguageEditTrekFragment_MembersInjector implements MembersInjector<SignUpLanguageEditTrekFragment> {
    private final Provider<ViewModelFactory<SignUpViewModel>> viewModelFactoryProvider;

    public SignUpLanguageEditTrekFragment_MembersInjector(
            Provider<ViewModelFactory<SignUpViewModel>> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<SignUpLanguageEditTrekFragment> create(
            Provider<ViewModelFactory<SignUpViewModel>> viewModelFactoryProvider) {
        return new SignUpLanguageEditTrekFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(SignUpLanguageEditTrekFragment instance,
            ViewModelFactory<SignUpViewModel> viewModelFactory) {
        // Assigns the field directly, so the field must be reachable from this package. Nothing
        // checks for null.
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(SignUpLanguageEditTrekFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}

/*
 * Builds a QuestionOptionViewModel on each get call. It takes a QuestionOptionRepository and a
 * UserRepository from the two stored suppliers and passes them to the module's
 * provideQuestionOptionViewModel. The static create method and the constructor bind the same three
 * values. The static provideQuestionOptionViewModel makes the actual module call, so it can run
 * without a factory instance.
 */
package com.bratetra.alrovio.ui.questionoption.di;

import com.bratetra.alrovio.domain.model.UserRepository;
import com.bratetra.alrovio.ui.questionoption.QuestionOptionViewModel;
import com.bratetra.alrovio.ui.questionoption.data.QuestionOptionRepository;

import h.i.a1.l_2;

import m.a.a;

public final class QuestionOptionModule_ProvideQuestionOptionViewModelFactory
        implements a {
    public final QuestionOptionModule module;
    public final a<QuestionOptionRepository> repositoryProvider;
    public final a<UserRepository> userRepositoryProvider;

    public QuestionOptionModule_ProvideQuestionOptionViewModelFactory(
            QuestionOptionModule module,
            a<QuestionOptionRepository> repositoryProvider,
            a<UserRepository> userRepositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public QuestionOptionViewModel get() {
        // Both suppliers are read again on every call, while the same module is reused. Whether
        // repositories are shared therefore depends on the suppliers.
        return provideQuestionOptionViewModel(
                this.module, this.repositoryProvider.get(), this.userRepositoryProvider.get());
    }

    public static QuestionOptionViewModel provideQuestionOptionViewModel(
            QuestionOptionModule instance, QuestionOptionRepository repository, UserRepository userRepository) {
        QuestionOptionViewModel model = instance.provideQuestionOptionViewModel(repository, userRepository);
        // The model goes to l_2.m with a message about null results, and the same reference is
        // returned afterwards.
        l_2.m(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

    public static QuestionOptionModule_ProvideQuestionOptionViewModelFactory create(
            QuestionOptionModule module,
            a<QuestionOptionRepository> repositoryProvider,
            a<UserRepository> userRepositoryProvider) {
        return new QuestionOptionModule_ProvideQuestionOptionViewModelFactory(
                module, repositoryProvider, userRepositoryProvider);
    }
}

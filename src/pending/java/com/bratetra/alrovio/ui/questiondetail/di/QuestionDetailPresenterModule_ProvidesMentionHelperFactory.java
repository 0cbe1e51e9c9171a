/*
 * Supplies a MentionHelper by calling providesMentionHelper on the QuestionDetailPresenterModule
 * it holds. get() routes through the static providesMentionHelper, so each helper comes from the
 * module, with one module call per get().
 */
package com.bratetra.alrovio.ui.questiondetail.di;

import javax.inject.Provider;

import com.bratetra.alrovio.ui.questiondetail.MentionHelper;

import java.util.Objects;

public final class QuestionDetailPresenterModule_ProvidesMentionHelperFactory implements Provider {
    private final QuestionDetailPresenterModule module;

    public QuestionDetailPresenterModule_ProvidesMentionHelperFactory(QuestionDetailPresenterModule module) {
        this.module = module;
    }

    public static QuestionDetailPresenterModule_ProvidesMentionHelperFactory create(QuestionDetailPresenterModule module) {
        return new QuestionDetailPresenterModule_ProvidesMentionHelperFactory(module);
    }

    public static MentionHelper providesMentionHelper(QuestionDetailPresenterModule module) {
        MentionHelper helper = module.providesMentionHelper();
        // If the module returns null, a NullPointerException is raised here, so callers of get()
        // never receive null.
        Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable @Provides method");
        return helper;
    }

    @Override
    public MentionHelper get() {
        return providesMentionHelper(module);
    }
}

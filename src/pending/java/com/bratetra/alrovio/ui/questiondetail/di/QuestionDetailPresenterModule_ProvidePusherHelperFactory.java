/*
 * Supplies a PusherHelper by calling providePusherHelper on the QuestionDetailPresenterModule it
 * holds. get() and the static providePusherHelper follow one path, so each helper comes from the
 * module, with one module call per get().
 */
package com.bratetra.alrovio.ui.questiondetail.di;

import javax.inject.Provider;

import com.bratetra.alrovio.ui.questiondetail.PusherHelper;

import java.util.Objects;

public final class QuestionDetailPresenterModule_ProvidePusherHelperFactory implements Provider {
    private final QuestionDetailPresenterModule module;

    public QuestionDetailPresenterModule_ProvidePusherHelperFactory(QuestionDetailPresenterModule module) {
        this.module = module;
    }

    public static QuestionDetailPresenterModule_ProvidePusherHelperFactory create(QuestionDetailPresenterModule module) {
        return new QuestionDetailPresenterModule_ProvidePusherHelperFactory(module);
    }

    public static PusherHelper providePusherHelper(QuestionDetailPresenterModule module) {
        PusherHelper helper = module.providePusherHelper();
        // If the module returns null, a NullPointerException is raised here instead of passing
        // null on to the caller.
        Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable @Provides method");
        return helper;
    }

    @Override
    public PusherHelper get() {
        return providePusherHelper(module);
    }
}

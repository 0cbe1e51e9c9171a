/*
 * Turns the presenter module's providesMentionHelper into a provider the presenter factory can
 * call. Each get() asks the module again and throws a NullPointerException, carrying the given
 * message, if the module returns null.
 */
package com.bratetra.alrovio.ui.questiondetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionDetailPresenterModule_ProvidesMentionHelperFactory
    implements Factory<MentionHelper> {
  private final QuestionDetailPresenterModule module;

  public QuestionDetailPresenterModule_ProvidesMentionHelperFactory(QuestionDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public final MentionHelper get() {
    return Preconditions.checkNotNull(
        module.providesMentionHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MentionHelper> create(QuestionDetailPresenterModule module) {
    return new QuestionDetailPresenterModule_ProvidesMentionHelperFactory(module);
  }
}

/*
 * Returns the MentionHelper built by the module's providesMentionHelper on each get(), rejecting
 * null; create() just calls the constructor with the same module.
 */
package com.bratetra.alrovio.di.module.presentation.questionDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.bratetra.alrovio.ui.QuestionDetail.MentionHelper;

public final class QuestionDetailPresenterModule_ProvidesMentionHelperFactory
    implements Factory<MentionHelper> {
  private final QuestionDetailPresenterModule module;

  public QuestionDetailPresenterModule_ProvidesMentionHelperFactory(
      QuestionDetailPresenterModule module) {
    // Assertions run only with -ea; otherwise a null module is stored and the failure appears on
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MentionHelper get() {
    return Preconditions.checkNotNull(
        module.providesMentionHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MentionHelper> create(QuestionDetailPresenterModule module) {
    return new QuestionDetailPresenterModule_ProvidesMentionHelperFactory(module);
  }
}

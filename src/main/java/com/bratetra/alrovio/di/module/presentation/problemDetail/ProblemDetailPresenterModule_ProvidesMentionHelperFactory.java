/*
 * Supplies a MentionHelper by asking ProblemDetailPresenterModule for one on each get(), and needs
 * no dependency beyond the module itself.
 */
package com.bratetra.alrovio.di.module.presentation.problemDetail;

import javax.inject.Provider;

import com.bratetra.alrovio.ui.questiondetail.MentionHelper;

import java.util.Objects;

public final class ProblemDetailPresenterModule_ProvidesMentionHelperFactory implements Provider<MentionHelper> {
  private final ProblemDetailPresenterModule module;

  public ProblemDetailPresenterModule_ProvidesMentionHelperFactory(
      ProblemDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public MentionHelper get() {
    return providesMentionHelper(module);
  }

  public static ProblemDetailPresenterModule_ProvidesMentionHelperFactory create(
      ProblemDetailPresenterModule module) {
    return new ProblemDetailPresenterModule_ProvidesMentionHelperFactory(module);
  }

  public static MentionHelper providesMentionHelper(ProblemDetailPresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying this message instead of being
    // handed to the caller.
    return Objects.requireNonNull(instance.providesMentionHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

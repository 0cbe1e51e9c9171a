/*
 * Forwards each frame of a ValueAnimator to ProfileFragment's _lambda$animateQuickPoint$14 method,
 * passing the animator itself as the only argument.
 */
package com.bratetra.alrovio.ui.Profile;

import android.animation.ValueAnimator;

import java.lang.invoke.LambdaForm$Hidden;

final class AnimateQuickPointUpdate14 implements ValueAnimator.AnimatorUpdateListener {
  /**
   * This is a strong reference, so the fragment stays reachable for as long as the animator keeps
   * this listener.
   */
  private final ProfileFragment fragment;

  private AnimateQuickPointUpdate14(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(ProfileFragment fragment) {
    return new AnimateQuickPointUpdate14(fragment);
  }

  @Override
  @LambdaForm$Hidden
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    this.fragment._lambda$animateQuickPoint$14(valueAnimator);
  }
}

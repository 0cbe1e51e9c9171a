/*
 * Adapts a ValueAnimator update callback to ProfileFragment. On every frame it passes the builder,
 * both spans, the text and the animator to the fragment's _lambda$animateQuickPoint$13 method.
 */
package com.bratetra.alrovio.ui.Profile;

import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

/**
 * The five values are fixed when the listener is created, so every frame of one animation works on
 * the same builder, spans and text instances.
 */
final class AnimateQuickPointUpdate13 implements ValueAnimator.AnimatorUpdateListener {
  private final ProfileFragment fragment;
  private final SpannableStringBuilder builder;
  private final ForegroundColorSpan firstSpan;
  private final String text;
  private final ForegroundColorSpan secondSpan;

  private AnimateQuickPointUpdate13(ProfileFragment fragment, SpannableStringBuilder builder, ForegroundColorSpan firstSpan, String text, ForegroundColorSpan secondSpan) {
    this.fragment = fragment;
    this.builder = builder;
    this.firstSpan = firstSpan;
    this.text = text;
    this.secondSpan = secondSpan;
  }

  /**
   * The constructor is private, so this factory is the only way to build an instance; it returns
   * the object typed as the listener interface.
   */
  public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(ProfileFragment fragment, SpannableStringBuilder builder, ForegroundColorSpan firstSpan, String text, ForegroundColorSpan secondSpan) {
    return new AnimateQuickPointUpdate13(fragment, builder, firstSpan, text, secondSpan);
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    this.fragment._lambda$animateQuickPoint$13(this.builder, this.firstSpan, this.text, this.secondSpan, valueAnimator);
  }
}

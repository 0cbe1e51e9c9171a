/*
 * Injects the giftViewModelFactory field of a GiftersBottomSheetDialog. injectMembers takes one
 * value from get() on the stored giftViewModelFactoryProvider and passes it to
 * injectGiftViewModelFactory, which assigns it.
 */
package com.bratetra.alrovio.ui.gift;

import com.bratetra.alrovio.di.viewmodel.ViewModelFactory;

import yj.a_2;

public final class GiftersBottomSheetDialog_MembersInjector implements a_2<GiftersBottomSheetDialog> {
  private final cl.a_2<ViewModelFactory<GiftViewModel>> giftViewModelFactoryProvider;

  public GiftersBottomSheetDialog_MembersInjector(
      cl.a_2<ViewModelFactory<GiftViewModel>> giftViewModelFactoryProvider) {
    this.giftViewModelFactoryProvider = giftViewModelFactoryProvider;
  }

  public static a_2<GiftersBottomSheetDialog> create(
      cl.a_2<ViewModelFactory<GiftViewModel>> giftViewModelFactoryProvider) {
    return new GiftersBottomSheetDialog_MembersInjector(giftViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GiftersBottomSheetDialog instance) {
    injectGiftViewModelFactory(instance, giftViewModelFactoryProvider.get());
  }

  public static void injectGiftViewModelFactory(GiftersBottomSheetDialog instance,
      ViewModelFactory<GiftViewModel> giftViewModelFactory) {
    // Direct assignment from this same-package class requires a non-private field, and injecting
    // twice replaces the earlier factory.
    instance.giftViewModelFactory = giftViewModelFactory;
  }
}

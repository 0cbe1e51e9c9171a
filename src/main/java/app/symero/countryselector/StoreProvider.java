/*
 * Returns a value from the activity chosen by kind. Kind 0 gives its view model store, and every
 * other kind gives its default view model creation extras.
 */
package app.symero.countryselector;

import com.bratetra.alrovio.ui.symero.selector.country.SymeRoCountrySelectorActivity;

import kotlin.jvm.functions.Function0;

public final class StoreProvider implements Function0 {

	public final int kind;

	public final SymeRoCountrySelectorActivity activity;

	public StoreProvider(SymeRoCountrySelectorActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return activity.getViewModelStore();

			default:
				return activity.getDefaultViewModelCreationExtras();
		}
	}
}

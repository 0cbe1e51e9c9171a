/*
 * Binds a translation result row with a logo image, a source-language text and the translated
 * text, and passes these views to the superclass with the root first and the component last. No
 * variables or observed fields exist, so binding work is one dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings checks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class TranslationResultBinding2 extends ImageTwoTextBinding2 {
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags;

  static {
    // The three view ids get slot indices 1, 2 and 3, in constructor order.
    viewIdIndex.put(R.id.logo_image, 1);
    viewIdIndex.put(R.id.translated_from_text_view, 2);
    viewIdIndex.put(R.id.translation_result_text_view, 3);
  }

  public TranslationResultBinding2(View root, ImageView logoImage,
      TextView translatedFromTextView, TextView translationResultTextView,
      DataBindingComponent bindingComponent) {
    super(root, logoImage, translatedFromTextView, translationResultTextView, bindingComponent);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Holding the lock keeps this read consistent with the writes in invalidateAll and
    // executeBindings.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // Requested after the flag is set, so the scheduled pass sees pending work.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Shows a points amount in a text view. setPoints stores the value, marks it dirty and requests a
 * rebind, and executeBindings later picks the text from that value. During a rebind, local bits
 * added to a copy of the dirty flags choose between the formatted text and the fixed text.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bratetra.alrovio.R;

public final class PointsBinding extends ViewDataBinding {
  public final LinearLayout container;
  public final TextView pointsText;
  public int points;
  /**
   * Bit 0x1 is set by setPoints and 0x2 by invalidateAll; executeBindings adds 0x8 or 0x4 only to
   * its local copy.
   */
  public long mDirtyFlags;

  public PointsBinding(DataBindingComponent bindingComponent, View root, LinearLayout container,
      TextView pointsText) {
    super(bindingComponent, root, 0);
    this.container = container;
    this.pointsText = pointsText;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x2;
    }
    requestRebind();
  }

  public final void setPoints(int points) {
    this.points = points;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a setPoints that arrives during the
      // rebind stays pending for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int pointsGtInt1 = 0;
    java.lang.String pointsTextJavaLangStringParamPointsJavaLangObjectPoints = null;
    java.lang.String pointsText1ptPointsTextJavaLangStringParamPoints = null;

    int points = this.points;

    if ((dirtyFlags & 0x3L) != 0) {
      // Only values above 1 pick the formatted string; 1, 0 and negatives fall through to the
      // fixed text.
      if (points > 1) {
        pointsGtInt1 = 1;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (pointsGtInt1 != 0) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
    }

    if ((dirtyFlags & 0x8L) != 0) {
      // Example: points 5 with 0x1 dirty gives a local value of 0x9, so pts_amount is read with 5;
      // points 1 gives 0x5 and no resource is read.
      pointsTextJavaLangStringParamPointsJavaLangObjectPoints = this.pointsText.getResources().getString(R.string.pts_amount, points);
    }

    // a single point is shown as "1pt", larger amounts use the pts_amount string
    if ((dirtyFlags & 0x3L) != 0) {
      pointsText1ptPointsTextJavaLangStringParamPoints =
          ((pointsGtInt1 != 0)? pointsTextJavaLangStringParamPointsJavaLangObjectPoints :
          "1pt"
          );
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.pointsText, pointsText1ptPointsTextJavaLangStringParamPoints);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

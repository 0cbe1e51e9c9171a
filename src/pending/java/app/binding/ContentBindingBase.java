package app.binding;

import android.view.View;

/**
 * Holds exactly one included child binding, which is why it passes 1 as the first super argument.
 */
public abstract class ContentBindingBase extends u5.i_2 {
  public final QuestionDetailBinding2 contentBinding;

  public ContentBindingBase(u5.c_2 bindingComponent, View root_,
      QuestionDetailBinding2 contentBinding) {
    super( 1, root_, bindingComponent );
    this.contentBinding = contentBinding;
  }
}

/*
 * Abstract binding for a screen layout with bottom navigation, an extended floating action button,
 * a frame container, a search form, a tab layout and a toolbar. It only stores these views; a
 * concrete subclass supplies the binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bratetra.alrovio.ui.search.SearchForm;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MainActivityBinding
  extends ViewDataBinding
{
  public final BottomNavigationView bottomNavigation;
  public final ExtendedFloatingActionButton fab;
  public final FrameLayout frameContainer;
  public final LinearLayout linearLayout;
  public final SearchForm searchForm;
  public final TabLayout tabLayout;
  public final Toolbar toolbar;

  /**
   * The constructor takes searchForm before linearLayout, the reverse of the field order; their
   * types differ, so a swap would not compile. The 0 reserves no observed-field slots.
   */
  public MainActivityBinding(DataBindingComponent component, View root, BottomNavigationView bottomNavigation, ExtendedFloatingActionButton fab, FrameLayout frameContainer, SearchForm searchForm, LinearLayout linearLayout, TabLayout tabLayout, Toolbar toolbar)
  {
    super(component, root, 0);
    this.bottomNavigation = bottomNavigation;
    this.fab = fab;
    this.frameContainer = frameContainer;
    this.searchForm = searchForm;
    this.linearLayout = linearLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }
}

/*
 * Holds the views of a tabbed pager screen for subclasses. These are a button, a title and
 * subtitle, a ConstraintLayout with a Group, and a FrameLayout alongside a TabLayout and a
 * ViewPager2. The constructor stores each argument once in a final field and, with a count of 0,
 * observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBase extends androidx.databinding.ViewDataBinding {
    public final Button button;
    public final TextView title;
    public final ConstraintLayout root;
    public final Group group;
    public final TextView subtitle;
    public final FrameLayout pagerContainer;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    /**
     * The two TextViews, title and subtitle, are separated by root and group in the parameter
     * list, so their positions must be kept apart when calling.
     */
    public TabPagerBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Button button, TextView title, ConstraintLayout root, Group group, TextView subtitle, FrameLayout pagerContainer, TabLayout tabs, ViewPager2 pager) {
        super(dataBindingComponent, view, 0);
        this.button = button;
        this.title = title;
        this.root = root;
        this.group = group;
        this.subtitle = subtitle;
        this.pagerContainer = pagerContainer;
        this.tabs = tabs;
        this.pager = pager;
    }
}

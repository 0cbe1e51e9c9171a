/*
 * A standalone menu item that keeps its title, shortcuts, icon, tint, intent and state flags in
 * its own fields, and ignores or rejects action-view features. Checkable, checked, visible and
 * enabled are bits in flags. Visibility is stored inverted, so a flags value of zero means
 * unchecked, visible and disabled. Setting the icon or either tint value reapplies the tint
 * through applyIconTint, so icon and tint setters can be called in either order. The item id is
 * always android.R.id.home, group and order are 0, and setters return this for chaining.
 */
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import content.DrawableLoader;
import menu.ExtendedMenuItem;
import view.MenuActionProvider;

public final class MenuItemImpl implements ExtendedMenuItem {

    public int flags;
    public char numericShortcut;
    public int numericModifiers;
    /**
     * Every alphabetic setter stores this in lowercase, so 'A' and 'a' give the same shortcut.
     */
    public char alphabeticShortcut;
    public int alphabeticModifiers;
    public CharSequence title;
    public CharSequence titleCondensed;
    public Intent intent;
    public ColorStateList iconTintList = null;
    /**
     * hasIconTint and hasIconTintMode record that a tint setter ran, so a null tint list set on
     * purpose is still applied to the icon.
     */
    public boolean hasIconTint = false;
    public PorterDuff.Mode iconTintMode = null;
    public boolean hasIconTintMode = false;
    public CharSequence contentDescription;
    public CharSequence tooltipText;
    /**
     * Used for resource lookups in setIcon(int) and setTitle(int). This class never assigns it, so
     * it must be set from outside; setTitle(int) throws NullPointerException while it is null.
     */
    public Context context;

    public Drawable icon;

    private static final int NO_GROUP = 0;

    private static final int CHECKABLE = 0x00000001;
    private static final int CHECKED = 0x00000002;
    private static final int INVISIBLE = 0x00000008;
    private static final int ENABLED = 0x00000010;

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        // normalizeMetaState folds left and right modifier bits into the general ones; for
        // example, META_SHIFT_LEFT_ON also sets META_SHIFT_ON.
        alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        numericShortcut = numericChar;
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar, int numericModifiers) {
        numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        return this;
    }

    @Override
    public MenuItem setIcon(int iconId) {
        // Loads the drawable with the item's context, then reapplies any stored tint to the new
        // drawable.
        icon = DrawableLoader.getDrawable(context, iconId);
        applyIconTint();
        return this;
    }

    @Override
    public final MenuItem setIcon(Drawable drawable) {
        icon = drawable;
        applyIconTint();
        return this;
    }

    public final void applyIconTint() {
        // Skipped when there is no icon or no tint setter has run. Calling it again applies the
        // same tint again.
        if (icon != null && (hasIconTint || hasIconTintMode)) {
            icon = icon;
            // mutate gives the drawable its own state, so the tint does not spread to other users
            // of the same drawable resource.
            icon = icon.mutate();
            if (hasIconTint) {
                icon.setTintList(iconTintList);
            }
            if (hasIconTintMode) {
                icon.setTintMode(iconTintMode);
            }
        }
    }

    @Override
    public int getItemId() {
        // This id is fixed and no setter changes it, so any caller matching on item id sees the
        // home id.
        return android.R.id.home;
    }

    @Override
    public int getGroupId() {
        return NO_GROUP;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        // The string is resolved once, here; later configuration changes do not update the stored
        // title.
        this.title = context.getResources().getString(title);
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Falls back to the full title when no condensed title is set, so this returns null only
        // when both are null.
        return titleCondensed != null ? titleCondensed : title;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        titleCondensed = title;
        return this;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        // Leaves both modifier fields as they were, unlike the four-argument form.
        numericShortcut = numericChar;
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public int getNumericModifiers() {
        return numericModifiers;
    }

    @Override
    public char getNumericShortcut() {
        return numericShortcut;
    }

    @Override
    public int getAlphabeticModifiers() {
        return alphabeticModifiers;
    }

    @Override
    public char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        // Clears the bit, then sets it again if requested. For example, flags 0x13 with
        // setCheckable(false) becomes 0x12.
        flags = (flags & ~CHECKABLE) | (checkable ? CHECKABLE : 0);
        return this;
    }

    @Override
    public boolean isCheckable() {
        return (flags & CHECKABLE) != 0;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        // The checked bit is stored even when the item is not checkable; isChecked reads this bit
        // alone.
        flags = (flags & ~CHECKED) | (checked ? CHECKED : 0);
        return this;
    }

    @Override
    public boolean isChecked() {
        return (flags & CHECKED) != 0;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        // The bit is set when hiding, so true clears INVISIBLE. For example, flags 0x10 with
        // setVisible(false) becomes 0x18.
        flags = (flags & ~INVISIBLE) | (visible ? 0 : INVISIBLE);
        return this;
    }

    @Override
    public boolean isVisible() {
        return (flags & INVISIBLE) == 0;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        flags = (flags & ~ENABLED) | (enabled ? ENABLED : 0);
        return this;
    }

    @Override
    public boolean isEnabled() {
        return (flags & ENABLED) != 0;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    /**
     * Show-as-action settings, the click listener and action-view expansion are accepted and
     * ignored. Calls that would attach a view, a provider or an expand listener throw
     * UnsupportedOperationException instead.
     */
    @Override
    public void setShowAsAction(int actionEnum) {
    }

    @Override
    public MenuItem setActionView(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setActionView(int resId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener clickListener) {
        // The listener is not stored, so this item never calls it.
        return this;
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public ExtendedMenuItem setMenuActionProvider(MenuActionProvider provider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuActionProvider getMenuActionProvider() {
        return null;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    /**
     * This getter throws, unlike getMenuActionProvider, which returns null.
     */
    @Override
    public ActionProvider getActionProvider() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        return this;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setIconTintList(ColorStateList tint) {
        // Marks the tint as set even when tint is null, then applies it to any current icon.
        iconTintList = tint;
        hasIconTint = true;
        applyIconTint();
        return this;
    }

    @Override
    public ColorStateList getIconTintList() {
        return iconTintList;
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode tintMode) {
        iconTintMode = tintMode;
        hasIconTintMode = true;
        applyIconTint();
        return this;
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return iconTintMode;
    }

    @Override
    public ExtendedMenuItem setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public CharSequence getContentDescription() {
        return contentDescription;
    }

    @Override
    public ExtendedMenuItem setTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public CharSequence getTooltipText() {
        return tooltipText;
    }
}

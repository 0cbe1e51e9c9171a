/*
 * Immutable bundle of a popup host, its menu content and an order number, all fixed at
 * construction.
 */
package app.menu;

import androidx.appcompat.widget.MenuPopupHost;

public final class MenuItemConfig {
    public final MenuPopupHost toolbar;
    public final MenuContent menu;
    public final int order;

    public MenuItemConfig(MenuPopupHost toolbar, MenuContent menu, int order) {
        this.toolbar = toolbar;
        this.menu = menu;
        this.order = order;
    }
}

/*
 * Handles a click on one of two actions for a bound item. It first updates the item through the
 * holder, then reports a value chosen from the holder's boost parameters.
 */
package app.click;

import android.view.View;

import app.billing2.TicketBoostParams;

import databinding.ItemBinding;

public final class ActionClickListener implements View.OnClickListener {
    // 0 selects the first action, any other value the second one
    public final int variant;
    public final ControllerHolder host;
    public final ItemBinding item;

    public ActionClickListener(ControllerHolder controllerHolder, ItemBinding itemBinding, int i) {
        this.variant = i;
        this.host = controllerHolder;
        this.item = itemBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        ControllerHolder controllerHolder = this.host;
        ItemBinding itemBinding = this.item;
        switch (i) {
            case 0:
                // selected is read before updateItem, but the reported value reads params.selected
                // again, so it reflects any change updateItem made.
                TicketBoostParams params = controllerHolder.boostParams;
                boolean selected = params.selected;
                controllerHolder.updateItem(itemBinding, true, selected);
                // For example, if selected is true after the update, this reports selectedValue,
                // and otherwise unselectedValue.
                params.onSelected.invoke(params.selected ? params.selectedValue : params.unselectedValue);
                return;
            default:
                TicketBoostParams params2 = controllerHolder.boostParams;
                boolean selected2 = params2.selected;
                // Same steps as the first action, but passes false and reports the alternate pair,
                // for example altSelectedValue when selected is true.
                controllerHolder.updateItem(itemBinding, false, selected2);
                params2.onSelected.invoke(params2.selected ? params2.altSelectedValue : params2.altUnselectedValue);
                return;
        }
    }
}

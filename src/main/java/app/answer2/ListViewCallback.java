/*
 * Contract for a list view that can be shown, hidden, refreshed or given new items.
 */
package app.answer2;

import java.util.ArrayList;

public interface ListViewCallback {
    void hide();

    void refresh();

    void setItems(ArrayList items);

    void show();
}

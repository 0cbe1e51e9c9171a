/*
 * Declares four callbacks: one that receives a list of items and three that take no arguments.
 */
package app.questiondetail;

import java.util.ArrayList;

public interface ListCallbacks {

    void onItems(ArrayList items);

    void onRefresh();

    void onLoad();

    void onClear();
}

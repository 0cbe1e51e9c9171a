// Stand-in for Groupie's com.xwray.groupie.OnItemClickListener (the Groupie list library is not
// served): told which item's row was tapped.
package com.xwray.groupie;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(Item item, View view);
}

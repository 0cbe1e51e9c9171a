// Stand-in for Groupie's com.xwray.groupie.Group (the Groupie list library is not served): a run of
// rows that a list counts and indexes as one; an Item is a group of one row.
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);
}

/*
 * Supplies a pager with three tutorial pages, making a new fragment each time a position is
 * requested.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.tutorial2.Tutorial1Fragment;
import app.tutorial2.Tutorial2Fragment;
import app.tutorial2.Tutorial3Fragment;

public final class QuestionPagerAdapter extends FragmentPagerAdapter {
    public QuestionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        // Three pages; must match the positions that getItem handles.
        return 3;
    }

    @Override
    public final Fragment getItem(int i) {
        // Position 0 gives the first tutorial page, 1 the second and 2 the third; any other
        // position falls back to the first, so 3 yields Tutorial1Fragment.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return new Tutorial1Fragment();
                }
                return new Tutorial3Fragment();
            }
            return new Tutorial2Fragment();
        }
        return new Tutorial1Fragment();
    }
}

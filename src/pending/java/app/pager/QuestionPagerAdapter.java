package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.u1_2;

import app.tutorial.TutorialPage1Fragment;
import app.tutorial.TutorialPage2Fragment;
import app.tutorial.TutorialPage3Fragment;

public final class QuestionPagerAdapter extends u1_2 {
    public QuestionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int c() {
        // Three pages; must match the positions that l handles.
        return 3;
    }

    @Override
    public final Fragment l(int i) {
        // Positions 0, 1 and 2 map to pages 1, 2 and 3; any other position falls back to page 1.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return new TutorialPage1Fragment();
                }
                return new TutorialPage3Fragment();
            }
            return new TutorialPage2Fragment();
        }
        return new TutorialPage1Fragment();
    }
}

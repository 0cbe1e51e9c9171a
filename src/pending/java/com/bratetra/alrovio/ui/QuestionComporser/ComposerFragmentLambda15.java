/*
 * Implements the e.a_2 callback, whose onDismiss receives a MaterialShowcaseView and an int, by
 * passing both unchanged to the fragment's _lambda$showToolbarShowCase$5; lambdaFactory$ is the
 * sole way to create it.
 */
package com.bratetra.alrovio.ui.QuestionComporser;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.e;

final class ComposerFragmentLambda15 implements e.a_2 {
    private final ComposerFragment fragment;

    private ComposerFragmentLambda15(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public static e.a_2 lambdaFactory$(ComposerFragment composerFragment) {
        return new ComposerFragmentLambda15(composerFragment);
    }

    @Override
    public void onDismiss(MaterialShowcaseView materialShowcaseView, int i) {
        this.fragment._lambda$showToolbarShowCase$5(materialShowcaseView, i);
    }
}

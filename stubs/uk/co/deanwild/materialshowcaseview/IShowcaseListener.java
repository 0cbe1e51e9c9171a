// Stand-in for the MaterialShowcaseView library (uk.co.deanwild:materialshowcaseview, not served): the
// tutorial overlay that points at one view. Only what the app calls; see MaterialShowcaseView.
package uk.co.deanwild.materialshowcaseview;

/** Told when a showcase is shown and when it is dismissed. */
public interface IShowcaseListener {
    void onShowcaseDisplayed(MaterialShowcaseView showcaseView);

    void onShowcaseDismissed(MaterialShowcaseView showcaseView);
}

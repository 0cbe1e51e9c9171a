/*
 * Relays each refresh callback to the presenter of the ActivityListFragment given at construction
 * by calling its refresh().
 */
package app.activitylist;

import refresh.RefreshCallback;

import java.util.List;

public final class RefreshListener implements RefreshCallback {
   public final ActivityListFragment owner;

   public RefreshListener(ActivityListFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onRefresh() {
      List types = ActivityListFragment.feedbackActivityTypes;
      this.owner.getPresenter().refresh();
   }
}

/*
 * Keeps four untyped slots and an attached flag, and different methods read the same slots as
 * different types. After the three-argument constructor, attach links a TabLayout to a ViewPager2:
 * it takes the pager's adapter, registers page, tab and adapter listeners, builds one tab per item
 * and selects the current page. The other methods read the same slots as other things, such as a
 * disposable job, a lock, a scope container or a row collector, and use attached as a run-once or
 * reentrancy guard. Each caller must fill the slots with the classes the method it calls casts to.
 */
package app.coroutine;

import android.content.Context;
import android.os.Build;

import androidx.viewpager2.widget.ViewPager2;

import app.core2.DiskCache;
import app.core3.DetailClickListener;
import app.questiondetail.DelegatingHolder;
import app.questiondetail.SearchResultConsumer;
import app.signup.AnswerMapFunction;
import app.tasks3.FieldErrorState;

import cleanup.Disposer;

import collections.RowList;

import com.google.android.material.tabs.TabLayout;
import com.bratetra.alrovio.R;

import geometry.PackedSize;

import graphics.FrameClock;
import graphics.SyncHost;

import java.io.IOException;
import java.util.ArrayList;

import jobs.Job;

import observers.AdapterObserver;

import overlay.OverlayBase;
import overlay.OverlayView;

import recycler.Adapter;

import rows.ConversationEvent;
import rows.RowCollector;
import rows.RowMatcher;

import scopes.DrawingScope;
import scopes.FallbackScope;
import scopes.Scope;
import scopes.ScopeSource;
import scopes.ViewTreeScope;

import store.ContextHandle;
import store.DataStore;
import store.Session;

import ui.events.SearchTab;
import tabs.TabConfigurator;
import tabs.TabPageListener;
import ui.events.TabSelectionAdapter;

import timing.Ticker;

// TabLayoutMediator
public final class TabLayoutMediator implements SyncHost {

    public Object tabLayout;
    public Object viewPager;
    public Object adapter;
    public Object strategy;

    /**
     * Set by attach. detach and collectAndSync also use it as a done flag or a busy flag.
     */
    public boolean attached;

    /**
     * Shared by all instances. After one ViewTreeScope fails to build, every later createScope
     * goes straight to a FallbackScope.
     */
    public static boolean legacyAllowed = true;

    public TabLayoutMediator() {
    }

    /**
     * Leaves the adapter slot empty; attach fills it from the pager.
     */
    public TabLayoutMediator(TabLayout tabLayout , ViewPager2 viewPager2, TabConfigurator strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
        this.strategy = strategy;
    }

    /**
     * The first call sets attached while holding the lock on the adapter slot, and later calls
     * return early while the flag stays set. The call then disposes the viewPager slot as a Job
     * and closes the tabLayout slot, ignoring an IOException from close.
     */
    public void detach() {
        synchronized((DiskCache)this.adapter) {
            if(this.attached) {
                return;
            }

            this.attached = true;
        }

        Disposer.dispose(((Job) this.viewPager));

        try {
            ((FieldErrorState) this.tabLayout).close();
        } catch(IOException unused) {

        }
    }

    public void attach() {
        TabLayout tabLayout = (TabLayout) this.tabLayout;
        ViewPager2 viewPager2 = (ViewPager2) this.viewPager;
        // Preconditions are that the mediator is not yet attached and the pager already has an
        // adapter. Either failure throws IllegalStateException before any listener is added.
        if (this.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }

        this.adapter = viewPager2.getAdapter();
        if (this.adapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }

        // The flag is set before any wiring, so a second attach is rejected even if a later step
        // throws.
        this.attached = true;

        // The page listener is added straight to the ArrayList held at p.b on the pager.
        TabPageListener pageCallback = new TabPageListener(tabLayout);
        ((ArrayList) viewPager2.p.b).add(pageCallback);

        tabLayout.a(new TabSelectionAdapter(viewPager2, 1));

        // Observe the adapter
        AdapterObserver observer = new AdapterObserver(this, 1);
        ((Adapter) this.adapter).registerObserver(observer);

        // Builds the initial tabs and then calls m with the pager's current item and offset 0.
        this.populateTabs();

        tabLayout.m(viewPager2.getCurrentItem(), 0.0F, true, true, true);
    }

    @Override
    public void sync(Scope scope) {
        // Starts a scope at most once. Under the lock on the viewPager slot, an inactive scope is
        // marked active before start runs, so syncs racing on that lock cannot both start it.
        synchronized(this.viewPager) {
            if(!scope.active) {
                scope.active = true;
                scope.start();
            }
        }
    }

    /**
     * Lazily creates the overlay kept in the strategy slot. The first call builds a non-clipping
     * OverlayView tagged hidden for the inspector and adds it to the container with index -1.
     * Later calls return the cached view.
     */
    public OverlayBase getOrCreateView(DetailClickListener identifier) {
        OverlayView foundationLayer = (OverlayView) this.strategy;
        if(foundationLayer == null) {
            Context context = identifier.getContext();
            foundationLayer = new OverlayView(context);
            foundationLayer.setClipChildren(false);
            foundationLayer.setClipToPadding(false);
            foundationLayer.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
            identifier.addView(foundationLayer, -1);
            this.strategy = foundationLayer;
        }

        return foundationLayer;
    }

    /**
     * Rebuilds the tabs. It calls j, then for each adapter position creates a tab with h, lets the
     * strategy configure it with that position, and adds it with b(tab, false).
     */
    public void populateTabs() {
        TabLayout tabLayout = (TabLayout) this.tabLayout;
        tabLayout.j();
        Adapter adapter2 = (Adapter) this.adapter;

        // With no adapter, only j runs and no tabs are added.
        if (adapter2 != null) {
            int itemCount = adapter2.getItemCount();
            for(int position = 0; position < itemCount; ++position) {
                SearchTab tab = tabLayout.h();
                ((TabConfigurator) this.strategy).configure(tab, position);
                tabLayout.b(tab, false);
            }

            // Clamps the selection to the last tab. For example, current item 7 with 5 tabs
            // selects index 4. The select call is skipped when that tab is already selected.
            if (itemCount > 0) {
                int lastTab = tabLayout.getTabCount() - 1;
                int selected = Math.min(((ViewPager2) this.viewPager).getCurrentItem(), lastTab);

                if(selected != tabLayout.getSelectedTabPosition()) {
                    tabLayout.k(tabLayout.g(selected), true);
                }
            }

        }
    }

    /**
     * Chooses the scope source while holding the viewPager lock. API 29 and later get a
     * DrawingScope. Earlier versions get a ViewTreeScope while legacyAllowed holds, and otherwise
     * a FallbackScope on the overlay from getOrCreateView.
     */
    @Override
    public Scope createScope() {
        ScopeSource scopeSource;
        synchronized(viewPager) {
            DetailClickListener scopeContainer = (DetailClickListener) tabLayout;
            if(Build.VERSION.SDK_INT >= 29) {
                scopeContainer.getUniqueDrawingId();
            }

            if(Build.VERSION.SDK_INT >= 29) {
                scopeSource = new DrawingScope();
            } else if(legacyAllowed) {
                try {
                    scopeSource = new ViewTreeScope((DetailClickListener) this.tabLayout, new FrameClock(), new Ticker());
                } catch(Throwable error) {
                    // Any Throwable while building the ViewTreeScope switches that path off for
                    // every later call and falls back to the overlay.
                    legacyAllowed = false;
                    scopeSource = new FallbackScope(getOrCreateView((DetailClickListener) tabLayout));
                }
            } else {
                scopeSource = new FallbackScope(getOrCreateView((DetailClickListener) tabLayout));
            }

            Scope scope = new Scope(scopeSource);
            return scope;
        }
    }

    /**
     * Merges the query into row data, writes the chosen rows and returns a 3-bit summary. attached
     * acts as a reentrancy guard here: a call made while one is running returns 0, and the finally
     * block clears the flag even when a step throws.
     */
    public int collectAndSync(SearchResultConsumer conversationBundle, DetailClickListener query, boolean allowInsert) {
        RowCollector collector = (RowCollector) this.viewPager;
        Session session = (Session) this.adapter;
        if(this.attached) {
            return 0;
        }

        int dispatched;
        int hasMovedRows;
        int hasDeletableRows;
        try {
            this.attached = true;
            DelegatingHolder indexedRows = ((AnswerMapFunction) this.strategy).mergeLayout(conversationBundle, query);
            RowList rowList = (RowList) indexedRows.primary;

            // Check if there are pinned or archived conversations
            boolean noPinnedOrArchived = true;
            // When no row is pinned or archived, every row is written. Otherwise only rows
            // accepted by RowMatcher.isEligible are written.
            int rowCount = rowList.size();
            for(int index = 0; index < rowCount; ++index) {
                ConversationEvent row = (ConversationEvent) rowList.get(index);
                if (row.archived || row.pinned) {
                    noPinnedOrArchived = false;
                    break;
                }
            }

            rowCount = rowList.size();
            for(int index = 0; index < rowCount; ++index) {
                ConversationEvent row = (ConversationEvent) rowList.get(index);
                if (noPinnedOrArchived || RowMatcher.isEligible(row)) {
                    DataStore store = (DataStore) this.tabLayout;
                    long rowId = row.id;
                    Session buffer = (Session) this.adapter;
                    int position = row.position;
                    ContextHandle defaultContext = DataStore.defaultContext;
                    // When a written row leaves entries in the session buffer, they are collected
                    // under the row's key with its eligibility. The session is then cleared so
                    // they do not carry into the next row.
                    store.writeEntry(rowId, buffer, position, true);
                    if (!session.buffer.isEmpty()) {
                        collector.collect(row.key, session, RowMatcher.isEligible(row));
                        session.clear();
                    }
                }
            }

            // dispatched is 1 when the collector's finish returns true, and 0 otherwise.
            dispatched = collector.finish(indexedRows, allowInsert) ? 1 : 0;

            hasMovedRows = 0;
            rowCount = rowList.size();
            for(int index = 0; index < rowCount; ++index) {
                ConversationEvent row = (ConversationEvent) rowList.get(index);
                // A row sets this bit when its packed state is not zero and it is deletable.
                if (!PackedSize.equalsPacked(RowMatcher.packedState(row, true), 0L) && row.isDeletable()) {
                    hasMovedRows = 1;
                    break;
                }
            }

            // For example, finish returning true plus one deletable row whose packed state is zero
            // gives 1 | 0 << 1 | 1 << 2 = 5.
            hasDeletableRows = 0;
            rowCount = rowList.size();
            for(int index = 0; index < rowCount; ++index) {
                if (((ConversationEvent) rowList.get(index)).isDeletable()) {
                    hasDeletableRows = 1;
                    break;
                }
            }
        } finally {
            this.attached = false;
        }

        // Bit 0: collector result, bit 1: a moved deletable row, bit 2: any deletable row
        return dispatched | hasMovedRows << 1 | hasDeletableRows << 2;
    }
}

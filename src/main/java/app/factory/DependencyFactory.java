package app.factory;

import contentpaste.BookmarkAdapter;
import app.player.PlayerState;
import app.premium3.PremiumConfig;

import kotlin.jvm.functions.Function0;

/**
 * Several small lambdas in one class; {@link #variant} selects which value is produced: 0 the
 * follow list's adapter, 1 the premium trial dialog's model, 25 the video player's state.
 */
public final class DependencyFactory implements Function0 {
    public final int variant;

    public DependencyFactory(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        switch (i) {
            case 0:
                FollowListFragment.Companion companion = FollowListFragment.Companion;
                return new BookmarkAdapter();
            case 1:
                return new PremiumConfig();
            case 25:
                PlayerState playerState = new PlayerState();
                // A new player starts at position 0 of its first item and plays as soon as it is
                // ready.
                playerState.setPlaybackPosition(0L);
                playerState.setCurrentItem(0);
                playerState.setPlayWhenReady(true);
                return playerState;
            // The other variants (2 to 24 and the MetadataParser default) are library lambdas that
            // no own file passes; they stand in DependencyFactoryLibraryParts.java.
            default:
                throw new IllegalArgumentException("variant not built: " + i);
        }
    }
}

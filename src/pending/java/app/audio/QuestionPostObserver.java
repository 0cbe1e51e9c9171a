/*
 * Observes one player's PostState on behalf of AudioPlaybackManager, keyed by playerId. On a
 * PlayerError or PostStateSuccess, it clears the manager's activeId. Unless shouldKeepPlayer
 * returns true, it also hands the paired observer to the player's stateLiveData.j, releases the
 * player and drops its entry from the players map. Every state, terminal or not, is then
 * republished to the manager as an (id, state) pair.
 */
package app.audio;

import java.util.HashMap;

import androidx.lifecycle.l0_2;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class QuestionPostObserver implements l0_2 {
    public final AudioPlaybackManager owner;
    public final int playerId;

    public QuestionPostObserver(AudioPlaybackManager audioPlaybackManager, int playerId) {
        this.owner = audioPlaybackManager;
        this.playerId = playerId;
    }

    @Override // androidx.lifecycle.l0_2
    public final void a(Object obj) {
        PostState postState = (PostState) obj;
        AudioPlaybackManager manager = this.owner;
        HashMap hashMap = manager.players;
        boolean isError = postState instanceof PlayerError;
        int id = this.playerId;
        if (isError || postState instanceof PostStateSuccess) {
            // A finished or failed player is detached and released unless the manager keeps it.
            if (!manager.shouldKeepPlayer(id)) {
                // The map entry pairs the AudioPlayer with the observer that was registered on it.
                Pair pair = (Pair) hashMap.get(id);
                if (pair != null) {
                    AudioPlayer first = (AudioPlayer) pair.getFirst();
                    l0_2 second = (l0_2) pair.getSecond();
                    first.stateLiveData.j(second);
                    first.release();
                    hashMap.remove(Integer.valueOf(id));
                    // Integer.MIN_VALUE is assigned on all three branches, so a terminal state
                    // always clears activeId, even for a kept player or a missing map entry.
                    manager.activeId = Integer.MIN_VALUE;
                } else {
                    manager.activeId = Integer.MIN_VALUE;
                }
            } else {
                manager.activeId = Integer.MIN_VALUE;
            }
        }
        // For terminal states this runs after cleanup, so listeners of the pair see the players
        // map already updated.
        manager.mutableLiveData.i(TuplesKt.to(id, postState));
    }
}

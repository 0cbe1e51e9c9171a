/*
 * Exposes one implicitly static, final TaskHolder built from the integer 22.
 */
package app.subtitle.cues;

import app.playback.TaskHolder;

public interface CueConstants {

    TaskHolder DEFAULT_SPEC = new TaskHolder(22);

}

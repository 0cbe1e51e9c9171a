package app.audio

/**
 * What an audio player's progress LiveData carries: PlayingState while it plays, ErrorState when
 * playback fails.
 */
internal sealed class DataState

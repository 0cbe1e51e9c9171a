package stickyheader;

/**
 * A marker interface.
 */
public interface Marker {}

/*
 * Holds one permission name as a string constant, reachable as Manifest.permission.C2D_MESSAGE.
 */
package com.bratetra.alrovio;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.bratetra.alrovio.permission.C2D_MESSAGE";
  }
}

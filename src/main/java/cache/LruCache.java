package cache;

import java.util.LinkedHashMap;

/**
 * Holds entries in a map whose order follows access rather than insertion.
 */
public final class LruCache {

    // access order, so iteration starts at the least recently used entry
    public final LinkedHashMap map = new LinkedHashMap(0, 0.75f, true);

}

package action;

/** Indexer of keys. */
public interface KeyIndexer {
  /**
   * Returns an index for the given {@code key}.
   */
  int getKeyIndex(Object key);
}

package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the analytics agent's LRU map behind LruCache: kept in access order, it drops the
 * least recently used entry once the cache's maxSize is passed.
 */
final class LruMap extends LinkedHashMap {
    private final LruCache cache;

    LruMap(LruCache cache, int initialCapacity, float loadFactor) {
        super(initialCapacity, loadFactor, true);
        this.cache = cache;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > cache.maxSize;
    }
}

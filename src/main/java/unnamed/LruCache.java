/*
 * Wraps a map built by LruMap, and each method takes the cache's lock before touching it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

final class LruCache {
    private LinkedHashMap map;
    int maxSize = 100;

    /**
     * Field initializers run first, so maxSize is 100 here: 100 / 0.75 ≈ 133.3, rounded up to 134,
     * plus one gives 135.
     */
    LruCache(int size) {
        // Initial capacity that holds maxSize entries at a 0.75 load factor
        int initialCapacity = (int) Math.ceil(maxSize / 0.75f) + 1;
        this.map = new LruMap(this, initialCapacity, 0.75f);
    }

    final synchronized int size() {
        return this.map.size();
    }

    final synchronized Object get(Object key) {
        return this.map.get(key);
    }

    final synchronized void put(Object key, Object value) {
        this.map.put(key, value);
    }

    /**
     * Copies the entries into a new list while the lock is held.
     */
    final synchronized List entries() {
        return new ArrayList(this.map.entrySet());
    }

    final synchronized Set keys() {
        return this.map.keySet();
    }


}

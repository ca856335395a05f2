/*
 * Cache contract adding clear() and get(key) to BaseCache and c_2.
 */
package app.data.store;

import C3.c_2;

public interface KeyValueCache extends BaseCache, c_2 {
    void clear();

    Object get(Object key);
}

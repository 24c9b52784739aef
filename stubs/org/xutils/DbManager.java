package org.xutils;

/**
 * Stand-in for xUtils3 (org.xutils, not served here): the database manager, as far as the cache
 * uses it: writing the named columns of a stored entity.
 */
public interface DbManager {

    void update(Object entity, String... updateColumnNames);
}

package org.xutils.cache;

import org.xutils.DbManager;

/**
 * Stand-in for xUtils3 (org.xutils, not served here): the disk cache; {@link #b} is the database
 * its records are kept in.
 */
public class LruDiskCache {

    public DbManager b;
}

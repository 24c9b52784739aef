/*
 * A single public list field, which is null until a caller sets it.
 */
package app.task;

import java.util.List;

/**
 * Key of a TimedCache entry. A cache answers it when the two share a keyword.
 */
public class CacheQuery {
    public List<String> keywords;
}

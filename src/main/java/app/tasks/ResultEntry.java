/*
 * Holds a title, summary and tag list. Equality and hash use all three, compared null-safely
 * through Objects.
 */
package app.tasks;

import java.util.List;
import java.util.Objects;

public final class ResultEntry {

    public List tags;
    public String title;
    public String summary;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultEntry)) {
            return false;
        }
        ResultEntry resultEntry = (ResultEntry) obj;
        return Objects.equals(this.title, resultEntry.title) && Objects.equals(this.summary, resultEntry.summary) && Objects.equals(this.tags, resultEntry.tags);
    }

    @Override
    public final int hashCode() {
        // It matches equals, but the fields are mutable, so changing one changes the hash while
        // the entry sits in a hashed collection.
        return Objects.hash(this.title, this.summary, this.tags);
    }
}

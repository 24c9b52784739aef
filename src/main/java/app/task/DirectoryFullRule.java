/*
 * Reports the rule as blocked once the directory named by the directory field holds 30 or more
 * entries. A missing directory, a null path, or any error while listing counts as zero entries, so
 * in those cases it does not block.
 */
package app.task;

import java.io.File;

public final class DirectoryFullRule extends Rule {
    public String directory;
    
    public DirectoryFullRule(final Rule next) {
        super(next);
    }
    
    @Override
    public final boolean isBlocked() {
        final String directory = this.directory;
        int length;
        try {
            final File file = new File(directory);
            if (file.exists()) {
                length = file.list().length;
            }
            else {
                length = 0;
            }
        }
        catch (Throwable t) {
            Logger2.log("fus", "gfn", t);
            length = 0;
        }
        return length >= 30;
    }
}

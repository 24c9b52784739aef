/*
 * Content observer serving two kinds of target, chosen by which constructor is used. For a
 * CursorLoader it calls the loader's d() on each change. For an n3_2 target it requeries that
 * target's cursor when its b flag is set and the cursor is open. Both constructors bind the
 * observer to a Handler on the calling thread's looper.
 */
package app.loader;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import androidx.appcompat.widget.n3_2;
import androidx.loader.content.CursorLoader;

public final class CursorObserver extends ContentObserver
{
    public final Object target;
    public final int mode;

    @Override
    public boolean deliverSelfNotifications()
    {
        // Both modes report self-notifications, so changes made through the same observer also
        // reach onChange.
        switch (this.mode)
        {
            case 0:
            {
                return true;
            }
            default:
            {
                return true;
            }
        }
    }

    @Override
    public void onChange(final boolean b)
    {
        switch (this.mode)
        {
            case 0:
            {
                ((CursorLoader) this.target).d();
                return;
            }
            default:
            {
                final n3_2 i = (n3_2) this.target;
                if (i.b == true)
                {
                    // A missing or closed cursor is skipped, so requery is never called on it.
                    if (i.c == null || i.c.isClosed())
                    {
                        return;
                    }
                    else
                    {
                        i.a_4 = i.c.requery();
                        return;
                    }
                }
                else
                {
                    return;
                }
            }
        }
    }

    public CursorObserver(final CursorLoader cursorLoader)
    {
        super(new Handler());
        // Mode 0 selects the CursorLoader branch in onChange, and mode 1 falls into the default
        // n3_2 branch.
        this.mode = 0;
        this.target = cursorLoader;
    }

    public CursorObserver(final n3_2 n3) {
        super(new Handler());
        this.mode = 1;
        this.target = n3;
    }
}

/*
 * Built-in display format identified only by a fixed index; it reports itself as already
 * initialised, so initialize has nothing to do.
 */
package app.excel;

import app.biff.DisplayFormat;

public final class IntFlag implements DisplayFormat
{
    public final int value;

    public IntFlag(int value)
    {
        this.value = value;
    }

    public final boolean isBuiltIn()
    {
        return true;
    }

    public final boolean isInitialized()
    {
        return true;
    }

    public final int getFormatIndex()
    {
        return value;
    }

    public final void initialize(int index)
    {

    }

    /**
     * Hash and equality both use only the index, so two IntFlag instances built with the same
     * value are equal and hash alike.
     */
    public final int hashCode()
    {
        return value;
    }

    public final boolean equals(Object o)
    {
        if(o == this)
        {
            return true;
        }

        if(!(o instanceof IntFlag))
        {
            return false;
        }

        IntFlag f = (IntFlag)o;
        if(value != f.value)
        {
            return false;
        }

        return true;
    }
}

/*
 * Built-in display format fixed at index 14, needing no initialisation.
 */
package app.excel;

import app.biff.DisplayFormat;

public final class ResultMapper implements DisplayFormat
{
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
        return 14;
    }

    public final void initialize(int i)
    {

    }

    public final int hashCode()
    {
        return 14;
    }

    public final boolean equals(Object o)
    {
        if(o == this)
        {
            return true;
        }

        // Every ResultMapper equals every other, matching the constant hash code.
        if(!(o instanceof ResultMapper))
        {
            return false;
        }

        return true;
    }

}

/*
 * Writable item that can be visited with a format type.
 */
package app.excel;

import app.biff.FormatType;
import app.cells.WritableItem;

public abstract interface FormatVisitor extends WritableItem
{
    public abstract void visit(FormatType format);
}

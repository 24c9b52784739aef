/*
 * Record type with no members of its own; all behaviour comes from BaseRecord.
 */
package app.excel;

import app.biff.BaseRecord;

public final class EmptyFormat extends BaseRecord
{
}

/*
 * Gives ItemClickListener2 another type name without adding any members.
 */
package app.callbacks;

import selectors.ItemClickListener2;

public interface ResultCallback extends ItemClickListener2 {
}

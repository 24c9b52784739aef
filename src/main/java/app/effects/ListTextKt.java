/*
 * Joins list elements into one string with a separator, a prefix, a postfix and an optional
 * per-element transform, choosing defaults from a bit mask; a second helper throws
 * UnsupportedOperationException with a given message.
 */
package app.effects;

import java.util.List;

import app.util3.SeriesOnePrinterFactory;

public abstract class ListTextKt {

    // Each set bit of mask selects the default value of the matching argument
    public static String joinToString$default(List list, String separator, SeriesOnePrinterFactory transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }

        String postfix = "";
        // There is no prefix argument: bit 2 set gives an empty prefix, clear gives the fixed
        // "[\n\t"; bit 4 works the same way for the postfix "\n]".
        String prefix = (mask & 2) != 0 ? "" : "[\n\t";

        if ((mask & 4) == 0) {
            postfix = "\n]";
        }


        if ((mask & 32) != 0) {
            transform = null;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(((CharSequence)prefix));
        int size = list.size();
        int count = 0;
        for(int index = 0; index < size; ++index) {
            Object element = list.get(index);
            // count starts at 0, so the separator goes before every element but the first; an
            // empty list yields only prefix and postfix, "[\n\t\n]" with mask 0.
            if(++count > 1) {
                builder.append(((CharSequence)separator));
            }

            if(transform != null) {
                builder.append(((CharSequence)(transform.invoke(element))));
            }
            else if(element == null || (element instanceof CharSequence)) {
                builder.append(((CharSequence)element));
            }
            else if(element instanceof Character) {
                builder.append(((Character)element).charValue());
            }
            else {
                builder.append(((CharSequence)element.toString()));
            }
        }

        // Example: separator "; " with mask 0 and list ["a", 'b'] gives "[\n\ta; b\n]"; mask 39
        // (bits 1, 2, 4, 32) gives "a, b".
        builder.append(((CharSequence)postfix));
        return builder.toString();
    }

    public static final void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}

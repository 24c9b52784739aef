/*
 * Orders two elements as Strings by delegating to NewCashPayMentDialog.d; a non-String element
 * makes the cast throw.
 */
package com.garsavel.merchantassistant.ui.dialog;

import java.util.Comparator;

public final class NewCashPayMentStringComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return NewCashPayMentDialog.d((String)first, (String)second);
   }
}

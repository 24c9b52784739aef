/*
 * Orders strings by their hash codes, not by alphabetical text.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

class HashComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {

        return compareValues(o1.hashCode(), o2.hashCode())
    }

}

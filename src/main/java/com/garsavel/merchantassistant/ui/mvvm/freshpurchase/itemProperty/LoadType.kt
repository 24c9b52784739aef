/*
 * Marks a goods list load as a fresh reload or the next page.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

sealed interface LoadType {
    data object Reload: LoadType
    data object NextPage: LoadType
}

/*
 * A callback that receives the position of the tapped draft row.
 */
package com.garsavel.merchantassistant.ui.dialog

interface DraftListItemClick {
   fun onItemClick(pos: Int)
}

/*
 * Three singleton objects implement one interface, so each state is one shared instance.
 */
package com.garsavel.merchantassistant.net.business.bean

interface LoadViewState {
    object LoadEnd : LoadViewState
    object LoadMore : LoadViewState

    object BillState : LoadViewState
}

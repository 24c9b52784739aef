/*
 * Mutable holder for one URL string, empty unless one is passed in.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

class ImgUrl {
    var url: String = ""

    constructor(url: String = "") {
        this.url = url
    }
}

/*
 * Declares an empty class with no properties, so its instances compare by identity.
 */
package com.garsavel.merchantassistant.net.request

class GetFreshPurchaserListReq

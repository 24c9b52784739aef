/*
 * Declares an empty class with no constructor parameters, properties or members.
 */
package com.garsavel.merchantassistant.net.response

class GetFreshPrBillCollectListRequest

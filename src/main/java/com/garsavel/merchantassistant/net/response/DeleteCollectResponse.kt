/*
 * Declares a type with no properties or methods, so an instance carries no data.
 */
package com.garsavel.merchantassistant.net.response

class DeleteCollectResponse {

}

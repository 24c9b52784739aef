/*
 * Declares an empty final class that does not extend BaseEvent.
 */
package com.garsavel.merchantassistant.event

class WaimaiOrderEvent

/*
 * Declares an empty, open base class with no members or state.
 */
package com.garsavel.merchantassistant.event

open class BaseEvent

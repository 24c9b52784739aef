/*
 * Classifies a stored pointer: missing, current, older, or unreadable or newer.
 */
package com.garsavel.merchantassistant.module.function.label

enum class LabelTemplateCacheState { CURRENT, LEGACY, OLDER, UNSUPPORTED }

/*
 * Names the coordinate system for map targets; GCJ02 is its only value.
 */
package com.garsavel.merchantassistant.util.map

enum class CoordinateType {
    GCJ02
}

/*
 * Declares an empty internal class with no members or behavior.
 */
package com.facebook.flipper.plugins.leakcanary2

internal class FlipperLeakListener

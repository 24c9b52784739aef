/*
 * Entry point on the activity host that hands out builders for fragment components.
 */
package app.di2;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface FragmentComponentProvider {
  FragmentComponentBuilder fragmentComponentBuilder();
}

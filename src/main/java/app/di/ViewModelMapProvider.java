/*
 * Exposes two maps through separate accessors, the assisted map and the plain one.
 */
package app.di;

import java.util.Map;

public interface ViewModelMapProvider {
    Map getHiltViewModelAssistedMap();
    Map getHiltViewModelMap();
}

/*
 * Registers the app module's own binding mapper with the merged mapper, so layout lookups reach
 * it; this happens once, in the constructor.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads, as the data-binding compiler makes it: it hands each layout
 * to the app module's mapper, which adds its own dependencies (base adapters, yoyouicore).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garsavel.merchantassistant.DataBinderMapperImpl());
    }
}

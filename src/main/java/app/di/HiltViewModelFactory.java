/*
 * Chooses, for each requested class, between an injected creation path and a fallback
 * ViewModelProvider.Factory. forComponent pulls the key map and component builder from a component
 * through a Hilt entry point. Each create call then checks whether the class is a key and routes
 * it on that basis, while unkeyed classes always go to the delegate.
 */
package app.di;

import app.builders.BackClickListener;
import app.fallback.EditorActionListener;

import androidx.compose.runtime.r_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.fallback.ResultMapper;

import app.component.BytesCipher;

import java.util.Map;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    
    /**
     * Only key membership is checked, and the map's values are never read here.
     */
    public final Map keys;

    public final EditorActionListener builderHolder;

    public final ViewModelProvider.Factory delegate;

    public static final app.results.ResultMapper SIZE_LIMITER;

    static {

        SIZE_LIMITER = new app.results.ResultMapper(10);
    }

    public HiltViewModelFactory(Map keys, ViewModelProvider.Factory delegate, BackClickListener builder) {

        super();

        this.keys = keys;
        this.delegate = delegate;

        // The builder is wrapped once here, and that wrapper serves every keyed creation.
        this.builderHolder = new EditorActionListener(builder, 1);
    }

    public static HiltViewModelFactory forComponent(BytesCipher component, ViewModelProvider.Factory delegate) {

        // Hilt looks up the entry point on the given component, and the cast requires that
        // component to implement ViewModelEntryPoint.
        ViewModelEntryPoint entryPoint = (ViewModelEntryPoint) dagger.hilt.EntryPoints.get(component, ViewModelEntryPoint.class);
        return new HiltViewModelFactory(entryPoint.getViewModelKeys(), delegate, entryPoint.getViewModelComponentBuilder());
    }

    @Override
    public final ViewModel create(app.types.EditorActionListener modelClass, ResultMapper extras) {

        return r_2.b(this, modelClass, extras);
    }

    @Override
    public final ViewModel create(Class modelClass, ResultMapper extras) {

        // Keyed classes use the injected path with their extras, and anything else goes to the
        // delegate.
        if (this.keys.containsKey(modelClass)) {

            return this.builderHolder.create(modelClass, extras);
        }

        return this.delegate.create(modelClass, extras);
    }

    @Override
    public final ViewModel create(Class modelClass) {

        if (this.keys.containsKey(modelClass)) {

            r_2.d(modelClass);
            throw null;
        }

        return this.delegate.create(modelClass);
    }
}

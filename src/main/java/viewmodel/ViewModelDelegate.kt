/*
 * Lazily fetches a view model from its owner and caches it in the delegate.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that gives a screen its view model of the given class, taken on first read from
 * the screen's own store (and its default factory, so Hilt view models are built by Hilt).
 */
class ViewModelDelegate<VM : ViewModel>(private val clazz: Class<VM>) : ReadOnlyProperty<ViewModelStoreOwner, VM> {
    /**
     * Holds the first result so later reads skip the provider. Each delegate serves one property
     * of one owner.
     */
    private var viewModel: VM? = null

    /**
     * ViewModelProvider keeps the instance in the owner's store, so the same object comes back
     * across configuration changes.
     */
    override fun getValue(thisRef: ViewModelStoreOwner, property: KProperty<*>): VM =
        viewModel ?: ViewModelProvider(thisRef)[clazz].also { viewModel = it }
}

/*
 * A read returns the cached binding while it exists. Otherwise it looks up bind(View) by
 * reflection, calls it with requireView, and caches the result. An observer on the view lifecycle
 * clears the cache when that view is destroyed, so the next read binds the fragment's new view.
 * Reading before the view exists fails in requireView.
 */
package delegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read, through the binding class's static bind(View), and
 * drops the binding when the fragment's view is destroyed.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val bindingClass: Class<T>
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        @Suppress("UNCHECKED_CAST")
        val bound = bindingClass.getMethod("bind", View::class.java)
            .invoke(null, fragment.requireView()) as T
        // One observer is added for each bind, tied to the current view's lifecycle, so the
        // binding does not outlive that view.
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        binding = bound
        return bound
    }
}

/** Takes the binding class from the property's type. */
inline fun <reified T : ViewBinding> FragmentViewBindingDelegate(fragment: Fragment): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(fragment, T::class.java)

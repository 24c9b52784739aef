/*
 * Drives saving and restoring for a SavedStateRegistryOwner, with all of its state kept under one
 * key of the outer Bundle. performRestore must run exactly once, before the owner's lifecycle
 * reaches STARTED. It attaches the owner if needed and stores the nested bundle, or null, as
 * restoredState. performSave merges restoredState with a fresh bundle from each registered
 * provider and writes the result back under the key only when it is not empty.
 */
package savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle$State;
import androidx.lifecycle.LifecycleOwner;

import app.util3.BaseModel;
import app.util3.BundleReader;
import app.net.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.z_2;

import registryimpl.SavedStateRegistryOwner;

public final class SavedStateController {
    public final SavedStateRegistry registry;
    public final SavedStateRegistryOwner owner;

    public SavedStateController(SavedStateRegistryOwner savedStateRegistryOwner) {
        this.owner = savedStateRegistryOwner;
        this.registry = new SavedStateRegistry(savedStateRegistryOwner);
    }

    public final void performRestore(Bundle bundle) {
        SavedStateRegistryOwner savedStateRegistryOwner = this.owner;
        LifecycleOwner lifecycleOwner = savedStateRegistryOwner.lifecycleOwner;
        if (!savedStateRegistryOwner.attached) {
            savedStateRegistryOwner.attach();
        }
        // The STARTED check comes before the restored check, so a late call throws with the
        // current state in its message even if it is the first call.
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle$State.STARTED)) {
            throw new IllegalStateException(("performRestore cannot be called when owner is " + lifecycleOwner.getLifecycle().getCurrentState()).toString());
        } else if (!savedStateRegistryOwner.restored) {
            // A null bundle, or one without the key, stores null. restored is still set to true,
            // so any second call throws.
            savedStateRegistryOwner.restoredState = (bundle == null || !bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) ? null : BundleReader.getBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key");
            savedStateRegistryOwner.restored = true;
        } else {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
    }

    public final void performSave(Bundle bundle) {
        SavedStateRegistryOwner savedStateRegistryOwner = this.owner;
        Map map = z_2.C();
        Pair[] pairArr = new Pair[0];
        if (!map.isEmpty()) {
            ArrayList arrayList = new ArrayList(map.size());
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                CommonUtils.addPair(entry.getValue(), key, arrayList);
            }
            pairArr = (Pair[]) arrayList.toArray(new Pair[0]);
        }
        Bundle state = androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(pairArr, pairArr.length));
        Bundle bundle2 = savedStateRegistryOwner.restoredState;
        // Restored entries are copied in first, so a provider's fresh bundle under the same key
        // overwrites the old one.
        if (bundle2 != null) {
            state.putAll(bundle2);
        }
        // Providers are iterated while holding the owner's lock, so code that changes components
        // under the same lock waits until saving ends.
        synchronized (savedStateRegistryOwner.lock) {
            for (Map.Entry entry2 : (Set<Map.Entry>) savedStateRegistryOwner.components.entrySet()) {
                BaseModel.putBundle(state, (String) entry2.getKey(), ((SavedStateProvider) entry2.getValue()).saveState());
            }
        }
        // An empty result leaves the outer bundle untouched, so a later performRestore finds no
        // key and stores null.
        if (!state.isEmpty()) {
            BaseModel.putBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key", state);
        }
    }
}

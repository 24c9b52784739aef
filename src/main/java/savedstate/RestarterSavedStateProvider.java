/*
 * Supplies a Bundle whenever saved state is collected. In kind 0 it builds a bundle from the pairs
 * of the map returned by z_2.C(), then stores the target set, converted by r_2.E0, as a list under
 * "classes_to_restore". In kind 1 it returns an empty bundle after reading the activity's
 * delegate. The constructor used fixes the kind.
 */
package savedstate;

import android.os.Bundle;

import app.net.CommonUtils;
import app.util3.BaseModel;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.r_2;
import kotlin.collections.z_2;

/**
 * Two behaviours picked by kind. With 0, target is a LinkedHashSet and the provider registers
 * itself under the restarter key. With 1, target is an AppCompatActivity and nothing is registered.
 */
public final class RestarterSavedStateProvider implements SavedStateProvider {
    public final int kind;
    public final Object target;

    public RestarterSavedStateProvider(SavedStateRegistry registry) {
        this.kind = 0;
        this.target = new LinkedHashSet();
        // Registration is the last step, so the set is already in place when the registry receives
        // this provider.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override // savedstate.SavedStateProvider
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                Map map = z_2.C();
                Pair[] pairArr = new Pair[0];
                // An empty map skips the loop and leaves a zero-length pair array, so the bundle
                // starts out empty.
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
                // The class list is added after the map pairs, so it replaces any pair that uses
                // the same key.
                BaseModel.putList(state, "classes_to_restore", r_2.E0((LinkedHashSet) this.target));
                return state;
            default:
                Bundle bundle = new Bundle();
                ((AppCompatActivity) this.target).getDelegate().getClass();
                return bundle;
        }
    }

    public RestarterSavedStateProvider(AppCompatActivity activityContext) {
        this.kind = 1;
        this.target = activityContext;
    }
}

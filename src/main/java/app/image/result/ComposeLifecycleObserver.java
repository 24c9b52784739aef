/*
 * Lifecycle observer that keeps a lifecycle and a job. On create, start and resume it hands the
 * owner to static calls on r_2. Pause and stop do nothing, and destroy calls a(null) on the job.
 */
package app.image.result;

import androidx.compose.runtime.r_2;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.x0_2;

public final class ComposeLifecycleObserver implements DefaultLifecycleObserver {
    public final Lifecycle lifecycle;
    public final x0_2 job;

    public ComposeLifecycleObserver(Lifecycle lifecycle, x0_2 job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        r_2.j(owner);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        r_2.f(owner);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        r_2.i(owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Destroy is the only callback that uses the job, and the owner is not passed on.
        job.a(null);
    }
}

/*
 * Checks that DlgOneClickLearning reports exactly one outcome, error or finish, to its
 * LearnProgressListener. This must hold even when the dialog is added to an activity that has
 * already been paused and stopped.
 */
package cn.calmebex.yoyouicore.ui.view.dialog

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** One-click learning tells its listener how it ended. */
@RunWith(RobolectricTestRunner::class)
class DlgOneClickLearningTest {

    @Test
    fun learningThatEndsAfterTheHostSavedItsStateStillTellsTheListener() {
        // The host has gone to the background and saved its state before learning ends.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().pause().stop()
        // Records which callback fired; the test counts outcomes rather than demanding a
        // particular one.
        val outcomes = mutableListOf<String>()
        val dialog = DlgOneClickLearning()
        dialog.setLearnProgressListener(object : DlgOneClickLearning.LearnProgressListener {
            override fun onEventError(code: Int, msg: String) {
                outcomes.add("error")
            }

            override fun onEventFinish() {
                outcomes.add("finish")
            }
        })
        // A plain commit after the host has saved its state throws, so the state-loss-tolerant
        // immediate commit is used.
        host.get().supportFragmentManager.beginTransaction().add(dialog, "learn").commitNowAllowingStateLoss()
        // Polls up to 50 times at 100 ms, about five seconds, and idles the main looper each time
        // so posted callbacks run. The loop stops as soon as any outcome arrives.
        for (i in 0 until 50) {
            if (outcomes.isNotEmpty()) break
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        // A second outcome, such as finish after error, would fail here.
        assertEquals(1, outcomes.size)
    }
}

/*
 * Starts activities for a result through a headless fragment attached to the host activity, so
 * callers get the result through a callback. Both constructors resolve a FragmentActivity and look
 * the fragment up by tag, adding one only if none exists, so every instance made for the same
 * activity shares one fragment.
 */
package com.garsavel.merchantassistant.util

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityResultUtil {
    private var mActivityResultFragment: ActivityResultUtilFragment? = null

    constructor(activity: Activity) {
        // A plain Activity leaves the fragment null, so both startForResult calls then do nothing.
        if (activity !is FragmentActivity) {
            return
        }
        val componentActivity = activity
        mActivityResultFragment = getActivityResultFragment(componentActivity)
    }

    constructor(fragment: Fragment) {
        // requireActivity throws if the fragment is not attached.
        val componentActivity = fragment.requireActivity()
        mActivityResultFragment = getActivityResultFragment(componentActivity)
    }

    private fun findActivityResultFragment(activity: FragmentActivity): ActivityResultUtilFragment? {
        val fragment = activity.supportFragmentManager.findFragmentByTag(TAG)
        if (fragment is ActivityResultUtilFragment) {
            return fragment
        }
        return null
    }

    private fun getActivityResultFragment(activity: FragmentActivity): ActivityResultUtilFragment {
        var mActivityResultFragment = findActivityResultFragment(activity)
        if (mActivityResultFragment == null) {
            mActivityResultFragment = ActivityResultUtilFragment()
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(mActivityResultFragment, TAG)
            // Allowing state loss lets the fragment be added even after the activity saved its
            // state.
            transaction.commitAllowingStateLoss()
            // Runs the add at once so the fragment is attached before startForResult and a later
            // tag lookup finds it.
            fragmentManager.executePendingTransactions()
        }
        return mActivityResultFragment
    }

    fun startForResult(requestCode: Int, intent: Intent, callback: ActivityResultCallback) {
        mActivityResultFragment?.startForResult(requestCode, intent, callback)
    }

    fun startForResult(requestCode: Int, clazz: Class<*>, callback: ActivityResultCallback) {
        mActivityResultFragment?.let {
            startForResult(requestCode, Intent(it.activity, clazz), callback)
        }
    }

    companion object {
        private const val TAG = "ActivityResultUtil"
    }
}

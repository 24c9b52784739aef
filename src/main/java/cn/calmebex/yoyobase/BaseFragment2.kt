package cn.calmebex.yoyobase

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the YoYo fragments: a fragment whose view is inflated from layoutId.
 */
abstract class BaseFragment2(@LayoutRes layoutId: Int) : Fragment(layoutId)

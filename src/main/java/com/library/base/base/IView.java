/*
 * Presenters reach the host FragmentActivity only through getActivity.
 */
package com.library.base.base;

import androidx.fragment.app.FragmentActivity;

/**
 * MVP 中 View 层：界面所在的 Activity
 */
public interface IView {

    FragmentActivity getActivity();
}

/*
 * Base lifecycle observer: onCreate runs on ON_CREATE as an optional no-op hook, and subclasses
 * must implement onDestroy for ON_DESTROY.
 */
package com.seltatix.app.common.android.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal abstract class FragmentLifecycleDelegate : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() { }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    abstract fun onDestroy()
}

/*
 * Lazily builds a view binding from the fragment's view on first read and caches it until that
 * view's lifecycle is destroyed. An observer on the fragment's own lifecycle watches the
 * view-lifecycle-owner LiveData between create and destroy. Each new view lifecycle gets an
 * observer that clears the cache, so the next read after a view is recreated builds a fresh
 * binding.
 */
package com.seltatix.apps.stock.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.seltatix.app.common.android.fragment.FragmentLifecycleDelegate
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import androidx.viewbinding.ViewBinding

class FragmentViewBindingDelegate<T : ViewBinding>(
	val fragment: Fragment,
	private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

	/**
	 * Null before the first read and again after each view destruction.
	 */
	private var binding: T? = null

	init {
		fragment.lifecycle.addObserver(object : FragmentLifecycleDelegate() {
			// Drops the cached binding whenever the fragment's view is destroyed
			private val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> {
				// Null emissions, sent while there is no view, are ignored.
				val viewLifecycleOwner = it ?: return@Observer

				viewLifecycleOwner.lifecycle.addObserver(object :
					FragmentLifecycleDelegate() {
					override fun onDestroy() {
						binding = null
					}
				})
			}

			override fun onCreate() {
				fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
			}

			override fun onDestroy() {
				fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
			}
		})
	}

	override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
		binding?.let { return it }

		// Passes every state except DESTROYED; when there is no view, viewLifecycleOwner already
		// throws.
		if (!fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
			throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
		}

		return viewBindingFactory(thisRef.requireView()).also { binding = it }
	}
}

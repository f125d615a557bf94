/*
 * Reads the dashboard home screen's navigation arguments from a Bundle into a map holding page and
 * scrollToBottom, filling defaults for missing keys. Typed getters expose them, and equals,
 * hashCode and toString compare and print by value. Instances come only from fromBundle, so both
 * keys are always present.
 */
package com.seltatix.apps.stock.views.home.order.dashboard;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class DashboardHomeFragmentArgs implements NavArgs
{
	private final HashMap arguments = new HashMap();

	private DashboardHomeFragmentArgs()
	{
	}

	@SuppressWarnings("unchecked")
	public static DashboardHomeFragmentArgs fromBundle(Bundle bundle)
	{
		DashboardHomeFragmentArgs __result = new DashboardHomeFragmentArgs();
		// The Bundle needs the app's class loader to unparcel a HomePage value.
		bundle.setClassLoader(DashboardHomeFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("page")) {
			// Checked only when the key is present: if HomePage is neither Parcelable nor
			// Serializable, this throws UnsupportedOperationException.
			if (!Parcelable.class.isAssignableFrom(HomePage.class) &&
					!Serializable.class.isAssignableFrom(HomePage.class)) {
				throw new UnsupportedOperationException(HomePage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			HomePage page = (HomePage) bundle.get("page");
			// A present key holding null is rejected; only a missing key gets
			// HomePage.Unspecified.
			if (page == null) {
				throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("page", page);
		} else {
			__result.arguments.put("page", HomePage.Unspecified);
		}
		if (bundle.containsKey("scrollToBottom")) {
			boolean scrollToBottom = bundle.getBoolean("scrollToBottom");
			__result.arguments.put("scrollToBottom", scrollToBottom);
		} else {
			__result.arguments.put("scrollToBottom", false);
		}
		return __result;
	}

	public HomePage getPage()
	{
		return (HomePage) arguments.get("page");
	}

	public boolean getScrollToBottom()
	{
		// Unboxing never meets null here because fromBundle always stores a Boolean under this
		// key.
		return (boolean) arguments.get("scrollToBottom");
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object object)
	{
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		DashboardHomeFragmentArgs that = (DashboardHomeFragmentArgs) object;
		if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
			return false;
		}
		if (getPage() != null ? !getPage().equals(that.getPage()) : that.getPage() != null) {
			return false;
		}
		if (arguments.containsKey("scrollToBottom") != that.arguments.containsKey("scrollToBottom")) {
			return false;
		}
		if (getScrollToBottom() != that.getScrollToBottom()) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		int result = 1;
		result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
		// For a page whose hashCode is h and scrollToBottom true, the result goes 31*1 + h, then
		// 31*(31 + h) + 1.
		result = 31 * result + (getScrollToBottom() ? 1 : 0);
		return result;
	}

	@Override
	public String toString()
	{
		return "DashboardHomeFragmentArgs{" +
				"page=" + getPage() +
				", scrollToBottom=" + getScrollToBottom() +
				"}";
	}

}

/*
 * Reads the reorder screen's single page argument from a Bundle into a map, defaulting to
 * HomePage.Unspecified when the key is missing. It offers a typed getter, and equals, hashCode and
 * toString work by value.
 */
package com.seltatix.apps.stock.views.home.order.dashboard;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class ReorderFragmentArgs implements NavArgs
{
	private final HashMap arguments = new HashMap();

	private ReorderFragmentArgs()
	{
	}

	@SuppressWarnings("unchecked")
	public static ReorderFragmentArgs fromBundle(Bundle bundle)
	{
		ReorderFragmentArgs __result = new ReorderFragmentArgs();
		// Lets the Bundle resolve HomePage with this app's class loader when unparcelling.
		bundle.setClassLoader(ReorderFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("page")) {
			if (!Parcelable.class.isAssignableFrom(HomePage.class) &&
					!Serializable.class.isAssignableFrom(HomePage.class)) {
				throw new UnsupportedOperationException(HomePage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			HomePage page = (HomePage) bundle.get("page");
			// An explicit null under the key throws IllegalArgumentException; the default applies
			// only when the key is absent.
			if (page == null) {
				throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("page", page);
		} else {
			__result.arguments.put("page", HomePage.Unspecified);
		}
		return __result;
	}

	public HomePage getPage()
	{
		return (HomePage) arguments.get("page");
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
		ReorderFragmentArgs that = (ReorderFragmentArgs) object;
		if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
			return false;
		}
		if (getPage() != null ? !getPage().equals(that.getPage()) : that.getPage() != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		int result = 1;
		// With a page hashCode of h the result is 31*1 + h; for example h = 5 gives 36.
		result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
		return result;
	}

	@Override
	public String toString()
	{
		return "ReorderFragmentArgs{" +
				"page=" + getPage() +
				"}";
	}

}

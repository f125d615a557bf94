/*
 * Contract the fragment component is cast to in order to fill a LocationSearchFragment's members.
 */
package com.seltatix.drabelio.feature.location.search;

public interface LocationSearchFragmentInjector {
    void inject(LocationSearchFragment target);
}

/*
 * ViewWrapper for a View, adding no behavior of its own.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

public final class PlainViewWrapper extends ViewWrapper {
    PlainViewWrapper(View view) {
        super(view);
    }
}

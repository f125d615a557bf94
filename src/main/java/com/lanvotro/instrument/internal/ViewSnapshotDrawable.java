/*
 * Draws a weakly held View by calling its own draw, so the drawable does not keep the view alive.
 * For switch views, the bounds are the union of the track and thumb drawable bounds, and stateHash
 * combines the thumb's constant-state hash with the checked state. For other views, the bounds are
 * 0, 0, width, height. refresh recomputes these after the view changes, and the intrinsic size
 * follows the current bounds.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class ViewSnapshotDrawable extends Drawable {

    private final WeakReference<View> viewRef;
    private final boolean isSwitchView;
    private int stateHash;
    
    public SwitchTypes.SwitchCallback callback;

    final View getView() {
        return viewRef.get();
    }

    public final int getStateHash() {
        return stateHash;
    }

    private void computeBounds(final View v) {
        Drawable track = null;
        Drawable thumbDrawable = null;

        if (SwitchUtils.isSwitchCompat(v)) {
            SwitchCompat sc = (SwitchCompat) v;
            track = sc.getTrackDrawable();
            thumbDrawable = sc.getThumbDrawable();
        } else if (v instanceof Switch) {
            Switch sw = (Switch)v;
            track = sw.getTrackDrawable();
            thumbDrawable = sw.getThumbDrawable();
        }

        // A layered thumb is replaced by the layer Utils picks, and the original is kept when that
        // returns null.
        if (thumbDrawable instanceof LayerDrawable) {
            Drawable alt = Utils.unwrapLayerDrawable((LayerDrawable) thumbDrawable);
            if (alt != null) {
                thumbDrawable = alt;
            }
        }

        // If either drawable is missing, the bounds and stateHash keep their previous values.
        if (track == null || thumbDrawable == null) {
            return;
        }

        Rect trackBounds = track.getBounds();
        Rect thumbBounds = thumbDrawable.getBounds();

        // Example: track (0,10,100,30) and thumb (0,0,40,40) give bounds (0,0,100,40).
        setBounds(
                Math.min(thumbBounds.left, trackBounds.left),
                Math.min(thumbBounds.top, trackBounds.top),
                Math.max(thumbBounds.right, trackBounds.right),
                Math.max(thumbBounds.bottom, trackBounds.bottom)
        );

        final Drawable.ConstantState cs = thumbDrawable.getConstantState();
        if (cs != null) {
            // Checked adds 1, so the same thumb state yields different hashes when checked and
            // unchecked. The cast holds because Switch and SwitchCompat both extend
            // CompoundButton.
            stateHash = cs.hashCode();
            if (((CompoundButton) v).isChecked()) {
                stateHash += 1;
            }
        }
    }

    final void refresh(final View v){
        if (isSwitchView) {
            computeBounds(v);
        } else {
            // non-switch view should be view bounds
            setBounds(0, 0, v.getWidth(), v.getHeight());
        }
    }

    /**
     * True only for snapshots of non-switch views.
     */
    public static boolean isViewSnapshot(Drawable d) {
        return d instanceof ViewSnapshotDrawable && !((ViewSnapshotDrawable) d).isSwitchView;
    }

    public ViewSnapshotDrawable(final View v, SwitchTypes.SwitchCallback cb) {

        viewRef = new WeakReference<>(v);
        isSwitchView = SwitchUtils.isSwitch(v);
        callback = cb;
        if (isSwitchView) {
            computeBounds(v);
        } else {
            // non-switch view should be view bounds
            setBounds(0, 0, v.getWidth(), v.getHeight());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            View v = viewRef.get();
            // Drawing is skipped when the view has been collected or has zero or negative area,
            // and errors from the view's draw are swallowed.
            if (v == null || v.getWidth() * v.getHeight() <= 0) {
                return;
            }
            v.draw(canvas);
        }catch (Throwable ignored) {
        }
    }

    /**
     * Alpha and the color filter are ignored; the output is whatever the view itself draws.
     */
    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    /**
     * Intrinsic size tracks the current bounds, so it changes after refresh.
     */
    @Override
    public int getIntrinsicHeight() {
        return getBounds().height();
    }

    @Override
    public int getIntrinsicWidth() {
        return getBounds().width();
    }
}

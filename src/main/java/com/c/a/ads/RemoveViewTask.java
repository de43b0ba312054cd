/*
 * Runnable that removes one view from a FrameLayout, so the removal can be posted to run later.
 */
package com.c.a.ads;

import android.view.View;
import android.widget.FrameLayout;

final class RemoveViewTask implements Runnable {
    final FrameLayout layout;
    final View view;

    RemoveViewTask(FrameLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public final void run() {
        layout.removeView(view);
    }
}

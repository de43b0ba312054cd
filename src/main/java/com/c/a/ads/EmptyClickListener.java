/*
 * View click listener whose onClick does nothing with the click.
 */
package com.c.a.ads;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}

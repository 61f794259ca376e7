/*
 * Callback through which a row reports a tap together with its adapter position.
 */
package com.example.alexi.babybee.UserInterface.ActivitiesPage;

import android.view.View;

public interface OnItemClickListener {
    void onClick(View view, int position);
}

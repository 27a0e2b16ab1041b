/*
 * Base for the drawer screens that hides the soft keyboard first whenever back is pressed, then
 * defers to the drawer superclass.
 */
package com.obnonor.manicure;

import com.marcelosmith77.android.easydrawer.activity.AbstractBaseDrawerActivity;

import unnamed.KeyboardUtils;

public abstract class BaseActivity extends AbstractBaseDrawerActivity {

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard(this);

        super.onBackPressed();
    }

}

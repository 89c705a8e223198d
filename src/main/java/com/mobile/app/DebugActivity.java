/*
 * Abstract activity that passes its requests EnumSet unchanged to BaseActivityRequester.
 */
package com.mobile.app;

import com.mobile.view.BaseActivityRequester;

import java.util.EnumSet;

public abstract class DebugActivity extends BaseActivityRequester {

    public DebugActivity(EnumSet requests)
    {
        super(requests);
    }
}

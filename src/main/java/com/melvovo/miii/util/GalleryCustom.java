/*
 * Adds nothing to Gallery except its three constructors, each passing its arguments straight to
 * the parent. The forms that take an AttributeSet are the ones used when the view is built from
 * XML.
 */
package com.melvovo.miii.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The reading screen's page gallery, inflated from its layout.
 */
public class GalleryCustom extends Gallery {

    public GalleryCustom(Context context) {
        super(context);
    }

    public GalleryCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

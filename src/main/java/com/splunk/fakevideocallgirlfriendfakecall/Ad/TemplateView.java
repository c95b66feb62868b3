/*
 * An ImageView subclass with only the (Context, AttributeSet) constructor, the one that layout
 * inflation calls, so it can be declared in XML.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The native banner's placeholder in a screen's ad container. SmallNativeCommon hides it once an
 * ad has loaded into the container.
 */
public class TemplateView extends ImageView {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

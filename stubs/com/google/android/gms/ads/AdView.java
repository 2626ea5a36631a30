package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.vp;

/**
 * Stand-in for the ad service's banner view: an empty view that the layouts can inflate. There is
 * no ad server here, so a load shows no ad.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad for the request; none is shown here. */
    public void a(vp request) {
    }
}

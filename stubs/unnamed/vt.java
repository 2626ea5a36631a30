package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad service's interstitial ad. There is no ad server here: a load never
 * completes, so a() answers false and b() shows nothing.
 */
public class vt {

    public vt(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String unitId) {
    }

    /** Sets the listener; it is never called, since no load completes. */
    public void a(vn listener) {
    }

    /** Starts a load, which never completes here. */
    public void a(vp request) {
    }

    /** Whether an ad is loaded and ready to show: never, here. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; there is none here. */
    public void b() {
    }
}

package unnamed;

/**
 * Stand-in for the ad service's ad listener. The stand-in interstitial never calls it, since no
 * ad ever loads here.
 */
public interface vn {

    void a();

    void b();

    void c();
}

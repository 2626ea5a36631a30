package unnamed;

/**
 * Stand-in for the ad service's ad request; {@code new vp.a().a()} builds one. It carries nothing,
 * since no ad server is reached here.
 */
public class vp {

    /** Stand-in for the request builder. */
    public static class a {

        public vp a() {
            return new vp();
        }
    }
}

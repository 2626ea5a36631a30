package unnamed;

/**
 * Stand-in for the support library's base activity, which is not available here. It adds nothing
 * to the framework's Activity.
 */
public class jc extends android.app.Activity {
}

/*
 * Marker event for address refreshes; its post method does nothing.
 */
package grow.star.com.eventbus;

public class RefreshAddress implements IBusObject {
    @Override
    public void post() {

    }
}

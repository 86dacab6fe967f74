/*
 * Event for subscription refreshes; post sends this instance through the default EventBus.
 */
package grow.star.com.eventbus;

import org.greenrobot.eventbus.EventBus;

public class RefreshSubscribe implements IBusObject{
    @Override
    public void post() {
        EventBus.getDefault().post(this);
    }
}

/*
 * Event that carries title positions and a fragment-loading flag; post sends this instance through
 * the default EventBus.
 */
package grow.star.com.eventbus;

import org.greenrobot.eventbus.EventBus;

public class RefreshTitle implements IBusObject{
    //标题显示 对应的position
    public int position;
    public int rong_position;
    //是否需要加载对应的fragment
    public boolean isToFragment;


    @Override
    public void post() {
        EventBus.getDefault().post(this);
    }
}

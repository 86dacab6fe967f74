/*
 * Event for group-list refreshes; isGet separates fetch requests from cache updates.
 */
package grow.star.com.eventbus;

public class RefreshGroup implements IBusObject{
    public boolean isGet;//是否从网络获取的数据

    @Override
    public void post() {

    }
}

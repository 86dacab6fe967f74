/*
 * Common interface for event-bus message objects, each of which supplies its own post method.
 */
package grow.star.com.eventbus;

public interface IBusObject {
    //所有post继承，方便管理
    void post();
}

/*
 * Callback that receives each emitted item of type T.
 */
package grow.star.com.subscribers;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}

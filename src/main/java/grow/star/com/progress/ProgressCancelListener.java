/*
 * Declares a one-method callback, onCancelProgress, taking no arguments and returning nothing.
 */
package grow.star.com.progress;

public interface ProgressCancelListener {
    void onCancelProgress();
}

/*
 * Declares one custom permission name as a string constant inside a nested permission class.
 */
package grow.star.com;

public final class Manifest
{
    public static final class permission
    {
        public static final String JPUSH_MESSAGE = "grow.star.com.permission.JPUSH_MESSAGE";
    }
}

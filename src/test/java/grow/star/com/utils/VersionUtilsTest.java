package grow.star.com.utils;

import grow.star.com.model.VersionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VersionUtilsTest {

    private boolean newer(String server) {
        VersionItem item = new VersionItem();
        item.setAppVersion(server);
        return new VersionUtils().checkAndUp(RuntimeEnvironment.getApplication(), item);
    }

    @Test
    public void serverVersionIsComparedPartByPartWithTheInstalledOne() {
        assertEquals("1.1.0", new VersionUtils().getLocalVerName(RuntimeEnvironment.getApplication()));
        // newer in major, minor, patch; numbers, not text
        assertEquals(true, newer("2.0.0"));
        assertEquals(true, newer("1.2.0"));
        assertEquals(true, newer("1.1.1"));
        assertEquals(true, newer("1.10.0"));
        // equal or older
        assertEquals(false, newer("1.1.0"));
        assertEquals(false, newer("1.0.9"));
        assertEquals(false, newer("0.9.9"));
        // other lengths: a shorter one is compared as far as it goes, a part the installed one
        // lacks counts as 0
        assertEquals(true, newer("1.2"));
        assertEquals(false, newer("1.1"));
        assertEquals(true, newer("1.1.0.1"));
        assertEquals(false, newer("1.1.x"));
    }
}

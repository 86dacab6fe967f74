/*
 * Checks how APP.setUser picks the current child for user 1001. A saved child id that matches one
 * of the user's children wins; an unknown or empty id falls back to the first child. A user with
 * no children leaves the child null and the saved id empty.
 */
package grow.star.com.app;

import grow.star.com.AppTest;
import grow.star.com.model.User;
import grow.star.com.utils.SPUtil;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class APPTest extends AppTest {

    @Test
    public void setUserChoosesSavedOrFirstChild() {
        User user = login();
        APP app = APP.getInstance();
        SPUtil.setSelectChildId("1001", "2002");
        app.setUser(user);
        assertEquals("2002", app.getChild().getChild_id());

        SPUtil.setSelectChildId("1001", "9999");
        app.setUser(user);
        assertEquals("2001", app.getChild().getChild_id());
        // The fallback is also written back, so the unknown saved id 9999 is replaced by 2001.
        assertEquals("2001", SPUtil.getChildId("1001"));

        // The child set in memory here is not kept, because with an empty saved id setUser still
        // picks the first child.
        app.setChild(user.getChildren().get(1));
        SPUtil.setSelectChildId("1001", "");
        app.setUser(user);
        assertEquals("2001", app.getChild().getChild_id());

        SPUtil.setSelectChildId("1001", "2002");
        user.setChildren(new ArrayList<>());
        app.setUser(user);
        assertNull(app.getChild());
        assertEquals("", SPUtil.getChildId("1001"));
    }
}

/*
 * Checks that the settings screen loads its two notification switches from the fake server's
 * children_status record for child 2001, and writes them back when the screen is left by the back
 * image or by logging out. The tests edit status() before opening the screen to choose the loaded
 * state. Because the write happens after the screen is left, they then poll the server copy with
 * waitFor. The third test pins the encoding: a switch that is on is stored as "0", one that is off
 * as "1", and a stored "2" also loads as off.
 */
package grow.star.com.activity;

import android.widget.CheckBox;

import com.google.gson.JsonObject;

import grow.star.com.AppTest;
import grow.star.com.R;
import grow.star.com.app.APP;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingActivityTest extends AppTest {

    /**
     * The tests change this object to set up the server state and read it afterwards to see what
     * the screen saved.
     */
    private static JsonObject status() {
        return server.data().getAsJsonObject("children_status").getAsJsonObject("2001");
    }

    /**
     * Opens settings directly and lets pending work finish, so the switches already show the
     * loaded values.
     */
    private SettingActivity openLoaded() {
        SettingActivity setting = open(SettingActivity.class);
        settle();
        return setting;
    }

    @Test
    public void switchesLoadedFromMyInfoAndSavedOnBack() {
        status().addProperty("kao_message", "1");
        login();
        MyInfoActivity info = open(MyInfoActivity.class);
        click(info, R.id.actionber_img_search);
        SettingActivity setting = next(SettingActivity.class);
        CheckBox system = setting.findViewById(R.id.cbSystemStateForSetting);
        CheckBox kao = setting.findViewById(R.id.cbKaoCheckForSetting);
        // kao_message was set to "1", so the wait ends once loading has unchecked this switch; the
        // system switch is expected checked.
        waitFor("switches", () -> !kao.isChecked());
        assertTrue(system.isChecked());

        click(system);
        click(kao);
        click(setting.getLeftImg());
        assertTrue(setting.isFinishing());
        // Both clicks flipped the switches: system is now off and stored as "1", and kao is now on
        // and stored as "0".
        waitFor("saved", () -> "1".equals(status().get("system_message").getAsString()));
        assertEquals("0", status().get("kao_message").getAsString());
    }

    @Test
    public void logoutSavesAndReturnsToLoginClosingScreens() {
        login();
        MyInfoActivity info = open(MyInfoActivity.class);
        click(info, R.id.actionber_img_search);
        SettingActivity setting = next(SettingActivity.class);
        settle();
        click(setting, R.id.cbKaoCheckForSetting);
        // Kao loads checked by default, so this click turns it off; logging out must still save
        // it, which the final wait checks as "1".
        click(setting, R.id.tvExitLoginForSetting);
        assertTrue(info.isFinishing());
        assertTrue(setting.isFinishing());
        assertNull(APP.getInstance().getUser());
        next(LoginActivity.class);
        waitFor("saved", () -> "1".equals(status().get("kao_message").getAsString()));
    }

    @Test
    public void switchStatesEncodeAsZeroForOnOneForOff() {
        status().addProperty("system_message", "2");
        login();
        SettingActivity setting = openLoaded();
        // "2" is not the on value "0", so the system switch loads unchecked.
        assertFalse(((CheckBox) setting.findViewById(R.id.cbSystemStateForSetting)).isChecked());
        assertTrue(((CheckBox) setting.findViewById(R.id.cbKaoCheckForSetting)).isChecked());
        click(setting.getLeftImg());
        waitFor("saved", () -> "1".equals(status().get("system_message").getAsString()));
        assertEquals("0", status().get("kao_message").getAsString());

        // Second round: the double click leaves kao as it was loaded, and the server value is
        // changed meanwhile. The assertion expects that leaving the screen does not overwrite the
        // outside change with the unchanged switch.
        setting = openLoaded();
        click(setting, R.id.cbKaoCheckForSetting);
        click(setting, R.id.cbKaoCheckForSetting);
        status().addProperty("kao_message", "changed elsewhere");
        click(setting.getLeftImg());
        assertTrue(setting.isFinishing());
        settle();
        assertEquals("changed elsewhere", status().get("kao_message").getAsString());
    }
}

/*
 * Checks that the feedback form stops on the contact field, then phone, then content, with one
 * toast each. A full submit must close the screen and store a feedback record with the user and
 * the entered values.
 */
package grow.star.com.activity;

import android.widget.EditText;

import com.google.gson.JsonObject;

import grow.star.com.AppTest;
import grow.star.com.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ComplaintActivityTest extends AppTest {

    @Test
    public void feedbackNeedsThreeFieldsThenReachesServer() {
        login();
        click(open(UtilsActivity.class), R.id.linearComplaint);
        ComplaintActivity complaint = next(ComplaintActivity.class);

        click(complaint, R.id.complaint_commit_btn);
        assertEquals("联系人不能为空", toast());
        ((EditText) complaint.findViewById(R.id.complaint_name_et)).setText("王妈妈");
        click(complaint, R.id.complaint_commit_btn);
        assertEquals("电话号码不能为空", toast());
        ((EditText) complaint.findViewById(R.id.complaint_phone_et)).setText(TEL);
        click(complaint, R.id.complaint_commit_btn);
        assertEquals("投诉内容不能为空", toast());
        ((EditText) complaint.findViewById(R.id.complaint_info_edit)).setText("希望增加周末的课");
        click(complaint, R.id.complaint_commit_btn);

        // Finishing marks the server's reply, so its data can be read after this.
        waitFor("sent", complaint::isFinishing);
        // Found by content; if nothing was stored, this is null and the next line fails.
        JsonObject f = record("feedback", "content", "希望增加周末的课");
        assertEquals("1001", f.get("user_id").getAsString());
        assertEquals("王妈妈", f.get("user_name").getAsString());
        assertEquals(TEL, f.get("tel").getAsString());
    }
}

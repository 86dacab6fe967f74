/*
 * Checks TextUtil.setText, which styles one part of a string with a colour resource and, in the
 * second form, also a size given in dp. The span positions show that only the last occurrence of
 * the part is styled. A part that is absent or empty, or an empty text, gives plain text with no
 * spans.
 */
package grow.star.com.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import grow.star.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TextUtilTest {

    @Test
    public void onlyTheLastOccurrenceIsStyled() {
        Context context = RuntimeEnvironment.getApplication();
        // "20" occurs at index 1 and at index 7; only the second one, chars 7 to 9, gets the
        // colour span.
        SpannableString s = TextUtil.setText(context, "共20节，剩余20节", "20", R.color.bnt_ff3170);
        ForegroundColorSpan[] colors = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        assertEquals(1, colors.length);
        assertEquals(context.getResources().getColor(R.color.bnt_ff3170), colors[0].getForegroundColor());
        assertEquals(7, s.getSpanStart(colors[0]));
        assertEquals(9, s.getSpanEnd(colors[0]));

        // In "总课时(节)" the part "(节)" starts at index 3 and ends before 6. Its size span holds 8 dp
        // converted by DisplayUtil.dip2px.
        SpannableString sized = TextUtil.setText(context, "总课时(节)", "(节)", R.color.text_333, 8);
        AbsoluteSizeSpan[] sizes = sized.getSpans(0, sized.length(), AbsoluteSizeSpan.class);
        assertEquals(1, sizes.length);
        assertEquals(DisplayUtil.dip2px(context, 8), sizes[0].getSize());
        assertEquals(3, sized.getSpanStart(sizes[0]));
        assertEquals(6, sized.getSpanEnd(sizes[0]));
    }

    @Test
    public void missingPartsLeaveTheTextPlain() {
        Context context = RuntimeEnvironment.getApplication();
        SpannableString absent = TextUtil.setText(context, "剩余3节", "5", R.color.text_333);
        assertEquals("剩余3节", absent.toString());
        assertEquals(0, absent.getSpans(0, absent.length(), Object.class).length);
        // An empty part with a size still adds no span over the four characters.
        assertEquals(0, TextUtil.setText(context, "剩余3节", "", R.color.text_333, 8).getSpans(0, 4, Object.class).length);
        assertEquals("", TextUtil.setText(context, "", "3", R.color.text_333).toString());
    }
}

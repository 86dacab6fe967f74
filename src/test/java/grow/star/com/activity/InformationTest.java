/*
 * Taps the home screen's more-news link and checks the news list it opens: its row count and the
 * second row's title and read count. Tapping that row opens the article web page, and the test
 * checks the page's URL, its title and that a share button appears with a click handler.
 */
package grow.star.com.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import grow.star.com.AppTest;
import grow.star.com.R;
import grow.star.com.webview.WebviewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InformationTest extends AppTest {

    @Test
    public void newsListOpensTheArticlePage() {
        login();
        NewMainActivity main = open(NewMainActivity.class);
        ListView home = main.findViewById(R.id.lvNewsForMain);
        waitFor("home news", () -> home.getAdapter().getCount() > 0);
        // The queue of started screens is emptied so that next() finds the news list opened by the
        // tap, not a screen the home screen started earlier.
        shadowOf(app()).clearNextStartedActivities();
        click(main, R.id.linearMoreNewForMain);

        InformationListActivity news = next(InformationListActivity.class);
        ListView list = news.findViewById(R.id.lv_information_listview);
        // Child 1 is the row read and tapped below, so at least two children must exist before
        // going on.
        waitFor("news list", () -> list.getAdapter() != null && list.getChildCount() > 1);
        assertEquals(12, list.getAdapter().getCount());
        View row = list.getChildAt(1);
        assertEquals("舞蹈对儿童成长的五大好处", text(row.findViewById(R.id.tvTitleForListItem)));
        assertEquals("910人阅读过", text(row.findViewById(R.id.tvReadCountForListItem)));
        click(row);

        WebviewActivity article = next(WebviewActivity.class);
        WebView web = article.findViewById(R.id.web);
        // The loaded address is the article base URL followed by the tapped row's article id,
        // 5002.
        assertEquals(WebviewActivity.ARTICLE_URL + "/article_id/5002", shadowOf(web).getLastLoadedUrl());
        assertEquals("文章详情", text(article.findViewById(R.id.actionbar_title)));
        // The share button is shown only some time after the screen opens, so the test waits for
        // it before checking its click listener.
        waitFor("share button", () -> article.getRightImg().isShown());
        assertTrue(article.getRightImg().hasOnClickListeners());
    }
}

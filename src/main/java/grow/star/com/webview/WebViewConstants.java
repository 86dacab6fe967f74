/*
 * Holds the path fragment that marks the questionnaire's final page during web navigation.
 */
package grow.star.com.webview;

public class WebViewConstants {
    public class UrlFilter{
        public static final String Question = "ActivityQuestionnaire/last"; //活动问卷
    }
}

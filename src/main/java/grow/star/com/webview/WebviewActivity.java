/*
 * Shows one of four web pages in an in-app WebView, chosen by an integer intent extra, and offers
 * sharing to WeChat friends, WeChat Moments or QQ. onCreate picks the title and URL from that type
 * and, for articles, also requests share data. init then configures and loads the WebView and
 * watches navigation for the questionnaire's final page, which triggers a request for
 * questionnaire share data. Either network response adds a share button to the action bar, and its
 * click opens the bottom dialog built by share().
 */
package grow.star.com.webview;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;

import grow.star.com.R;
import grow.star.com.app.APP;
import grow.star.com.base.BaseActivity;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.ArticleInfoMode;
import grow.star.com.model.ShareItem;
import grow.star.com.subscribers.BaseObserver;
import grow.star.com.utils.MyUtils;
import grow.star.com.utils.dialog.DialogUtil;
import grow.star.com.utils.shareutil.ShareUtil;

import java.util.HashMap;

public class WebviewActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView webView;

    @BindView(R.id.webprogressBar)
    ProgressBar mProgressBar;

    /**
     * Base addresses for each page type; onCreate appends the article id or user token to them as
     * path segments.
     */
    public static String ARTICLE_URL = "http://crm.service.example/ApiPublic/article";
    public static String TEACHER_URL = "https://crm.service.example/ApiPublic/chatRoom";
    public static String SERVICE_URL = "http://crm.service.example/ApiPublic/serviceAgreement";
    public static String SAFE_URL = "http://crm.service.example/ApiPublic/privacyPolicy";
    public static String QUESTION_URL = "https://crm.service.example/Home/ActivityQuestionnaire/index/pid/8";
    /**
     * Intent extra keys that callers use to pass the article id and page type.
     */
    public static String ARTICLE_ID = "article_id";
    public static String TYPE = "type";

    private int type = 1;  //1文章 2兴趣问卷 3 服务协议 4 隐私协议
    private String article_id = "";
    /**
     * Address to load; onCreate sets it before calling init, which reads it.
     */
    private String url = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setActionBarLeftImg(R.mipmap.iv_back, true);
        setContentView(R.layout.activity_webview);




        // A missing extra defaults to 1 (article); any other value besides 1, 2 or 3, such as 0 or
        // 5, falls through to the privacy policy branch.
        type = getIntent().getIntExtra(TYPE, 1);
        if (type == 1) {
            setActionBarTitle("文章详情");
            article_id = getIntent().getStringExtra(ARTICLE_ID);
            // For article id "42" this yields ARTICLE_URL + "/article_id/42"; Java string
            // concatenation turns a null id into the text "null".
            url = ARTICLE_URL + "/article_id/" + article_id;
            // Only articles fetch share data up front; the questionnaire gets its share data
            // later, from navigation.
            getArticleInfo();
        } else if (type == 2) {
            setActionBarTitle("兴趣测评");
            // The current user's token is appended as a "/token/" path segment.
            url = QUESTION_URL + "/token/" + APP.getInstance().getUser().getToken();
        } else if (type == 3) {
            setActionBarTitle("服务协议");
            url = SERVICE_URL;
        } else {
            setActionBarTitle("隐私政策");
            url = SAFE_URL;
        }
        // init loads url immediately, so it must run after the branch above has set it.
        init();
    }


    /**
     * Enables JavaScript and screen-fit scaling, loads url, then installs the navigation and
     * chrome clients.
     */
    private void init() {
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        //支持js
        settings.setJavaScriptEnabled(true);
        // 设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true);//将图片调整到适合wv的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //设置缩放
        settings.setSupportZoom(true);          //支持缩放，默认为true。是下面那个的前提。
        settings.setJavaScriptCanOpenWindowsAutomatically(true);    //支持JS

        // An empty url loads a fixed fallback page instead.
        if (TextUtils.isEmpty(url)) {
            webView.loadUrl("http://www.baidu.com");
        } else {
            if (!url.contains("://")) url = "http://" + url;
            webView.loadUrl(url);
        }
        webView.setWebViewClient(new WebViewClient() {
            // Every link is loaded in this same WebView and true is returned, so navigation stays
            // in the app. A URL containing the questionnaire end path first starts a share-info
            // request, once per such navigation.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //问卷结束页
                if (url.contains(WebViewConstants.UrlFilter.Question)) {
                    //请求分享信息
                    getShareInfo();
                }
                view.loadUrl(url);
                return true;
            }
        });

        // The chrome client is given this activity and the progress bar.
        webView.setWebChromeClient(new WebChromeClientUtils(this, mProgressBar));

    }

    //获取文章分享信息

    private void getArticleInfo() {
        // No request is made when no article id was passed, so the action bar gets no share
        // button.
        if (MyUtils.isEmptyString(article_id)) return;
        //分享
        request(HttpMethods.getApi().getArticle(article_id, type == 1 ? "1" : "0"), new BaseObserver<ArticleInfoMode>(this, false) {
            // On success the share icon is added. Its click shares the article's title, content,
            // link and thumbnail with type 1, which keeps the QQ option visible.
            @Override
            public void onNext(final ArticleInfoMode articleInfoMode) {
                setActionBarRightImg(R.mipmap.iv_share);
                getRightImg().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share(1, articleInfoMode.getShare().getTitle(), articleInfoMode.getShare().getContent(), articleInfoMode.getShare().getUrl(),articleInfoMode.getShare().getThumbnails());
                    }
                });


            }
        });

    }

    //获取问卷分享

    private void getShareInfo() {
        // Requests questionnaire share data for the current user id. Each matching navigation can
        // call this again, and each success resets the share button's listener.
        request(HttpMethods.getApi().getShareQuestion(APP.getInstance().getUser().getUser_id()), new BaseObserver<ShareItem>(this, false) {
            @Override
            public void onNext(final ShareItem item) {
                // Type 2 below hides the QQ option in the dialog.
                setActionBarRightImg(R.mipmap.iv_share);
                getRightImg().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share(2, item.getTitle(), item.getContent(), item.getUrl(), item.getImage());
                    }
                });
            }
        });
    }

    //分享1 分享文章 2兴趣测评
    public void share(final int type, final String title, final String content, final String url, final String image) {

        // Builds a bottom dialog from web_share_dialog with WeChat friends, Moments, QQ and cancel
        // entries. Each share entry first cancels the dialog, then sends the given title, content,
        // link and image through ShareUtil. The QQ entry is shown only for type 1.
        final View view = LayoutInflater.from(this)
                .inflate(R.layout.web_share_dialog, null);
        TextView tvQQ = (TextView) view.findViewById(R.id.web_share_qq_tv);
        if (type == 1) {
            tvQQ.setVisibility(View.VISIBLE);
        } else {
            tvQQ.setVisibility(View.GONE);
        }
        final Dialog dialog = DialogUtil.creatButtomDialog(this, view, Effectstype.SlideBottom);
        view.findViewById(R.id.web_share_friends_tv)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        String imageUrl;
                        if (TextUtils.isEmpty(image) || image.contains("://")) imageUrl = image;
                        else
                            imageUrl = "http://" + image;

                        ShareUtil shareUtil = ShareUtil.creat();
                        shareUtil.setTitle(title);
                        shareUtil.setText(content);
                        shareUtil.setUrl(url);
                        shareUtil.setImageUrl(imageUrl);
                        // A completed share shows nothing; only a missing WeChat client shows a
                        // message, and a cancel shows a toast.
                        shareUtil.shareToWX(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                // The error is matched by the exception's text, so only a missing
                                // client produces a message and other failures pass silently.
                                String content = throwable.toString();
                                if (!MyUtils.isEmptyString(content) && content.contains("WechatClientNotExistException"))
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showToast("请先安装客户端");
                                        }
                                    });
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                showToast("取消分享");
                            }
                        });
                    }
                });
        view.findViewById(R.id.web_share_comment_tv)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        String imageUrl;
                        if (TextUtils.isEmpty(image) || image.contains("://")) imageUrl = image;
                        else
                            imageUrl = "http://" + image;

                        ShareUtil shareUtil = ShareUtil.creat();
                        shareUtil.setTitle(title);
                        shareUtil.setText(content);
                        shareUtil.setUrl(url);
                        shareUtil.setImageUrl(imageUrl);
                        // Same flow as the friends entry, sent to Moments instead.
                        shareUtil.shareToWXMoments(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                String content = throwable.toString();
                                if (!MyUtils.isEmptyString(content) && content.contains("WechatClientNotExistException"))
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showToast("请先安装客户端");
                                        }
                                    });
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                showToast("取消分享");
                            }
                        });
                    }
                });
        view.findViewById(R.id.web_share_qq_tv)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        String imageUrl;
                        if (TextUtils.isEmpty(image) || image.contains("://")) imageUrl = image;
                        else
                            imageUrl = "http://" + image;

                        ShareUtil shareUtil = ShareUtil.creat();
                        shareUtil.setTitle(title);
                        shareUtil.setText(content);
                        shareUtil.setUrl(url);
                        shareUtil.setImageUrl(imageUrl);
                        // Only the QQ entry also sets the title link, using the shared page URL.
                        shareUtil.setTitleUrl(url);
                        shareUtil.shareToQQ(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                String content = throwable.toString();
                                // Here the error text is matched against the QQ client's
                                // missing-client exception.
                                if (!MyUtils.isEmptyString(content) && content.contains("QQClientNotExistException"))
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showToast("请先安装客户端");
                                        }
                                    });
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                showToast("取消分享");
                            }
                        });
                    }
                });


        //取消
        view.findViewById(R.id.column_share_cancel_btn)
                .setOnClickListener(new View.OnClickListener() {
                    // Cancel only closes the dialog without sharing.
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });

        // show comes last, so every entry already has its listener before the user can tap.
        dialog.show();
    }


}

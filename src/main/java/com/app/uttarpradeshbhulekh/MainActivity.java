/*
 * Shows one web page in a WebView inside a swipe-to-refresh layout, and checks each navigation's
 * URL for substrings to decide what to do. Some URLs open a share chooser or an external VIEW
 * intent instead of loading; the rest only toggle the WebView, progress bar and floating button.
 * The WebViewClient, WebChromeClient and DownloadListener set up in onCreate all work on the
 * activity's view fields. A main-frame load error swaps the WebView layout for an error layout,
 * and the try-again button swaps it back. Downloads go through DownloadManager; if storage
 * permission is missing, the request waits in the pending fields until onRequestPermissionsResult.
 */
package com.app.uttarpradeshbhulekh;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Process;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c.b.a.d_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import d.a.a.a.b_2;
import d.a.a.a.c_2;
import d.a.a.a.e;

public class MainActivity extends AppCompatActivity {
    public WebView webView;
    /**
     * Overwritten by each share branch just before use, so it only ever holds the text of the most
     * recent share.
     */
    public String shareText = "";
    /**
     * One intent instance is reused by every redirect branch; each branch sets action, data and
     * package before starting it, so values left by an earlier redirect are replaced.
     */
    public Intent browserIntent = new Intent();
    public BroadcastReceiver connectivityReceiver;
    public ProgressBar progressBar;
    public Button tryAgainButton;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout webViewLayout, errorLayout;
    public FloatingActionButton floatingButton;

    /**
     * Hold the arguments of the last download between the permission request and its result, so
     * the download can be started again once permission is granted.
     */
    public String pendingFileName, pendingDownloadUrl, pendingUserAgent, pendingMimeType;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the views inflated from the layout pick up this theme.
        setTheme(R.style.Theme_MyApplication);
        // Window features must be requested before content is added; calling this after
        // setContentView makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //dark status bar icons
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        //hide the action bar
        getSupportActionBar().hide();

        setContentView(R.layout.activity_main);

        // Only created here; it is registered in onResume and unregistered in onPause, so it
        // receives broadcasts only while the activity is in the foreground.
        connectivityReceiver = new d_2();

        tryAgainButton = findViewById(R.id.tryagainbutton);
        refreshLayout = findViewById(R.id.refreshLayout);
        webViewLayout = findViewById(R.id.webview_layout);
        errorLayout = findViewById(R.id.error_linear_layout);
        progressBar = findViewById(R.id.Progress_Bar2);
        floatingButton = findViewById(R.id.floatingActionButton);

        webView = findViewById(R.id.webview1);
        // WebChromeClient reports progress from 0 to 100, so with this maximum the reported value
        // can be passed straight to setProgress.
        progressBar.setMax(100);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with setUseWideViewPort, this zooms out on load so that the page's full width
        // fits the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl("https://landrecords-blog.example/p/jamabandi-up.html");

        // The first child of the content frame is the root view inflated from activity_main, so
        // layout changes on it reflect the keyboard resizing the window.
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        final d.a.a.a.d_2 softKeyboardStateWatcher = new d.a.a.a.d_2() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                // The closed callback is empty, so after the keyboard opens the button stays
                // hidden until onPageStarted shows it again for a URL containing "report".
                floatingButton.setVisibility(View.GONE);
            }

            @Override
            public void onSoftKeyboardClosed() {
            }
        };

        // The same listener instance is added to the root view's tree observer and passed to e,
        // together with this activity; b_2 then gets e and is registered for the whole
        // application's activity lifecycle callbacks.
        c_2 layoutListener = new c_2(this, rootView, softKeyboardStateWatcher);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        e unregistrar = new e(this, layoutListener);

        getApplication().registerActivityLifecycleCallbacks(new b_2(this, unregistrar));

//        refresh setup

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
                // The spinner is cleared at once, so the progress bar alone shows the reload's
                // progress.
                refreshLayout.setRefreshing(false);
            }
        });

        // About 100 ms after creation the spinner is switched on for the first load;
        // onPageFinished switches it off again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        }, 100);

//        refresh setup ending

//        webview click listener
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

                // Runs after every finished page, including reloads and history navigation, so
                // both loading indicators end up hidden.
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
                refreshLayout.setRefreshing(false);

            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The checks are plain substring tests in a fixed order, and the first match wins.
                // For example, "…/shareourapp?tab=report" takes the share branch, so the "report"
                // rule that shows the floating button never runs for it.
                if (url.contains("whatsapp://send")) {
                    shareText = "For Rajasthan Gk and Current Affairs, Install \uD83C\uDDEE\uD83C\uDDF3 Rajasthan Gk App \uD83C\uDDEE\uD83C\uDDF3 absolutely free https://play.google.com/store/apps/details?id=com.example.gkapp";
                    // Each share branch sends a fixed text/plain text through a chooser, stops the
                    // navigation and hides the WebView. The WebView stays hidden until a later
                    // page start reaches the final else branch.
                    Intent whatsapp = new Intent(Intent.ACTION_SEND);
                    whatsapp.setType("text/plain");
                    whatsapp.putExtra(Intent.EXTRA_TEXT, shareText);
                    startActivity(Intent.createChooser(whatsapp, "shareAPP using"));
                    view.stopLoading();
                    webView.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
                } else if (url.contains("whatsapp://chat")){
                    shareText = "बीकानेर की तमाम खबरों के लिए, अभी इंस्टॉल करें \uD83C\uDDEE\uD83C\uDDF3 Bikaner Hulchul \uD83C\uDDEE\uD83C\uDDF3 वह भी बिलकुल फ्री में https://play.google.com/store/apps/details?id=com.example.gkapp";
                    Intent whatsapp = new Intent(Intent.ACTION_SEND);
                    whatsapp.setType("text/plain");
                    whatsapp.putExtra(Intent.EXTRA_TEXT, shareText);
                    startActivity(Intent.createChooser(whatsapp, "shareAPP using"));
                    view.stopLoading();
                    webView.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
                } else if (url.contains("shareourapp")) {
                    shareText = "Get the jamabandi or land record of your land in Uttar Pradesh, install \uD83C\uDDEE\uD83C\uDDF3 Uttar Pradesh Bhulekh \uD83C\uDDEE\uD83C\uDDF3 absolutely free https://play.google.com/store/apps/details?id=com.app.uttarpradeshbhulekh";
                    Intent whatsapp = new Intent(Intent.ACTION_SEND);
                    whatsapp.setType("text/plain");
                    whatsapp.putExtra(Intent.EXTRA_TEXT, shareText);
                    startActivity(Intent.createChooser(whatsapp, "shareAPP using"));
                    view.stopLoading();
                    webView.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
                }
                //check for updating app
                else if (url.contains("updateapplink")) {

                    // Each redirect branch opens its URL through a VIEW intent pinned to one
                    // package. It then steps the WebView back in history, so the WebView returns
                    // to the page that held the link.
                    browserIntent.setAction(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.app.uttarpradeshbhulekh"));
                    browserIntent.setPackage("com.android.vending");
                    startActivity(browserIntent);
                    webView.goBack();
                    progressBar.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);

                }
                //check for updating app ends here


                //incometax websites all links are here (Special websites)

                else if (url.contains("instant-e-pan")) {
                    browserIntent.setAction(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse("https://eportal.incometax.gov.in/iec/foservices/#/pre-login/instant-e-pan"));
                    browserIntent.setPackage("com.android.chrome");
                    startActivity(browserIntent);
                    webView.goBack();
                    progressBar.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);

                }

                //for link aadhaar
                else if (url.contains("link-aadhaar")) {
                    browserIntent.setAction(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse("https://eportal.incometax.gov.in/iec/foservices/#/pre-login/bl-link-aadhaar"));
                    browserIntent.setPackage("com.android.chrome");
                    startActivity(browserIntent);
                    webView.goBack();
                    progressBar.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);

                }

                //incometax websites all links are finished here (Special websites)


                //open the nakal record page in chrome instead
                else if (url.contains("https://jamabandi.nic.in/land%20records/NakalRecord")){
                    // The URL opened here is fixed and differs from the matched one; the matched
                    // URL is used only as a trigger.
                    browserIntent.setAction(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse("https://jamabandi.punjab.gov.in"));
                    browserIntent.setPackage("com.android.chrome");
                    startActivity(browserIntent);
                    webView.goBack();
                    progressBar.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
                }
                else if (url.contains("agar ye text hua to")) {

                    // Setting INVISIBLE and then GONE leaves the WebView GONE, so it takes no
                    // layout space. Unlike the share branches, this one does not stop the load.
                    webView.setVisibility(View.INVISIBLE);
                    webView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
                }
                else {
                    // Pages whose URL contains "report" show the floating button.
                    if (url.contains("report")) {
                        webView.setVisibility(View.VISIBLE);
                        floatingButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        super.onPageStarted(view, url, favicon);
                    } else {
                        webView.setVisibility(View.VISIBLE);
                        floatingButton.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        super.onPageStarted(view, url, favicon);
                    }
                }

            }

            @Override
            public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failed main page swaps the WebView layout for the error layout.
                if (request.isForMainFrame()) {
                    // Subresource failures are ignored. Only when the main page fails is the whole
                    // WebView layout hidden, and only the try-again button shows it again.
                    webViewLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }
                super.onReceivedError(view, request, error);
            }


        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reloads the page, turns the spinner on and restores the WebView layout. If the
                // reload fails again, onReceivedError swaps the layouts back.
                webView.reload();
                refreshLayout.setRefreshing(true);
                webViewLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
            }
        });


//        webview click listener finishes


//        webview loading layout (progress bar) starts
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // Updated for every progress step, while visibility is handled by onPageStarted
                // and onPageFinished.
                progressBar.setProgress(progress);
            }
        });
//        webview loading layout (progress bar) ends

        /* Download link setup starts here */

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String user_agent, String content_disposition, String mimetype, long content_length) {
                // guessFileName builds the name from the Content-Disposition header, the URL and
                // the MIME type; the same name is used as the notification title and the saved
                // file name.
                String filename = URLUtil.guessFileName(url, content_disposition, mimetype);
                pendingFileName = filename;
                pendingDownloadUrl = url;
                pendingUserAgent = user_agent;
                pendingMimeType = mimetype;
                // Permission is checked at runtime only on API 23 and above; earlier versions
                // grant storage permission at install, so the download starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                    // The request code 1001 must match the check in onRequestPermissionsResult, or
                    // the stored download is never started.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                } else {
                    startDownload(filename, url, user_agent, mimetype);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregisterReceiver in onPause; if the pair is broken, unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void CreatePdf(View v) {

        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter docAdapter = webView.createPrintDocumentAdapter();
        // The job name is the app name with "Document" added and no space; an app name of
        // "Bhulekh" gives "BhulekhDocument".
        String jobName = getString(R.string.app_name) + "Document";
        printManager.print(jobName, docAdapter, new PrintAttributes.Builder().build());
    }

    @Override
    public void onBackPressed() {
        /* Override Android phone's built-in back button */
        if (webView.canGoBack()) {
            // Back first walks the WebView's history and finishes the activity only at the first
            // page.
            webView.goBack();
        } else {
            finish();
        }

    }

    //    broadcast receiver
    @Override
    public void onPause() {
        super.onPause();
        // Must stay balanced with the registration in onResume.
        unregisterReceiver(connectivityReceiver);
    }


    public String getFileExtension(String url) {
        // Resolves the URI's MIME type through the ContentResolver, then maps that type to a file
        // extension using MimeTypeMap.
        ContentResolver cr = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cr.getType(Uri.parse(url)));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // grantResults is empty when the permission dialog is dismissed without a choice, so
            // the length check comes before reading index 0.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // startDownload resets these fields to "" after a successful enqueue, so this
                // check stops a second grant from starting the same download twice.
                if (!pendingDownloadUrl.equals("") && !pendingFileName.equals("") && !pendingUserAgent.equals(""))
                    startDownload(pendingFileName, pendingDownloadUrl, pendingUserAgent, pendingMimeType);
            }
        }
    }

    public final void startDownload(String filename, final String url, String user_agent, String mimetype) {
        try {
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // Cookies from the WebView session are sent with the request, so downloads that need
            // the page's login or session also work from DownloadManager.
            String cookie_string = CookieManager.getInstance().getCookie(url);

            // The file is saved in the public Downloads directory under the guessed name, with a
            // notification shown while downloading and after completion.
            request.setTitle(filename)
                    .setDescription("Downloading File...")
                    .addRequestHeader("cookie", cookie_string)
                    .addRequestHeader("User-Agent", user_agent)
                    .setMimeType(mimetype)
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);

            downloadManager.enqueue(request);
            // Cleared only after enqueue succeeds; if an exception is thrown first, the pending
            // values stay in place.
            pendingDownloadUrl = "";
            pendingUserAgent = "";
            pendingFileName = "";
            Toast.makeText(MainActivity.this, "Downloading Started...", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any failure while building or enqueueing the request is only shown as a short toast
            // containing the exception text.
            Toast.makeText(MainActivity.this, "error" + e, Toast.LENGTH_SHORT).show();
        }
    }


}

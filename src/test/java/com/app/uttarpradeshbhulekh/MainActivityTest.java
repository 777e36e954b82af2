/*
 * Robolectric tests that drive MainActivity and its WebView page, using native graphics and real
 * draw traversals. Each test starts from an activity that setUp builds fresh. Most tests call the
 * WebView's registered client, chrome client or download listener directly through its shadow,
 * then check views, started intents, toasts and shadow counters. Two custom shadows replace
 * WebView and PrintManager so the test can see what the activity asked of them. The areas covered
 * are page routing, the error screen, pull-to-refresh, downloads behind a permission, printing,
 * back navigation, connectivity toasts and keyboard handling.
 */
package com.app.uttarpradeshbhulekh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWebView;

import c.c.b.a.e.a.mo2;

/**
 * Listing the shadows here makes every WebView and PrintManager in these tests use them in place
 * of Robolectric's defaults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainActivityTest.LoadRecordingWebView.class, MainActivityTest.RecordingPrintManager.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    // Kept so a test can later pause, stop and destroy the activity it set up.
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView webView;
    // Shadow of webView, read for the last loaded URL, the registered clients and counts of reload
    // and goBack calls.
    private ShadowWebView web;

    /** Records whether JavaScript was on when a page load began, and how often a load was stopped. */
    @Implements(WebView.class)
    public static class LoadRecordingWebView extends ShadowWebView {
        /**
         * Overwritten on each loadUrl, so it holds the JavaScript setting at the moment the latest
         * load began.
         */
        boolean javaScriptAtLoad;
        /**
         * The real stopLoading is replaced, so this only counts calls and stops nothing.
         */
        int stops;

        @Implementation
        protected void stopLoading() {
            stops++;
        }

        @Implementation
        @Override
        protected void loadUrl(String url) {
            javaScriptAtLoad = getSettings().getJavaScriptEnabled();
            // Delegating keeps ShadowWebView's own bookkeeping, so getLastLoadedUrl still reports
            // this URL.
            super.loadUrl(url);
        }
    }

    /** Robolectric has no print service: records the job's name. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Static, so the value can carry over from an earlier test in the same run. Returning null
         * means the caller of print gets no PrintJob.
         */
        static String jobName;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            jobName = name;
            return null;
        }
    }

    @Before
    public void setUp() {
        // Frames are drawn, so the refresh spinner's animation runs to its end and calls the listener.
        ShadowView.setUseRealDrawTraversals(true);
        // setup() drives create, start, resume and making the activity visible, so views and
        // WebView clients exist before any test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        webView = activity.webView;
        web = shadowOf(webView);
    }

    // Triggers the activity's page-start handling for a URL with no favicon and no real network
    // load.
    private void start(String url) {
        web.getWebViewClient().onPageStarted(webView, url, null);
    }

    @Test
    public void applicationStartsAds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // On the shared mo2 instance, e is expected true, d false and the listener list a empty
        // once the application has started.
        assertTrue(mo2.e().e);
        assertFalse(mo2.e().d);
        assertTrue(mo2.e().a.isEmpty());
    }

    @Test
    public void opensLandRecordPageWithProgress() {
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals("https://landrecords-blog.example/p/jamabandi-up.html", web.getLastLoadedUrl());
        // Reads the custom shadow to confirm that JavaScript was already on when the start page
        // load began, not only afterwards.
        assertTrue(((LoadRecordingWebView) Shadow.extract(webView)).javaScriptAtLoad);
        web.getWebChromeClient().onProgressChanged(webView, 42);
        assertEquals(42, activity.progressBar.getProgress());
        // The bar is expected to become GONE rather than INVISIBLE, so it also stops taking layout
        // space.
        web.getWebViewClient().onPageFinished(webView, web.getLastLoadedUrl());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void shareLinksOpenChooserAndHidePage() {
        // Each row pairs a share URL with text that must appear in the shared message.
        String[][] links = {{"whatsapp://send?text=x", "Rajasthan Gk"}, {"whatsapp://chat", "Bikaner"},
                {"https://landrecords-blog.example/shareourapp", "Uttar Pradesh Bhulekh"}};
        for (String[] link : links) {
            // Reset on each pass, because each handled share link is expected to leave the page
            // INVISIBLE.
            webView.setVisibility(View.VISIBLE);
            start(link[0]);
            // getNextStartedActivity removes the intent from the queue, so each pass sees only the
            // chooser started for its own link.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(Intent.ACTION_SEND + " text/plain", send.getAction() + " " + send.getType());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link[1]));
            assertEquals(View.INVISIBLE, webView.getVisibility());
        }
        // Every share link is expected to call stopLoading once, so three links give three stops.
        assertEquals(links.length, ((LoadRecordingWebView) Shadow.extract(webView)).stops);
    }

    @Test
    public void outsideLinksOpenInTheirAppAndGoBack() {
        // Each row holds the started URL, the package the VIEW intent must target and the address
        // it must carry.
        String[][] links = {
                {"https://x.example/updateapplink", "com.android.vending",
                        "https://play.google.com/store/apps/details?id=com.app.uttarpradeshbhulekh"},
                {"https://x.example/instant-e-pan", "com.android.chrome",
                        "https://eportal.incometax.gov.in/iec/foservices/#/pre-login/instant-e-pan"},
                {"https://x.example/link-aadhaar", "com.android.chrome",
                        "https://eportal.incometax.gov.in/iec/foservices/#/pre-login/bl-link-aadhaar"},
                {"https://jamabandi.nic.in/land%20records/NakalRecord", "com.android.chrome",
                        "https://jamabandi.punjab.gov.in"}};
        // Set once for all rows, and goBack calls add up across passes, so after row i the count
        // must be i + 1, which is 4 after the last row.
        web.setCanGoBack(true);
        for (int i = 0; i < links.length; i++) {
            start(links[i][0]);
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(links[i][1], view.getPackage());
            assertEquals(links[i][2], view.getDataString());
            assertEquals(i + 1, web.getGoBackInvocations());
        }
    }

    @Test
    public void pageBranchesSetPageAndPdfButton() {
        // This URL is expected to hide the page completely (GONE).
        start("https://x.example/agar ye text hua to");
        assertEquals(View.GONE, webView.getVisibility());
        // The share link in between leaves the page INVISIBLE, so the check below shows that the
        // report URL makes it visible again.
        start("whatsapp://send");
        start("https://x.example/report?khata=1");
        assertEquals(View.VISIBLE, activity.floatingButton.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        // Any other URL is expected to hide the PDF button and keep the page visible.
        start("https://x.example/other");
        assertEquals(View.GONE, activity.floatingButton.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void errorScreenAndTryAgain() {
        // A subresource error comes first, then a main-frame error, on the same activity.
        for (boolean mainFrame : new boolean[]{false, true}) {
            // A dynamic proxy stands in for the request. isForMainFrame answers with the loop's
            // flag, and every other method call gets a parsed Uri, which is what getUrl needs.
            WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{WebResourceRequest.class},
                    (p, m, a) -> m.getName().equals("isForMainFrame") ? mainFrame : Uri.parse("https://x.example/"));
            // -2 is WebViewClient.ERROR_HOST_LOOKUP, a failed host lookup.
            web.getWebViewClient().onReceivedError(webView, request, new WebResourceError() {
                public int getErrorCode() { return -2; }
                public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
            });
            // Only the main-frame error is expected to show the error screen; after the
            // subresource error it stays GONE.
            assertEquals(mainFrame ? View.VISIBLE : View.GONE, activity.errorLayout.getVisibility());
        }
        assertEquals(View.GONE, activity.webViewLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
        // Try again is expected to reload exactly once and swap the error screen back for the
        // page.
        activity.tryAgainButton.performClick();
        assertEquals(1, web.getReloadInvocations());
        assertEquals(View.VISIBLE, activity.webViewLayout.getVisibility());
        assertEquals(View.GONE, activity.errorLayout.getVisibility());
    }

    @Test
    public void pullDownReloads() {
        // All three events share one timestamp; only their action and y position differ.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The finger lands at y 10, then moves and lifts at y 200, a downward pull of 190
            // pixels.
            float y = action == MotionEvent.ACTION_DOWN ? 10 : 200;
            activity.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50, y, 0));
        }
        // Advancing the main looper by one second gives the spinner's animation time to end before
        // the reload count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void downloadAsksPermissionThenEnqueues() {
        // Shadow of the system DownloadManager, used to count and inspect enqueued requests.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // A PDF download with no content disposition and a length of 0. Before permission is
        // granted, only a permission request with code 1001 is expected, and nothing is enqueued.
        web.getDownloadListener().onDownloadStart("https://records.example/download?id=7", "agent", null, "application/pdf", 0);
        assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(0, downloads.getRequestCount());

        // Simulates the user granting storage permission for that request code, which is expected
        // to enqueue the pending download.
        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        // Title and destination are both expected to be download.pdf in the public Download
        // folder, with the user agent passed on as a request header.
        assertEquals("download.pdf", request.getTitle().toString());
        assertTrue(request.getRequestHeaders().toString().contains("User-Agent agent"));
        assertTrue(request.getDestination().toString().endsWith("/Download/download.pdf"));
        assertEquals("Downloading Started...", ShadowToast.getTextOfLatestToast());

        // DownloadManager.Request accepts only http and https URIs. This address is therefore
        // expected to fail, and the failure should show as a toast whose text starts with error
        // rather than as a thrown exception.
        activity.startDownload("record.pdf", "ftp://records.example/record.pdf", "agent", "application/pdf");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("error"));
    }

    @Test
    public void pdfButtonPrintsPage() {
        activity.floatingButton.setVisibility(View.VISIBLE);
        activity.floatingButton.performClick();
        // The job name is expected to be the app name followed directly by Document, with no
        // space.
        assertEquals("Uttar Pradesh BhulekhDocument", RecordingPrintManager.jobName);
    }

    @Test
    public void backGoesBackThenFinishes() {
        // While there is history, back is expected to call goBack and keep the activity; once
        // canGoBack is false, back is expected to finish it.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void connectivityLossToastsOnceWhileResumed() {
        // Through the shadow the test chooses what getActiveNetworkInfo returns before each
        // broadcast.
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        broadcastConnectivity();
        assertEquals(1, ShadowToast.shownToastCount());
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A connected Wi-Fi network should show no toast, so the count stays at 1.
        broadcastConnectivity();
        // After pause, the offline broadcast is expected to show nothing, so the count still reads
        // 1 at the end.
        controller.pause();
        shadowOf(manager).setActiveNetworkInfo(null);
        broadcastConnectivity();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private void broadcastConnectivity() {
        // Sends the platform's connectivity-change action, then idles the main looper so the
        // registered receiver runs before the next assertion.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keyboardHidesPdfButtonUntilDestroyed() {
        // Global layout events are dispatched on the window's root view observer, where the
        // keyboard handling is expected to listen.
        View root = activity.findViewById(R.id.webview_layout).getRootView();
        ViewTreeObserver layouts = root.getViewTreeObserver();
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        activity.floatingButton.setVisibility(View.VISIBLE);
        // Shrinking the display to two thirds of the root height leaves a gap of one third, above
        // the quarter at which the keyboard stub reports open. For example, a 1200-pixel root
        // gives a gap of 400 against a limit of 300.
        display.setHeight(root.getHeight() * 2 / 3);
        layouts.dispatchOnGlobalLayout();
        assertEquals(View.GONE, activity.floatingButton.getVisibility());

        // Restoring full height first reports the keyboard closed. The stub only fires on a
        // change, so without this the later shrink would not count as a new open.
        display.setHeight(root.getHeight());
        layouts.dispatchOnGlobalLayout();
        // Destroying the activity is expected to remove the layout listener, so the same shrink
        // afterwards leaves the button visible.
        controller.pause().stop().destroy();
        activity.floatingButton.setVisibility(View.VISIBLE);
        display.setHeight(root.getHeight() * 2 / 3);
        layouts.dispatchOnGlobalLayout();
        assertEquals(View.VISIBLE, activity.floatingButton.getVisibility());
    }
}

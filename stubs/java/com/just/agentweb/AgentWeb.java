// Stand-in for the AgentWeb library (com.just.agentweb): a WebView placed in a parent view, with
// an optional progress bar, a URL loader, history back and life-cycle forwarding.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Wraps one WebView built by {@link #with(Activity)}. */
public class AgentWeb {
    private final WebView webView;

    private AgentWeb(Builder builder) {
        webView = new WebView(builder.activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        FrameLayout frame = new FrameLayout(builder.activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        ProgressBar indicator = null;
        if (builder.indicator) {
            indicator = new ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, (int) (3 * builder.activity.getResources().getDisplayMetrics().density)));
        }
        final ProgressBar bar = indicator;
        final android.webkit.WebChromeClient client = builder.chromeClient;
        // Only progress and title changes reach the client given to setWebChromeClient. The
        // library passes its other chrome callbacks on to that client as well.
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (bar != null) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
                if (client != null) client.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (client != null) client.onReceivedTitle(view, title);
            }
        });
        builder.parent.addView(frame, builder.layoutParams);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public IUrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onDestroy() {
                webView.destroy();
            }
        };
    }

    /** Goes one page back in the history; false when there is no earlier page. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Loads a URL into the web view. */
    public interface IUrlLoader {
        void loadUrl(String url);
    }

    /** Passes the activity's life cycle to the web view. */
    public interface WebLifeCycle {
        void onPause();

        void onResume();

        void onDestroy();
    }

    /** Chained settings; createAgentWeb().ready() then get() or go(url) builds the AgentWeb. */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private android.webkit.WebChromeClient chromeClient;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        /**
         * Nothing is built here. In the library, createAgentWeb already constructs the AgentWeb,
         * while this stub creates the WebView and adds it to the parent only in get() or go().
         */
        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb get() {
            return new AgentWeb(this);
        }

        public AgentWeb go(String url) {
            AgentWeb agentWeb = get();
            agentWeb.getUrlLoader().loadUrl(url);
            return agentWeb;
        }
    }
}

// Stand-in for the AgentWeb library (com.just.agentweb): its chrome client base class.
package com.just.agentweb;

/** Page callbacks (title, progress) for the web view that AgentWeb creates. */
public class WebChromeClient extends android.webkit.WebChromeClient {
}

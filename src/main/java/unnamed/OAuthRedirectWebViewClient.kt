/*
 * Watches an OAuth sign-in page in a WebView. When the authorization page finishes loading, it
 * injects a script that pads the page top. It passes a redirect URL carrying a code to the
 * callback instead of loading that URL.
 */
package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class OAuthRedirectWebViewClient(
    private val redirectCallback: (String) -> Unit,
) : WebViewClient() {
    override fun onPageFinished(web: WebView, url: String?) {
        if(url != null && url.contains("pinterest.com/oauth/?client_id")) {
            web.loadUrl("javascript:(function(){ document.body.style.paddingTop = '500px'})();")
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url?.let {
            if(it.toString().startsWith("https://lumora.example/?code=")) {
                redirectCallback.invoke(it.toString())
                // Returning true stops the WebView from loading the redirect; every other URL gets
                // the default handling.
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}

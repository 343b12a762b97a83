/*
 * Shows a web page inside a fragment, with a progress bar, pull-to-refresh, an error panel,
 * JavaScript dialogs, popup windows, image uploads and file downloads. newInstance puts the URL
 * into the arguments and the options into a companion map; onCreate reads both back, onViewCreated
 * configures the WebView through initWebSettings, and onResume or onHiddenChanged load the URL
 * when the WebView shows a different one. Link taps go through handleUrlLoading, which may ask
 * before leaving, syncs cookies, hands some hosts to custom tabs, or loads in place or pushes a
 * new fragment. The url field is shared state: page finish and loadUrl update it, and reload,
 * titles, connectivity changes and the leave check read it.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.net.toUri
import androidx.core.view.MenuProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ncapdevi.fragnav.FragNavController.TransactionType
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.getUserFriendlyMessage
import net.evvoro.evvoro.data.enums.RemoteConfigKey
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.config.RemoteConfigManager
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider.ConnectivityStateListener
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.databinding.FragmentWebViewBinding
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.receiver.DownloadManagerReceiver
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.webview.DownloadBlobJSInterface
import net.evvoro.evvoro.presentation.util.ToastManager
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeShowAlertDialog
import net.evvoro.evvoro.presentation.util.extensions.isHikeDetails
import net.evvoro.evvoro.presentation.util.extensions.isLocationBased
import net.evvoro.evvoro.presentation.util.extensions.isNativeHandling
import net.evvoro.evvoro.presentation.util.extensions.isRoutePlanner
import net.evvoro.evvoro.presentation.util.extensions.isTrailDetails
import net.evvoro.evvoro.presentation.util.extensions.appendingLocation
import net.evvoro.evvoro.presentation.util.extensions.appendingTip
import net.evvoro.evvoro.presentation.util.extensions.getAppName
import net.evvoro.evvoro.presentation.util.extensions.open
import net.evvoro.evvoro.presentation.util.extensions.openUriWithCustomTabsIntent
import net.evvoro.evvoro.presentation.util.extensions.openWeb
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeRegisterReceiver
import net.evvoro.evvoro.presentation.util.extensions.shareText

/**
 * As a ConnectivityStateListener it is registered with NetworkManager between onStart and onStop,
 * so connectivity changes only reach it while it is started.
 */
class ProgressWebViewFragment : BaseFragment<FragmentWebViewBinding>(), ConnectivityStateListener {
    companion object {
        /* Options are kept here, keyed by the hash code of the arguments bundle */
        private val webViewOptionsMap = mutableMapOf<Int, WebViewOptions>()
        /**
         * Options are not written into the Bundle; they can only be found again through the same
         * Bundle object's hashCode, which onCreate uses for the lookup. If no entry is found, the
         * fragment keeps default options.
         */
        fun newInstance(url: String, options: WebViewOptions = WebViewOptions()): ProgressWebViewFragment {
            return ProgressWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(BundleKey.URL.key, url)
                }.also {
                    webViewOptionsMap[it.hashCode()] = options
                }
            }
        }
    }

    /**
     * Receiver for the most recently enqueued download; onDestroyView unregisters it and clears
     * the field.
     */
    private var receiver: DownloadManagerReceiver? = null
    /**
     * Set when a redirect is loaded in place, so that the next non-redirect navigation also stays
     * in this WebView instead of going to handleUri; that branch clears it again.
     */
    private var isRedirectURL = false
    /**
     * Holds the arguments of the last download callback from the WebView's download listener.
     */
    private var webViewDownloadListenerParameter: WebViewDownloadListenerParameter = WebViewDownloadListenerParameter()
    /**
     * Lazy so requireContext is first called when initWebSettings uses it, by which point the
     * fragment is attached.
     */
    private val downloadBlobJSInterface by lazy {
        DownloadBlobJSInterface(requireContext())
    }
    /**
     * Pending callback from onShowFileChooser; each path in onFileChooserResult that answers it
     * also sets it back to null.
     */
    internal var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * WebViews created for window.open style popups; they are not in the layout, so onDestroyView
     * destroys them itself.
     */
    private val popupWebViews = mutableListOf<WebView>()

    /**
     * Current page URL; the blank placeholder URL is never stored here, so retries and reloads
     * still go to the real page.
     */
    internal var url = ""
    internal var options: WebViewOptions = WebViewOptions()

    override fun isActionBarVisible(): Boolean {
        return options.isActionBarVisible
    }

    /**
     * The reload is posted to the view's queue, and the spinner is turned off right after reload
     * starts instead of when the page finishes.
     */
    private val swipeRefreshLayoutOnRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        view?.post {
            reload()
            binding?.swipeRefreshLayout?.isRefreshing = false
        }
    }

    /**
     * Substrings checked against the URL; if any one is contained, pull-to-refresh is disabled,
     * e.g. a URL containing "zoom=" gets no refresh gesture.
     */
    private val forceDisableSwipeRefreshUrls: List<String> = listOf(
        "/hikes/",
        "/maps",
        "/routes/",
        "/hike-heatmap",
        "zoom=",
    )

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is started.
     */
    private val resultLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        onFileChooserResult(result)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentWebViewBinding.inflate(inflater, container, false)

    /**
     * Exposes the interface to page JavaScript under the name "DownloadBlobJSInterface" on the
     * fragment's own WebView; a saved file is handed to the main fragment's import, a failure is
     * shown as a toast.
     */
    private fun enableDownloadBlobJSInterface() {
        downloadBlobJSInterface.setDownloadBlobGpxSuccessListener(object : DownloadBlobJSInterface.DownloadBlobGpxSuccessListener {
            override fun onFailed(error: Error) {
                ToastManager.show(requireContext(), error.getUserFriendlyMessage())
            }

            override fun onSuccess(path: String) {
                (requireActivity() as? MainActivity)?.mainFragment?.import(Uri.parse(path), false)
            }
        }).also {
            binding?.fragmentWebView?.addJavascriptInterface(it, "DownloadBlobJSInterface")
        }
    }

    /**
     * Turns on DOM storage and file access; initWebSettings also sets DOM storage directly before
     * calling this.
     */
    private fun enableHtmlLocalStorage(settings: WebSettings) {
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
    }

    /**
     * WebView.loadUrl runs the string as script when it is a javascript: URL, which is how the
     * blob download code built by DownloadBlobJSInterface is executed.
     */
    private fun executeJSCode(script: String) {
        binding?.fragmentWebView?.loadUrl(script)
    }

    /**
     * http and https links are first offered to openWeb; only when it returns false is a new web
     * view fragment pushed. Any other scheme goes to the open extension.
     */
    private fun handleUri(uri: Uri, options: WebViewOptions = WebViewOptions()) {
        when (uri.scheme) {
            "http", "https" -> if (!uri.openWeb(requireContext(), fragmentNavigation, null)) {
                fragmentNavigation?.pushFragment(newInstance(uri.toString(), options))
            }
            else -> uri.open(requireContext(), fragmentNavigation, options)
        }
    }

    /**
     * Always returns true, so the WebView never loads a request on its own; any loading happens
     * through loadUrl. Steps run in order: leave prompt, cookie sync, custom-tabs hosts,
     * swipe-refresh state, then the redirect or hand-off branch.
     */
    private fun handleUrlLoading(uri: Uri, isRedirect: Boolean, skipPreventLeave: Boolean, view: WebView): Boolean {
        // Returning true cancels the original navigation; if the user chooses to leave, onLeave
        // runs this method again with skipPreventLeave set so the prompt is not shown twice.
        if (isPreventUserLeaveEnabled(uri) && !skipPreventLeave) {
            showPreventUserLeaveAlert(onLeave = {
                return@showPreventUserLeaveAlert handleUrlLoading(uri, isRedirect, true, view)
            })
            return true
        }
        syncCookies(uri.toString(), false)
        // Hosts come from remote config, and non-string entries are skipped. A match is a
        // substring test on the host, so an entry matches every host that contains it.
        for (host in RemoteConfigManager.getObject(RemoteConfigKey.HOSTS_BROWSED_BY_SAFARI.value, List::class.java) ?: listOf<Any>()) {
            if (host is String && uri.host != null && uri.host!!.contains(host)) {
                requireContext().openUriWithCustomTabsIntent(uri)
                return true
            }
        }
        updateSwipeRefreshLayoutEnable(uri.toString())
        // Redirects are loaded in this WebView. One account settings URL is not loaded; it
        // triggers a user refresh through RequestManager instead.
        if (isRedirect) {
            isRedirectURL = true
            if (uri.toString().contains("https://app.example/settings/account?welcome=1")) {
                RequestManager.getUser(requireContext())
            } else {
                loadUrl(uri.toString())
            }
            return true
        } else if (isRedirectURL) {
            loadUrl(uri.toString())
            isRedirectURL = false
            return true
        }
        // Every other tapped link leaves this page and is opened by handleUri, either outside the
        // app or in a new fragment.
        handleUri(uri)
        return true
    }

    /**
     * Used for the fragment's WebView and for every popup WebView; the clients set here read this
     * fragment's url and options, whichever WebView calls them.
     */
    internal fun initWebSettings(view: WebView) {
        val settings = view.settings
        settings.javaScriptEnabled = true
        settings.setSupportMultipleWindows(true)
        settings.setSupportZoom(true)
        settings.builtInZoomControls = false
        settings.domStorageEnabled = true
        enableHtmlLocalStorage(settings)
        enableDownloadBlobJSInterface()
        // The regex keeps everything up to the last ')' of the default agent, e.g. "A (x) B (y) C"
        // becomes "A (x) B (y)", followed by the app name and version. With no ')' the match is
        // empty and only the suffix remains.
        settings.userAgentString =
            Regex("^(.*\\))*").find(settings.userAgentString)?.value + " ${requireContext().getAppName()}/17.12"
        view.webViewClient = object : WebViewClient() {
            // The blank page loaded by updateError is excluded so that showing an error does not
            // replace url.
            override fun onPageFinished(view: WebView, urlString: String) {
                if (urlString != UrlString.BLANK.url) {
                    url = urlString
                }
                // The page title is used only when the options give no title.
                if (options.title.isBlank() && !view.title.isNullOrBlank()) {
                    setTitle(view.title!!)
                }
                binding?.progressBar?.progress = binding?.progressBar?.max ?: 100
                binding?.progressBar?.visibility = View.GONE
                val uri = url.toUri()
                // Checking isHierarchical first matters, because Uri.getQueryParameter throws on
                // opaque URIs such as mailto links.
                if (uri.isHierarchical) {
                    val tipNumber = uri.getQueryParameter("tip")
                    if (tipNumber != null) {
                        for (tip in listOf(
                            TipElement.DOWNLOAD_ROUTE_BUTTON_ON_WEBSITE,
                            TipElement.MAP_3D_BUTTON_ON_WEBSITE,
                            TipElement.ROUTE_PLANNER,
                        )) {
                            // When the finished URL carries tip=N and N equals a tip's own "tip"
                            // value, that tip is hidden, so overwriteUri stops adding it to later
                            // URLs.
                            if (tipNumber == tip.queryParameters["tip"]?.firstOrNull()) {
                                tip.setVisible(false)
                            }
                        }
                    }
                }
                super.onPageFinished(view, urlString)
            }

            override fun onPageStarted(view: WebView?, urlString: String?, favicon: Bitmap?) {
                // Each load restarts the progress bar at 0; the error is cleared unless the blank
                // page from updateError is loading, which would otherwise hide its own error
                // panel.
                binding?.progressBar?.progress = 0
                binding?.progressBar?.visibility = View.VISIBLE
                if (urlString != UrlString.BLANK.url) {
                    updateError(null)
                }
                super.onPageStarted(view, urlString, favicon)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
                // Only errors for the main page URL are shown; a failed image or script request is
                // ignored.
                if (request?.url?.toString() != url) {
                    return
                }
                if (error != null) {
                    // When the network is reachable, the WebView's error code and description are
                    // shown, e.g. "[-2] net::ERR_NAME_NOT_RESOLVED"; otherwise a generic message
                    // is shown.
                    if (NetworkManager.isNetworkReachable()) {
                        updateError(Error("[${error.errorCode}] ${error.description}"))
                    } else {
                        updateError(Error(safeGetString(R.string.web_view_message_cannot_open_the_page)))
                    }
                } else {
                    updateError(null)
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                return handleUrlLoading(request.url, request.isRedirect, false, view)
            }

            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                // The options hook can supply a response; when it is absent or returns null, the
                // default handling is used.
                return options.shouldInterceptRequest?.invoke(this@ProgressWebViewFragment, request) ?: super.shouldInterceptRequest(view, request)
            }
        }
        view.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?,
            ) {
                // Pages whose options do not expose GPS are denied; others get the location only
                // when the user allows it for that origin.
                if (!options.shouldExposeGPS) {
                    callback?.invoke(origin, false, false)
                    return
                }
                // The dialog names the requesting origin; "Later" denies without remembering, just
                // like the denied case above.
                safeShowAlertDialog(
                    title = safeGetString(R.string.alert_view_title_allow_location),
                    message = origin ?: "",
                    positiveAction = AlertDialogAction(safeGetString(R.string.general_allow)) {
                        callback?.invoke(origin, true, false)
                        return@AlertDialogAction true
                    },
                    negativeAction = AlertDialogAction(safeGetString(R.string.general_later)) {
                        callback?.invoke(origin, false, false)
                        return@AlertDialogAction true
                    },
                )
            }

            // Always returns true, so the WebView's own dialog never appears. When the leave check
            // applies, the page's unload waits for the user's choice, otherwise it is confirmed at
            // once.
            override fun onJsBeforeUnload(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult,
            ): Boolean {
                if (url != null && isPreventUserLeaveEnabled(url.toUri())) {
                    showPreventUserLeaveAlert(onLeave = {
                        result.confirm()
                        return@showPreventUserLeaveAlert true
                    }, onCancel = {
                        result.cancel()
                        return@showPreventUserLeaveAlert true
                    }, )
                    return true
                }
                result.confirm()
                return true
            }

            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                // The page message becomes the dialog title, and the single OK button confirms the
                // JsResult so the page's script can go on.
                safeShowAlertDialog(
                    title = message ?: "",
                    positiveAction = AlertDialogAction(safeGetString(R.string.general_ok)) {
                        result?.confirm()
                        return@AlertDialogAction true
                    },
                )
                return true
            }

            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?,
            ): Boolean {
                // OK confirms and Cancel cancels the JsResult, which the page sees as the
                // confirm() return value of true or false.
                safeShowAlertDialog(
                    title = message ?: "",
                    positiveAction = AlertDialogAction(safeGetString(R.string.general_ok)) {
                        result?.confirm()
                        return@AlertDialogAction true
                    },
                    negativeAction = AlertDialogAction(safeGetString(R.string.general_cancel)) {
                        result?.cancel()
                        return@AlertDialogAction true
                    },
                )
                return true
            }

            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?,
            ): Boolean {
                // The new WebView is created and configured here but not added to any layout;
                // passing it through the transport and sending the message lets the WebView load
                // the popup into it.
                val newWebView = WebView(requireContext())
                popupWebViews.add(newWebView)
                initWebSettings(newWebView)
                val transport = resultMsg?.obj as? WebView.WebViewTransport
                transport?.webView = newWebView
                resultMsg?.sendToTarget()
                return true
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The page title is also applied while loading, under the same rule as in
                // onPageFinished.
                binding?.progressBar?.progress = newProgress
                if (options.title.isBlank() && !view.title.isNullOrBlank()) {
                    setTitle(view.title!!)
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?,
            ): Boolean {
                Log.d(TAG, "onShowFileChooser")
                // Returning true means this fragment answers the callback later, from
                // onFileChooserResult. The chooser is always limited to images, whatever the page
                // asked for.
                uploadMessage = callback
                openImageChooserActivity()
                return true
            }
        }
        // Each download request from the page is stored and then handled right away by
        // webViewDownloadFileListener.
        view.setDownloadListener { downloadListenerUrl: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long ->
            webViewDownloadListenerParameter = WebViewDownloadListenerParameter(
                downloadListenerUrl,
                userAgent,
                contentDisposition,
                mimeType,
                contentLength,
            )
            webViewDownloadFileListener(webViewDownloadListenerParameter)
        }
        // The options hook runs after all setup, once for each configured WebView, popups
        // included.
        options.onWebViewInited?.invoke(view)
    }

    /**
     * The prompt applies only when the option is on, the target is not the current url, the URL
     * has no file extension and the app has no native handling for it. For example, a link ending
     * in ".gpx" never prompts.
     */
    internal fun isPreventUserLeaveEnabled(uri: Uri) = if (options.isPreventUserLeaveEnabled && url != uri.toString()) {
        // Only pages without a file extension that the app does not handle natively
        MimeTypeMap.getFileExtensionFromUrl(uri.toString()).isBlank() && !uri.isNativeHandling
    } else {
        false
    }

    /**
     * Compares what the WebView shows with url and posts the load so it runs after pending view
     * work; when they already match, nothing is reloaded.
     */
    private fun loadUrlIfNeed() {
        val webViewUrl = binding?.fragmentWebView?.url
        if (webViewUrl != url) {
            binding?.fragmentWebView?.post {
                loadUrl(url)
            }
        }
    }

    /**
     * The result comes back through resultLauncher to onFileChooserResult, which passes the picked
     * URIs to uploadMessage.
     */
    internal fun openImageChooserActivity() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        resultLauncher.launch(Intent.createChooser(i, "Image Chooser"))
    }

    /**
     * The first rule that applies wins, so a tip is added instead of location. On trail details
     * the download-route tip takes priority over the 3D tip; other URIs get the location only if
     * they are location based, else they are returned unchanged.
     */
    private fun overwriteUri(uri: Uri): Uri {
        if (uri.isTrailDetails) {
            if (TipElement.DOWNLOAD_ROUTE_BUTTON_ON_WEBSITE.isVisible) {
                return uri.appendingTip(TipElement.DOWNLOAD_ROUTE_BUTTON_ON_WEBSITE)
            }
            if (TipElement.MAP_3D_BUTTON_ON_WEBSITE.isVisible) {
                return uri.appendingTip(TipElement.MAP_3D_BUTTON_ON_WEBSITE)
            }
        }
        if (uri.isHikeDetails && TipElement.DOWNLOAD_ROUTE_BUTTON_ON_WEBSITE.isVisible) {
            return uri.appendingTip(TipElement.DOWNLOAD_ROUTE_BUTTON_ON_WEBSITE)
        }
        if (uri.isRoutePlanner && TipElement.ROUTE_PLANNER.isVisible) {
            return uri.appendingTip(TipElement.ROUTE_PLANNER)
        }
        return if (uri.isLocationBased) uri.appendingLocation() else uri
    }

    /**
     * The positive button is Cancel and the negative button is Leave; each callback's Boolean
     * becomes the dialog action's result.
     */
    internal fun showPreventUserLeaveAlert(
        onLeave: () -> Boolean,
        onCancel: () -> Boolean = { true }
    ) {
        safeShowAlertDialog(
            title = safeGetString(R.string.alert_view_title_are_you_sure_you_want_to_leave),
            message = safeGetString(R.string.alert_view_message_your_changes_will_be_lost_once_you_leave),
            positiveAction = AlertDialogAction(
                safeGetString(R.string.general_cancel)
            ) {
                onCancel()
            },
            negativeAction = AlertDialogAction(
                safeGetString(R.string.general_leave)
            ) {
                onLeave()
            },
        )
    }

    /**
     * At the top with a reset requested, the page refreshes, with the spinner when swipe refresh
     * is enabled. Otherwise scrollY is animated to 0 over 400 ms; with no reset requested, it
     * always animates.
     */
    private fun scrollToTop(isResetSwipeRefreshLayout: Boolean) {
        val currentScrollY = binding?.fragmentWebView?.scrollY ?: 0
        if (currentScrollY <= 0 && isResetSwipeRefreshLayout) {
            if (options.isSwipeRefreshEnabled) {
                binding?.swipeRefreshLayout?.isRefreshing = true
                swipeRefreshLayoutOnRefreshListener.onRefresh()
            } else {
                reload()
            }
        } else {
            val animator = ObjectAnimator.ofInt(
                binding?.fragmentWebView,
                "scrollY",
                currentScrollY,
                0,
            )
            animator.duration = 400
            animator.start()
        }
    }

    /**
     * An error shows the message panel, loads the blank page to clear the content, and hides the
     * WebView; a null error shows the WebView again. onConnectivityStateChange relies on the
     * hidden WebView to know that a reload is needed.
     */
    private fun updateError(error: Error?) {
        if (error != null) {
            binding?.textViewError?.text = error.getUserFriendlyMessage()
            binding?.errorContainer?.visibility = View.VISIBLE
            loadUrl(UrlString.BLANK.url)
            binding?.fragmentWebView?.visibility = View.GONE
        } else {
            binding?.errorContainer?.visibility = View.GONE
            binding?.fragmentWebView?.visibility = View.VISIBLE
        }
    }

    /**
     * Can only turn the home-as-up button on; nothing here turns it off.
     */
    private fun updateHomeAsUpVisibility() {
        if (options.isHomeAsUpVisible) {
            setHomeAsUpVisibility(true)
        }
    }

    /**
     * Pull-to-refresh is enabled only when the options allow it and the URL contains none of the
     * force-disable substrings, e.g. "/routes/" in the URL disables it.
     */
    private fun updateSwipeRefreshLayoutEnable(urlString: String) {
        if (options.isSwipeRefreshEnabled) {
            val layout = binding?.swipeRefreshLayout ?: return
            layout.isEnabled = (
                if (forceDisableSwipeRefreshUrls.isNotEmpty()) {
                    forceDisableSwipeRefreshUrls.any { urlString.contains(it) }
                } else {
                    false
                }
            ).not()
        } else {
            binding?.swipeRefreshLayout?.isEnabled = false
        }
    }

    /**
     * Only for fragments with their own options menu. Fallback order: options title, then url,
     * then the app name, then an empty string if there is no context.
     */
    private fun updateTitle() {
        if (options.ownOptionsMenu) {
            if (options.title.isNotBlank()) {
                setTitle(options.title)
            } else {
                setTitle(when {
                    url.isNotBlank() -> url
                    context != null -> requireContext().getAppName() ?: ""
                    else -> ""
                })
            }
        }
    }

    /**
     * Blob URLs are converted in the page through JavaScript; all other URLs go to the system
     * DownloadManager. Any exception, for example from a detached fragment or the DownloadManager,
     * is caught and shown as a toast.
     */
    private fun webViewDownloadFileListener(parameter: WebViewDownloadListenerParameter) {
        try {
            val fileName = URLUtil.guessFileName(parameter.downloadListenerUrl, parameter.contentDisposition, parameter.mimeType)
            // Keeps the part before ';', URL-decodes it and keeps what follows the last '/', e.g.
            // "my%20route.gpx;x" becomes "my route.gpx".
            val decodedFileName = URLDecoder.decode(fileName.split(";")[0], StandardCharsets.UTF_8.toString()).substringAfterLast('/')
            val scheme = parameter.downloadListenerUrl.toUri().scheme
            // DownloadManager cannot fetch blob URLs, since they only exist inside the page, so
            // the page's script reads the data and hands it to the JavaScript interface.
            if (scheme != null && scheme.equals("blob", ignoreCase = true)) {
                executeJSCode(
                    downloadBlobJSInterface.setMimeType(parameter.mimeType)
                        .jsCodeToDownloadFileFromBlobURL(parameter.downloadListenerUrl),
                )
            } else {
                /* Download into the Downloads folder of the app's external files directory */
                DownloadManager.Request(parameter.downloadListenerUrl.toUri())
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)
                    .setTitle(decodedFileName)
                    .setMimeType(parameter.mimeType)
                    .addRequestHeader("cookie", CookieManager.getInstance().getCookie(parameter.downloadListenerUrl))
                    .setDescription(safeGetString(R.string.loading_view_title_downloading))
                    .setDestinationInExternalFilesDir(requireContext(), Environment.DIRECTORY_DOWNLOADS, decodedFileName)
                    ?.also { request ->
                        with(requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager) {
                            // The receiver gets the download id and the manager; its callback
                            // passes a status on to onDownloadDialogResult.
                            val id = enqueue(request)
                            receiver = DownloadManagerReceiver(id, this, false) { status: Int ->
                                onDownloadDialogResult(this, id, status)
                            }.also { receiver ->
                                val filter = IntentFilter().apply {
                                    addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                                    addAction(DownloadManager.ACTION_VIEW_DOWNLOADS)
                                }
                                requireActivity().safeRegisterReceiver(receiver, filter, true)
                            }
                        }
                    }
            }
            // The "downloading" toast is shown for both branches, blob downloads included.
            ToastManager.show(
                requireContext(),
                safeGetString(R.string.loading_view_title_downloading),
            )
        } catch (exception: Exception) {
            ToastManager.show(requireContext(), exception.getUserFriendlyMessage())
        }
    }

    /**
     * Pops a fragment whatever the status; the file is imported only on success and only while the
     * fragment is still attached.
     */
    private fun onDownloadDialogResult(downloadManager: DownloadManager, id: Long, status: Int) {
        fragmentNavigation?.popFragment()
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            checkIfFragmentAttached {
                importDownloadedFile(downloadManager, id)
            }
        }
    }

    private fun importDownloadedFile(downloadManager: DownloadManager, id: Long) {
        (requireActivity() as? MainActivity)?.mainFragment?.import(
            downloadManager.getUriForDownloadedFile(id),
            false,
        )
    }

    /**
     * OK with no data and CANCELED both answer the page with null. With data, a single data string
     * is used instead of the clip data items. Each of these answers clears uploadMessage.
     */
    private fun onFileChooserResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent == null) {
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
                return
            }
            if (uploadMessage != null) {
                val uris = mutableListOf<Uri>()
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        clipData.getItemAt(i).uri.let { uris.add(it) }
                    }
                }
                // A single selection comes as data string, multiple ones as clip data
                val selectedUris = if (dataString != null) mutableListOf(Uri.parse(dataString)) else uris
                uploadMessage?.onReceiveValue(selectedUris.toTypedArray())
                uploadMessage = null
            }
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            uploadMessage?.onReceiveValue(null)
            uploadMessage = null
        }
    }

    /**
     * url is updated at once, except for the blank page, while the cookie sync and the actual load
     * are posted to the WebView's queue.
     */
    fun loadUrl(url: String) {
        // The URL is rewritten first, so url stores it with any tip or location parameter added.
        val uri = overwriteUri(url.toUri())
        uri.toString().takeIf { it != UrlString.BLANK.url }?.let {
            this.url = it
        }
        binding?.fragmentWebView?.post {
            syncCookies(uri.toString(), false)
            binding?.fragmentWebView?.loadUrl(uri.toString())
        }
    }

    override fun onConnectivityStateChange(available: Boolean) {
        // Runs on the fragment's lifecycle scope. If the page is a network URL and connectivity is
        // lost, the error is shown. If connectivity is back and the WebView is hidden by an
        // earlier error, url is loaded again. Otherwise the error is simply cleared.
        this@ProgressWebViewFragment.lifecycleScope.launch {
            when {
                URLUtil.isNetworkUrl(url) && !available -> {
                    updateError(Error(safeGetString(R.string.web_view_message_cannot_open_the_page)))
                }
                binding?.fragmentWebView?.visibility != View.VISIBLE -> {
                    loadUrl(url)
                    updateError(null)
                }
                else -> {
                    updateError(null)
                }
            }
        }
    }

    /**
     * url is read from the arguments only if nothing set it before; options come from the
     * companion map, keyed by the same Bundle's hashCode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (url.isBlank()) {
                url = it.getString(BundleKey.URL.key) ?: ""
            }
            webViewOptionsMap[it.hashCode()]?.let { options ->
                this.options = options
            }
            updateTitle()
        }
    }

    /**
     * The options entry is kept during a configuration change so the recreated fragment can find
     * it again; otherwise it is removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        options.onDestroy?.invoke(this)
        if (activity?.isChangingConfigurations != true) {
            arguments?.let {
                webViewOptionsMap.remove(it.hashCode())
            }
        }
    }

    /**
     * The main and popup WebViews are destroyed before super, and the download receiver is
     * unregistered once.
     */
    override fun onDestroyView() {
        binding?.fragmentWebView?.destroy()
        popupWebViews.forEach { it.destroy() }
        popupWebViews.clear()
        super.onDestroyView()
        receiver?.let {
            requireActivity().unregisterReceiver(it)
            receiver = null
        }
    }

    override fun onFragmentTransaction(transactionType: TransactionType) {
        super.onFragmentTransaction(transactionType)
        updateTitle()
        updateHomeAsUpVisibility()
    }

    /**
     * When the fragment is shown again, the stored url is loaded if the WebView has moved to
     * another page.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            val webViewUrl = binding?.fragmentWebView?.url
            if (webViewUrl != url) {
                loadUrl(url)
            }
        }
    }

    /**
     * Login and logout replace the cookies and force a reload; a user change reloads only when
     * isPro or state differs.
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event) {
            is MessageEvent.MessageLogin -> {
                syncCookies(url, true)
            }
            is MessageEvent.MessageLogout -> {
                syncCookies(url, true)
            }
            is MessageEvent.MessageUserDidChange -> {
                if (event.previousUser.isPro != event.currentUser.isPro || event.previousUser.state != event.currentUser.state) {
                    reload(true)
                }
            }
            is MessageEvent.MessageScrollToTop -> {
                // Only the visible fragment reacts, so a scroll-to-top event does not reload
                // hidden pages.
                if (isVisible) {
                    scrollToTop(true)
                }
            }
            else -> {}
        }
    }

    /**
     * Timers are resumed here, and the page is loaded if the WebView does not show url yet, e.g.
     * on first display.
     */
    override fun onResume() {
        super.onResume()
        binding?.fragmentWebView?.resumeTimers()
        loadUrlIfNeed()
    }

    override fun onStart() {
        super.onStart()
        // Connectivity updates arrive only between onStart and onStop.
        NetworkManager.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        NetworkManager.removeListener(this)
    }

    /**
     * When switching tabs, the route planner is reloaded if its tip is still visible and the URL
     * has no "tip" query, so that reload can add the tip through overwriteUri.
     */
    override fun onTabTransaction(tabIndex: Int) {
        super.onTabTransaction(tabIndex)
        updateTitle()
        updateHomeAsUpVisibility()
        // Reload RoutePlanner
        if (binding?.fragmentWebView?.url?.toUri()?.isRoutePlanner == true && TipElement.ROUTE_PLANNER.isVisible && binding?.fragmentWebView?.url?.toUri()?.query?.contains("tip") != true) {
            reload()
        }
    }

    /**
     * The menu is added only when the options own the menu and allow the item; sharing sends the
     * page title and url. The WebView is configured before the swipe refresh state and listener
     * are set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateHomeAsUpVisibility()
        if (options.ownOptionsMenu && options.isMenuItemVisible) {
            menuProvider = object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    checkIfFragmentAttached {
                        menuInflater.inflateWithTint(
                            R.menu.menu_web,
                            menu,
                            this,
                        )
                    }
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        R.id.menu_item_share -> {
                            checkIfFragmentAttached {
                                shareText(
                                    binding?.fragmentWebView?.title ?: "",
                                    url,
                                )
                            }
                        }
                        else -> return false
                    }
                    return true
                }

                override fun onPrepareMenu(menu: Menu) {}

                override fun onMenuClosed(menu: Menu) {}
            }
        }
        binding?.fragmentWebView?.let { initWebSettings(it) }
        updateSwipeRefreshLayoutEnable(url)
        binding?.swipeRefreshLayout?.setOnRefreshListener(swipeRefreshLayoutOnRefreshListener)
    }

    /**
     * force skips the leave prompt. If the WebView has no URL yet, it reloads as is; if
     * overwriteUri changes the current URI, e.g. by adding a tip, the rewritten URI is loaded
     * instead of a plain reload.
     */
    fun reload(force: Boolean = false) {
        if (isPreventUserLeaveEnabled(url.toUri()) && !force) {
            showPreventUserLeaveAlert(onLeave = {
                reload(true)
                return@showPreventUserLeaveAlert true
            })
            return
        }
        val urlString = binding?.fragmentWebView?.url
        if (urlString == null) {
            binding?.fragmentWebView?.reload()
            return
        }
        val uri = urlString.toUri()
        val overwriteUri = overwriteUri(uri)
        if (overwriteUri != uri) {
            loadUrl(overwriteUri.toString())
        } else {
            binding?.fragmentWebView?.reload()
        }
    }

    fun stopLoading() {
        binding?.fragmentWebView?.stopLoading()
    }

    /**
     * Enables cookies, including third-party ones for the fragment's WebView, then deletes every
     * stored cookie and sets each RequestManager cookie for the given URL only; flush writes the
     * result to storage. With reload true, the page is force-reloaded afterwards.
     */
    fun syncCookies(url: String, reload: Boolean) {
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            acceptCookie()
            binding?.fragmentWebView?.let {
                setAcceptThirdPartyCookies(it, true)
            }
            removeSessionCookies(null)
            removeAllCookies(null)
            for (cookie in RequestManager.cookies) {
                setCookie(url, cookie.toString())
            }
            flush()
        }
        if (reload) {
            reload(true)
        }
    }

    /**
     * Mirrors the arguments of the WebView download listener; the defaults give an empty value
     * before the first download.
     */
    data class WebViewDownloadListenerParameter(
        var downloadListenerUrl: String = "",
        var userAgent: String = "",
        var contentDisposition: String = "",
        var mimeType: String = "",
        var contentLength: Long = 0L,
    )
}

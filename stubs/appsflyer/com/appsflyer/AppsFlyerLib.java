// Stand-in for the AppsFlyer SDK (attribution; its service is not rebuilt): OneLink links resolve to their own deep_link_value.
package com.appsflyer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private String oneLinkDomain;
    private DeepLinkListener deepLinkListener;

    public static AppsFlyerLib getInstance() { return INSTANCE; }

    public void setOneLinkCustomDomain(String... domains) { oneLinkDomain = domains.length > 0 ? domains[0] : null; }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) { return this; }

    public void subscribeForDeepLink(DeepLinkListener listener) { deepLinkListener = listener; }

    /** Hands the link's deep_link_value to the subscribed listener; a link without one is reported as not found. */
    public void performOnDeepLinking(Intent intent, Context context) {
        if (deepLinkListener == null) return;
        Uri uri = intent.getData();
        String value = uri == null ? null : uri.getQueryParameter("deep_link_value");
        deepLinkListener.onDeepLinking(value == null || oneLinkDomain == null || !oneLinkDomain.equals(uri.getHost())
                ? new DeepLinkResult(null, DeepLinkResult.Error.NETWORK)
                : new DeepLinkResult(new DeepLink(value), null));
    }
}

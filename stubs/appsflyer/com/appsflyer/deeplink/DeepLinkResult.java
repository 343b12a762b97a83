// Stand-in for the AppsFlyer SDK: a resolved deep link, or why there is none.
package com.appsflyer.deeplink;

public final class DeepLinkResult {
    public enum Error { NETWORK }

    private final DeepLink deepLink;
    private final Error error;

    public DeepLinkResult(DeepLink deepLink, Error error) { this.deepLink = deepLink; this.error = error; }

    public DeepLink getDeepLink() { return deepLink; }

    public Error getError() { return error; }
}

// Stand-in for the AppsFlyer SDK: the deep link's value.
package com.appsflyer.deeplink;

public final class DeepLink {
    private final String deepLinkValue;

    public DeepLink(String deepLinkValue) { this.deepLinkValue = deepLinkValue; }

    public String getDeepLinkValue() { return deepLinkValue; }

    @Override public String toString() { return "DeepLink(" + deepLinkValue + ")"; }
}

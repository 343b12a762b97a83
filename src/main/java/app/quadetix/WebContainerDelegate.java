/*
 * Hosts a web page inside a given root view, keeping a progress view up until a page finishes and
 * handing every link the page tries to open to the subclass as an Intent. The constructor looks up
 * both views and at once configures the WebView and starts loading the URL, so the root must
 * already contain the webview and progress ids. Back presses walk the WebView history first and
 * report false once there is nowhere left to go.
 */
package app.quadetix;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import app.quadetix.base.OnBackPressListener;
import app.quadetix.util.UiUtils;

public abstract class WebContainerDelegate implements OnBackPressListener
{
  @NonNull
  private final WebView mWebView;
  @NonNull
  private final View mProgress;

  public WebContainerDelegate(@NonNull View root, @NonNull String url)
  {
    mWebView = root.findViewById(R.id.webview);
    mProgress = root.findViewById(R.id.progress);

    initWebView(url);
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void initWebView(String url)
  {
    // onPageFinished runs after every finished page, not only the first, so the show and hide
    // calls repeat on later loads.
    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url)
      {
        UiUtils.show(mWebView);
        UiUtils.hide(mProgress);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url)
      {
        // A mailto link becomes a send Intent with recipient, body, subject and cc copied from the
        // parsed link, and the page is reloaded.
        if (MailTo.isMailTo(url))
        {
          final MailTo mailTo = MailTo.parse(url);
          final Intent mailIntent = new Intent(Intent.ACTION_SEND)
              .putExtra(Intent.EXTRA_EMAIL, new String[] { mailTo.getTo() })
              .putExtra(Intent.EXTRA_TEXT, mailTo.getBody())
              .putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject())
              .putExtra(Intent.EXTRA_CC, new String[] { mailTo.getCc() })
              .setType("message/rfc822");

          doStartActivity(mailIntent);
          view.reload();
          return true;
        }

        // Every other link leaves the WebView through ACTION_VIEW, and returning true means the
        // WebView itself never navigates past the initial loadUrl.
        final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        doStartActivity(intent);
        return true;
      }
    });

    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.getSettings().setDefaultTextEncodingName("utf-8");

    mWebView.loadUrl(url);
  }

  @Override
  public boolean onBackPressed()
  {
    // Returning false tells the caller the press was not consumed here.
    if (!mWebView.canGoBack())
      return false;

    mWebView.goBack();
    return true;
  }

  public abstract void doStartActivity(Intent intent);
}

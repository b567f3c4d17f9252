/*
 * Shows a page in a WebView, picking either a bundled HTML asset or a caller-supplied URL from the
 * intent.
 */
package com.example.haodichess.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.haodichess.R;

public class PrivacyActivity extends BaseAppCompatActivity {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_ui);
        ButterKnife.bind(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // A missing "type" extra reads as 0, so 1 and 2 open the bundled user-agreement and
        // privacy-policy pages and any other value loads the "url" extra.
        if(getIntent().getIntExtra("type",0)==1){
            setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }else if(getIntent().getIntExtra("type",0)==2){
            setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        }else {
            String url = getIntent().getStringExtra("url");
            webView.loadUrl(url);
        }
    }
}

/*
 * Shows the terms and conditions web page in the same web view layout and closes when the close
 * button is tapped; only the page loaded differs from the privacy policy screen, and MainActivity
 * opens it without expecting a result.
 */
package com.obnonor.manicure;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class TermsAndConditionsActivity extends Activity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        webView = (WebView) findViewById(R.id.webView);

        webView.loadUrl("https://app-docs.example/termos.html");

        Button btnFechar = (Button) findViewById(R.id.btn_fechar);
        btnFechar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}

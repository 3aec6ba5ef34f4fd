/*
 * Shows one WebView with JavaScript enabled and loads a fixed library page. The plain
 * WebViewClient keeps followed links inside this view instead of passing them to another app.
 */
package cu.mediabit.android.tomo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Navegador extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navegador);
        WebView Nav=findViewById(R.id.navna);
        Nav.getSettings().setJavaScriptEnabled(true);
        Nav.setWebViewClient(new WebViewClient());
        Nav.loadUrl("https://biblioteca.example/0biblioteca");

    }
}

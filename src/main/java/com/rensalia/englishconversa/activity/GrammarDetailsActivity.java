/*
 * Shows one grammar lesson by reading the asset file lesson/<name>.html, where the name comes from
 * the "_lesson_file" intent extra, and rendering it in a WebView. The title comes from the "_name"
 * extra. StreamToString reads the asset into a UTF-8 string before it is loaded. Pressing back
 * finishes the screen and then asks AdManager to show an interstitial.
 */
package com.rensalia.englishconversa.activity;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.rensalia.englishconversa.AdManager;
import com.rensalia.englishconversa.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class GrammarDetailsActivity extends Activity {
    WebView webConsent;
    /**
     * Lesson used when the intent carries no extras at all.
     */
    String _lesson_file = "regular_verbs";
    String _name = "";
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grammar_details);
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // A missing key makes getString return null, which gives the path
                // "lesson/null.html"; opening that file throws and leads to the IOException
                // branch.
                _lesson_file = extras.getString("_lesson_file");
                _name = extras.getString("_name");
            }
        } catch (Exception ex) {
            Log.d("getExtra", "err : " + ex.getMessage());
            // Fallback lesson used only when reading the extras throws.
            _lesson_file = "Comparison";
        }

        Log.d("_lesson_file", "_lesson_file : " + _lesson_file);
        Log.d("_name", "_name : " + _name);

        webConsent = findViewById(R.id.webConsent);
        WebSettings webSettings = webConsent.getSettings();
        // JavaScript is turned on so that scripts inside the lesson HTML can run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);

        title = findViewById(R.id.question);
        title.setText(_name);
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "bubblegumsans.otf");
        title.setTypeface(fontFace);

        // Example: a _lesson_file of "Comparison" gives the asset path "lesson/Comparison.html".
        String _path = "lesson/" + _lesson_file + ".html";
        final AssetManager assetManager = getBaseContext().getAssets();
        try {
            InputStream ims = assetManager.open(_path, AssetManager.ACCESS_BUFFER);

            String content = StreamToString(ims);
            ims.close();
            // With a null base URL the HTML is loaded as plain data. If opening or reading fails,
            // the stack trace is printed and the WebView stays blank.
            webConsent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } catch (IOException e) {
            e.printStackTrace();
        }

        AdManager.setBannerView(this);
    }

    /**
     * Reads the whole stream as UTF-8 in chunks of 1024 chars into a StringWriter and returns the
     * text, or "" for a null stream. It leaves closing the stream to the caller.
     */
    public static String StreamToString(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        Reader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        int n;
        // read returns -1 at the end; otherwise n is the number of chars just read, and exactly
        // that many are copied.
        while ((n = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, n);
        }
        return writer.toString();
    }

    @Override
    public void onBackPressed() {
        finish();
        // finish only marks the activity to close, so the ad call below still runs with this
        // activity as its context.
        AdManager.showInterstitialAd(this);
    }
}

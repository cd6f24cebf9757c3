/*
 * Screen shown after the splash: it reads the stored config, shows a banner ad and keeps an
 * interstitial loaded with the ad unit ids from preferences, closes itself when the stored package
 * name differs from the app's, and opens MainActivity on a button press.
 */
package hala.tv.channels;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Activity1 extends AppCompatActivity {

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    private Boolean sessionFlag;
    private InterstitialAd interstitialAd;
    private AdView adView;

    /**
     * Shows the interstitial only when one is ready; otherwise it just starts a load, so nothing
     * is shown on this call.
     */
    private void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    private void loadInterstitial() {
        // Skips a new request while one is loading or an ad is waiting, so repeated calls from
        // onBackPressed and onAdClosed don't stack requests.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onBackPressed() {
        showInterstitial();
        // finish runs right after showInterstitial, whether or not an ad appeared.
        finish();
    }

    Button button;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_1);

        prefs = getSharedPreferences("loginPrefs1", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        sessionFlag = prefs.getBoolean("s1", false);

        // Set up the ad view to load and display ads.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(prefs.getString("BN",""));
        LinearLayout linearlayout = findViewById(R.id.lin1);
        linearlayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView.loadAd(adRequest);


        // create and load the interstitial ad
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(prefs.getString("IN", ""));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                // Preloads the next interstitial as soon as the shown one is closed.
                loadInterstitial();
            }
        });
        loadInterstitial();


        // finish does not end onCreate, so the button below is still wired before the activity
        // closes.
        if (!getPackageName().equals(prefs.getString("P", ""))) {
            finish();
        }

        button = findViewById(R.id.button);
        this.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    // Finishing here keeps this screen off the back stack behind MainActivity.
                    finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

}

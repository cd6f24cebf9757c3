/*
 * Splash screen that runs fullscreen, fetches a JSON config in the background, saves it to the
 * loginPrefs1 preferences, then opens Activity1. FetchConfigTask reads the first JSON object into
 * the shared configValues list, and its onPostExecute stores the six values only when all six were
 * read. WaitTask sleeps until progress reaches 100, then starts Activity1 and finishes this
 * screen.
 */
package hala.tv.channels;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity extends AppCompatActivity {

    private int progress = 0;
    String result = "";
    String responseBody = "";
    ArrayList<String> configValues = new ArrayList<>();

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    private Boolean sessionFlag;

    /**
     * Uses Base64.DEFAULT and builds the string with the platform default charset; malformed input
     * makes Base64.decode throw IllegalArgumentException.
     */
    public static String decodeBase64(String coded){
        byte[] valueDecoded = Base64.decode(coded, Base64.DEFAULT);
        return new String(valueDecoded);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView adds content to the
        // window.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_);

        // On API 11 and later, execute() runs tasks one after another on a shared serial executor.
        // The fetch therefore runs first, so this run's config is stored before the wait loop
        // ends and the next screen opens.
        new FetchConfigTask().execute();
        new WaitTask().execute();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // When focus changes, check if we are running in Android 4.4 KitKat or newer, then set
        // this tricky flag which hides the status and navigation UI elements.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            // Set the content to appear under the status bar
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // Hide the nav bar and status bar
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * The list returned is the activity field configValues, so whatever is appended here is what
     * onPostExecute receives.
     */
    public class FetchConfigTask extends AsyncTask<String, String, ArrayList<String>> {
        @Override
        protected void onPreExecute() {
        }
        protected ArrayList<String> doInBackground(String... params) {
            InputStream is = null;
            try {
                // The constant is Base64-decoded three times in a row to get the URL string.
                String yu = decodeBase64(decodeBase64(decodeBase64("WVVoU01HTkViM1pNTWxKb1pFZEZkVmx0VlhSaFdFSXdaR2sxYW1KNU9VVlpXRkpvVERCU2FHUkhSWFZqUjJoM1VESTFNV0pVTUhnPQ==")));
                URL url = new URL(yu);
                URLConnection connection = url.openConnection();
                is = new BufferedInputStream(connection.getInputStream());
            } catch (Exception e) {
                // On failure is stays null; the reader below then throws, the next catch logs it,
                // and configValues stays empty.
                Log.e("log_tag", "Error in http connection " + e.toString());
            }
            // convert response to string
            try {
                // ISO-8859-1 maps each byte to one char; the newline appended to each line is
                // whitespace to the JSON parser.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is,
                        "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                is.close();

                responseBody = sb.toString();
                JSONArray array = new JSONArray(responseBody);
                // Only the first object is used, and an empty array adds nothing. getString throws
                // on a missing key after earlier values were added, e.g. a missing ID leaves two
                // entries, which the size check in onPostExecute rejects.
                if(array.length() > 0) {
                    JSONObject item1 = array.getJSONObject(0);
                    configValues.add(item1.getString("L"));   //0
                    configValues.add(item1.getString("P"));   //1   //package
                    configValues.add(item1.getString("ID"));  //2
                    configValues.add(item1.getString("BN"));  //3    //ad banner id
                    configValues.add(item1.getString("IN"));  //4    //ad Interstitial Id
                    configValues.add(item1.getString("NV"));  //5
                }
            } catch (Exception e) {
                Log.e("log_tag", "Error  converting result " + e.toString());
            } finally {
                try {
                    // Also closes the stream when reading failed before the close above; errors on
                    // close are ignored.
                    if (is != null) is.close();
                } catch (Exception e) {
                }
            }
            return configValues;
        }
        protected void onPostExecute(ArrayList<String> result) {
            super.onPostExecute(result);
            // Runs on the main thread after doInBackground; commit below writes synchronously
            // before returning.
            prefs = getSharedPreferences("loginPrefs1", MODE_PRIVATE);
            prefsEditor = prefs.edit();
            sessionFlag = prefs.getBoolean("s1", false);

            // A failed or short fetch leaves the stored config as it was.
            if (result.size() < 6) {
                return;
            }
            // Activity1 reads these keys: BN and IN as ad unit ids, and P to compare with the
            // package name.
            prefsEditor.putString("L", result.get(0));
            prefsEditor.putString("P", result.get(1));
            prefsEditor.putString("ID", result.get(2));
            prefsEditor.putString("BN", result.get(3));
            prefsEditor.putString("IN", result.get(4));
            prefsEditor.putString("NV", result.get(5));
            prefsEditor.commit();
        }
    }
    // Waits a few seconds, then opens the next screen
    public class WaitTask extends AsyncTask<String, Integer, String> {
        protected String doInBackground(String... params) {
            // progress goes 40, 80, 120, so the loop sleeps three times, about three seconds. An
            // interrupted sleep skips the increment and the loop sleeps again.
            while(progress < 100) {
                try {
                    Thread.sleep(1000);
                    progress += 40;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        protected void onPostExecute(String message) {
            super.onPostExecute(message);

            // Finishing takes the splash screen off the back stack, so Back in Activity1 does not
            // return here.
            Intent intent = new Intent(getApplicationContext(), Activity1.class);
            startActivity(intent);
            finish();
        }
    }


}

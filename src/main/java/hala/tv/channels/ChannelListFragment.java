/*
 * Loads an M3U playlist whose address comes from shared preferences and shows the channels both as
 * a list and as a grid, with a horizontal strip of categories above them. Tapping a channel plays
 * it in an embedded video view. onCreateView looks up the views, fetches and parses the playlist
 * through PlaylistLoader while waiting for the result, builds the adapters and category list, and
 * sets up an interstitial and a banner ad whose unit ids also come from preferences. Searching,
 * category taps and playback all work through adapters that are replaced with new ones over either
 * a filtered list or the full one. Most taps also try to show the interstitial, or start loading
 * it when none is ready.
 */
package hala.tv.channels;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import tcking.github.com.giraffeplayer2.VideoView;
import tcking.github.com.giraffeplayer2.Option;
import tcking.github.com.giraffeplayer2.PlayerManager;

public class ChannelListFragment extends ListFragment implements MenuItem.OnActionExpandListener, SearchView.OnQueryTextListener
{

    /**
     * Full channel list from the playlist. Filters build new lists from it, and "ALL" or an empty
     * search puts the adapters back over it.
     */
    private ArrayList<Channel> channels = new ArrayList<Channel>();
    /**
     * Category names in first-seen order with "ALL" at index 0; the category click handler treats
     * position 0 as that entry.
     */
    private ArrayList<String> categories = new ArrayList<String>();
    /**
     * Channels matching the last tapped category, rebuilt from scratch on each tap.
     */
    private ArrayList<Channel> filteredChannels;
    CategoryAdapter categoryAdapter = null;
    /**
     * Every place that replaces the adapters builds both this one and gridAdapter over the same
     * list, so a grid position picks the same channel from this list adapter.
     */
    ChannelListAdapter channelAdapter = null;
    ChannelGridAdapter gridAdapter = null;

    HorizontalListView categoryList;
    ListView channelList;
    GridView channelGrid;
  
    FloatingActionButton listFab;
    FloatingActionButton gridFab;


    VideoView videoView;
	/**
	 * Set to 3 each time a channel is started.
	 */
	private int playbackState = 0;
	private Context context;



    AdView adView;

	/**
	 * Position last tapped in the list or grid; playSelectedChannel reads the channel at this
	 * index.
	 */
	int selectedIndex = 0;
    /**
     * Stream address of the last selected channel; a category tap restarts it after 2 s when it is
     * not empty.
     */
    String currentUrl = "";
    /**
     * Preferences file "loginPrefs1", which supplies the playlist address "L", the new-version
     * link "NV", the ad unit ids "IN" and "BN", and the flag "s1".
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    String currentTitle = "";
	Boolean s1Enabled;


    /**
     * Created in onCreateView. loadInterstitial calls it without a null check, so any tap path
     * must run after onCreateView.
     */
    private InterstitialAd interstitialAd;



    /**
     * A non-empty "NV" preference shows the blocking new-version dialog instead of scheduling
     * playback. Otherwise the channel is started 2 s later: path, title, start.
     */
    private void playSelectedChannel() {

        if(!prefs.getString("NV","").equals("")){
        	showNewVersionDialog();
		}else {

			// Only exceptions thrown while scheduling, such as an index past the end of the
			// adapter, are caught here. Anything thrown inside run() happens later on the handler
			// callback, outside this try.
			try {
				// Playback starts 2 s later with the channel tapped now, whatever the list shows
				// by then.
				final Channel selected = channelAdapter.getItem(selectedIndex);
				// The Handler uses the calling thread's looper. The callers are click callbacks on
				// the main thread, so the player is driven on the UI thread.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						videoView.setVideoPath(selected.getUrl());
						videoView.getVideoInfo().setTitle(selected.getTitle());
						videoView.getPlayer().start();
						playbackState = 3;
						videoView.getPlayer().c(playbackState);
						videoView.getPlayer().a(2);
					}
				}, 2000);
			}catch (Exception r){

			}
		}





        // Runs whether or not the dialog was shown, so the selection is remembered for the
        // category handler's replay.
        currentTitle = channelAdapter.getItem(selectedIndex).getTitle();
        currentUrl = channelAdapter.getItem(selectedIndex).getUrl();
    }








    /**
     * Shows the interstitial if one is ready. Otherwise it starts a load, so the tap that triggers
     * the load shows nothing and a later tap can show the ad.
     */
    private void showAdOrLoad() {



        if(interstitialAd!=null&&interstitialAd.isLoaded()){
            interstitialAd.show();

        }else {
            loadInterstitial();
        }
    }
    /**
     * Requests a new ad only when none is loading and none is ready, so repeated taps do not stack
     * requests. onAdClosed calls this to refill after each showing.
     */
    private void loadInterstitial() {
        if(!interstitialAd.isLoading()){
            if(!interstitialAd.isLoaded()){
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }
        }
    }

    /**
     * Fetches and parses the playlist off the main thread. onCreateView takes the result with
     * get(), so the list does not arrive through onPostExecute.
     */
    private class PlaylistLoader extends AsyncTask<String, String, ArrayList<Channel>> {
        /**
         * Splits the text after "#EXTINF:" into a title and key=value pairs. For example, -1
         * tvg-logo="a.png" group-title="News",News One gives title "News One", tvg-logo "a.png"
         * and group-title "News". The quotes are dropped, and "-1" has no '=' so it is skipped.
         */
        private HashMap<String, String> parseAttributes(String attribs) {
            HashMap<String, String> map = new HashMap<>();

            try {
                // Splits at the first comma outside quotes, so the title and quoted values keep theirs.
                String[] parts = attribs.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", 2);
                // Text without an unquoted comma, such as "" or "-1", yields an empty map, so that
                // channel gets no title.
                if (parts.length >= 2) {
                    String props = parts[0].trim();
                    map.put("title", parts[1].trim());

                    StringBuilder nameSB = new StringBuilder();
                    StringBuilder valueSB = new StringBuilder();
                    boolean keyFound = false;
                    boolean doubleQuotes = false;

                    for (int i = 0; i < props.length(); i++) {
                        char c = props.charAt(i);

                        // An unquoted space ends a token. Tokens with no '=', or with an empty
                        // name or value such as "a=", are dropped.
                        if (c == ' ' && doubleQuotes == false) {
                            if (keyFound == true) {
                                if (nameSB.length() > 0 & valueSB.length() > 0) {
                                    map.put(nameSB.toString(), valueSB.toString());
                                }
                                keyFound = false;
                            }

                            nameSB = new StringBuilder();
                            valueSB = new StringBuilder();
                        }
                        else if (c == '"') {
                            // Quote characters only switch quoting on and off and are never copied
                            // into the name or value.
                            doubleQuotes = ! doubleQuotes;
                        }
                        else if (c == '=' && keyFound == false) {

                            // Characters after the first '=' go to the value. A later '=' in the
                            // same token is kept in the value.
                            keyFound = true;
                        }
                        else {
                            if (keyFound == true) {
                                valueSB.append(c);
                            }
                            else {
                                nameSB.append(c);
                            }
                        }
                    }

                    // The last token has no trailing space to close it, so it is stored here.
                    if (keyFound == true & nameSB.length() > 0 & valueSB.length() > 0) {
                        map.put(nameSB.toString(), valueSB.toString());
                    }
                }
            }
            catch (Exception ex) {
                // On a parse error, the pairs stored so far are still returned.
                ex.printStackTrace();
            }

            return map;
        }

        /**
         * Lines before the first "#EXTM3U" header, matched case-insensitively, are skipped. If no
         * header is found, the result stays null. After the header, each "#EXTINF:" line supplies
         * attributes for the next stream line.
         */
        protected ArrayList<Channel> loadChannels(String... urls) {
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(urls[0]);
                urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                boolean extm3uFound = false;
                String currentLine;
                String attribs = "";
                Channel channel;
                ArrayList<Channel> channels = null;

                // The header search consumes every line up to and including the header, so the
                // loop below starts just after it.
                while(extm3uFound == false) {
                    currentLine = reader.readLine();
                    if (currentLine == null) {
                        break;
                    }

                    currentLine = currentLine.trim();

                    if (currentLine.toLowerCase().startsWith("#extm3u")) {
                        extm3uFound = true;
                        channels = new ArrayList<>();

                        break;
                    }
                }

                while((currentLine = reader.readLine()) != null) {
                    currentLine = currentLine.trim();

                    if (extm3uFound) {
                        if (currentLine.toLowerCase().startsWith("#extinf:")) {
                            // "#EXTINF:" is 8 characters long, so the attributes are whatever
                            // follows.
                            if (currentLine.length() > 8) {
                                attribs = currentLine.substring(8).trim();
                            }

                            continue;
                        }
                        else if (currentLine.startsWith("#")) {
                            // Other directives and comment lines are skipped without clearing the
                            // pending attributes.
                            continue;
                        }

                        // Lines of five characters or fewer, including blank ones, are not taken
                        // as stream addresses.
                        if (currentLine.trim().length() <= 5) {
                            continue;
                        }

                        channel = new Channel();
                        // The trimmed line becomes the stream address. A stream line with no
                        // preceding #EXTINF parses "" and gets no title.
                        channel.setUrl(currentLine);

                        HashMap<String, String> attribsMap = parseAttributes(attribs);
                        if (attribsMap.containsKey("title")) {
                            channel.setTitle(attribsMap.get("title"));
                        }

                        // When both are present, "logo" wins over "tvg-logo".
                        if (attribsMap.containsKey("logo")) {
                            channel.setLogo(attribsMap.get("logo"));
                        }
                        else if (attribsMap.containsKey("tvg-logo")) {
                            channel.setLogo(attribsMap.get("tvg-logo"));
                        }

                        if (attribsMap.containsKey("group-title")) {
                            channel.setCategory(attribsMap.get("group-title"));
                        }

                        if (attribsMap.containsKey("mime-type")) {
                            channel.setMimeType(attribsMap.get("mime-type"));
                        }

                        channels.add(channel);
                        // attributes of an #EXTINF line apply to the next entry only
                        attribs = "";
                    }
                }
                reader.close();
                return channels;
            } catch (Exception ex) {
            } finally {
                // Runs on success and on failure; any exception falls through to return null,
                // which onCreateView turns into an empty list.
                if (urlConnection != null) urlConnection.disconnect();
            }
            return null;
        }

        /**
         * Hands the result to the base onPostExecute.
         */
        protected void deliverChannels(ArrayList<Channel> channels) {
            super.onPostExecute(channels);
        }

        @Override
        protected ArrayList<Channel> doInBackground(String... strings) {
            return loadChannels(strings);
        }

        @Override
        protected void onPostExecute(ArrayList<Channel> channels) {
            deliverChannels(channels);
        }
    }

    /**
     * Rebuilds both adapters over the full list, undoing any search or category filter; used when
     * the search text becomes blank.
     */
    public void updateAdapters() {
        channelAdapter = new ChannelListAdapter(getActivity(), R.layout.channellistview, channels);
        channelAdapter.notifyDataSetChanged();
        channelList.setAdapter(channelAdapter);

        gridAdapter = new ChannelGridAdapter(getActivity(), R.layout.channelgridview, channels);
        gridAdapter.notifyDataSetChanged();
        channelGrid.setAdapter(gridAdapter);
    }

    /**
     * Appends "ALL" and then each channel's category in playlist order, then removes duplicates
     * keeping the first occurrence. For example, categories News, Sport, News give ALL, News,
     * Sport.
     */
    public void loadCategories(ArrayList<Channel> channeList) {
        try {
            categories.add("ALL");
            for (int i=0; i < channeList.size(); i++) {
                if (channeList.get(i).getCategory() != "") {
                    categories.add(channeList.get(i).getCategory());
                }
            }

            categories = removeDuplicates(categories);
            categoryAdapter = new CategoryAdapter(getActivity(), R.layout.categorielist, categories);
            categoryList.setAdapter(categoryAdapter);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps the first occurrence of each string in its original order. If anything fails, the
     * input list is returned as it was.
     */
    public ArrayList<String> removeDuplicates(ArrayList<String> initialList) {
        try {
            ArrayList<String> newList = new ArrayList<>();

            for (String item : initialList) {
                if (! newList.contains(item)) {
                    newList.add(item);
                }
            }

            return newList;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return initialList;
    }

    /**
     * Adds a multiple-requests option and a fixed user-agent to the player's default video info.
     * This happens here, before onCreateView creates the video view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		context = this.getActivity();
        setHasOptionsMenu(true);
		PlayerManager.getInstance().getDefaultVideoInfo().addOption(Option.create(1, "multiple_requests", 1L));
		PlayerManager.getInstance().getDefaultVideoInfo().addOption(Option.create(1, "user-agent", "HalaPlayer"));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Matches titles as case-insensitive substrings; for example, "news" keeps "BBC News".
        // Null or blank text restores the full list.
        if(newText != null && !newText.trim().isEmpty()) {
            // Filters a copy, so search never changes channels itself.
            ArrayList<Channel> filteredList = new ArrayList<Channel>(channels);

            for (Channel data : channels) {
                if (!data.getTitle().toLowerCase().contains(newText.toLowerCase())){
                    filteredList.remove(data);
                }
            }

            channelAdapter = new ChannelListAdapter(getActivity(), R.layout.channellistview, filteredList);
            channelAdapter.notifyDataSetChanged();
            channelList.setAdapter(channelAdapter);

            gridAdapter = new ChannelGridAdapter(getActivity(), R.layout.channelgridview, filteredList);
            gridAdapter.notifyDataSetChanged();
            channelGrid.setAdapter(gridAdapter);

            // Returning false leaves the SearchView's default handling in place.
            return false;
        }

        updateAdapters();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Marks submit as handled; filtering happens only while typing.
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This callback is reached because onCreate calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.search_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search");

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up first because the listeners and adapters below use them. Preferences
        // are read before the playlist fetch, which needs the "L" address.
        View rootView = inflater.inflate(R.layout.search_fragment, container, false);   

        categoryList = rootView.findViewById(R.id.listCat);

        channelList = rootView.findViewById(android.R.id.list);
        channelGrid = rootView.findViewById(R.id.Grid);

        listFab = rootView.findViewById(R.id.fab1);
        gridFab = rootView.findViewById(R.id.fab2);

        videoView = rootView.findViewById(R.id.video_view);         
        
       // Switches to the list and swaps which button is visible, so only the other mode is
       // offered.
       listFab.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {
                channelGrid.setVisibility(View.GONE);
                channelList.setVisibility(View.VISIBLE);

                gridFab.setVisibility(View.VISIBLE);
                listFab.setVisibility(View.GONE);
                showAdOrLoad();
            }
        });

        gridFab.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {
                channelGrid.setVisibility(View.VISIBLE);
                channelList.setVisibility(View.GONE);

                gridFab.setVisibility(View.GONE);
                listFab.setVisibility(View.VISIBLE);
                showAdOrLoad();
            }
        });

        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {                
                // Position 0 is "ALL" and restores the full list. Any other position keeps only
                // channels whose category equals the tapped name exactly. Afterwards, the last
                // played channel is restarted after 2 s if there is one.
                showAdOrLoad();

                filteredChannels = new ArrayList<Channel>();
                String filter;

                try {
                    if (position == 0) {
                        channelAdapter = new ChannelListAdapter(getActivity(), R.layout.channellistview, channels);
                        channelAdapter.notifyDataSetChanged();


                        gridAdapter = new ChannelGridAdapter(getActivity(), R.layout.channelgridview, channels);
                        gridAdapter.notifyDataSetChanged();
                    } else {
                        filter = categoryAdapter.getItem(position);

                        for (Channel channel : channels) {
                            if (channel.getCategory().equals(filter)) {
                                filteredChannels.add(channel);
                            }
                        }

                        channelAdapter = new ChannelListAdapter(getActivity(), R.layout.channellistview, filteredChannels);
                        channelAdapter.notifyDataSetChanged();

                        gridAdapter = new ChannelGridAdapter(getActivity(), R.layout.channelgridview, filteredChannels);
                        gridAdapter.notifyDataSetChanged();
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Set outside the try, so a failed filter still applies whatever adapters were
                // assigned last.
                channelList.setAdapter(channelAdapter);
                channelGrid.setAdapter(gridAdapter);

            // Stays empty until playSelectedChannel has run once.
            if (!currentUrl.equals("")) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        videoView.setVideoPath(currentUrl);
                        videoView.getVideoInfo().setTitle(currentTitle);
						videoView.getPlayer().start();

						playbackState = 3;
						videoView.getPlayer().c(playbackState);
						videoView.getPlayer().a(2);

                    }
                }, 2000);

            }



            }
        });

        // playSelectedChannel looks up the grid position in channelAdapter, which holds the same
        // list as the grid.
        channelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                showAdOrLoad();

                selectedIndex = position;
                playSelectedChannel();
            }
        });

              // Must come before the playlist fetch and the ad setup below, which both read from
              // it.
              prefs = getActivity().getSharedPreferences("loginPrefs1", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
		s1Enabled = prefs.getBoolean("s1", false);



        try {
			String playlistUrl = prefs.getString("L", "");
            // get() waits for the background task to finish, so the adapters below are built with
            // the complete list.
            ArrayList<Channel> loaded = new PlaylistLoader().execute(playlistUrl).get();
            // A playlist with no header, or one that can't be read, gives no channels.
            channels = loaded != null ? loaded : new ArrayList<Channel>();
          
            channelAdapter = new ChannelListAdapter(getActivity(), R.layout.channellistview, channels);          
            channelList.setAdapter(channelAdapter);

            gridAdapter = new ChannelGridAdapter(getActivity(), R.layout.channelgridview, channels);      
            channelGrid.setAdapter(gridAdapter);

            // If the load failed, the strip shows only "ALL".
            loadCategories(channels);
        } catch (Exception e) {
            e.printStackTrace();
        }

       
       
		interstitialAd = new InterstitialAd(getActivity());

		// The ad unit id comes from the "IN" preference.
		interstitialAd.setAdUnitId(prefs.getString("IN", ""));

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Only the network error opens the blocking dialog; other failures are ignored.
				if(errorCode==AdRequest.ERROR_CODE_NETWORK_ERROR){
					showAdblockDialog();
				}
			}
			@Override
			public void onAdClosed() {
				// Refills after each showing, so the next tap can show an ad without first
				// triggering a load.
				loadInterstitial();

			}
		});
		// The first request is made here, so an ad may be ready by the first tap.
		loadInterstitial();

		// The banner's unit id comes from "BN". It is added in code to the lin1 container, and its
		// request registers one test device.
		adView = new AdView(getActivity());
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(prefs.getString("BN", ""));

		LinearLayout lin = rootView.findViewById(R.id.lin1);

		lin.addView(adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.build();
		adView.loadAd(adRequest);

     return rootView;
    }
 /**
  * Non-cancelable dialog with a single button. The button opens the "NV" preference value as a
  * link and then finishes the activity, so there is no way to close the dialog and stay.
  */
 public void showNewVersionDialog() {

     AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

// set title
     alertDialogBuilder.setTitle("New Version / نسخة جديدة / Nouvelle Version");

// set dialog message
     alertDialogBuilder
             .setMessage(getString(R.string.app_name)+" has a new version that you can download from here")
             .setPositiveButton("Download" ,new DialogInterface.OnClickListener() {
                 public void onClick(DialogInterface dialog,int id) {
                   Intent intent = new Intent(Intent.ACTION_VIEW);
                     // The same "NV" value whose presence made playSelectedChannel show this
                     // dialog.
                     intent.setData(Uri.parse(prefs.getString("NV","")));
                     startActivity(intent);
                    getActivity().finish() ;
                 }
             })
     ;
     alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
// create alert dialog
     alertDialogBuilder.setCancelable(false);
     AlertDialog alertDialog = alertDialogBuilder.create();

// show it
     alertDialog.show();


}

	 /**
	  * Non-cancelable dialog opened when the interstitial fails with a network error; its only
	  * button finishes the activity.
	  */
	 public void showAdblockDialog() {

		 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

// set title
		 alertDialogBuilder.setTitle("Adblock Detected / تم الكشف عن مانع الاعلانات / Adblock détecté");

// set dialog message
		 alertDialogBuilder
				 .setMessage(getString(R.string.app_name)+" has discovered the Adblock in your Device Please Remove IT")
				 .setPositiveButton("Done" ,new DialogInterface.OnClickListener() {
					 public void onClick(DialogInterface dialog,int id) {

						 getActivity().finish() ;
					 }
				 })
		 ;
		 alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
// create alert dialog
		 alertDialogBuilder.setCancelable(false);
		 AlertDialog alertDialog = alertDialogBuilder.create();

// show it
		 alertDialog.show();


	 }


    /**
     * Records the tapped row and plays it. Positions index the current channelAdapter, which backs
     * this list.
     */
    @Override
    public void onListItemClick(ListView l, View v, final int position, long id) {
        super.onListItemClick(l, v, position, id);
        showAdOrLoad();


        selectedIndex = position;

        playSelectedChannel();
    }
}

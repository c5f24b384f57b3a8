/*
 * Hosts the app's single screen: a drawer listing the code categories, a custom title bar, a frame
 * where fragments are swapped, and a banner ad. Choosing drawer row i sets the title to that row's
 * label and replaces the frame with a FragmentCode for index i. The popup menu shows the tips
 * fragment, shares or rates the app, or opens a store listing. onCreate must call find() before
 * anything touches the views, since every listener and the ad setup use the fields it fills.
 */
package com.prinorix.secretphone;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
    /**
     * Category labels from Main_Category; row i's label becomes the title for index i, so their
     * order must match the index branches in PrepareData.
     */
    String[] drawerList;
    ListView lvDrawer;
    LinearLayout hsetting;
    TextView textTitle;
    DrawerLayout drawerLayout;
    ImageView imgDrawerControl;
    ListViewAdapter listViewAdapter;
    RelativeLayout rlDrawerControl,rlBack,menu;

    //ADMOB
    public InterstitialAd interstitialAds;

    public AdView adView;

    AdRequest adr;
    /**
     * Becomes true on the first drawer click, so later clicks do not request another interstitial.
     */
    public boolean interstitialRequested = false;

    public static final String app_link ="https://play.google.com/store/apps/details?id=com.prinorix.secretphone";
    /**
     * Overloads Activity.setTitle(CharSequence) and writes into the custom title TextView instead.
     */
    public void setTitle (String Title){
        textTitle.setText(Title);
         }

    /**
     * Opens a chooser for any app that accepts plain text, sending a fixed message followed by
     * app_link.
     */
    public void ShareApp(){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,
                "Check Out This Amazing \"Mobile Secret Codes \" App" + " - " + "\n" + app_link);
        startActivity(Intent.createChooser(intent, "Share using"));
    }
    /**
     * Tries the market: scheme first, which a store app handles; if no activity accepts it,
     * ActivityNotFoundException is caught and the same listing opens as an http URL.
     */
    private void RateApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));

        }
    }

    /**
     * Pops one back stack entry if there is any; otherwise it asks through a three-button dialog
     * whether to leave.
     */
    public void onBackPressed() {

        /**Cheking if back fragment stack has anything then pop it **/
    	if (getFragmentManager().getBackStackEntryCount() > 0) {

            getFragmentManager().popBackStack();

        } else {

            /** Showing An Exit Dialog **/
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();

            alertDialog.setMessage(getResources().getString(R.string.exit_app));

            // The yes label is on the negative button and the no label on the positive one; only
            // yes finishes the activity.
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        	finish();
                        }
                    });

            // Rate opens the store listing, and the dialog is dismissed by the button click.
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getResources().getString(R.string.rate_us),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            RateApp();
                        }
                    });

            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.no),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            alertDialog.show();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before find(), which looks its views up.
        setContentView(R.layout.activity_main);
        find();
        drawerList = getResources().getStringArray(R.array.Main_Category);
        // The adapter reads drawerList on every call, so the array is loaded before setAdapter.
        listViewAdapter = new ListViewAdapter();

        lvDrawer.setAdapter(listViewAdapter);

		/*Starting AdBaner*/
        try {

            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getResources().getString(R.string.banner));
            // The banner goes into rlads, which stays hidden until an ad loads.
            rlads.addView(adView);
            rlads.setGravity(Gravity.CENTER_HORIZONTAL);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Hiding the container on failure keeps an empty strip from taking up space.
                    rlads.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    rlads.setVisibility(View.VISIBLE);
                }
            });


        // This one request object is reused for every interstitial load.
        adr = new AdRequest.Builder().build();

        interstitialAds=new InterstitialAd(this);
        interstitialAds.setAdUnitId(getResources().getString(R.string.init));}
        catch (Exception e){System.out.println("Error "+e);}

        // Swaps the control icon: the drawer icon while closed, the back icon while open.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            public void onDrawerClosed(View drawerView) {
                imgDrawerControl.setImageResource(R.drawable.drawercontrol);

            }

            public void onDrawerOpened(View drawerView) {
                imgDrawerControl.setImageResource(R.drawable.backdrawer);

            }

            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            public void onDrawerStateChanged(int newState) {

            }

        });

        // Closes the drawer, requests the interstitial once, sets the title, and replaces the
        // frame with the codes for the chosen category.
        lvDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,
                                    long id) {

     /*interstitial ads*/

                drawerLayout.closeDrawer(Gravity.LEFT);


                if(!interstitialRequested){ //only request the interstitial on the first click
                    interstitialRequested = true;
                    interstitialAds.loadAd(adr); //load the ad
                    // The listener shows the ad as soon as it loads, so it appears over the newly
                    // chosen category.
                    interstitialAds.setAdListener(new AdListener() {
                          @Override
                          public void onAdLoaded() {
                              interstitialAds.show();
                          }
                      });}


                textTitle.setText(drawerList[position]);

                // FragmentCode uses this application context for the clipboard service and toasts;
                // the position must fall within PrepareData's index range for its lists to fill.
                FragmentCode fc = new FragmentCode(getApplicationContext() ,position);
                // replace is not added to the back stack, so back does not return to the previous
                // category.
                getFragmentManager().beginTransaction().replace(R.id.frame_container, fc).commit();


            }
        });

        // Opens or closes the left drawer, depending on its current state.
        rlDrawerControl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT))
                    drawerLayout.closeDrawer(Gravity.LEFT);
                else
                    drawerLayout.openDrawer(Gravity.LEFT);
            }
        });
        // Closes the drawer, then opens a store listing as a VIEW intent.
        hsetting.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.exampledev.hiddensettings")).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        // Sends the on-screen back control through the same logic as the system back key.
        rlBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               onBackPressed();
               
            }
        });


        menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                // A new popup, anchored to the menu view, is built on every tap.
                PopupMenu popup = new PopupMenu(MainActivity.this, menu);
                popup.getMenuInflater().inflate(R.menu.custom_menu, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int i = item.getItemId();
                        // Every menu choice starts an interstitial load; only the tips branch sets
                        // a listener here that shows the ad once it loads.
                        interstitialAds.loadAd(adr);

                        // Each item has a single id, so at most one of these separate checks
                        // matches.
                        if(i == R.id.mobile_tips) {
                            interstitialAds.setAdListener(new AdListener() {
                                public void onAdLoaded() {
                                    interstitialAds.show();
                                }
                            });

                            textTitle.setText("Tips For Mobile");
                            drawerLayout.closeDrawer(Gravity.LEFT);


                            getFragmentManager().beginTransaction().replace(R.id.frame_container, new FragmentTips()).commit();
                        }

                        if(i==R.id.hidden){
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.exampledev.hiddensettings"));
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }
                        if(i==R.id.share_app){
                            ShareApp();
                        }

                        if(i==R.id.rate_app)
                        {
                            RateApp();
                        }
                        // Marks the click as handled for every item.
                        return true;
                    }
                });
                popup.show();
            }
        });


        /** Setting Initial Fragment **/
        getFragmentManager().beginTransaction().replace(R.id.frame_container, new FragmentHome()).commit();
    }

    /**
     * Fills the view fields from activity_main, so it must run after setContentView. It hides the
     * ad container until a banner loads.
     */
    void find() {

        lvDrawer = (ListView) findViewById(R.id.lvDrawer);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        imgDrawerControl = (ImageView) findViewById(R.id.imgDrawerControl);
        rlDrawerControl = (RelativeLayout) findViewById(R.id.rlDrawerControl);
        hsetting = (LinearLayout) findViewById(R.id.linear_header);
        rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        textTitle = (TextView) findViewById(R.id.text_title);
        menu = (RelativeLayout) findViewById(R.id.menu_ground);
        rlads = (RelativeLayout) findViewById(R.id.rlAds);
        rlads.setVisibility(View.GONE);
    }

    public class ViewHolderDrawer {

        /**
         * Cached label view of one drawer row.
         */
        TextView tvDrawerItem;
    }

    // ---- Drawer List ----
    private class ListViewAdapter extends BaseAdapter {

        /**
         * One drawer row per entry of drawerList.
         */
        public int getCount() {
            return drawerList.length;
        }

        public Object getItem(int position) {
            return drawerList[position];
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates drawer_list_raw only when there is no row to recycle; otherwise it reuses the
         * holder stored in the row's tag.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolderDrawer viewholder;

            if (convertView == null) {

                convertView = getLayoutInflater().inflate(R.layout.drawer_list_raw, null);

                viewholder = new ViewHolderDrawer();
                viewholder.tvDrawerItem = (TextView) convertView.findViewById(R.id.txtCatName);

                convertView.setTag(viewholder);

            } else {

                viewholder = (ViewHolderDrawer) convertView.getTag();
            }
            // Set on every call, because a recycled row keeps its old label.
            viewholder.tvDrawerItem.setText(drawerList[position]);
            return convertView;
        }

    }

	 /**
	  * Filled by find() and used by onCreate's banner setup and ad listener.
	  */
	 RelativeLayout rlads;

}

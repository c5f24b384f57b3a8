/*
 * Drives MainActivity under Robolectric the way a user would, then checks what the app did. Each
 * test starts a fresh activity through the helpers, which share the activity field and tap views,
 * drawer rows, popup items and dialog buttons. The tests then check the fragment in the frame, the
 * title, the list rows, the clipboard, toasts and the intents recorded by the activity's shadow.
 * pickBrand and pickMenu idle the main looper, so posted work runs before any assert. The last two
 * tests call PrepareData directly and read its static lists, which keep their value from one call
 * to the next.
 */
package com.prinorix.secretphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String STORE = "play.google.com/store/apps/details?id=";
    private MainActivity activity;

    @Before
    public void launch() {
        // setup() takes the activity through create, start, resume and visible, so the views and
        // the home fragment exist before any test body runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void idle() {
        // Runs every task queued on the main looper, such as dialog dismissals, fragment commits
        // and the banner's posted failure callback, so their effects are visible to the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String[] array(int id) {
        return activity.getResources().getStringArray(id);
    }

    private void pickBrand(int position) {
        activity.findViewById(R.id.rlDrawerControl).performClick();
        ((ListView) activity.findViewById(R.id.lvDrawer)).performItemClick(null, position, position);
        idle();
    }

    private View codeRow(int position) {
        ListView list = activity.findViewById(R.id.CodeList);
        // Builds a fresh row from the adapter with no recycled view, so the row does not depend on
        // the ListView having laid it out; each call returns a new view.
        return list.getAdapter().getView(position, null, list);
    }

    private void pickMenu(int id) {
        activity.findViewById(R.id.menu_ground).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the item found by id instead of clicking a menu
        // view; findItem returns null for an id that is not in the menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        idle();
    }

    private Intent started() {
        // Removes and returns the oldest unread started intent, or null once none remain, so two
        // calls read two starts in the order they happened.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsHomeTitleAndTheBrands() {
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frame_container) instanceof FragmentHome);
        assertEquals("Mobile Secret Codes", text(activity.getWindow().getDecorView(), R.id.text_title));
        ListView drawer = activity.findViewById(R.id.lvDrawer);
        // Fourteen brand rows, so index 13 is the last; getItem returns the brand name as a plain
        // string.
        assertEquals(14, drawer.getAdapter().getCount());
        assertEquals("Samsung", text(drawer.getAdapter().getView(0, null, drawer), R.id.txtCatName));
        assertEquals("Huawei", drawer.getAdapter().getItem(13));
    }

    @Test
    public void drawerButtonOpensAndClosesTheDrawerAndSwapsItsImage() {
        ImageView image = activity.findViewById(R.id.imgDrawerControl);
        activity.findViewById(R.id.rlDrawerControl).performClick();
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.LEFT));
        // getCreatedFromResId reports which drawable resource the image was last set from, which
        // is how the open and closed states are told apart.
        assertEquals(R.drawable.backdrawer, shadowOf(image.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.rlDrawerControl).performClick();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.LEFT));
        assertEquals(R.drawable.drawercontrol, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void brandShowsItsCodesAndDescriptions() {
        pickBrand(1);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.LEFT));
        assertEquals("Sony", text(activity.getWindow().getDecorView(), R.id.text_title));
        String[] codes = array(R.array.sony_code);
        assertEquals(codes.length, ((ListView) activity.findViewById(R.id.CodeList)).getCount());
        assertEquals(codes[1], text(codeRow(1), R.id.CodeText));
        assertEquals(array(R.array.sony_desc)[1], text(codeRow(1), R.id.DescText));
    }

    @Test
    public void copyPutsTheRowsCodeOnTheClipboard() {
        pickBrand(0);
        codeRow(2).findViewById(R.id.copy_code).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(array(R.array.samsung_code)[2], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code Copied to Clipboard.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsSendsTheCodeAndItsDescription() {
        pickBrand(13);
        codeRow(1).findViewById(R.id.sms_code).performClick();
        Intent sms = started();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:", sms.getDataString());
        // The expected body puts the code and its description each in double quotes and joins them
        // with " - ".
        assertEquals("\"" + array(R.array.Huawei_code)[1] + "\" - \"" + array(R.array.Huawei_desc)[1] + "\"", sms.getStringExtra("sms_body"));
    }

    @Test
    public void smsWithNoAppToTakeItToasts() {
        // With activity checking on, startActivity fails for any intent nothing resolves, and
        // nothing here resolves sms:, so the toast is expected instead of a started intent.
        shadowOf(activity.getApplication()).checkActivities(true);
        pickBrand(0);
        codeRow(0).findViewById(R.id.sms_code).performClick();
        assertEquals("Can't be Send This Via SMS", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tipsShowTheTipsScreen() {
        pickMenu(R.id.mobile_tips);
        assertEquals("Tips For Mobile", text(activity.getWindow().getDecorView(), R.id.text_title));
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frame_container) instanceof FragmentTips);
    }

    @Test
    public void hiddenSettingsOpensItsStorePageFromMenuAndDrawerHeader() {
        pickMenu(R.id.hidden);
        activity.findViewById(R.id.linear_header).performClick();
        // The menu item and the header tap each start one intent; the array reads the two of them
        // in tap order.
        for (Intent intent : new Intent[] {started(), started()}) {
            assertEquals("https://" + STORE + "com.exampledev.hiddensettings", intent.getDataString());
            // assertEquals on the whole flag word means FLAG_ACTIVITY_CLEAR_TOP must be the only
            // flag set.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        }
    }

    @Test
    public void shareOffersTheAppsLink() {
        pickMenu(R.id.share_app);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual send intent in EXTRA_INTENT, so the type and the link are
        // read from the inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(MainActivity.app_link));
    }

    @Test
    public void rateOpensTheStoreFromMenuAndExitDialog() {
        pickMenu(R.id.rate_app);
        activity.onBackPressed();
        // Back shows the exit dialog, whose neutral button is the second way to rate, so two store
        // intents are expected.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        for (Intent intent : new Intent[] {started(), started()}) {
            assertEquals("market://details?id=com.prinorix.secretphone", intent.getDataString());
        }
    }

    @Test
    public void rateWithNoStoreAppOpensTheWebPage() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE + "com.prinorix.secretphone"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        // Only the http page intent gets a resolver, so with activity checking on the market
        // intent cannot start and the web page is what gets started; only the data URIs are
        // compared.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        pickMenu(R.id.rate_app);
        assertEquals(web.getData(), started().getData());
    }

    @Test
    public void backShowsExitDialogWhoseNoStaysAndYesFinishes() throws Exception {
        activity.findViewById(R.id.rlBack).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.exit_app), shadowOf(dialog).getMessage());
        // The positive button is the one that keeps the app open, and the negative one finishes
        // it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // After finishing, any static field of MainActivity that still holds a View would keep
        // that view's Context, and with it the finished screen, alive; get(null) is valid because
        // only static fields are read.
        for (Field field : MainActivity.class.getDeclaredFields()) {
            field.setAccessible(true);
            if (Modifier.isStatic(field.getModifiers())) {
                assertFalse(field.getName() + " keeps the finished screen", field.get(null) instanceof View);
            }
        }
    }

    @Test
    public void bannerSitsInAdRowThatStaysHiddenWhenLoadingFails() {
        ViewGroup ads = activity.findViewById(R.id.rlAds);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        // The row is forced visible first, so the later GONE can only come from the failure
        // listener. The AdView here posts onAdFailedToLoad to the main looper, and idle() delivers
        // it.
        ads.setVisibility(View.VISIBLE);
        ((AdView) ads.getChildAt(0)).loadAd(null);
        idle();
        assertEquals(View.GONE, ads.getVisibility());
    }

    @Test
    public void everyBrandHasCodesEachWithADescription() {
        // Covers positions 0 to 13, the same fourteen brands the drawer lists.
        for (int position = 0; position < 14; position++) {
            PrepareData.PrepareCode(activity, position);
            assertFalse(PrepareData.CodeList.isEmpty());
            assertEquals(PrepareData.CodeList.size(), PrepareData.CodeDesc.size());
        }
    }

    @Test
    public void positionOutsideTheBrandsLeavesTheListsAsTheyWere() {
        PrepareData.PrepareCode(activity, 2);
        Object codes = PrepareData.CodeList;
        Object descriptions = PrepareData.CodeDesc;
        PrepareData.PrepareCode(activity, 14);
        PrepareData.PrepareCode(activity, -1);
        // assertSame checks only identity: positions 14 and -1 must not assign new list objects,
        // but the contents are not compared.
        assertSame(codes, PrepareData.CodeList);
        assertSame(descriptions, PrepareData.CodeDesc);
    }
}

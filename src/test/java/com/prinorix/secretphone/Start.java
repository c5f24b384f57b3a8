/*
 * Replays a script of taps and logs the app's state after each one. start launches the activity
 * and then handles each nonblank entry of the "taps" property in turn: tap routes it to a showing
 * dialog, else a showing popup, else back, else a view search, then the main looper is idled and
 * show prints. show drains the queue of started intents, so each intent is printed once, under the
 * step that caused it. The toast and the clipboard are not cleared, so they can reprint values
 * from earlier steps.
 */
package com.prinorix.secretphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric is the app's host here. Launches MainActivity and prints what the screen
 * shows, then makes each tap of the property "taps" (comma separated: a visible text, a view id
 * name, or "back") as a finger would, and prints the screen and what the app asked the phone to do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class Start {

    /**
     * The buttons in this order are both matched by tap and printed by show.
     */
    private static final int[] BUTTONS = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE};
    private MainActivity activity;

    @Test
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show("start");
        // The empty default splits into one empty entry, which is skipped; for example, " back ,
        // ,OK" gives the taps "back" and "OK".
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                tap(tap.trim());
                shadowOf(Looper.getMainLooper()).idle();
                show("tap " + tap.trim());
            }
        }
    }

    private void tap(String tap) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // A showing dialog takes every tap: "back" goes to the dialog, and any button whose text
        // equals the tap is clicked. A tap that matches nothing has no effect.
        if (dialog != null && dialog.isShowing()) {
            if (tap.equals("back")) {
                dialog.onBackPressed();
            }
            for (int which : BUTTONS) {
                if (dialog.getButton(which) != null && tap.contentEquals(dialog.getButton(which).getText())) {
                    dialog.getButton(which).performClick();
                }
            }
        } else if (popup != null && shadowOf(popup).isShowing()) {
            Menu menu = popup.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (tap.contentEquals(menu.getItem(i).getTitle())) {
                    // The item reaches the listener the way pickMenu in the tests delivers it.
                    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                }
            }
            // The popup is dismissed whether or not a title matched, so an unknown tap just closes
            // the menu.
            popup.dismiss();
        } else if (tap.equals("back")) {
            activity.onBackPressed();
        } else {
            // An open drawer lies over the screen, so it takes the tap first.
            ViewGroup drawer = activity.findViewById(R.id.drawerlayout);
            // The drawer is the layout's last child, and find returns null while it is not shown,
            // so a closed drawer falls through to a search of the whole window.
            View view = find(drawer.getChildAt(drawer.getChildCount() - 1), tap);
            if (view == null) {
                view = find(activity.getWindow().getDecorView(), tap);
            }
            if (view == null) {
                // With no match the walk below does not run, because v starts as null.
                System.out.println("nothing to tap: " + tap);
            }
            // The nearest clickable view takes the tap, or the list that the row stands in.
            for (View v = view; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v.isClickable()) {
                    v.performClick();
                    return;
                }
                if (v.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                    return;
                }
            }
        }
    }

    private View find(View view, String tap) {
        // isShown also checks the ancestors, so hidden subtrees are skipped whole.
        if (!view.isShown()) {
            return null;
        }
        // Matches by id entry name or by exact text, depth first, so the first match in child
        // order wins; && binds tighter than ||.
        if (tap.equals(name(view.getId())) || view instanceof TextView && tap.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), tap);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private String name(int id) {
        try {
            // NO_ID (-1) and 0 have no name, and an id with no resource entry throws
            // NotFoundException; all three give null, which never equals a tap.
            return id == View.NO_ID || id == 0 ? null : activity.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private void texts(View view, StringBuilder out) {
        // Only shown, nonempty text views are printed, one per indented line in tree order.
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private void show(String label) {
        StringBuilder out = new StringBuilder("== " + label + "\nscreen:");
        texts(activity.getWindow().getDecorView(), out);
        ImageView image = activity.findViewById(R.id.imgDrawerControl);
        // Prints the entry name of the drawable the drawer button was last set from, such as
        // backdrawer while the drawer is open.
        out.append("\nimgDrawerControl: ").append(name(shadowOf(image.getDrawable()).getCreatedFromResId()));
        out.append("\nads row shown: ").append(activity.findViewById(R.id.rlAds).isShown());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("\ndialog: ").append(shadowOf(dialog).getMessage());
            for (int which : BUTTONS) {
                out.append(" [").append(dialog.getButton(which).getText()).append("]");
            }
        }
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing()) {
            out.append("\npopup menu:");
            for (int i = 0; i < popup.getMenu().size(); i++) {
                out.append(" [").append(popup.getMenu().getItem(i).getTitle()).append("]");
            }
        }
        out.append("\nlatest toast: ").append(ShadowToast.getTextOfLatestToast());
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            out.append("\nstarted: ").append(describe(started));
        }
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        if (clipboard.hasPrimaryClip()) {
            out.append("\nclipboard: ").append(clipboard.getPrimaryClip().getItemAt(0).getText());
        }
        System.out.println(out.append("\nfinishing: ").append(activity.isFinishing()));
    }

    private static String describe(Intent intent) {
        // Flags are printed in hex; FLAG_ACTIVITY_CLEAR_TOP alone prints as flags=0x4000000.
        StringBuilder out = new StringBuilder(intent.getAction() + " " + intent.getData() + " flags=0x" + Integer.toHexString(intent.getFlags()));
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // Intents nested in extras, such as a chooser's EXTRA_INTENT, are described
                // recursively in brackets, and other values are printed with their toString.
                out.append(" ").append(key).append("=").append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
            }
        }
        return out.toString();
    }
}

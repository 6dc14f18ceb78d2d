/*
 * Drives the menu button's popup by reading MainActivity's private popup field through reflection
 * and firing items on its menu, then checks the intent each item starts. The rate item runs twice,
 * first with every intent accepted and then with only a browser able to open the web link. The
 * back button's rating dialog is checked the same way, with its positive button and then its
 * negative button.
 */
package com.Cytatec.Translator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.ViewGroup;
import android.widget.TextView;

import com.speak.voice.speechtotext.voicetotext.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The menu button's popup, the About screen and the back button's rating prompt. */
public class MenuAndBackTest extends JobTestBase {

    /**
     * The two forms of the app's store link; which one the rate action opens depends on whether
     * anything can handle the market form.
     */
    private static final String MARKET = "market://details?id=com.speak.voice.speechtotext.voicetotext";
    private static final String WEB = "https://market.android.com/details?id=com.speak.voice.speechtotext.voicetotext";

    /**
     * performIdentifierAction returns true only when the id is an item of the popup's menu, so a
     * removed or renamed item fails here rather than at the intent check.
     */
    private Intent pick(int item) {
        press(R.id.menu_button);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupMenu popup = ReflectionHelpers.getField(activity, "popup");
        assertTrue(popup.getMenu().performIdentifierAction(item, 0));
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareOffersTheApp() {
        Intent chooser = pick(R.id.share);
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The actual send intent travels inside the chooser under EXTRA_INTENT, as
        // Intent.createChooser places it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.share_message), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyOpensThePrivacyPage() {
        Intent view = pick(R.id.privacy);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://apps-policy.example/privacy-policy.html", view.getDataString());
    }

    @Test
    public void rateOpensTheMarketOrElseTheWebLinkAndCloses() {
        // With activity checking off, Robolectric accepts the market link, so it opens and the
        // activity keeps running.
        assertEquals(MARKET, pick(R.id.rate).getDataString());
        assertFalse(activity.isFinishing());

        // From here Robolectric refuses intents that nothing resolves, so the market link fails;
        // the app falls back to the web link, which the browser entry below makes resolvable.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        // Unlike the market link in the first pick, opening the web link also finishes the
        // activity.
        assertEquals(WEB, pick(R.id.rate).getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutOpensTheAboutScreen() {
        Intent about = pick(R.id.about);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Built separately from the recorded intent, because Robolectric only records the start
        // and does not launch the About screen.
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // The layout's root is the first child of android.R.id.content; its children 0 and 1 are
        // the name and about text views.
        ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals(screen.getString(R.string.about_text), ((TextView) content.getChildAt(1)).getText().toString());
    }

    @Test
    public void backAsksForARatingThenRatesOrCloses() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate Us", shadowOf(dialog).getTitle().toString());
        // The positive button rates: it starts the market link and leaves the activity running.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Starts the app under Robolectric as a launcher would: it asks the package manager for the
 * MAIN/LAUNCHER activity of the app's own package, loads that class by name, builds it with the
 * same intent and drains the main looper so posted start-up work has run. JobTestBase starts every
 * test through launch. The start test prints a summary of the first screen instead of asserting
 * anything.
 */
package com.Cytatec.Translator.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.speak.voice.speechtotext.voicetotext.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here: launches the manifest's launcher activity as
 * the launcher would and prints what its screen holds. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Resolves the launcher entry of the manifest and starts that activity. */
    public static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so another package's launcher entry cannot be
        // picked.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // resolveActivity gives null when the manifest has no launcher entry, and the next line
        // then throws a NullPointerException.
        ResolveInfo entry = app.getPackageManager().resolveActivity(main, 0);
        // asSubclass throws ClassCastException if the launcher entry names a class that is not an
        // Activity.
        Class<? extends Activity> activity =
                Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
        // setClassName points the same intent at the resolved class, so the activity gets the
        // intent a launcher would send; setup runs create, start, post-create, resume and visible.
        Activity started = Robolectric.buildActivity(activity,
                main.setClassName(app, entry.activityInfo.name)).setup().get();
        // Without this idle, work the activity posts to the main looper during start-up would not
        // have run when the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        Spinner languages = activity.findViewById(R.id.SpinnerLan);
        System.out.println("Started " + activity.getClass().getSimpleName() + ": "
                + activity.getString(R.string.app_name));
        System.out.println("Language: " + languages.getSelectedItem() + " (1 of "
                + languages.getCount() + ")");
        System.out.println("Auto checkbox: " + ((CheckBox) activity.findViewById(R.id.CheckAutoStt)).getText());
        EditText text = activity.findViewById(R.id.ContentText);
        System.out.println("Text box: \"" + text.getText() + "\", hint \"" + text.getHint() + "\"");
        StringBuilder buttons = new StringBuilder("Buttons:");
        // Each button is cast to ImageView and read for its content description; a button without
        // one prints null.
        for (int id : new int[] {R.id.SpeakButton, R.id.btn_copy, R.id.btn_delete, R.id.btn_share,
                R.id.btn_save, R.id.menu_button}) {
            buttons.append(' ').append(((ImageView) activity.findViewById(id)).getContentDescription());
        }
        System.out.println(buttons);
        View ad = activity.findViewById(R.id.adView_main);
        System.out.println("Banner ad: " + (ad.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        // Reads the last permission request made during start-up; if none was made, this line
        // throws.
        System.out.println("Permissions asked: " + String.join(", ",
                shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }
}

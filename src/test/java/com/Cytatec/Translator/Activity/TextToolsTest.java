/*
 * Checks the text tools on MainActivity's box: copy puts the text on the clipboard as plain text,
 * delete empties the box, share wraps the text in a send chooser, and save writes it to a file
 * under Speech To Text on external storage through a naming dialog. The blank-box test shows that
 * a box holding only spaces counts as empty for copy, delete and share. In that case a snackbar
 * appears, auto listening is unticked and no listening restarts.
 */
package com.Cytatec.Translator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;

import com.speak.voice.speechtotext.voicetotext.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Copy, delete, share and save. */
public class TextToolsTest extends JobTestBase {

    @Test
    public void copyPutsThePlainTextOnTheClipboard() {
        textBox().setText("hello world");
        press(R.id.btn_copy);
        ClipboardManager clipboard =
                (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        assertEquals("hello world", clip.getItemAt(0).getText().toString());
        assertTrue(clip.getDescription().hasMimeType("text/plain"));
        assertEquals("Copy text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteClearsTheBox() {
        textBox().setText("hello world");
        press(R.id.btn_delete);
        assertEquals("", textBox().getText().toString());
    }

    @Test
    public void shareOffersTheTextToOtherApps() {
        textBox().setText("hello world");
        press(R.id.btn_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share text to..", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("hello world", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyDeleteAndShareStopAutoListeningAndRefuseABlankBox() {
        CheckBox auto = activity.findViewById(R.id.CheckAutoStt);
        for (int button : new int[] {R.id.btn_copy, R.id.btn_delete, R.id.btn_share}) {
            textBox().setText("  ");
            press(R.id.CheckAutoStt);
            // Each round ticks auto again, since the previous button unticked it.
            press(button);
            assertEquals("No text found", snackbar());
            assertFalse(auto.isChecked());
            forgetListening();
            // Ten seconds covers two five-second polls, so if auto mode were still on, listening
            // would have started.
            waitSeconds(10);
            assertNull(listeningLanguage());
        }
        // The share press on the blank box started no chooser, and nothing changed the spaces.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("  ", textBox().getText().toString());
    }

    /**
     * Opens the save dialog, types the name and presses its positive button, then returns the
     * dialog so a test can check whether it closed.
     */
    private AlertDialog saveAs(String name) {
        press(R.id.btn_save);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.savefiles)).setText(name);
        dialog.findViewById(R.id.dialog_positive_btn).performClick();
        idle();
        return dialog;
    }

    @Test
    public void saveWritesANewFileEachTime() throws Exception {
        textBox().setText("hello world");
        AlertDialog dialog = saveAs("notes");
        assertFalse(dialog.isShowing());
        assertEquals("File saved", ShadowToast.getTextOfLatestToast());
        saveAs("notes");
        File folder = new File(Environment.getExternalStorageDirectory(), "Speech To Text");
        // The first save as notes writes notes_.txt and the second writes notes1_.txt, so an
        // existing file gets a number before the underscore and is never overwritten.
        for (String name : new String[] {"notes_.txt", "notes1_.txt"}) {
            assertEquals("hello world",
                    new String(Files.readAllBytes(new File(folder, name).toPath()), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void saveRefusesAnEmptyBoxOrNameAndCancelCloses() {
        press(R.id.btn_save);
        assertEquals("No Text found to save", ShadowToast.getTextOfLatestToast());
        // An empty box is refused with a toast before any dialog is built, so no latest dialog
        // exists.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        textBox().setText("hello world");
        // A name of one space counts as empty: a toast asks for a name, and no _.txt, the blank
        // name plus suffix, is written.
        saveAs(" ");
        assertEquals("Please enter name of the file", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Speech To Text/_.txt").exists());

        press(R.id.btn_save);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the dialog at once, with no looper idle needed.
        dialog.findViewById(R.id.dialog_negative_btn).performClick();
        assertFalse(dialog.isShowing());
    }
}

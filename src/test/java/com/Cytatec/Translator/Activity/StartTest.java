/*
 * Checks the first screen after launch: the 65-entry language list with its first entry chosen,
 * the invisible banner, the three permissions requested in this order and the logged screen view.
 * Pressing the mic then listens in ar-KW, the code for the chosen first entry.
 */
package com.Cytatec.Translator.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.Spinner;

import com.speak.voice.speechtotext.voicetotext.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends JobTestBase {

    @Test
    public void startShowsTheMainScreenWithTheFirstLanguageChosen() {
        Spinner languages = activity.findViewById(R.id.SpinnerLan);
        // Positions 0, 7 and 64 pin the start, a middle entry and the end of the list, so an
        // insertion or a reordering shows here.
        assertEquals(65, languages.getCount());
        assertEquals(0, languages.getSelectedItemPosition());
        assertEquals("Arabic (Kuwait)", languages.getItemAtPosition(0));
        assertEquals("Afrikaans", languages.getItemAtPosition(7));
        assertEquals("Zulu", languages.getItemAtPosition(64));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.adView_main).getVisibility());
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.equals("screen view: Main Activity")));

        press(R.id.SpeakButton);
        assertEquals("ar-KW", listeningLanguage());
    }
}

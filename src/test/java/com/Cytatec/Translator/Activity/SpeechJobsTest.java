/*
 * Checks MainActivity's speaking jobs against Robolectric's speech-recognizer shadow, feeding it
 * ready, end, error and result events by hand. The chosen spinner language reaches the recognizer
 * as EXTRA_LANGUAGE, results are appended to the text box, and recognizer events switch the mic
 * button's state and image. The auto-listening tests tick the checkbox, then use forgetListening
 * and the fake clock to see whether listening starts again, both on the five-second poll and right
 * after a result.
 */
package com.Cytatec.Translator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.test.platform.app.InstrumentationRegistry;

import com.speak.voice.speechtotext.voicetotext.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class SpeechJobsTest extends JobTestBase {

    /**
     * Selects each entry whose text equals the name, so with duplicates the last one wins and an
     * unknown name changes nothing; the idle lets the spinner's selection listener run.
     */
    private void choose(String language) {
        Spinner languages = activity.findViewById(R.id.SpinnerLan);
        for (int i = 0; i < languages.getCount(); i++) {
            if (languages.getItemAtPosition(i).equals(language)) {
                languages.setSelection(i);
            }
        }
        idle();
    }

    private void disconnect() {
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the offline tests rely on to get the "No Internet
        // connected" snackbar.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private ImageView mic() {
        return activity.findViewById(R.id.SpeakButton);
    }

    /**
     * Drawables loaded from the same resource share one ConstantState, so comparing states tells
     * which image the mic shows without comparing pixels.
     */
    private boolean micShows(int drawable) {
        return mic().getDrawable().getConstantState()
                == activity.getDrawable(drawable).getConstantState();
    }

    private void tickAuto() {
        press(R.id.CheckAutoStt);
    }

    /**
     * Candidates go into the result list in the order given; the tests show that only the first
     * one is appended.
     */
    private void hear(String... candidates) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(Arrays.asList(candidates)));
        recognizer().triggerOnResults(results);
        idle();
    }

    @Test
    public void choosingALanguagePutsItsCodeOnTheRecognizerAndClearsTheText() {
        textBox().setText("hello");
        choose("French");
        // Choosing a language also empties the box, so the text set just before is gone.
        assertEquals("", textBox().getText().toString());
        press(R.id.SpeakButton);
        assertEquals("fr-FR", listeningLanguage());

        choose("Hindi");
        press(R.id.SpeakButton);
        assertEquals("hi-IN", listeningLanguage());
        choose("Tamil");
        press(R.id.SpeakButton);
        assertEquals("ta-IN", listeningLanguage());
    }

    @Test
    public void speakingAppendsTheResultToTheTextAsItStands() {
        choose("English (UK)");
        textBox().setText("good <day>\nand");
        // Clicked directly rather than through press, so the button's animation is checked before
        // the looper runs.
        mic().performClick();
        assertNotNull(mic().getAnimation());
        idle();
        assertEquals("en-GB", listeningLanguage());
        // While listening the mic shows the mikehover image; end of speech and errors switch it
        // back to mic.
        assertTrue(micShows(R.drawable.mikehover));
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.equals("event: SpeakButton / SpeakButton Clicked")));

        // Forgetting the start before the result shows that, outside auto mode, a result does not
        // start listening again.
        forgetListening();
        hear("morning", "mourning");
        // The first candidate is joined to the existing text with one space, and the angle
        // brackets and line break in the text pass through unchanged.
        assertEquals("good <day>\nand morning", textBox().getText().toString());
        assertNull(listeningLanguage());
    }

    @Test
    public void readyEndAndErrorSwitchTheMicButton() {
        press(R.id.SpeakButton);
        recognizer().triggerOnReadyForSpeech(new Bundle());
        // Ready disables the button so it cannot be pressed again mid-listening; end of speech and
        // errors both enable it.
        assertFalse(mic().isEnabled());
        recognizer().triggerOnEndOfSpeech();
        assertTrue(mic().isEnabled());
        assertTrue(micShows(R.drawable.mic));

        press(R.id.SpeakButton);
        recognizer().triggerOnReadyForSpeech(new Bundle());
        recognizer().triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertTrue(mic().isEnabled());
        assertTrue(micShows(R.drawable.mic));
    }

    @Test
    public void speakingWithoutAConnectionSaysSoAndDoesNotListen() {
        disconnect();
        press(R.id.SpeakButton);
        assertEquals("No Internet connected", snackbar());
        assertNull(listeningLanguage());
    }

    @Test
    public void everySixthPressAsksForTheInterstitialWhichNeverLoads() {
        for (int press = 1; press <= 5; press++) {
            press(R.id.SpeakButton);
        }
        // Five presses leave the counter at 5, and the sixth resets it to 0 even though the
        // interstitial here never reports loaded.
        assertEquals(5, MainActivity.counter);
        press(R.id.SpeakButton);
        assertEquals(0, MainActivity.counter);
    }

    @Test
    public void autoListeningPollsEveryFiveSecondsAndListensAfterEachResultUntilUnticked() {
        tickAuto();
        // Ticking auto starts listening at once in the default first language, Arabic (Kuwait).
        assertEquals("ar-KW", listeningLanguage());

        recognizer().triggerOnReadyForSpeech(new Bundle());
        forgetListening();
        waitSeconds(5);
        // While the recognizer is ready and listening, the five-second poll does not start
        // listening again.
        assertNull(listeningLanguage());

        recognizer().triggerOnEndOfSpeech();
        waitSeconds(5);
        // Once speech has ended, the next poll starts listening again.
        assertEquals("ar-KW", listeningLanguage());
        forgetListening();
        hear("hello");
        // In auto mode a result also restarts listening at once, without waiting for the poll.
        assertEquals("ar-KW", listeningLanguage());

        // Unticking stops both kinds of restart: neither the result nor fifteen seconds of polls
        // start listening.
        tickAuto();
        forgetListening();
        hear("again");
        waitSeconds(15);
        assertNull(listeningLanguage());
    }

    @Test
    public void autoListeningPausesWhileTheAppIsAway() {
        tickAuto();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // While paused, fifteen seconds of polls start nothing; resuming starts listening again
        // straight away.
        instrumentation.callActivityOnPause(activity);
        forgetListening();
        waitSeconds(15);
        assertNull(listeningLanguage());

        instrumentation.callActivityOnResume(activity);
        idle();
        assertEquals("ar-KW", listeningLanguage());
    }

    @Test
    public void autoListeningWithoutAConnectionIsUntickedAgain() {
        disconnect();
        tickAuto();
        // Ticking auto offline unticks it again at once, shows the snackbar and never starts
        // listening.
        assertFalse(((CheckBox) activity.findViewById(R.id.CheckAutoStt)).isChecked());
        assertEquals("No Internet connected", snackbar());
        assertNull(listeningLanguage());
    }
}

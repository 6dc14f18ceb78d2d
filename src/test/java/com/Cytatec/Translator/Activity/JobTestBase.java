/*
 * Gives each job test a freshly launched MainActivity and small helpers over Robolectric's main
 * looper and speech-recognizer shadow. launch zeroes MainActivity's static press counter first,
 * because a new activity does not reset a static field. press clicks and then drains the looper so
 * posted work has run before the test asserts, and waitSeconds moves the fake clock so delayed
 * work fires. The listening helpers read or clear the last recognizer intent, letting a test tell
 * whether listening started again after a given point.
 */
package com.Cytatec.Translator.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.EditText;
import android.widget.TextView;

import com.speak.voice.speechtotext.voicetotext.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as its launcher does, with the lookups that the job tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected MainActivity activity;

    @Before
    public void launch() throws Exception {
        MainActivity.counter = 0;
        activity = (MainActivity) StartApp.launch();
        // Afterwards getNextStartedActivity in a test sees only the activities that the test
        // itself starts.
        shadowOf(activity).clearNextStartedActivities(); // the permission request
    }

    protected void press(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected EditText textBox() {
        return activity.findViewById(R.id.ContentText);
    }

    /**
     * Always the most recently created recognizer, so the helpers follow the one the activity made
     * last.
     */
    protected ShadowSpeechRecognizer recognizer() {
        SpeechRecognizer latest = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        return Shadow.extract(latest);
    }

    /** The language that listening last started with, or null when it has not started since. */
    protected String listeningLanguage() {
        Intent intent = recognizer().getLastRecognizerIntent();
        return intent == null ? null : intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE);
    }

    /** Forgets the last start of listening, so that listeningLanguage() shows the next one. */
    protected void forgetListening() {
        // getState and the recognizerIntent field are internals of Robolectric's shadow, reached
        // by reflection, so a Robolectric version that renames them breaks this helper.
        Object state = ReflectionHelpers.callInstanceMethod(recognizer(), "getState");
        ReflectionHelpers.setField(state, "recognizerIntent", null);
    }

    /** The text of the snackbar on screen, or null when none shows. */
    protected String snackbar() {
        // The snackbar_text view exists only while a snackbar is attached to the activity's views,
        // hence the null check.
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}

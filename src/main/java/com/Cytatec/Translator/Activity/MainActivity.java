/*
 * A speech-to-text screen: the user picks a recognition language in a spinner, taps the microphone
 * or ticks an auto-listen box, and each recognised phrase is appended to an editable text field.
 * The text can then be shared, copied, cleared or saved as a text file on external storage.
 * onCreate wires the views, ads, the permission request and one SpeechRecognizer, whose reusable
 * intent carries the language code that getLangCode keeps in step with the spinner. The
 * recognition listener and a handler-driven polling runnable share the IsSttActive flag, so
 * polling does not start a session while one is running. A popup menu, a back-press dialog, banner
 * and interstitial ads, and a separate download path that fills the field from a JSON reply
 * surround this flow.
 */
package com.Cytatec.Translator.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.Cytatec.Translator.ads.InterstitialAdsSingleton;
import com.Cytatec.Translator.analytics.AnalyticsClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.speak.voice.speechtotext.voicetotext.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code sent with the single combined permission request built in
     * checkAndRequestPermissions.
     */
    public final static int REQUEST_ID_MULTIPLE_PERMISSIONS = 40;
    private Spinner SpinnerLan;
    private CheckBox CheckAutoStt;
    private EditText ContentText;
    /**
     * Holds the last combined text built in onResults: the field's old text, a space and the
     * newest transcript.
     */
    private String content;


    /**
     * Incremented on every writeToFile call; the file-name search in writeToFile uses its own
     * local counter instead.
     */
    public int num = 1;
    private PopupMenu popup;
    public ImageButton menuButton;
    public ImageView copy_click;
    public ImageView SpeakButton;
    /**
     * Last file chosen by writeToFile, replaced on each save.
     */
    public File file;
    public ImageView delete_click;
    public ImageView share_click;
    public ImageView save_click;
    /**
     * True from onReadyForSpeech until onEndOfSpeech or onError. The polling runnable reads it to
     * avoid starting a second session.
     */
    private boolean IsSttActive;
    EditText fileNameText;
    /**
     * Display name of the selected spinner item; getLangCode matches it against the same string
     * resources LanguagesList used.
     */
    private String LangName;
    public AlertDialog alertDialog;
    /**
     * Locale code sent as EXTRA_LANGUAGE. It is still unset when onCreate first puts it into the
     * intent, so the spinner's first selection callback is what really sets the language through
     * getLangCode.
     */
    private String LangCode;
    public AdView mAdView;
    private String lang_name;
    /**
     * Static, so the tap count is shared by every instance in the process and survives recreating
     * the activity. onClick keeps it between 0 and 5 and shows an interstitial on the tap that
     * finds it at 5.
     */
    public static int counter = 0;

    // Speech
    private SpeechRecognizer mSpeechRecognizer;
    /**
     * One intent reused by every startListening call; getLangCode changes its language extra in
     * place rather than building a new intent.
     */
    private Intent mSpeechRecognizerIntent;
    private Animation zoom_in_and_out_fast;

    /**
     * Spinner position of the user's last own choice, kept so it can be selected again when
     * RestoreLangPosition is set.
     */
    private int LangPosition;

    private boolean RestoreLangPosition;

    private TextView Title;


    /**
     * Setup order matters: views first, then ads and permissions, then the recognizer, then the
     * listeners, which use the views that InitializeViews found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        // Must run before the listeners below, which dereference SpinnerLan, CheckAutoStt and
        // menuButton as found here.
        InitializeViews();
        initializeAds();
        // The request is only sent here; onCreate does not wait for the answer and creates the
        // recognizer whatever the user decides.
        checkAndRequestPermissions();

       new AnalyticsClass(MainActivity.this).sendScreenAnalytics(MainActivity.this,
               "Main Activity");
        try {
            // If creating or configuring the recognizer throws, the catch only logs it and setup
            // goes on. Every later startListening call sits in its own try block, so those calls
            // then fail quietly instead of crashing.
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,LangCode);

            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.getPackageName());
            // Recognition callbacks arrive on the main thread, so the listener can touch views and
            // IsSttActive without extra synchronisation.
            mSpeechRecognizer.setRecognitionListener(new SpeechRecognitionListener());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The popup is anchored to menuButton, so InitializeViews must have found it first.
        popup = new PopupMenu(this, menuButton);  //Creating the instance of PopupMenu
        popup.getMenuInflater().inflate(R.menu.drawermenu, popup.getMenu()); //Inflating the Popup using xml file
        popup.setOnMenuItemClickListener(new MyMenuClickListener()); //registering popup with OnMenuItemClickListener
        menuButton.setOnClickListener(new View.OnClickListener() { //button onclick listener
            @Override
            public void onClick(View v) {
                popup.show(); //showing popup menu
            }
        });


        // A click listener runs only for user taps, not for setChecked calls. This is why the
        // share, copy and delete handlers remove the runnable themselves after unticking the box.
        CheckAutoStt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (CheckAutoStt.isChecked()) {
                        // Ticking with no network reported unticks the box again at once, so
                        // polling never starts offline.
                        if (isInternetOn()){
                            handler.post(runnable);
                        }else {
                            CheckAutoStt.setChecked(false);
                            Snackbar.make(findViewById(android.R.id.content), "No Internet connected" , Snackbar.LENGTH_LONG).show();

                        }

                    } else {
                        // Unticking only cancels the next scheduled poll; a session already
                        // listening runs until it ends.
                        handler.removeCallbacks(runnable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



        // The adapter is set before the listener, but the spinner still reports its initial
        // selection, position 0, once layout runs. That first callback is what gives LangName and
        // LangCode their first values.
        LanguagesList();
        SpinnerLan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Any existing text is cleared on every selection, including the initial one and
                // any reselection made by the restore branch.
                if (!ContentText.getText().toString().trim().equals(""))
                    ContentText.getText().clear();

                // When RestoreLangPosition is set, the saved LangPosition wins over the item the
                // spinner reported and is selected again. The flag is then cleared, so only one
                // selection is overridden. Otherwise the new position is stored for the next
                // override.
                if (RestoreLangPosition) {

                    LangName = parent.getItemAtPosition(LangPosition).toString();
                    SpinnerLan.setSelection(LangPosition);
                    RestoreLangPosition = false;
                } else {
                    LangName = parent.getItemAtPosition(position).toString();
                    LangPosition = position;
                }
                getLangCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    // Language list for Speech to Text
    public void LanguagesList() {
        List<String> list = new ArrayList<String>();

        list.add(getResources().getString(R.string.arabic_kuwait_name));
        list.add(getResources().getString(R.string.arabic_qatar_name));
        list.add(getResources().getString(R.string.arabic_uae_name));
        list.add(getResources().getString(R.string.arabic_morocco_name));
        list.add(getResources().getString(R.string.arabic_algeria_name));
        list.add(getResources().getString(R.string.arabic_saudi_arabia_name));
        list.add(getResources().getString(R.string.arabic_egypt_name));

       list.add(getResources().getString(R.string.afrikaans_name));
       list.add(getResources().getString(R.string.basque_name));
       list.add(getResources().getString(R.string.bulgarian_name));
       list.add(getResources().getString(R.string.catalan_name));
       list.add(getResources().getString(R.string.czech_name));
       list.add(getResources().getString(R.string.dutch_name));
       list.add(getResources().getString(R.string.english_australia_name));
       list.add(getResources().getString(R.string.english_india_name));
       list.add(getResources().getString(R.string.english_new_zealand_name));
       list.add(getResources().getString(R.string.english_south_frica_name));
       list.add(getResources().getString(R.string.english_uk_name));
       list.add(getResources().getString(R.string.english_us_name));
       list.add(getResources().getString(R.string.finnish_name));
       list.add(getResources().getString(R.string.french_name));
       list.add(getResources().getString(R.string.galician_name));
       list.add(getResources().getString(R.string.german_name));
       list.add(getResources().getString(R.string.hindi_name));
       list.add(getResources().getString(R.string.hebrew_name));
       list.add(getResources().getString(R.string.hungarian_name));
       list.add(getResources().getString(R.string.icelandic_name));
       list.add(getResources().getString(R.string.italian_name));
       list.add(getResources().getString(R.string.indonesian_name));
       list.add(getResources().getString(R.string.japanese_name));
       list.add(getResources().getString(R.string.korean_name));
       list.add(getResources().getString(R.string.latin_name));
       list.add(getResources().getString(R.string.mandarin_chinese_name));
       list.add(getResources().getString(R.string.malaysian_name));
       list.add(getResources().getString(R.string.norwegian_name));
       list.add(getResources().getString(R.string.polish_name));
       list.add(getResources().getString(R.string.portuguese_name));
       list.add(getResources().getString(R.string.romanian_name));
       list.add(getResources().getString(R.string.russian_name));
       list.add(getResources().getString(R.string.serbian_name));
       list.add(getResources().getString(R.string.slovak_name));
       list.add(getResources().getString(R.string.spanish_spain_name));
       list.add(getResources().getString(R.string.spanish_us_name));
       list.add(getResources().getString(R.string.spanish_argentina_name));
       list.add(getResources().getString(R.string.spanish_bolivia_name));
       list.add(getResources().getString(R.string.spanish_domi_repub_name));
       list.add(getResources().getString(R.string.spanish_ecuador_name));
       list.add(getResources().getString(R.string.spanish_el_salvador_name));
       list.add(getResources().getString(R.string.spanish_guatemala_name));
       list.add(getResources().getString(R.string.spanish_honduras_name));
       list.add(getResources().getString(R.string.spanish_mexico_name));
       list.add(getResources().getString(R.string.spanish_nicaragua_name));
       list.add(getResources().getString(R.string.spanish_panama_name));
       list.add(getResources().getString(R.string.spanish_paraguay_name));
       list.add(getResources().getString(R.string.spanish_peru_name));
       list.add(getResources().getString(R.string.spanish_puerto_rico_name));
       list.add(getResources().getString(R.string.spanish_uruguay_name));
       list.add(getResources().getString(R.string.spanish_venezuela_name));
       list.add(getResources().getString(R.string.swedish_name));
       list.add(getResources().getString(R.string.simplified_hong_kong_name));
       list.add(getResources().getString(R.string.tamil_name));
       list.add(getResources().getString(R.string.traditional_taiwan_name));
       list.add(getResources().getString(R.string.turkish_name));
       list.add(getResources().getString(R.string.yue_chinese_tradi_hk_name));
       list.add(getResources().getString(R.string.zulu_name));

        // spinner_item styles the closed spinner, while the support dropdown layout styles the
        // open list.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                this, R.layout.spinner_item, list);
        dataAdapter.setDropDownViewResource(android.support.design.R.layout.support_simple_spinner_dropdown_item);
        SpinnerLan.setAdapter(dataAdapter);
    }
    //Codes for speech to text
    public void getLangCode() {
        // Maps LangName to a code by comparing it, in order, with each display string; the first
        // equal one sets LangCode. Each name added in LanguagesList has a branch here. If nothing
        // matches, LangCode keeps its previous value. A null LangName throws inside the try, so
        // the catch leaves the intent unchanged.
        try {
            if (LangName.equals(getResources().getString(R.string.afrikaans_name)))
                LangCode = getResources().getString(R.string.afrikaans_code);
            else if (LangName.equals(getResources().getString(R.string.hindi_name)))
                LangCode = getResources().getString(R.string.hindi);

            else if (LangName.equals(getResources().getString(R.string.tamil_name)))
                LangCode = getResources().getString(R.string.tamil);

            else if (LangName.equals(getResources().getString(R.string.basque_name)))
                LangCode = getResources().getString(R.string.basque_code);

            else if (LangName.equals(getResources().getString(R.string.bulgarian_name)))
                LangCode = getResources().getString(R.string.bulgarian_code);

            else if (LangName.equals(getResources().getString(R.string.catalan_name)))
                LangCode = getResources().getString(R.string.catalan_code);

            else if (LangName.equals(getResources().getString(R.string.arabic_egypt_name)))
                LangCode = getResources().getString(R.string.arabic_egypt_code);

            else if (LangName.equals(getResources().getString(R.string.arabic_kuwait_name)))
                LangCode = getResources().getString(R.string.arabic_kuwait_code);

            else if (LangName.equals(getResources().getString(R.string.arabic_qatar_name)))
                LangCode = getResources().getString(R.string.arabic_qatar_code);

            else if (LangName.equals(getResources().getString(R.string.arabic_uae_name)))
                LangCode = getResources().getString(R.string.arabic_uae_code);

            else if (LangName.equals(getResources().getString(R.string.arabic_morocco_name)))
                LangCode = getResources().getString(R.string.arabic_morocco_code);

            else if (LangName.equals(getResources().getString(R.string.arabic_algeria_name)))
                LangCode = getResources().getString(R.string.arabic_algeria_code);

            else if (LangName.equals(getResources().getString(R.string.arabic_saudi_arabia_name)))
                LangCode = getResources().getString(R.string.arabic_saudi_arabia_code);

            else if (LangName.equals(getResources().getString(R.string.czech_name)))
                LangCode = getResources().getString(R.string.czech_code);

            else if (LangName.equals(getResources().getString(R.string.dutch_name)))
                LangCode = getResources().getString(R.string.dutch_code);

            else if (LangName.equals(getResources().getString(R.string.english_australia_name)))
                LangCode = getResources().getString(R.string.english_australia_code);

            else if (LangName.equals(getResources().getString(R.string.english_india_name)))
                LangCode = getResources().getString(R.string.english_india_code);

            else if (LangName.equals(getResources().getString(R.string.english_new_zealand_name)))
                LangCode = getResources().getString(R.string.english_new_zealand_code);

            else if (LangName.equals(getResources().getString(R.string.english_south_frica_name)))
                LangCode = getResources().getString(R.string.english_south_frica_code);

            else if (LangName.equals(getResources().getString(R.string.english_uk_name)))
                LangCode = getResources().getString(R.string.english_uk_code);

            else if (LangName.equals(getResources().getString(R.string.english_us_name)))
                LangCode = getResources().getString(R.string.english_us_code);

            else if (LangName.equals(getResources().getString(R.string.finnish_name)))
                LangCode = getResources().getString(R.string.finnish_code);

            else if (LangName.equals(getResources().getString(R.string.french_name)))
                LangCode = getResources().getString(R.string.french_code);

            else if (LangName.equals(getResources().getString(R.string.galician_name)))
                LangCode = getResources().getString(R.string.galician_code);

            else if (LangName.equals(getResources().getString(R.string.german_name)))
                LangCode = getResources().getString(R.string.german_code);

            else if (LangName.equals(getResources().getString(R.string.hebrew_name)))
                LangCode = getResources().getString(R.string.hebrew_code);

            else if (LangName.equals(getResources().getString(R.string.hungarian_name)))
                LangCode = getResources().getString(R.string.hungarian_code);

            else if (LangName.equals(getResources().getString(R.string.icelandic_name)))
                LangCode = getResources().getString(R.string.icelandic_code);

            else if (LangName.equals(getResources().getString(R.string.italian_name)))
                LangCode = getResources().getString(R.string.italian_code);

            else if (LangName.equals(getResources().getString(R.string.indonesian_name)))
                LangCode = getResources().getString(R.string.indonesian_code);

            else if (LangName.equals(getResources().getString(R.string.japanese_name)))
                LangCode = getResources().getString(R.string.japanese_code);

            else if (LangName.equals(getResources().getString(R.string.korean_name)))
                LangCode = getResources().getString(R.string.korean_code);

            else if (LangName.equals(getResources().getString(R.string.latin_name)))
                LangCode = getResources().getString(R.string.latin_code);

            else if (LangName.equals(getResources().getString(R.string.mandarin_chinese_name)))
                LangCode = getResources().getString(R.string.mandarin_chinese_code);

            else if (LangName.equals(getResources().getString(R.string.traditional_taiwan_name)))
                LangCode = getResources().getString(R.string.traditional_taiwan_code);

            else if (LangName.equals(getResources().getString(R.string.simplified_hong_kong_name)))
                LangCode = getResources().getString(R.string.simplified_hong_kong_code);

            else if (LangName.equals(getResources().getString(R.string.yue_chinese_tradi_hk_name)))
                LangCode = getResources().getString(R.string.yue_chinese_tradi_hk_code);

            else if (LangName.equals(getResources().getString(R.string.malaysian_name)))
                LangCode = getResources().getString(R.string.malaysian_code);

            else if (LangName.equals(getResources().getString(R.string.norwegian_name)))
                LangCode = getResources().getString(R.string.norwegian_code);

            else if (LangName.equals(getResources().getString(R.string.polish_name)))
                LangCode = getResources().getString(R.string.polish_code);

            else if (LangName.equals(getResources().getString(R.string.portuguese_name)))
                LangCode = getResources().getString(R.string.portuguese_code);

            else if (LangName.equals(getResources().getString(R.string.romanian_name)))
                LangCode = getResources().getString(R.string.romanian_code);

            else if (LangName.equals(getResources().getString(R.string.russian_name)))
                LangCode = getResources().getString(R.string.russian_code);

            else if (LangName.equals(getResources().getString(R.string.serbian_name)))
                LangCode = getResources().getString(R.string.serbian_code);

            else if (LangName.equals(getResources().getString(R.string.slovak_name)))
                LangCode = getResources().getString(R.string.slovak_code);

            else if (LangName.equals(getResources().getString(R.string.turkish_name)))
                LangCode = getResources().getString(R.string.turkish_code);

            else if (LangName.equals(getResources().getString(R.string.spanish_spain_name)))
                LangCode = getResources().getString(R.string.spanish_spain_code);

            else if (LangName.equals(getResources().getString(R.string.spanish_us_name)))
                LangCode = getResources().getString(R.string.spanish_us_code);

            else if (LangName.equals(getResources().getString(R.string.spanish_argentina_name)))
                LangCode = getResources().getString(R.string.spanish_argentina_code);

            else if (LangName.equals(getResources().getString(R.string.spanish_bolivia_name)))
                LangCode = getResources().getString(R.string.spanish_bolivia_code);

            else if (LangName.equals(getResources().getString(R.string.spanish_domi_repub_name)))
                LangCode = getResources().getString(R.string.spanish_domi_repub_code);

            else if (LangName.equals(getResources().getString(R.string.spanish_ecuador_name)))
                LangCode = getResources().getString(R.string.spanish_ecuador_code);

            else if (LangName.equals(getResources().getString(R.string.spanish_el_salvador_name)))
                LangCode = getResources().getString(R.string.spanish_el_salvador_code);

            else if (LangName.equals(getResources().getString(R.string.spanish_guatemala_name)))
                LangCode = getResources().getString(R.string.spanish_guatemala_code);

            else if (LangName.equals(getResources().getString(R.string.spanish_honduras_name)))
                LangCode = getResources().getString(R.string.spanish_honduras_code);

            else if (LangName.equals(getResources().getString(R.string.spanish_mexico_name)))
                LangCode = getResources().getString(R.string.spanish_mexico_code);

            else if (LangName.equals(getResources().getString(R.string.spanish_nicaragua_name)))
                LangCode = getResources().getString(R.string.spanish_nicaragua_code);

            else if (LangName.equals(getResources().getString(R.string.spanish_panama_name)))
                LangCode = getResources().getString(R.string.spanish_panama_code);

            else if (LangName.equals(getResources().getString(R.string.spanish_paraguay_name)))
                LangCode = getResources().getString(R.string.spanish_paraguay_code);

            else if (LangName.equals(getResources().getString(R.string.spanish_peru_name)))
                LangCode = getResources().getString(R.string.spanish_peru_code);

            else if (LangName.equals(getResources().getString(R.string.spanish_puerto_rico_name)))
                LangCode = getResources().getString(R.string.spanish_puerto_rico_code);

            else if (LangName.equals(getResources().getString(R.string.spanish_uruguay_name)))
                LangCode = getResources().getString(R.string.spanish_uruguay_code);

            else if (LangName.equals(getResources().getString(R.string.spanish_venezuela_name)))
                LangCode = getResources().getString(R.string.spanish_venezuela_code);

            else if (LangName.equals(getResources().getString(R.string.swedish_name)))
                LangCode = getResources().getString(R.string.swedish_code);

            else if (LangName.equals(getResources().getString(R.string.zulu_name)))
                LangCode = getResources().getString(R.string.zulu_code);

            // Replaces the earlier EXTRA_LANGUAGE on the shared intent. Only sessions started
            // after this call use the new code; a session already listening was started with the
            // old one.
            mSpeechRecognizerIntent.putExtra( RecognizerIntent.EXTRA_LANGUAGE, LangCode );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto listening that onPause stopped polls again.
        if (CheckAutoStt.isChecked())
            handler.post(runnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try
        {
            mSpeechRecognizer.destroy();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * on the UI thread, the same thread as the recognition callbacks.
     */
    private Handler handler = new Handler();
    /**
     * Polling loop for automatic listening. Each run starts a recognition session only when none
     * is active. It then always reschedules itself 5000 ms later, so once posted it repeats every
     * five seconds until handler.removeCallbacks(runnable) is called. The checkbox, share, copy,
     * delete, onPause and onDestroy paths make that call.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            try
            {
                // Skipping while a session is active avoids calling startListening on the
                // recognizer in the middle of a session. An idle tick simply waits for the next
                // poll.
                if(!IsSttActive)
                {
                    try
                    {
                        mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // Outside both try blocks, so the next poll is scheduled even when starting a session
            // threw.
            handler.postDelayed(runnable, 5000);
        }
    };

    /**
     * Runs the network call on the calling thread. Lowering the StrictMode thread policy lets it
     * work even from the main thread. The response is stored in a private file, read back and
     * parsed as a JSON array. Only the first comma-separated word of the second entry of the
     * nested array jar1[1][0] reaches the text field.
     */
    public void goForOnlineSuggestions(String url)
    {
        // The policy is only changed above API level 9.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // A failed download returns false and leaves the text field untouched.
        if (downloadFile(url))
        {
            String suggestions = readTxtFile();

            try
            {
                JSONArray jar1 = new JSONArray(suggestions);

                // An array with exactly one element passes this check, but getJSONArray(1) then
                // throws a JSONException, which the catch below logs.
                if (jar1.length() > 0) {
                    JSONArray jar2 = jar1.getJSONArray(1);
                    JSONArray jar3 = jar2.getJSONArray(0);

                    // Only indexes 0 and 1 do anything; the else branch ends the loop at index 2.
                    for (int j = 0; j < jar3.length(); j++)
                    {

                        if (j == 0)
                        {
                            String first = jar3.getString(j) + jar2.get(0).toString();
                        }
                        else if(j == 1)
                        {
                            // Removes brackets and double quotes before splitting. For example,
                            // ["hello","help"] becomes hello,help, then splits into hello and
                            // help, and only hello is shown.
                            String str = jar3.getString(j).replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").replaceAll("\"","");

                            String[] words = str.split(",");

                            for (int q = 0; q < words.length; q++)
                            {

                                if (q == 0)
                                {
                                    String word = words[q];

                                    Log.e("TargetWord", j + "=" + word);

                                    ContentText.setText(word);

                                    // Stops after the first word, so the inner loop never looks at
                                    // later words.
                                    break;
                                }

                            }

                        }

                        else
                            break;
                    }

                }
            }
            catch (JSONException e) {
                // A malformed reply is only logged, and the field keeps its current text.
                e.printStackTrace();
            }
        }

    }

    /**
     * Copies the whole response in 5 KB chunks into text.txt in a private app directory and
     * returns true. It allows 10 seconds to connect and 5 seconds between reads. Any exception,
     * including a timeout, returns false, and the file may then hold only part of the response.
     */
    public boolean downloadFile(String download_url)
    {

        try {
            URL url = new URL(download_url);
            URLConnection connection = url.openConnection();
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(10000);
            InputStream responseStream = connection.getInputStream();
            BufferedInputStream inputStream = new BufferedInputStream(responseStream, 5 * 1024);
            // This path must stay identical to the one in readTxtFile, which reads the result
            // back.
            File textFile = new File(getDir("filesdir", Context.MODE_PRIVATE) + ("/" + "text" + ".txt"));

            // The old copy is removed, so each download starts from an empty file.
            if (textFile.exists()) {
                textFile.delete();
            }

            textFile.createNewFile();
            FileOutputStream outStream = new FileOutputStream(textFile);
            byte[] buffer = new byte[5 * 1024];
            int byteRead;
            // read returns -1 at the end of the stream; otherwise only the byteRead bytes just
            // filled are written.
            while ((byteRead = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, byteRead);
            }


            outStream.flush();
            outStream.close();
            inputStream.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("exce", e.toString());
            return false;
        }
    }

    /**
     * Joins all lines with no separator, so line breaks are dropped: a file holding a, newline, b
     * returns ab. A missing file gives an empty string, which makes the JSON parse in
     * goForOnlineSuggestions fail.
     */
    public String readTxtFile()
    {
        BufferedReader br = null;
        StringBuffer output = new StringBuffer();

        try
        {
            br = new BufferedReader(new FileReader(new File(getDir("filesdir", Context.MODE_PRIVATE) + ("/" + "text" + ".txt"))));

            String line = "";
            while ((line = br.readLine()) != null)
            {
                output.append(line);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // On a read error, whatever was read so far is returned
        return output.toString();
    }

    /**
     * All five action views share this activity as click listener, and the view id decides the
     * action.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.SpeakButton:

                // Tracing the count from 0: taps one to five raise it to 5, and the sixth tap
                // finds 5, resets it to 0 and tries to show an interstitial. That tap still goes
                // on to start listening.
                if (counter == 5) {
                    counter = 0;
                    showInterstitialAd();
                } else {
                    counter++;
                }

                new AnalyticsClass(getApplicationContext()).sendEventAnalytics("SpeakButton", "SpeakButton Clicked");
                // With no network reported, the mic does not start and only a snackbar appears.
                if (isInternetOn()){
                    try
                    {
                        SpeakButton.startAnimation(zoom_in_and_out_fast);
                        // The hover image stays until onEndOfSpeech or onError puts the mic image
                        // back.
                        SpeakButton.setImageResource(R.drawable.mikehover);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    try
                    {
                        // A second tap cannot start a parallel session, because onReadyForSpeech
                        // disables this button until the session ends.
                        mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    Snackbar.make(findViewById(android.R.id.content), "No Internet connected" , Snackbar.LENGTH_LONG).show();

                }

                break;

            case R.id.btn_share:
                new AnalyticsClass(getApplicationContext()).sendEventAnalytics("ShareButton","Open ShareButton Dialog");
                // Auto mode is stopped before the empty check, so tapping share with an empty
                // field still turns auto listening off.
                handler.removeCallbacks(runnable);
                CheckAutoStt.setChecked(false);

                // Text that holds only whitespace counts as empty because of the trim.
                if (ContentText.getText().toString().trim().equals("")) {
                    Snackbar.make(findViewById(android.R.id.content), "No text found" , Snackbar.LENGTH_LONG).show();
                    return;
                }

                try
                {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, ContentText.getText().toString());
                    shareIntent.setType("text/plain");
                    startActivity(Intent.createChooser(shareIntent, "Share text to.."));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                break;

            case R.id.btn_delete:

                new AnalyticsClass(getApplicationContext()).sendEventAnalytics("DeleteButton","DeleteButton Clicked");

                // As with share, auto mode stops even when there is nothing to delete.
                CheckAutoStt.setChecked(false);
                handler.removeCallbacks(runnable);

                if (ContentText.getText().toString().trim().equals(""))
                {
                    Snackbar.make(findViewById(android.R.id.content), "No text found" , Snackbar.LENGTH_LONG).show();
                    return;
                }

                // Clears the editable in place, leaving the view and its typeface as they were.
                ContentText.getText().clear();

                break;

            case R.id.btn_copy:

                new AnalyticsClass(getApplicationContext()).sendEventAnalytics("CopyButton","CopyButton Clicked");

                // Copy also ends auto listening, so a later result cannot add text after the user
                // copied.
                CheckAutoStt.setChecked(false);
                handler.removeCallbacks(runnable);

                if (ContentText.getText().toString().trim().equals(""))
                {
                    Snackbar.make(findViewById(android.R.id.content), "No text found" , Snackbar.LENGTH_LONG).show();
                    return;
                }
                setClipboard(getApplicationContext(), ContentText.getText().toString());
                break;

            // Unlike share, copy and delete, saving leaves auto listening running.
            case R.id.btn_save:
                new AnalyticsClass(getApplicationContext()).sendEventAnalytics("SaveButton","Open SaveButton Dialog");
                SaveFile();
                break;

            default:
                break;
        }
    }

    /**
     * Below API 11 the text is set through the older text clipboard class; otherwise it is wrapped
     * in a labelled plain-text ClipData. The toast is shown either way.
     */
    private void setClipboard(Context context, String text) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard =
                    (android.text.ClipboardManager) context
                            .getSystemService(Context.CLIPBOARD_SERVICE);

            clipboard.setText(text);

        } else {
            android.content.ClipboardManager clipboard =
                    (android.content.ClipboardManager) context
                            .getSystemService(Context.CLIPBOARD_SERVICE);

            android.content.ClipData clip = android.content.ClipData.newPlainText(
                    "Copied Text", text);

            clipboard.setPrimaryClip(clip);

        }
        Toast.makeText(getApplicationContext(), "Copy text", Toast.LENGTH_SHORT).show();
    }

    /**
     * Tries the store's app scheme first. If that start throws, for example because no app handles
     * the scheme, it falls back to the web page and closes this activity. A failure there is
     * ignored. Only the fallback path finishes the activity.
     */
    private void rateApp() {
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.speak.voice.speechtotext.voicetotext"));
            startActivity(rateIntent);
        } catch (Exception e) {
            try {
                Uri marketUri = Uri.parse("https://market.android.com/details?id=com.speak.voice.speechtotext.voicetotext");
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                startActivity(marketIntent);
                finish();
            } catch (Exception e1) {

            }
        }
    }

    /**
     * Opens a chooser for a plain-text send with a subject and a body, here the app name and the
     * share message from resources.
     */
    private void shareMessage(String Title, String Message) {
        Intent localIntent = new Intent(Intent.ACTION_SEND);
        localIntent.setType("text/plain");
        localIntent.putExtra(Intent.EXTRA_SUBJECT, Title);
        localIntent.putExtra(Intent.EXTRA_TEXT, Message);
        startActivity(Intent.createChooser(localIntent, "Share via"));
    }

    /**
     * Stricter than isNetworkConnected: the active network must exist and also be connected and
     * available. A network that is still connecting passes isNetworkConnected but fails here.
     */
    public boolean isInternetOn() {
        ConnectivityManager connec =
                ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo info = connec.getActiveNetworkInfo();
        if (info != null && info.isConnected() && info.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Handles the popup items and returns true for every item, unknown ids included, so each click
     * counts as handled.
     */
    private class MyMenuClickListener implements PopupMenu.OnMenuItemClickListener {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.share:
                    shareMessage(getResources().getString(R.string.app_name), getResources().getString(R.string.share_message));
                    break;
                case R.id.privacy:
                    // Opens a fixed privacy page in whatever app handles a web view intent.
                    Uri privacyUri = Uri.parse("https://apps-policy.example/privacy-policy.html");
                    Intent privacyIntent = new Intent(Intent.ACTION_VIEW, privacyUri);
                    startActivity(privacyIntent);
                    break;

                case R.id.rate:
                    rateApp();
                    break;

                case R.id.about:
                    Intent about = new Intent(MainActivity.this, AboutActivity.class);
                    startActivity(about);
                    break;

                default:

                    break;
            }

            return true;
        }
    }

    /**
     * Runs goForOnlineSuggestions on a background thread with the first argument as its URL. Any
     * exception, including one from calling it with no arguments, is kept in the exception field
     * instead of being thrown. The result is always null, and onPostExecute does nothing with it.
     */
    public class GoogleTranslator extends AsyncTask<String, String, String>
    {

        private Exception exception;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String doInBackground(String... url) {
            try {

                goForOnlineSuggestions(url[0]);
            } catch (Exception e) {
                this.exception = e;
            }
            return null;
        }

        protected void onPostExecute(String feed) {
            super.onPostExecute(feed);

        }
    }

    /**
     * Collects only those of the three permissions that are not yet granted and asks for them in
     * one request. Nothing is requested when all three are already granted.
     */
    private void checkAndRequestPermissions() {
        int microphonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (microphonePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
        }

    }

    /**
     * Finds the views, makes this activity the click listener for the action buttons, applies the
     * tradi.ttf asset font to the text field and loads the mic animation. onCreate relies on this
     * running before anything else touches these fields.
     */
    public void InitializeViews() {
        // Font path
        String fontPath = "tradi.ttf";

        // Loading Font Face
        Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

        SpinnerLan = findViewById(R.id.SpinnerLan);
        CheckAutoStt = findViewById(R.id.CheckAutoStt);
        ContentText = findViewById(R.id.ContentText);
        menuButton = findViewById(R.id.menu_button);
        copy_click = findViewById(R.id.btn_copy);
        SpeakButton = findViewById(R.id.SpeakButton);
        delete_click = findViewById(R.id.btn_delete);
        share_click = findViewById(R.id.btn_share);
        save_click = findViewById(R.id.btn_save);


        copy_click.setOnClickListener(this);
        delete_click.setOnClickListener(this);
        share_click.setOnClickListener(this);
        SpeakButton.setOnClickListener(this);
        save_click.setOnClickListener(this);
        ContentText.setTypeface(tf);

        ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(ContentText, InputMethodManager.SHOW_IMPLICIT);

        zoom_in_and_out_fast = AnimationUtils.loadAnimation(MainActivity.this, R.anim.zoom_in_and_out_fast);
    }

    /**
     * Shown in place of the default back action. YES runs rateApp, which closes the activity only
     * on its web fallback, and NO closes the activity. The dialog stays cancelable, so back or a
     * tap outside simply dismisses it and the user stays on the screen.
     */
    public void exitAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);

// Set title for alert dialog
        alertDialogBuilder.setTitle("Rate Us");

// Set message for alert dialog
        alertDialogBuilder.setMessage("We would like to know your experience, please give us your feedback.");


// Set positive button
        alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

                rateApp();
            }
        });

// Set negative button
        alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

                finish();
            }
        });

// Show alert dialog
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Connects the recognizer's lifecycle to the UI. Ready disables the mic and marks a session
     * active, end and error re-enable the mic and clear the flag, and a result appends text and,
     * in auto mode, starts the next session.
     */
    protected class SpeechRecognitionListener implements RecognitionListener
    {

        /**
         * Disabling the button here keeps taps from starting a second session until onEndOfSpeech
         * or onError enables it again.
         */
        @Override
        @SuppressLint("WrongConstant")
        public void onReadyForSpeech(Bundle params)
        {
            try
            {
                SpeakButton.setEnabled(false);
                IsSttActive = true;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void onBeginningOfSpeech()
        {

        }

        @Override
        public void onRmsChanged(float rmsdB)
        {

        }

        @Override
        public void onBufferReceived(byte[] buffer)
        {

        }

        @Override
        public void onEndOfSpeech()
        {
            // Ending speech frees the mic before the result arrives, so onResults can still run
            // after IsSttActive is already false.
            try
            {
                IsSttActive = false;
                SpeakButton.setEnabled(true);
                SpeakButton.setImageResource(R.drawable.mic);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int error)
        {
            // Errors only reset the UI and show no message. In auto mode, the next attempt comes
            // from the polling runnable within five seconds.
            try
            {
                SpeakButton.setEnabled(true);
                SpeakButton.setImageResource(R.drawable.mic);
                IsSttActive = false;

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        /**
         * Always uses the top-ranked hypothesis, index 0. A missing or empty result list throws
         * inside the try, and the field is left as it was.
         */
        @Override
        public void onResults(Bundle results)
        {

            try
            {
                // A space is always inserted first, so on an empty field a result of hello is
                // stored as " hello". Later results are added after a single space.
                content = ContentText.getText().toString() + " " + results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).get(0);
                // The combined text is shown as it is, so line breaks and markup characters in
                // the field and the transcript are kept.
                ContentText.setText(content);
                // In auto mode the next session starts straight after a result. Unticking the box,
                // or share, copy and delete, which untick it, end that chain.
                if (CheckAutoStt.isChecked())
                    mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }

        @Override
        public void onPartialResults(Bundle partialResults)
        {

        }

        @Override
        public void onEvent(int eventType, Bundle params)
        {

        }
    }

    /**
     * Takes a snapshot of the text when the dialog opens, so speech added while the dialog is
     * shown is not saved. The dialog cannot be cancelled, so only its two buttons close it.
     */
    public void SaveFile() {
        final String data = ContentText.getText().toString();
        if (data == null || data.isEmpty()) {
            Toast.makeText(getApplicationContext(), "No Text found to save", Toast.LENGTH_SHORT).show();

        } else {
            AlertDialog.Builder SaveDialog = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            // fileNameText is a field, so it always refers to the name box of the most recently
            // opened dialog.
            final View view = inflater.inflate(R.layout.completed_dialog, null);
            SaveDialog.setView(view);
            SaveDialog.setCancelable(false);
            fileNameText = view.findViewById(R.id.savefiles);
            TextView cancelText = view.findViewById(R.id.dialog_negative_btn);
            TextView saveText = view.findViewById(R.id.dialog_positive_btn);
            final AlertDialog alertD = SaveDialog.create();

            // Ok Button Click

            saveText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String file_name = fileNameText.getText().toString().trim();

                    // A blank name shows a toast, and the dismiss below still closes the dialog,
                    // so the user must open it again.
                    if (file_name.equals("")) {
                        Toast.makeText(getApplicationContext(), "Please enter name of the file", Toast.LENGTH_SHORT).show();

                    } else {
                        writeToFile(data, file_name);
                    }
                    // Runs on both branches, so the dialog closes whether or not a file was
                    // written.
                    alertD.dismiss();
                }
            });

            // Cancel Button Click
            cancelText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertD.dismiss();
                }
            });
            alertD.show();
        }
    }

    /**
     * Writes into the folder "Speech To Text" at the external storage root and creates that folder
     * if it is missing. The first name tried is name_.txt. If it exists, name1_.txt, name2_.txt
     * and so on are tried until a free name is found. For example, with notes_.txt and notes1_.txt
     * taken, the result is notes2_.txt.
     */
    public void writeToFile(String data, String filename) {

        num++;

        String path = Environment.getExternalStorageDirectory()+File.separator+"Speech To Text"+File.separator;
        if (!new File(path).exists()) {
            // mkdir creates one level only. If it fails, createNewFile below throws, and the user
            // sees "File not saved".
            new File(path).mkdir();
        }

        file = new File(path,filename+"_"+".txt");

        int i = 1;
        while (file.exists()) {
            file = new File(path,filename+i+"_"+".txt");
            i++;
        }
        FileOutputStream fOut = null;
        try {
            file.createNewFile();
            fOut = new FileOutputStream(file);
            OutputStreamWriter myOutWriter =
                    new OutputStreamWriter(fOut);
            // Closing the writer flushes the text to the stream, and OutputStreamWriter uses the
            // platform's default charset.
            myOutWriter.append(data);
            myOutWriter.close();
            fOut.flush();
            fOut.close();
            Toast.makeText(getApplicationContext(), "File saved", Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
            Toast.makeText(getApplicationContext(), "File not saved", Toast.LENGTH_SHORT).show();
        } finally {
            // Closes the file also when writing failed.
            try {
                if (fOut != null) fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        exitAlert();
    }
    //Code for Admob ad open and close
    private void initializeAds() {
        // The interstitial is loaded through the singleton whatever the network state, so
        // showInterstitialAd can check isLoaded later.
        mAdView = findViewById(R.id.adView_main);
        InterstitialAdsSingleton.getInstance().loadAd(this);

        if (isNetworkConnected()){

            // The banner stays hidden while its request loads, and only onAdLoaded below makes it
            // visible.
            mAdView.setVisibility(View.INVISIBLE);
            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder()

                    .build();
            // Start loading the ad.
            mAdView.loadAd(adRequest);
        }
        else {

            mAdView.setVisibility(View.INVISIBLE);
        }

        // Loaded shows the banner only if a network is still reported, and failed hides it. The
        // other callbacks only call their super methods.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                mAdView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (isNetworkConnected())
                    mAdView.setVisibility(View.VISIBLE);
            }
        });


    }
    //Network check
    private boolean isNetworkConnected() {
        // Reports true for any active network, even one not yet connected, unlike isInternetOn.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Does nothing offline or when the ad has not finished loading. onClick has already reset
     * counter by then, so that sixth tap shows no ad, and the count starts again.
     */
    private void showInterstitialAd() {

        if (isNetworkConnected()) {
            if (InterstitialAdsSingleton.getInstance().getAd().isLoaded()) {
                InterstitialAdsSingleton.getInstance().getAd().show();
            }
        }
    }
}

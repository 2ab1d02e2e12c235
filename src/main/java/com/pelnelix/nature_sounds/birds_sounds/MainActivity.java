/*
 * Plays looping sound clips picked from five tabbed panels of image buttons, with a play/pause
 * button, a volume slider tied to the music stream, an optional sleep timer and, when allowed, a
 * banner ad. onCreate binds every view, picks the opening panel from the "sound" string extra,
 * gives each clip image its own click listener and links the slider to the stream through initBar.
 * All clip listeners share the single MediaPlayer field mp_l. Each tap releases the old player
 * before creating the next, so only one clip plays at a time. The popup menu's listener starts a
 * CountDownTimer that shows the time left and pauses mp_l at zero. onDestroy cancels that timer
 * and releases the player.
 */
package com.pelnelix.nature_sounds.birds_sounds;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.DecimalFormat;

/**
 * Each view is kept in a field, looked up once in onCreate and read later by the anonymous
 * listeners. Every lookup therefore has to run before the listener that uses it can fire.
 */
public class MainActivity extends AppCompatActivity
{ LinearLayout lv_nature,lv_city,lv_animal,lv_birds,lv_lullabies,linearAds;
    /**
     * Tab labels; tapping one switches the panel below and restyles all five so the chosen label
     * stands out.
     */
    TextView tv_nature,tv_city,tv_animals,tv_birds,tv_lullabies;
    /**
     * Clip images that each start their own raw clip when tapped, plus btnplay, the pause/resume
     * control whose icon tracks the player's state.
     */
    ImageView cat,owl,penguin,crow,woodpecker,horse,
            tractor,motorcycle,helicopter,truck,train,ambulance,car,ship,aeroplane,lion, btnplay,l1,l2,l3,l4,l5,l6,l7,l8,l9,l10;
    /**
     * Label that the sleep timer rewrites once a second as HH:MM:SS and sets to 00:00:00 when it
     * ends.
     */
    TextView textView;
    /**
     * Null until a sleep timer is chosen from the popup menu. startTimer cancels the previous one,
     * so at most one runs at a time.
     */
    CountDownTimer countDownTimer;
    /**
     * Starts as a new, unprepared player rather than null, so the first clip tap also goes through
     * the stop-and-release branch. After that the field holds the player of the last tapped clip.
     * It becomes null after onDestroy and, briefly, inside a listener between release and create.
     */
    MediaPlayer mp_l =new MediaPlayer();
    /**
     * Volume slider; it stays null until onCreate finds it and hands it to initBar.
     */
    SeekBar music = null;
    /**
     * Audio service handle set in onCreate. initBar reads the stream limits from it and its
     * listener writes the volume back through it, so it must be assigned before initBar runs.
     */
    AudioManager mgr = null;
  AudioManager audioManager;
        ImageView star,moon,storm,desert,heart,sea,rain,wind,fire,jungle;
        ImageView cow,dog,gorilla,goat,elephant,sheep,frog;
        ImageView sparrow,dove,eagle,parrot,peacock;
        ImageView hen;
    ImageView bus;
 InterstitialAd mInterstitialAd;
   /**
    * Set only when addBannerAds actually adds a banner; otherwise it stays null.
    */
   AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The findViewById calls below search the layout set on the next line, so setContentView
        // has to come first or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

            lv_nature=findViewById(R.id.lv_nature);
            lv_city=findViewById(R.id.lv_city);
            lv_animal=findViewById(R.id.lv_animal);
            lv_birds=findViewById(R.id.lv_birds);
            lv_lullabies=findViewById(R.id.lv_lullabies);
            tv_nature=findViewById(R.id.tv_nature);
            tv_city=findViewById(R.id.tv_city);
            tv_animals=findViewById(R.id.tv_animal);
            tv_birds=findViewById(R.id.tv_birds);
            tv_lullabies=findViewById(R.id.tv_lullabies);
            train=findViewById(R.id.train);
            ambulance=findViewById(R.id.ambulance);
            tractor=findViewById(R.id.tractor);
            motorcycle=findViewById(R.id.motorcycle);
            helicopter=findViewById(R.id.helicopter);
            truck=findViewById(R.id.truck);
            bus=findViewById(R.id.bus);
            car=findViewById(R.id.car);
            aeroplane=findViewById(R.id.aeroplane);
            ship=findViewById(R.id.ship);
            star=findViewById(R.id.star);
            moon=findViewById(R.id.moon);
            storm=findViewById(R.id.storm);
            desert=findViewById(R.id.desert);
            heart=findViewById(R.id.heart);
            sea=findViewById(R.id.sea);
            rain=findViewById(R.id.rain);
            wind=findViewById(R.id.wind);
            fire=findViewById(R.id.fire);
            jungle=findViewById(R.id.jungle);
            horse=findViewById(R.id.horse);
            lion=findViewById(R.id.lion);
            cow=findViewById(R.id.cow);
            dog=findViewById(R.id.dog);
            gorilla=findViewById(R.id.gorilla);
            cat=findViewById(R.id.cat);
            goat=findViewById(R.id.goat);
            elephant=findViewById(R.id.elephant);
            sheep=findViewById(R.id.sheep);
            frog=findViewById(R.id.frog);
            sparrow=findViewById(R.id.sparrow);
            crow=findViewById(R.id.crow);
            dove=findViewById(R.id.dove);
            eagle=findViewById(R.id.eagle);
            parrot=findViewById(R.id.parrot);
            peacock=findViewById(R.id.peacock);
            woodpecker=findViewById(R.id.woodpecker);
            hen=findViewById(R.id.hen);
            owl=findViewById(R.id.owl);
            penguin=findViewById(R.id.penguin);
            l1=findViewById(R.id.l1);
            l2=findViewById(R.id.l2);
            l3=findViewById(R.id.l3);
            l4=findViewById(R.id.l4);
            l5=findViewById(R.id.l5);
            l6=findViewById(R.id.l6);
            l7=findViewById(R.id.l7);
            l8=findViewById(R.id.l8);
            l9=findViewById(R.id.l9);
            l10=findViewById(R.id.l10);

        // The ads SDK is started with an empty completion callback, so nothing here waits for it;
        // the banner request below is issued straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Looked up before the ad check because addBannerAds adds its view into this container.
        linearAds = findViewById(R.id.linearAds_main);
        // A banner is added only when the device is online, Constant.ADS_STATUS is true and
        // Constant.ADS_TYPE equals "admob". Any exception while building it is printed and
        // swallowed, so the rest of onCreate, including every listener setup, still runs.
        if (Constant.isOnline(this)) {
            if (Constant.ADS_STATUS&&Constant.ADS_TYPE.equals("admob")) {
                try {
                    addBannerAds();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }



            // The play button, timer label and slider are looked up here, before initBar and
            // before any listener that reads them.
            btnplay=findViewById(R.id.play);
            textView=findViewById(R.id.tv_time);
            // mgr has to be set before the initBar call, which reads the stream's maximum and
            // current volume from it.
            mgr = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
            music = findViewById(R.id.text_send);
            initBar(music, AudioManager.STREAM_MUSIC);

            // The "sound" extra picks the opening panel by substring, tested in the order nature,
            // city, animal, birds, lullabies, and the first match wins. For example "nature_birds"
            // opens the nature panel. If none of the five words occurs, no branch runs and the
            // panels and tabs keep the visibility and look given by the layout.
            Intent intent=getIntent();
            if(intent.getStringExtra("sound").contains("nature")){
                lv_nature.setVisibility(View.VISIBLE);
                lv_city.setVisibility(View.GONE);
                lv_animal.setVisibility(View.GONE);
                lv_birds.setVisibility(View.GONE);
                lv_lullabies.setVisibility(View.GONE);
                // The chosen tab gets the custom_edittext background and the other four get
                // custom_view. Every branch and every tab listener repeats this pattern, changing
                // only which tab is chosen.
                tv_nature.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_edittext));
                tv_city.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));
                tv_animals.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));
                tv_birds.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));
                tv_lullabies.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));

                // Padding is set again after each setBackground because setting a background
                // drawable can replace a view's padding with the drawable's own. One text color
                // marks the chosen tab and the other marks the rest.
                tv_nature.setTextColor(Color.parseColor("#1b0566"));
                tv_nature.setPadding(20,5,20,5);
                tv_city.setTextColor(Color.parseColor("#80cbfb"));
                tv_city.setPadding(20,5,20,5);
                tv_animals.setTextColor(Color.parseColor("#80cbfb"));
                tv_animals.setPadding(20,5,20,5);
                tv_birds.setTextColor(Color.parseColor("#80cbfb"));
                tv_birds.setPadding(20,5,20,5);
                tv_lullabies.setTextColor(Color.parseColor("#80cbfb"));
                tv_lullabies.setPadding(20,5,20,5);
            }

            else if(intent.getStringExtra("sound").contains("city")){
                lv_nature.setVisibility(View.GONE);
                lv_city.setVisibility(View.VISIBLE);
                lv_animal.setVisibility(View.GONE);
                lv_birds.setVisibility(View.GONE);
                lv_lullabies.setVisibility(View.GONE);
                tv_nature.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));
                tv_city.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_edittext));
                tv_animals.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));
                tv_birds.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));
                tv_lullabies.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));

                tv_nature.setTextColor(Color.parseColor("#80cbfb"));
                tv_nature.setPadding(20,5,20,5);
                tv_city.setTextColor(Color.parseColor("#1b0566"));
                tv_city.setPadding(20,5,20,5);
                tv_animals.setTextColor(Color.parseColor("#80cbfb"));
                tv_animals.setPadding(20,5,20,5);
                tv_birds.setTextColor(Color.parseColor("#80cbfb"));
                tv_birds.setPadding(20,5,20,5);
                tv_lullabies.setTextColor(Color.parseColor("#80cbfb"));
                tv_lullabies.setPadding(20,5,20,5);
            }
            else if(intent.getStringExtra("sound").contains("animal")){
                lv_nature.setVisibility(View.GONE);
                lv_city.setVisibility(View.GONE);
                lv_animal.setVisibility(View.VISIBLE);
                lv_birds.setVisibility(View.GONE);
                lv_lullabies.setVisibility(View.GONE);
                tv_nature.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));
                tv_city.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));
                tv_animals.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_edittext));
                tv_birds.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));
                tv_lullabies.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));
                tv_nature.setTextColor(Color.parseColor("#80cbfb"));
                tv_nature.setPadding(20,5,20,5);
                tv_city.setTextColor(Color.parseColor("#80cbfb"));
                tv_city.setPadding(20,5,20,5);
                tv_animals.setTextColor(Color.parseColor("#1b0566"));
                tv_animals.setPadding(20,5,20,5);
                tv_birds.setTextColor(Color.parseColor("#80cbfb"));
                tv_birds.setPadding(20,5,20,5);
                tv_lullabies.setTextColor(Color.parseColor("#80cbfb"));
                tv_lullabies.setPadding(20,5,20,5);
            }
            else if(intent.getStringExtra("sound").contains("birds")){
                lv_nature.setVisibility(View.GONE);
                lv_city.setVisibility(View.GONE);
                lv_animal.setVisibility(View.GONE);
                lv_birds.setVisibility(View.VISIBLE);
                lv_lullabies.setVisibility(View.GONE);
                tv_nature.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));
                tv_city.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));
                tv_animals.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));
                tv_birds.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_edittext));
                tv_lullabies.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));
                tv_nature.setTextColor(Color.parseColor("#80cbfb"));
                tv_nature.setPadding(20,5,20,5);
                tv_city.setTextColor(Color.parseColor("#80cbfb"));
                tv_city.setPadding(20,5,20,5);
                tv_animals.setTextColor(Color.parseColor("#80cbfb"));
                tv_animals.setPadding(20,5,20,5);
                tv_birds.setTextColor(Color.parseColor("#1b0566"));
                tv_birds.setPadding(20,5,20,5);
                tv_lullabies.setTextColor(Color.parseColor("#80cbfb"));
                tv_lullabies.setPadding(20,5,20,5);
            }
            else if(intent.getStringExtra("sound").contains("lullabies")){
                lv_nature.setVisibility(View.GONE);
                lv_city.setVisibility(View.GONE);
                lv_animal.setVisibility(View.GONE);
                lv_birds.setVisibility(View.GONE);
                lv_lullabies.setVisibility(View.VISIBLE);
                tv_nature.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));
                tv_city.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));
                tv_animals.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));
                tv_birds.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_view));
                tv_lullabies.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_edittext));
                tv_nature.setTextColor(Color.parseColor("#80cbfb"));
                tv_nature.setPadding(20,5,20,5);
                tv_city.setTextColor(Color.parseColor("#80cbfb"));
                tv_city.setPadding(20,5,20,5);
                tv_animals.setTextColor(Color.parseColor("#80cbfb"));
                tv_animals.setPadding(20,5,20,5);
                tv_birds.setTextColor(Color.parseColor("#80cbfb"));
                tv_birds.setPadding(20,5,20,5);
                tv_lullabies.setTextColor(Color.parseColor("#1b0566"));
                tv_lullabies.setPadding(20,5,20,5);
            }

            // Each tab listener rebuilds the same state as the matching onCreate branch. It makes
            // one panel VISIBLE, sets the other four to GONE so they take no space, and restyles
            // all five labels. Switching tabs does not touch audio, so a clip started from another
            // panel keeps playing.
            tv_nature.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lv_nature.setVisibility(View.VISIBLE);
                    lv_city.setVisibility(View.GONE);
                    lv_animal.setVisibility(View.GONE);
                    lv_birds.setVisibility(View.GONE);
                    lv_lullabies.setVisibility(View.GONE);
                    tv_nature.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_edittext));
                    tv_city.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));
                    tv_animals.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));
                    tv_birds.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));
                    tv_lullabies.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));

                    tv_nature.setTextColor(Color.parseColor("#1b0566"));
                    tv_nature.setPadding(20,5,20,5);
                    tv_city.setTextColor(Color.parseColor("#80cbfb"));
                    tv_city.setPadding(20,5,20,5);
                    tv_animals.setTextColor(Color.parseColor("#80cbfb"));
                    tv_animals.setPadding(20,5,20,5);
                    tv_birds.setTextColor(Color.parseColor("#80cbfb"));
                    tv_birds.setPadding(20,5,20,5);
                    tv_lullabies.setTextColor(Color.parseColor("#80cbfb"));
                    tv_lullabies.setPadding(20,5,20,5);
                }
            });
            // Mirrors the city branch of onCreate. The styling has to stay in step with that
            // branch and with the other four listeners, or a tab would look different depending on
            // whether it was reached from the extra or by a tap.
            tv_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lv_nature.setVisibility(View.GONE);
                    lv_city.setVisibility(View.VISIBLE);
                    lv_animal.setVisibility(View.GONE);
                    lv_birds.setVisibility(View.GONE);
                    lv_lullabies.setVisibility(View.GONE);
                    tv_nature.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));
                    tv_city.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_edittext));
                    tv_animals.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));
                    tv_birds.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));
                    tv_lullabies.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));

                    tv_nature.setTextColor(Color.parseColor("#80cbfb"));
                    tv_nature.setPadding(20,5,20,5);
                    tv_city.setTextColor(Color.parseColor("#1b0566"));
                    tv_city.setPadding(20,5,20,5);
                    tv_animals.setTextColor(Color.parseColor("#80cbfb"));
                    tv_animals.setPadding(20,5,20,5);
                    tv_birds.setTextColor(Color.parseColor("#80cbfb"));
                    tv_birds.setPadding(20,5,20,5);
                    tv_lullabies.setTextColor(Color.parseColor("#80cbfb"));
                    tv_lullabies.setPadding(20,5,20,5);
                }
            });
            // Same pattern with the animal panel and tab chosen; only the chosen index changes
            // from the listener above.
            tv_animals.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lv_nature.setVisibility(View.GONE);
                    lv_city.setVisibility(View.GONE);
                    lv_animal.setVisibility(View.VISIBLE);
                    lv_birds.setVisibility(View.GONE);
                    lv_lullabies.setVisibility(View.GONE);
                    tv_nature.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));
                    tv_city.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));
                    tv_animals.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_edittext));
                    tv_birds.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));
                    tv_lullabies.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));
                    tv_nature.setTextColor(Color.parseColor("#80cbfb"));
                    tv_nature.setPadding(20,5,20,5);
                    tv_city.setTextColor(Color.parseColor("#80cbfb"));
                    tv_city.setPadding(20,5,20,5);
                    tv_animals.setTextColor(Color.parseColor("#1b0566"));
                    tv_animals.setPadding(20,5,20,5);
                    tv_birds.setTextColor(Color.parseColor("#80cbfb"));
                    tv_birds.setPadding(20,5,20,5);
                    tv_lullabies.setTextColor(Color.parseColor("#80cbfb"));
                    tv_lullabies.setPadding(20,5,20,5);
                }
            });
            // Shows the birds panel. The padding lines after each color change must stay, since
            // the background swap above them can reset padding.
            tv_birds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lv_nature.setVisibility(View.GONE);
                    lv_city.setVisibility(View.GONE);
                    lv_animal.setVisibility(View.GONE);
                    lv_birds.setVisibility(View.VISIBLE);
                    lv_lullabies.setVisibility(View.GONE);
                    tv_nature.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));
                    tv_city.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));
                    tv_animals.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));
                    tv_birds.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_edittext));
                    tv_lullabies.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));
                    tv_nature.setTextColor(Color.parseColor("#80cbfb"));
                    tv_nature.setPadding(20,5,20,5);
                    tv_city.setTextColor(Color.parseColor("#80cbfb"));
                    tv_city.setPadding(20,5,20,5);
                    tv_animals.setTextColor(Color.parseColor("#80cbfb"));
                    tv_animals.setPadding(20,5,20,5);
                    tv_birds.setTextColor(Color.parseColor("#1b0566"));
                    tv_birds.setPadding(20,5,20,5);
                    tv_lullabies.setTextColor(Color.parseColor("#80cbfb"));
                    tv_lullabies.setPadding(20,5,20,5);
                }
            });
            // Shows the lullabies panel and marks its label, hiding the four other panels.
            tv_lullabies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lv_nature.setVisibility(View.GONE);
                    lv_city.setVisibility(View.GONE);
                    lv_animal.setVisibility(View.GONE);
                    lv_birds.setVisibility(View.GONE);
                    lv_lullabies.setVisibility(View.VISIBLE);
                    tv_nature.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));
                    tv_city.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));
                    tv_animals.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));
                    tv_birds.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_view));
                    tv_lullabies.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_edittext));
                    tv_nature.setTextColor(Color.parseColor("#80cbfb"));
                    tv_nature.setPadding(20,5,20,5);
                    tv_city.setTextColor(Color.parseColor("#80cbfb"));
                    tv_city.setPadding(20,5,20,5);
                    tv_animals.setTextColor(Color.parseColor("#80cbfb"));
                    tv_animals.setPadding(20,5,20,5);
                    tv_birds.setTextColor(Color.parseColor("#80cbfb"));
                    tv_birds.setPadding(20,5,20,5);
                    tv_lullabies.setTextColor(Color.parseColor("#1b0566"));
                    tv_lullabies.setPadding(20,5,20,5);
                }
            });

            // Each clip listener repeats four steps. It shows btnplay, which the sleep timer may
            // have hidden. It stops and releases the current player so two clips never overlap and
            // the old player's native resources are freed. It then creates a player for this clip
            // and starts it looping with the stop icon shown.
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    btnplay.setVisibility(View.VISIBLE);
                    // Releasing frees the old player, and clearing the field right after ensures
                    // no released player stays referenced.
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    // create is a static MediaPlayer method, so calling it through mp_l works even
                    // though mp_l was just set to null; only its type is used. The returned player
                    // is already prepared, which is why start can follow with no prepare call.
                    mp_l= mp_l.create(getApplicationContext(), R.raw.star);
                    mp_l.start();
                    // With looping on, the clip repeats until btnplay or the sleep timer pauses
                    // it, or until another tap replaces the player.
                    mp_l.setLooping(true);
                    // The stop icon signals that the next btnplay tap will pause; btnplay's own
                    // listener flips it back and forth after that.
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            // Same steps as the star listener but with the moon clip. The sequence is written out
            // in each listener rather than shared, so a change to how clips start has to be made
            // in every one of them.
            moon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                 mp_l= mp_l.create(getApplicationContext(), R.raw.moon);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            // Storm clip. Because all listeners write the one field mp_l, a tap here also ends a
            // clip started from any other panel.
            storm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                 mp_l= mp_l.create(getApplicationContext(), R.raw.storm);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            desert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.desert);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            heart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.heart);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            sea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.sea);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            rain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.rain);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            wind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                mp_l= mp_l.create(getApplicationContext(), R.raw.wind);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            fire.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.fire);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            jungle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.jungle);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            // The city clips start here. They use the same shared player, so tapping a city image
            // stops a nature, animal or bird clip already playing.
            train.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.train);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            tractor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.tractor);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            ambulance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.ambulance);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            motorcycle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.motorcycle);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            helicopter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.helicopter);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            truck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.truck);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            bus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.bus);

                mp_l.start();
                mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                mp_l= mp_l.create(getApplicationContext(), R.raw.car);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            aeroplane.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    // Plays the aeroplan raw resource; the resource name is used as it stands in
                    // the raw folder.
                    mp_l= mp_l.create(getApplicationContext(), R.raw.aeroplan);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            ship.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.ship);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            // Animal clips from here on follow the same release-then-create order. Skipping the
            // release would leave the previous clip looping underneath with no reference left to
            // stop it.
            horse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                  mp_l= mp_l.create(getApplicationContext(), R.raw.horse);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            lion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.lion);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            // Cow clip; btnplay is made visible first so a tap after the sleep timer ran brings
            // the control back along with the sound.
            cow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                   mp_l= mp_l.create(getApplicationContext(), R.raw.cow);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            dog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                   mp_l= mp_l.create(getApplicationContext(), R.raw.dog);

                   mp_l.start();
                   mp_l.setLooping(true);
                   btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            gorilla.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.gorilla);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            cat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.cat);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            goat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.goat);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            elephant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.elephant);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            sheep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.sheep);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            frog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.frog);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            // Bird clips start here, still through mp_l, so only one bird, animal, city or nature
            // clip is ever audible.
            sparrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.sparrow);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            crow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.crow);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            dove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                mp_l= mp_l.create(getApplicationContext(), R.raw.dove);

                mp_l.start();
                mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            eagle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.eagle);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            parrot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.parrot);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            peacock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.peacock);

                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            woodpecker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                  mp_l= mp_l.create(getApplicationContext(), R.raw.woodpecker);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            hen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.hen);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            // Owl clip, created from the application context like every other clip, so the player
            // is not tied to this activity's context.
            owl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                   mp_l= mp_l.create(getApplicationContext(), R.raw.owl);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            penguin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                 mp_l= mp_l.create(getApplicationContext(), R.raw.penguin);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });

            // The ten listeners on l1 to l10 follow the same four steps, each with its own raw
            // clip, beginning with just_sleep_baby here.
            l1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.just_sleep_baby);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            l2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.sing_me_to_sleep);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            l3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.piano);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            l4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.falling_sleep);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            l5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    // Plays the baby clip; as with every listener, the new player is started
                    // before setLooping, and it loops from its first pass.
                    mp_l= mp_l.create(getApplicationContext(), R.raw.baby);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            l6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.deepsleep);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            l7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                   mp_l= mp_l.create(getApplicationContext(), R.raw.peacefullrest);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            l8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.joy);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            l9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.angrymood);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            l10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnplay.setVisibility(View.VISIBLE);
                    if(mp_l != null){
                        mp_l.stop();
                        mp_l.release();
                        mp_l= null;
                    }
                    mp_l= mp_l.create(getApplicationContext(), R.raw.relax);
                    mp_l.start();
                    mp_l.setLooping(true);
                    btnplay.setImageResource(R.drawable.stop_foreground);
                }
            });
            // Pauses the current clip if it is playing and shows the play icon; otherwise it
            // starts the clip and shows the stop icon. After the sleep timer pauses playback it
            // hides this button, and the next clip tap shows it again.
            btnplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // When mp_l is null, as after onDestroy, the tap does nothing.
                    if (mp_l != null) {
                        if (mp_l.isPlaying()) {
                            mp_l.pause();
                            btnplay.setImageResource(R.drawable.play_foreground);
                        } else {
                            // start on a paused player resumes from where pause left it rather
                            // than from the beginning.
                            mp_l.start();
                            btnplay.setImageResource(R.drawable.stop_foreground);
                        }
                    }
                }
            });
        }

    /**
     * Binds a slider to one audio stream. Its range runs from zero to the stream's maximum volume
     * step and it starts at the current volume, so slider position and volume step are the same
     * number. For example, with a maximum of 15 and a current volume of 7, the thumb sits at 7 of
     * 15. mgr must be set before this is called.
     */
    private void initBar(SeekBar bar, final int stream){

        bar.setMax(mgr.getStreamMaxVolume(stream));
        // Progress is set before the listener is attached, so this first setProgress does not
        // write the volume back to the stream.
        bar.setProgress(mgr.getStreamVolume(stream));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
                // onProgressChanged also fires for changes made in code, and the volume is written
                // in both cases. FLAG_PLAY_SOUND asks the system to play its feedback tone on each
                // change.
                mgr.setStreamVolume(stream,progress, AudioManager.FLAG_PLAY_SOUND);
            }

        });

    }

   /**
    * Takes the tapped view in the click-handler shape but ignores it. finish ends the activity,
    * which leads to onDestroy's cleanup of the clip and timer.
    */
   public void back(View view){
        finish();
    }
    /**
     * However the screen closes, its clip and sleep timer end with it.
     */
    @Override
    protected void onDestroy() {
        // Cancelling first keeps a pending onFinish from writing to the label, pausing the player
        // or hiding btnplay after the screen has gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Release alone is enough to free the player. Clearing the field lets the null checks in
        // btnplay's listener and in onFinish see that no player remains.
        if (mp_l != null) {
            mp_l.release();
            mp_l = null;
        }
        // The superclass call comes last, after the timer and player have been torn down.
        super.onDestroy();
    }
    /**
     * Shows the sleep-timer menu anchored to the tapped view.
     */
    public void text(View view){
        showPopupMenu(view);
    }
    private void showPopupMenu(View view) {
        // A new popup and a new listener are built on every open. The timer they start lives in
        // the activity field, so reopening the menu still finds and replaces it.
        PopupMenu popup = new PopupMenu(this, view);
        popup.getMenuInflater().inflate(R.menu.menu_myvideo, popup.getMenu());
        popup.setOnMenuItemClickListener(new MyMenuItemClickListener());
        popup.show();
    }
    /**
     * An inner, non-static class, so its methods can reach the activity's countDownTimer,
     * textView, btnplay and mp_l directly.
     */
    private class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        public MyMenuItemClickListener() {
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Each menu id maps to a duration in milliseconds, minutes times 60000. For example,
            // 45 × 60000 gives 2700000, and the hour item uses 60 × 60000 = 3600000. The timer
            // starts before the toast, and returning true marks the item as handled.
            switch (item.getItemId()) {
                case R.id.m1:
                    startTimer(60000);
                    Toast.makeText(MainActivity.this, "Set for 1m", Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.m5:
                    startTimer(300000);
                    Toast.makeText(MainActivity.this, "Set for 5m", Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.m10:
                    startTimer(600000);
                    Toast.makeText(MainActivity.this, "Set for 10m", Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.m15:
                    startTimer(900000);
                    Toast.makeText(MainActivity.this, "Set for 15m", Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.m20:
                    startTimer(1200000);
                    Toast.makeText(MainActivity.this, "Set for 20m", Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.m30:
                    startTimer(1800000);
                    Toast.makeText(MainActivity.this, "Set for 30m", Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.m45:
                    startTimer(2700000);
                    Toast.makeText(MainActivity.this, "Set for 45m", Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.h1:
                    startTimer(3600000);
                    Toast.makeText(MainActivity.this, "Set for 1h", Toast.LENGTH_SHORT).show();
                    return true;
                default:
            }
            // An id not listed above falls through default to here, and false tells the popup the
            // item was not handled.
            return false;
        }

        /**
         * Counts down millis milliseconds, updating the time label once a second. At zero
         * it pauses playback and hides the play button.
         */
        private void startTimer(long millis){
            // Cancelling the running countdown makes a new choice replace the old one. Without it,
            // the earlier timer would keep ticking into the same label and could pause playback at
            // its own, earlier end.
            if (countDownTimer != null) {
                countDownTimer.cancel();

            }
                // Ticks every 1000 ms. CountDownTimer delivers its first tick right after start,
                // so the label shows the new time at once.
                countDownTimer = new CountDownTimer(millis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        DecimalFormat f = new DecimalFormat("00");
                        // Splits the remaining milliseconds into two-digit hours, minutes and
                        // seconds. For example, 3599000 ms gives 3599000 / 3600000 = 0 hours,
                        // 3599000 / 60000 = 59 minutes and 3599 % 60 = 59 seconds, shown as
                        // 00:59:59. The longest option, 3600000 ms, shows at most 01:00:00, so the
                        // % 24 never wraps here.
                        long hour = (millisUntilFinished / 3600000) % 24;
                        long min = (millisUntilFinished / 60000) % 60;
                        long sec = (millisUntilFinished / 1000) % 60;

                        textView.setText(f.format(hour) + ":" + f.format(min) + ":" + f.format(sec));


                    }

                    @Override
                    public void onFinish() {


                        // The final tick need not show zero, so the label is set to 00:00:00 here.
                        // The player is paused rather than released, so its position is kept.
                        textView.setText("00:00:00");
                        if (mp_l != null) {
                            mp_l.pause();

                        }
                        // Hiding btnplay leaves the paused clip with no on-screen control until
                        // another clip tap shows the button and replaces the player.
                        btnplay.setVisibility(View.GONE);
                        Toast.makeText(MainActivity.this, "finish", Toast.LENGTH_SHORT).show();

                    }
                }.start();



        }

    }
    /**
     * Creates a standard-size banner with the unit id from Constant, adds it to linearAds and
     * requests an ad. The child-count check stops a second call from stacking another banner in
     * the container. The online test is repeated here, so a call from anywhere is also skipped
     * when offline.
     */
    void addBannerAds() {
        if (Constant.isOnline(this) && linearAds.getChildCount() <= 0) {
            mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(Constant.ADS_ADMOB_BANNER_ID);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // The banner view joins the container before its load request is sent, so the request
            // goes out for a view that is already in the layout.
            linearAds.addView(mAdView);
            mAdView.loadAd(adRequest);
        }
    }


    }

package com.app.iraqijokes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

public class JohhaText extends AppCompatActivity {
    Button nextButton, previousButton;
    TextView jokeTextView, punchlineView;
    int clickCount = 0;
    /**
     * Static, so the current joke position survives this activity being recreated or reopened
     * within the same process.
     */
    static int clickCount2 = 0;
    private BannerAdView bannerAdView;
    private InterstitialAd interstitialAd = null;
    private InterstitialAdLoader interstitialLoader = null;
    int direction;

    private void releaseInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.setAdEventListener(null);
            interstitialAd = null;
        }
    }

    /**
     * Converts the pixel width to dp, truncating. For example, 1080 px at density 2.625 gives 411
     * dp.
     */
    private int getScreenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;
        return (int) (widthPixels / density);
    }

    private void loadInterstitialAd() {
        // Does nothing once onDestroy has cleared the loader.
        if (interstitialLoader != null) {
            final AdRequestConfiguration adRequestConfiguration =
                    new AdRequestConfiguration.Builder("R-M-2546463-2").build();
            interstitialLoader.loadAd(adRequestConfiguration);
        }
    }

    private void shareApp() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String shareBody = "\nجرب تطبيق نكت عراقية \n\n" +
                "https://play.google.com/store/apps/details?id=com.app.iraqijokes \n\n";
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sendIntent, "مشاركة التطبيق بواسطة"));
    }

    private void shareJoke() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String shareBody = jokes[clickCount2] + "\n" + punchlines[clickCount2];
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, " ");
        startActivity(Intent.createChooser(sendIntent, "مشاركة بواسطة..."));
    }

    private void setupAds() {
        // Настройка Interstitial рекламы
        interstitialLoader = new InterstitialAdLoader(this);
        interstitialLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                JohhaText.this.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(AdRequestError error) {
            }
        });
        loadInterstitialAd();

        // Only an ad already held at this point gets the dismiss handler. An ad that arrives later
        // through onAdLoaded gets one only when setupAds runs again, as it does in onResume.
        if (interstitialAd != null) {
            interstitialAd.setAdEventListener(new InterstitialAdEventListener() {
                @Override
                public void onAdShown() {}
                @Override
                public void onAdFailedToShow(AdError adError) {}
                @Override
                public void onAdDismissed() {
                    // Drop the shown ad before moving, so the next 25th press finds no ad and
                    // cannot show this one again. A fresh one is requested afterwards.
                    if (interstitialAd != null) {
                        interstitialAd.setAdEventListener(null);
                        interstitialAd = null;
                    }
                    // После рекламы переключаем шутку в выбранном направлении
                    if (direction == 1) {
                        showNextJoke();
                    } else {
                        showPreviousJoke();
                    }
                    loadInterstitialAd();
                }
                @Override
                public void onAdClicked() {}
                @Override
                public void onAdImpression(ImpressionData impressionData) {}
            });
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void showNextJoke() {
        // Wraps around: with 10 jokes, index 9 goes to 10 and resets to 0. punchlines is read with
        // the same index, so it must be at least as long as jokes.
        clickCount2++;
        if (clickCount2 > jokes.length - 1) {
            clickCount2 = 0;
            jokeTextView.setText(jokes[clickCount2]);
            punchlineView.setText(punchlines[clickCount2]);
        } else {
            jokeTextView.setText(jokes[clickCount2]);
            punchlineView.setText(punchlines[clickCount2]);
        }
    }

    public void showPreviousJoke() {
        // Wraps the other way: index 0 goes to -1 and becomes jokes.length - 1.
        clickCount2--;
        if (clickCount2 < 0) {
            clickCount2 = jokes.length - 1;
            jokeTextView.setText(jokes[clickCount2]);
            punchlineView.setText(punchlines[clickCount2]);
        } else {
            jokeTextView.setText(jokes[clickCount2]);
            punchlineView.setText(punchlines[clickCount2]);
        }
    }

    public void copyJoke() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", jokes[clickCount2] + "\n" + punchlines[clickCount2]);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast toast = Toast.makeText(this, "تم نسخ القصة", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, Johha is started explicitly. Toolbar Up also ends up
        // here through onSupportNavigateUp.
        startActivity(new Intent(this, Johha.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_johhas_text);

        // Инициализация баннерной рекламы YandexAds из layout
        bannerAdView = findViewById(R.id.bannerAdView);
        bannerAdView.setAdUnitId("R-M-2546463-1");
        final int adWidth = getScreenWidthDp();  // get full screen width
        final BannerAdSize adSize = BannerAdSize.stickySize(this, adWidth);
        bannerAdView.setAdSize(adSize);
        final AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
        setupAds();
        // Force RTL layout
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        nextButton = findViewById(R.id.next);
        previousButton = findViewById(R.id.previous);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On every 25th press (25, 50, ...) with an ad loaded, the ad replaces this move,
                // and the joke changes only in onAdDismissed. With no ad loaded the move happens
                // at once, and the next chance comes 25 presses later.
                direction = 1;
                clickCount++;

                // Показываем Interstitial рекламу каждый 25-й клик, если она загружена
                if (clickCount % 25 == 0 && interstitialAd != null) {
                    interstitialAd.show(JohhaText.this);
                } else {
                    showNextJoke();
                }
            }

        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                direction = 0;
                clickCount++;

                // Показываем Interstitial рекламу каждый 25-й клик, если она загружена
                if (clickCount % 25 == 0 && interstitialAd != null) {
                    interstitialAd.show(JohhaText.this);
                } else {
                    showPreviousJoke();
                }
            }

        });
        jokeTextView = findViewById(R.id.jokes);
        punchlineView = findViewById(R.id.punchline);
        // Starts from the saved position, so reopening the screen resumes at the last joke shown
        // rather than the first.
        jokeTextView.setText(jokes[clickCount2]);
        punchlineView.setText(punchlines[clickCount2]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Detach this activity's listeners from the loader and the ad before releasing both
        // references.
        if (interstitialLoader != null) {
            interstitialLoader.setAdLoadListener(null);
            interstitialLoader = null;
        }
        releaseInterstitialAd();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.share) {
            shareJoke();
        } else if (id == R.id.ranj) {
            shareApp();

        } else if (id == R.id.copy) {
            copyJoke();


        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // This also runs right after the setupAds call in onCreate, so each resume builds a new
        // loader and requests another interstitial.
        setupAds();
        super.onResume();
    }

}

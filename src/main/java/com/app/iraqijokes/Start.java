/*
 * Builds the Arabic right-to-left home screen: a grid of eight category labels, a banner ad, two
 * mutually exclusive checkboxes saved in preferences, and an options menu for sharing, an about
 * dialog and a screen reached now and then through an interstitial ad. On create and on every
 * resume, loadCounts refills two static lists with per-category item totals and the key counts of
 * per-category preference files, and the grid adapter is set again so it shows them. setupAds
 * keeps one interstitial loader and at most one loaded ad. The menu shows that ad on every fifth
 * tap, and dismissing it opens ScreenShot and requests the next ad.
 */
package com.app.iraqijokes;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.util.ArrayList;
import java.util.Locale;

public class Start extends AppCompatActivity {


	/**
	 * Static copies of the stored 0/1 checkbox settings, read again from preferences after each
	 * change.
	 */
	static int startOnLaunch, randomOrder;
	CheckBox startCheckBox, randomOrderCheckBox;
	/**
	 * Per-category totals and saved counts, filled by loadCounts; userDataCount and
	 * userDataEntries both hold the key count of the same user data file.
	 */
	static int jokesTotal, darmyTotal, shaerTotal, amthalTotal, messejateTotal,
			puzzelsTotal, userDataCount;
	static int jokesSaved, darmySaved, shaerSaved, amthalSaved, messejateSaved,
			puzzelsSaved, userDataEntries;
	SharedPreferences settings;
	/**
	 * Counts taps on the scores menu item for the life of this activity instance, starting at
	 * zero, and decides when the interstitial is shown.
	 */
	int tapCount;
	static int resumeFlag = 1;
	/**
	 * Static lists rebuilt by loadCounts, each holding eight entries in the same order as the
	 * eight grid labels built in onCreate.
	 */
	static ArrayList<Integer> categoryCounts = new ArrayList<Integer>();
	static ArrayList<Integer> savedCounts = new ArrayList<Integer>();
	GridView gridView;
	MenuAdapter adapter;
	private BannerAdView bannerAd;
	private InterstitialAd interstitialAd = null;
	private InterstitialAdLoader interstitialLoader = null;
	/**
	 * Kept so setupAds can attach the same listener to an ad that finishes loading later.
	 */
	private InterstitialAdEventListener adEventListener = null;

	/**
	 * Requests one interstitial; once onDestroy has dropped the loader this does nothing, so a
	 * late dismissal starts no load.
	 */
	private void loadInterstitialAd() {
		if (interstitialLoader != null) {
			AdRequestConfiguration configuration =
				new AdRequestConfiguration.Builder("R-M-2546463-2").build();
			interstitialLoader.loadAd(configuration);
		}
	}

	/**
	 * Detaches the listener before dropping the reference so the ad no longer calls back into this
	 * activity.
	 */
	private void releaseInterstitial() {
		if (interstitialAd != null) {
			interstitialAd.setAdEventListener(null);
			interstitialAd = null;
		}
	}

	/**
	 * Converts the display width from pixels to density-independent pixels for the sticky banner,
	 * truncating; for example 1080 px at density 2.75 gives 392 dp.
	 */
	private int getScreenWidthDp() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		return (int) (metrics.widthPixels / metrics.density);
	}

	private void showAboutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("الاضافات:\n\n- اصلاحات برمجية.\n\nنسخة التطبيق : 10.3");
		builder.setPositiveButton("موافق", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Offers the app's store link as plain text through the system chooser, with the app name as
	 * subject.
	 */
	private void shareApp() {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody;
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
				getString(R.string.app_name));
		shareBody = "\n" + "جرب تطبيق نكت عراقية " + "\n\n"
				+ "https://play.google.com/store/apps/details?id=com.app.iraqijokes \n\n";
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "مشاركة التطبيق بواسطة"));
	}

	private void setupAds() {
		// One loader serves every resume, and setting its listener again replaces the old one.
		if (interstitialLoader == null) {
			interstitialLoader = new InterstitialAdLoader(this);
		}
		interstitialLoader.setAdLoadListener(new InterstitialAdLoadListener() {
			@Override
			public void onAdLoaded(InterstitialAd ad) {
				interstitialAd = ad;
				ad.setAdEventListener(adEventListener);
			}

			@Override
			public void onAdFailedToLoad(AdRequestError adRequestError) {
			}
		});
		// An ad already held waits for its fifth tap, so no other is requested.
		if (interstitialAd == null) {
			loadInterstitialAd();
		}

		// The listener is kept, so an ad that loads later gets it in onAdLoaded, and an ad already
		// held gets it here.
		adEventListener = new InterstitialAdEventListener() {
			@Override
			public void onAdShown() {
			}

			@Override
			public void onAdFailedToShow(AdError adError) {
			}

			@Override
			public void onAdDismissed() {
				// Clears the shown ad before opening ScreenShot, so a later fifth tap only shows
				// an ad that has loaded since.
				if (interstitialAd != null) {
					interstitialAd.setAdEventListener(null);
					interstitialAd = null;
				}
				Intent intent = new Intent(Start.this, ScreenShot.class);
				startActivity(intent);
				// Requests the next ad, which onAdLoaded stores for a later fifth tap.
				loadInterstitialAd();
			}

			@Override
			public void onAdClicked() {
			}

			@Override
			public void onAdImpression(ImpressionData impressionData) {
			}
		};
		if (interstitialAd != null) {
			interstitialAd.setAdEventListener(adEventListener);
		}
	}

	/**
	 * Rebuilds both static lists from scratch; clearing first stops repeated calls from onCreate
	 * and onResume from appending a second set of eight.
	 */
	public void loadCounts() {
		if (!categoryCounts.isEmpty()) {
			categoryCounts.clear();
			savedCounts.clear();
		}
		SharedPreferences userData = getSharedPreferences("PREFS_USERDATAL", Context.MODE_PRIVATE);
		SharedPreferences jokesData = getSharedPreferences("PREFS_IRAQIJOKES", Context.MODE_PRIVATE);
		SharedPreferences darmyData = getSharedPreferences("PREFS_IRAQIDARMY", Context.MODE_PRIVATE);
		SharedPreferences shaerData = getSharedPreferences("PREFS_IRAQISHAER", Context.MODE_PRIVATE);
		SharedPreferences amthalData = getSharedPreferences("PREFS_IRAQIAMTHAL", Context.MODE_PRIVATE);
		SharedPreferences messejateData = getSharedPreferences("PREFS_IRAQIMESSEJATE", Context.MODE_PRIVATE);
		SharedPreferences puzzelsData = getSharedPreferences("PREFS_IRAQIPUZZELS", Context.MODE_PRIVATE);

		// Totals for the six content categories come from the length of each class's allItems
		// array; saved counts come from how many keys each category's preference file holds.
		jokesTotal = Joke.allItems.length;
		darmyTotal = Darmy.allItems.length;
		shaerTotal = Shaer.allItems.length;
		amthalTotal = Amthal.allItems.length;
		messejateTotal = Messejate.allItems.length;
		puzzelsTotal = Puzzels.allItems.length;
		userDataCount = userData.getAll().size();

		jokesSaved = jokesData.getAll().size();
		darmySaved = darmyData.getAll().size();
		shaerSaved = shaerData.getAll().size();
		amthalSaved = amthalData.getAll().size();
		messejateSaved = messejateData.getAll().size();
		puzzelsSaved = puzzelsData.getAll().size();
		userDataEntries = userData.getAll().size();

		categoryCounts.add(jokesTotal);
		categoryCounts.add(darmyTotal);
		categoryCounts.add(shaerTotal);
		categoryCounts.add(amthalTotal);
		categoryCounts.add(messejateTotal);
		categoryCounts.add(puzzelsTotal);
		// The seventh slot is the fixed value 70 in both lists and the eighth is the user data
		// file's key count, so position i of each list lines up with label i of the grid.
		categoryCounts.add(70);
		categoryCounts.add(userDataCount);

		savedCounts.add(jokesSaved);
		savedCounts.add(darmySaved);
		savedCounts.add(shaerSaved);
		savedCounts.add(amthalSaved);
		savedCounts.add(messejateSaved);
		savedCounts.add(puzzelsSaved);
		savedCounts.add(70);
		savedCounts.add(userDataEntries);


	}

	/**
	 * Sends the user to the home screen in a new task, then lets the default back handling finish
	 * this activity.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_HOME);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Configuration configuration = new Configuration();
		final Locale locale = new Locale("ar");
		// Sets the process default locale to Arabic; the right-to-left layout is forced separately
		// below.
		Locale.setDefault(locale);
		configuration.locale = locale;

		setContentView(R.layout.activity_start);
		// Starts the ad SDK with an empty completion callback; the banner and interstitial
		// requests below are made without waiting for it.
		MobileAds.initialize(this, () -> {
		});
		getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

		bannerAd = findViewById(R.id.bannerView);
		bannerAd.setAdUnitId("R-M-2546463-1");
		bannerAd.setAdSize(BannerAdSize.stickySize(this, getScreenWidthDp()));
		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAd.loadAd(adRequest);

		setupAds();

		loadCounts();

		startCheckBox = findViewById(R.id.checkBox1);
		randomOrderCheckBox = findViewById(R.id.checkBox2);
		settings = getSharedPreferences("IRAQIJOKES_R", Context.MODE_PRIVATE);

		// Both settings default to 0 when never saved, which leaves the boxes unchecked.
		startOnLaunch = settings.getInt("IRAQIJOKES_START", 0);
		randomOrder = settings.getInt("IRAQIJOKES_RANDOMORDER", 0);

		// Checked states are restored before the listeners are attached, so restoring them writes
		// nothing back.
		if (startOnLaunch == 1) {
			startCheckBox.setChecked(true);
		} else {
			startCheckBox.setChecked(false);
		}

		if (randomOrder == 1) {
			randomOrderCheckBox.setChecked(true);
		} else {
			randomOrderCheckBox.setChecked(false);
		}

		// The two boxes exclude each other: checking this one saves 1 and unchecks the other box,
		// whose listener then saves 0 for its own key. The static copy is read again after apply,
		// which updates the in-memory preferences at once.
		startCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (buttonView.isChecked()) {
					SharedPreferences.Editor editor = settings.edit();
					editor.putInt("IRAQIJOKES_START", 1);
					editor.apply();
					randomOrderCheckBox.setChecked(false);

				} else {
					SharedPreferences.Editor editor = settings.edit();
					editor.putInt("IRAQIJOKES_START", 0);
					editor.apply();
				}
				startOnLaunch = settings.getInt("IRAQIJOKES_START", 0);
			}
		});

		randomOrderCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (buttonView.isChecked()) {
							SharedPreferences.Editor editor = settings.edit();
							editor.putInt("IRAQIJOKES_RANDOMORDER", 1);
							editor.apply();
							startCheckBox.setChecked(false);

						} else {
							SharedPreferences.Editor editor = settings.edit();
							editor.putInt("IRAQIJOKES_RANDOMORDER", 0);
							editor.apply();
						}
						randomOrder = settings
								.getInt("IRAQIJOKES_RANDOMORDER", 0);
					}
				});


		// Eight labels whose order must match the eight entries loadCounts puts in categoryCounts
		// and savedCounts.
		ArrayList<String> conList = new ArrayList<String>();

		conList.add("نكت مضحكة");
		conList.add("دارميات");
		conList.add("ابوذيات");
		conList.add("امثال شعبية");
		conList.add("رسائل و مسجات");
		conList.add("الغاز و حزورات");
		conList.add("قصص مضحكة");
		conList.add("المحفظة");

		gridView = findViewById(R.id.ArrayGridView);
		adapter = new MenuAdapter(this, conList);
		gridView.setAdapter(adapter);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.start, menu);
		return true;
	}

	/**
	 * Removes the load listener and the ad's event listener so neither can reach this activity
	 * after it is destroyed.
	 */
	@Override
	public void onDestroy() {
		if (interstitialLoader != null) {
			interstitialLoader.setAdLoadListener(null);
			interstitialLoader = null;
		}
		releaseInterstitial();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Scores taps open ScreenShot directly except on a fifth tap with an ad loaded: taps 1 to
		// 4 open it, tap 5 shows the ad and ScreenShot opens when it is dismissed; with no ad
		// loaded at tap 5 the screen opens directly and the next chance is tap 10.
		final int itemId = item.getItemId();
		if (itemId == R.id.menuShare) {
			shareApp();
		} else if (itemId == R.id.menuAbout) {
			showAboutDialog();
		} else if (itemId == R.id.menuScores) {
			tapCount++;
			if (tapCount % 5 == 0 && interstitialAd != null) {
				interstitialAd.show(this);
			} else {
				startActivity(new Intent(this, ScreenShot.class));
			}
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Also runs right after onCreate, so setupAds and loadCounts run twice on first start. Each
	 * resume reads the counts again, so entries saved in the user area are counted on return, and
	 * setting the adapter again makes the grid rebind.
	 */
	protected void onResume() {
		super.onResume();
		resumeFlag = 1;
		setupAds();
		loadCounts();
		adapter.notifyDataSetChanged();
		gridView.invalidateViews();
		gridView.setAdapter(adapter);
	}

}

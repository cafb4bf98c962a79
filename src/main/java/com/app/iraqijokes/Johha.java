/*
 * Shows a grid of story titles on a right-to-left screen with a sticky banner ad across its width.
 * onCreate sets everything up in one pass: the layout, the up arrow, an ad request sized from
 * screenWidthDp, and a GridView backed by a TextListAdapter over titles. The up arrow and the back
 * key both go through onBackPressed, which starts the Start screen instead of finishing this one.
 */
package com.app.iraqijokes;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

/**
 * Displays the collection of Joha story titles in a grid.
 */
public class Johha extends AppCompatActivity {

    /**
     * Set once in onCreate from the layout and used only there to configure and load the banner.
     */
    private BannerAdView adBanner;
    /**
     * Grid cells follow array order, so the index comment after each entry is its position in the
     * adapter. Titles are not unique: entries 2 and 24 match, as do 10 and 50, and each still gets
     * its own cell. Adding or reordering entries shifts every later position.
     */
    String[] titles =
            {

                    "جحا والجنازة", //0
                    "جحا والبط", //1
                    "جحا وحماره الضائع", //2
                    "جحا والخادم", //3
                    "جحا والشوكة", //4
                    "جحا والعمر", //5
                    "جحا والطبخ", //6
                    "جحا والضيف", //7
                    "جحا والطالع", //8
                    "جحا والسكن بالايجار", //9
                    "جحا وزوجته", //10
                    "جحا وجارته", //11
                    "ايهما اكبر السطان ام الفلاح؟",//12
                    "كم ذراعا مساحة الدنيا", //13
                    "جحا والبلاغة", //14
                    "شراء حمار", //15
                    "جحا وابنه والحمار", //16
                    "جحا والحمير", //17


                    "المزاح مع جحا", //18
                    "هاتها تسعة ولا تزعل", //19
                    "جحا ونواة البلح", //20
                    "جحا والثور", //21
                    "جحا والحمار المخللاتي", //22
                    "جحا والمذهب", //23


                    "جحا وحماره الضائع", //24
                    "جحا واللص", //25
                    "لقب تيمورلنك", //26
                    "اللغط والغلط", //27
                    "سباق مع الصوت", //28
                    "جحا وتعليم الحمار", //29
                    "جحا والقاضي", //30
                    "جحا وتاجر الالمنيوم", //31
                    "جحا والخروف", //32
                    "جحا والحسناء", //33
                    "جحا في محطة القطار", //34
                    "جحا والطنجرة", //35

                    "جحا والزواج", //36
                    "جحا والوالي", //37
                    "جحا القاضي", //38
                    "جحا العملاق", //39
                    "جحا والرجل الغارق", //40
                    "جحا وحزنه على حماره", //41
                    "جحا والقراءة", //42
                    "جحا والسؤال", //43
                    "القمر الجديد", //44
                    "جحا والفقير", //45
                    "جحا والحذاء", //46
                    "جحا والغربة", //47
                    "جحا وبائع الحلوى", //48
                    "فطنة جحا", //49
                    "جحا وزوجته", //50
                    "جحا والاوزة", //51
                    "القردان والموز", //52
                    "العجوز ذو الذقن الطويل", //53
                    "حبلٌ بطول الرّمح", //54
                    "القاضي المتسامح", //55
                    "قرية مزعجة", //56
                    "طلبات الأطفال لا تنتهي", //57
                    "فطنة أشعب", //58
                    "فنون البخل", //59
                    "الارملةالامريكية", //60
                    "مندوب شركة التجميل", //61
                    "صاحب الشركة", //62

                    "مشاجرة في المنزل", //63
                    "الزوج والزوجة", //64
                    "الفتاة والطبيب", //65
                    "مشروع فاشل", //66
                    "البخيل ومصيدةالفئران", //67
                    "شعيب وتطفله", //68

                    "البخيل والطبيب"  //69

            };




    /**
     * Converts the display width from pixels to density-independent units, which the sticky banner
     * size expects. For example, 1080 pixels at density 2.625 gives 411.43, and the int cast
     * truncates it to 411.
     */
    private int screenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        return (int) (widthPixels / density);
    }


    /**
     * Sends the action bar's up arrow down the same path as the back key and returns true to mark
     * the event handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;

    }


    /**
     * super is not called, so this activity is not finished, and each press launches a new Start
     * activity on top of it.
     */
    @Override
    public void onBackPressed() {

        Intent intent;
        intent = new Intent(Johha.this, Start.class);
        startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joha);
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        //** support to Arabic RTL **
        decorView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // getSupportActionBar returns null when the theme has no action bar, so the up arrow is
        // enabled only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Setting up the banner ad
        adBanner = findViewById(R.id.adView);
        // Set before loadAd so the request below is made for this ad unit.
        adBanner.setAdUnitId("R-M-2546463-1");
        //setting the size,  Choose the size for the entire Activity:
        adBanner.setAdSize(BannerAdSize.stickySize(this, screenWidthDp()));
        // Creating an ad targeting request
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading ad
        adBanner.loadAd(adRequest);

        GridView gridView = findViewById(R.id.grid);
        final TextListAdapter adapter = new TextListAdapter(Johha.this, titles);
        gridView.setAdapter(adapter);

    }

    /**
     * These three overrides only delegate to super and add no behaviour of their own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}

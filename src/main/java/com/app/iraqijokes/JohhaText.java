package com.app.iraqijokes;

import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.yandex.mobile.ads.banner.BannerAdView;

public class JohhaText extends AppCompatActivity {
    /**
     * Static, so the value is shared by every instance of this activity and outlives a single
     * instance, but not the process. It starts at 0.
     */
    static int currentJoke;
    Button nextButton;
    Button previousButton;
    TextView jokeTextView;
    TextView punchlineView;
    int direction;
    private BannerAdView bannerAdView;
    /**
     * Per-instance position, reset to 0 for each new activity. Valid range is 0 to 69 for the 70
     * titles in jokes. Titles repeat (indices 2 and 24, and 10 and 50), so look entries up by
     * index, not by title.
     */
    int index = 0;

    // Joke titles
    String[] jokes = {
            "جحا والجنازة",
            "جحا والبط",
            "جحا وحماره الضائع",
            "جحا والخادم",
            "جحا والشوكة",
            "جحا والعمر",
            "جحا والطبخ",
            "جحا والضيف",
            "جحا والطالع",
            "جحا والسكن بالايجار",
            "جحا وزوجته",
            "جحا وجارته",
            "ايهما اكبر السطان ام الفلاح؟",
            "كم ذراعا مساحة الدنيا",
            "جحا والبلاغة",
            "شراء حمار",
            "جحا وابنه والحمار",
            "جحا والحمير",
            "المزاح مع جحا",
            "هاتها تسعة ولا تزعل",
            "جحا ونواة البلح",
            "جحا والثور",
            "جحا والحمار المخللاتي",
            "جحا والمذهب",
            "جحا وحماره الضائع",
            "جحا واللص",
            "لقب تيمورلنك",
            "اللغط والغلط",
            "سباق مع الصوت",
            "جحا وتعليم الحمار",
            "جحا والقاضي",
            "جحا وتاجر الالمنيوم",
            "جحا والخروف",
            "جحا والحسناء",
            "جحا في محطة القطار",
            "جحا والطنجرة",
            "جحا والزواج",
            "جحا والوالي",
            "جحا القاضي",
            "جحا العملاق",
            "جحا والرجل الغارق",
            "جحا وحزنه على حماره",
            "جحا والقراءة",
            "جحا والسؤال",
            "القمر الجديد",
            "جحا والفقير",
            "جحا والحذاء",
            "جحا والغربة",
            "جحا وبائع الحلوى",
            "فطنة جحا",
            "جحا وزوجته",
            "جحا والاوزة",
            "القردان والموز",
            "العجوز ذو الذقن الطويل",
            "حبلٌ بطول الرّمح",
            "القاضي المتسامح",
            "قرية مزعجة",
            "طلبات الأطفال لا تنتهي",
            "فطنة أشعب",
            "فنون البخل",
            "الارملةالامريكية",
            "مندوب شركة التجميل",
            "صاحب الشركة",
            "مشاجرة في المنزل",
            "الزوج والزوجة",
            "الفتاة والطبيب",
            "مشروع فاشل",
            "البخيل ومصيدةالفئران",
            "شعيب وتطفله",
            "البخيل والطبيب"
    };
}

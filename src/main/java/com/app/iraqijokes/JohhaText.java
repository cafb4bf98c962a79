/*
 * Shows one joke at a time: a title and its story, taken from two parallel arrays at the static
 * storyIndex and stepped forward or back with wrap-around by the two buttons. Presses of both
 * buttons share one counter. On every 25th press, if an interstitial is held, the ad is shown
 * instead of stepping. Its dismiss callback then does the step in the saved direction and requests
 * the next ad. setupAds runs from both onCreate and onResume and reuses one loader. onDestroy
 * detaches the loader and the ad, and the menu shares or copies the current pair or shares the
 * app.
 */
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

/**
 * The title and story arrays each hold 70 entries in matching order, so index i in one always
 * pairs with index i in the other.
 */
public class JohhaText extends AppCompatActivity {
    static int currentJoke;
    Button nextButton;
    Button previousButton;
    TextView jokeTextView;
    TextView punchlineView;
    /**
     * Holds 1 for the next button and 0 for the previous button. Each press writes it before the
     * 25th-press check, so onAdDismissed can do the step that the ad took the place of.
     */
    int direction;
    /**
     * Loaded once in onCreate with a width that matches the screen, and not touched again.
     */
    private BannerAdView bannerAdView;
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

    // The story of each title, at the title's index
    String[] punchlines = {
            "سأل رجل جحا: أين أمشي في الجنازة، أمامها أم خلفها؟ فقال جحا: لا تكن داخل النعش، وامشِ حيث شئت.",
            "صاد جحا بطة وطبخها، فجاءه جار يطلب من مرقها، فصبّ له ماءً ساخناً وقال: هذا مرق مرق البطة.",
            "أضاع جحا حماره فصار يحمد الله، فسألوه عن ذلك فقال: أحمده أني لم أكن راكباً عليه، وإلا لضعت معه.",
            "أرسل جحا خادمه ليشتري عنباً فعاد بعد الظهر، فلما مرض جحا وأرسله إلى الطبيب عاد بالطبيب والحانوتي معاً وقال: وفّرت عليك مشواراً ثانياً.",
            "دخلت شوكة في رجل جحا فقال: الحمد لله أني لم أكن ألبس حذائي الجديد، وإلا لثُقب.",
            "سألوا جحا عن عمره فقال: أربعون، وبعد عشر سنين سألوه فقال: أربعون، فلما عجبوا قال: الرجل لا يرجع في كلامه.",
            "وضع جحا في القدر ملحاً كثيراً، فصار يصب الماء حتى يقل الملح، فطبخ قدراً يكفي الحي كله.",
            "أطال ضيف الجلوس عند جحا، فقال جحا: الضيف مثل المطر، قليله خير وكثيره يهدم البيوت.",
            "طلب رجل من جحا أن يقرأ طالعه، فقال: سترى أياماً صعبة حتى الأربعين، قال: ثم ماذا؟ قال: ثم تتعوّد عليها.",
            "شكا ساكن عند جحا أن سقف البيت يطقطق، فقال جحا: لا تخف، إنه يسبّح الله. قال الرجل: أخشى أن يأخذه الخشوع فيسجد علينا.",
            "قالت زوجة جحا: شاب شعرك يا رجل، فقال: هذا من همّ الزواج لا من السنين.",
            "طلبت جارة جحا أن تستعير حبله، فقال: نشرت عليه الطحين، قالت: وهل يُنشر الطحين على الحبل؟ قال: نعم، إذا كنتُ لا أريد أن أعيره.",
            "سأل السلطان جحا: أيهما أكبر، السلطان أم الفلاح؟ فقال جحا: الفلاح، فلولا قمحه لما وجد السلطان خبزاً يأكله.",
            "سُئل جحا: كم ذراعاً مساحة الدنيا؟ فمرّت جنازة فقال: اسألوا صاحبها، فقد قاسها كلها ولم يأخذ منها إلا ذراعين.",
            "صعد جحا المنبر فسأل الناس: أتعرفون ما سأقول لكم؟ قالوا: لا، قال: فما فائدة كلامي لمن لا يعرف؟ ونزل.",
            "اشترى جحا حماراً وقاده بحبل، فأخذه لص وربط نفسه مكانه وقال: أنا إنسان عاقبني الله فصرت حماراً، فأطلقه جحا، ثم رأى حماره يُباع في السوق فهمس في أذنه: عدت إلى ذنبك من جديد؟",
            "ركب جحا الحمار ومشى ابنه فلامه الناس، فركب الابن فلاموه، فركبا معاً فلاموهما، فقال جحا لابنه: رضا الناس غاية لا تُدرك.",
            "كان مع جحا عشرة حمير، فلما ركب أحدها عدّها فوجدها تسعة، ولما نزل وجدها عشرة، فقال: أمشي وأربح حماراً خير من أن أركب وأخسره.",
            "مازح رجل جحا فقال: رأيتك في المنام تركب حماراً أعرج، فقال جحا: وأنا رأيتك تمشي خلفه وتحمل لجامه.",
            "حلم جحا أن رجلاً يعطيه تسعة دراهم فأصرّ على عشرة، فاستيقظ فلم يجد شيئاً، فأغمض عينيه ومد يده وقال: هاتها تسعة ولا تزعل.",
            "كان جحا يأكل التمر ويبلع النوى، فسألوه عن ذلك فقال: البائع وزنه عليّ مع النوى، فلن أرمي شيئاً دفعت ثمنه.",
            "رأى جحا ثوراً يجري نحوه فتسلّق شجرة، ولما سأله الناس قال: لم أخف، أردت أن أرى إلى أين يذهب.",
            "كان حمار جحا يقف عند كل بيت لأن صاحبه الأول بائع مخلل، فباعه جحا وقال: حمار يعرف الزبائن أكثر مني لا يصلح لي.",
            "سأل رجل جحا: على أي مذهب أنت؟ فقال: على مذهب الجائع، أميل حيث توجد المائدة.",
            "نادى جحا في السوق: من وجد حماري فهو له مع سرجه، فعجب الناس فقال: فرحة الوجدان أعظم من فرحة الملك.",
            "دخل لص بيت جحا ليلاً فاختبأ جحا في الصندوق، فلما فتحه اللص قال جحا: اختبأت خجلاً لأنك لن تجد في بيتي ما تسرقه.",
            "سأل تيمورلنك جحا: كان لكل خليفة لقب، فما لقبي لو كنت منهم؟ فقال جحا: أعوذ بالله.",
            "سمع جحا الناس يتجادلون بصوت عالٍ فقال: من كثر لغطه كثر غلطه، فسكتوا جميعاً.",
            "صاح جحا ثم ركض، فلما وصل إلى البيت قال: سبقت صوتي، فها هو حماري لم يسمعني بعد.",
            "وعد جحا السلطان أن يعلّم حماره القراءة في عشر سنين، فلامه الناس فقال: خلال عشر سنين إما أن يموت السلطان أو الحمار أو أنا.",
            "طالب طباخ رجلاً بثمن رائحة طعامه، فحكم جحا أن يرنّ الرجل دراهمه قرب أذن الطباخ وقال: صوت الدراهم ثمن رائحة الطعام.",
            "أقسم تاجر الألمنيوم أن قدوره لا تنكسر، فرمى جحا واحدة على الأرض فانبعجت، فقال التاجر: قلت لا تنكسر ولم أقل لا تنبعج.",
            "أقنع أصحاب جحا أن القيامة غداً ليأكلوا خروفه، فشواه لهم، فلما ذهبوا للسباحة أحرق ثيابهم وقال: وما حاجتكم إلى الثياب والقيامة غداً؟",
            "مرّت حسناء بجحا فقال: ما أجملك! فقالت: ليتني أقول فيك مثل ذلك، فقال: قوليها كاذبة كما قلتها أنا.",
            "ودّع أصحاب جحا صاحبهم في محطة القطار فركبوا معه، وبقي جحا على الرصيف يضحك وقال: أنا المسافر وهم جاؤوا لوداعي.",
            "استعار جحا طنجرة جاره وأعادها ومعها طنجرة صغيرة وقال: لقد ولدت، ثم استعارها ولم يُعدها وقال: ماتت، فصدّق أنها تموت كما صدّقت أنها تلد.",
            "سأل شاب جحا: أتزوج أم لا؟ فقال: إن تزوجت ندمت وإن لم تتزوج ندمت، فاختر الندم الذي يطبخ لك.",
            "أهدى جحا الوالي سلة تين فرماه الوالي بها حبة حبة، فكان جحا يحمد الله ويقول: الحمد لله أني لم أحضر له بطيخاً.",
            "جاءه خصمان فقال للأول: معك حق، وقال للثاني: ومعك حق، فقالت زوجته: لا يكون الاثنان محقين، فقال: وأنتِ أيضاً معك حق.",
            "قال جحا إنه كان في صغره عملاقاً يرفع الصخور، فلما عجز عن حجر صغير قال: ألم أقل لكم إني كنت عملاقاً في صغري؟",
            "كان الناس يصيحون برجل يغرق: أعطنا يدك! فلم يمدها، فقال جحا: خذ يدي، فأمسكها ونجا، وقال جحا: هذا رجل يأخذ ولا يعطي.",
            "مات حمار جحا فحزن عليه أكثر من غيره، وقال: كل مصيبة وجدت من يعدني بخير منها إلا هذه.",
            "جاء رجل إلى جحا برسالة ليقرأها، فقال: لا أعرف القراءة، قال: تلبس عمامة العلماء ولا تقرأ؟ فوضع جحا العمامة على رأس الرجل وقال: اقرأها أنت إذن.",
            "سألوا جحا: أيهما أنفع، الشمس أم القمر؟ فقال: القمر، لأنه يضيء في الليل حين نحتاجه، أما الشمس ففي النهار والدنيا منيرة.",
            "سُئل جحا: أين يذهب القمر القديم حين يأتي الجديد؟ فقال: يكسّرونه ويصنعون منه النجوم.",
            "طرق فقير باب جحا فنزل إليه من الطابق العلوي، فطلب صدقة، فقال جحا: اصعد معي، فلما صعدا قال: الله يرزقك.",
            "سُرق حذاء جحا فقال: إن لم يُعد إليّ فعلت ما فعل أبي، فأعادوه خوفاً وسألوه: ماذا فعل أبوك؟ قال: مشى إلى بيته حافياً.",
            "سافر جحا بعيداً ثم عاد وقال: علمتني الغربة أن حماري أعقل مني، فهو لم يترك بيته قط.",
            "ذاق جحا قطعة من حلوى البائع ثم ثانية وثالثة، فلما غضب البائع قال: ما زلت أتذوق ولم أقرر الشراء بعد.",
            "تراهن جحا أن يبيت ليلة في البرد بلا نار، فادّعى صاحبه أنه تدفأ بشمعة بعيدة، فدعاه جحا إلى طعام علّق قدره فوق شمعة بعيدة وقال: إن كانت الشمعة تدفئ من بعيد فستطبخ من بعيد.",
            "سألت زوجة جحا: لماذا تنام والعصا في يدك؟ قال: حتى إذا رأيت اللصوص في المنام ضربتهم.",
            "أهدى جحا الأمير أوزة مشوية ناقصة رجلاً، وقال: أوز بلادنا برجل واحدة، فلما صفّق الأمير فمشى الأوز على رجلين، قال جحا: لو صفقت للمشوية لمشت كذلك.",
            "وجد قردان موزة فتخاصما عليها، فقسمها ثعلب بينهما وظل يأكل من الأكبر ليعدل حتى لم يبق شيء.",
            "سُئل عجوز ذو ذقن طويل: أتضع لحيتك فوق الغطاء أم تحته حين تنام؟ فبات ليلته يجرب الحالين ولم ينم.",
            "سأل رجل جحا: كم طول الحبل؟ قال: بطول الرمح، قال: وكم طول الرمح؟ قال: بطول الحبل.",
            "حكم القاضي المتسامح بدرهم واحد على رجل صفع آخر، فصفع المظلوم القاضي وقال: خذ الدرهم أنت حين يأتي به.",
            "شكا رجل أن قريته مزعجة لا ينام فيها من نباح الكلاب، فقال جحا: نم في النهار حين تنام الكلاب.",
            "طلب طفل لعبة فلما نالها طلب أخرى، فقال أبوه: لو أعطيتك الدنيا لطلبت غيرها، قال الطفل: إذن أعطني الدنيا أولاً.",
            "رأى أشعب قوماً يأكلون فقال لهم: في بيت فلان وليمة، فلما ذهبوا صدّق كذبته وتبعهم وقال: لعلها حق.",
            "أرسل بخيل ابنه ليشتري لحماً فعاد بعظم، فقال الابن: العظم يبقى لنا أياماً، أما اللحم فيؤكل في يوم.",
            "سُئلت أرملة أمريكية: لماذا وضعت رماد زوجك في الساعة الرملية؟ فقالت: لم يعمل في حياته، فليعمل الآن.",
            "قال مندوب شركة التجميل: عندي كريم يصغّر العمر عشر سنين، فقالت السيدة: أعطني ثلاث علب.",
            "قال صاحب الشركة: من يظن أنه أحمق فليقف، فوقف موظف واحد وقال: لست أحمق، لكني لم أحب أن أراك واقفاً وحدك.",
            "تشاجر زوجان فقالت الزوجة: سأعود إلى بيت أهلي، وقال الزوج: وأنا إلى بيت أهلي، فقال الأولاد: ونحن إلى أين نذهب؟",
            "قالت الزوجة: نسيت عيد زواجنا، فقال الزوج: بل أتذكره، إنه اليوم الذي بدأت فيه أنسى كل شيء.",
            "قال الطبيب للفتاة: امشي ساعة كل يوم، فقالت: وهل يصلح المشي في السوق؟",
            "فتح رجل مطعماً لا يبيع إلا الخبز اليابس وسمّاه مطعم الصبر، وبعد أسبوع أغلقه وقال: يبدو أن الناس فقدوا صبرهم.",
            "وضع بخيل في المصيدة صورة قطعة جبن، فلما أصبح وجد فيها صورة فأر.",
            "كان شعيب يدخل الولائم بلا دعوة ويقول: أدخل قبل أن يُغلق الباب، فالدعوة تأتي متأخرة دائماً.",
            "قال الطبيب للبخيل: علاجك أن تأكل جيداً، فقال البخيل: اكتب لي دواءً أرخص."
    };
    /**
     * Counts presses of both buttons together and is never reset. With an ad held, press 25 shows
     * it and the step waits. Without one, press 25 steps at once and the next chance is press 50.
     */
    int clickCount = 0;
    /**
     * Being static, it outlives this activity instance within the process, so a new instance opens
     * on the last story viewed. The wrap logic keeps it between 0 and 69.
     */
    static int storyIndex = 0;
    /**
     * Non-null only between onAdLoaded and dismissal or onDestroy, and that presence is what lets
     * a 25th press show an ad.
     */
    private InterstitialAd interstitialAd = null;
    private InterstitialAdLoader interstitialLoader = null;
    /**
     * Rebuilt on each setupAds run; onAdLoaded attaches whichever instance this field holds when
     * the ad arrives.
     */
    private InterstitialAdEventListener adEventListener = null;

    /**
     * Clears the ad's listener before dropping the reference, so the ad stops calling back into
     * this activity; with no ad held it does nothing.
     */
    private void releaseInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.setAdEventListener(null);
            interstitialAd = null;
        }
    }

    /**
     * Divides the pixel width by the density and truncates toward zero to get dp. For example,
     * 1080 px at density 2.625 gives 411.43, which becomes 411.
     */
    private int getScreenWidthDp() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;
        return (int) (widthPixels / density);
    }

    /**
     * Does nothing while the loader is null, that is after onDestroy. The ad is not returned here;
     * it arrives later through the load listener that setupAds installed.
     */
    private void loadInterstitialAd() {
        if (interstitialLoader != null) {
            final AdRequestConfiguration adRequestConfiguration =
                    new AdRequestConfiguration.Builder("R-M-2546463-2").build();
            interstitialLoader.loadAd(adRequestConfiguration);
        }
    }

    /**
     * Wraps a plain-text send intent in a chooser so the user picks the target app, with the app
     * name as subject.
     */
    private void shareApp() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String shareBody = "\nجرب تطبيق نكت عراقية \n\n" +
                "https://play.google.com/store/apps/details?id=com.app.iraqijokes \n\n";
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sendIntent, "مشاركة التطبيق بواسطة"));
    }

    /**
     * Sends the current title and story separated by a newline, the same text copyJoke puts on the
     * clipboard, with a single space as the subject.
     */
    private void shareJoke() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String shareBody = jokes[storyIndex] + "\n" + punchlines[storyIndex];
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, " ");
        startActivity(Intent.createChooser(sendIntent, "مشاركة بواسطة..."));
    }

    private void setupAds() {
        // Настройка Interstitial рекламы
        // One loader serves every resume, and setting its listener again replaces the old one.
        if (interstitialLoader == null) {
            interstitialLoader = new InterstitialAdLoader(this);
        }
        // The load listener is set before any request below, so the result of that request reaches
        // it.
        interstitialLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The parameter shares the field's name, so the qualified form is what stores the
                // ad on the activity rather than in the parameter.
                JohhaText.this.interstitialAd = interstitialAd;
                interstitialAd.setAdEventListener(adEventListener);
            }

            // On failure nothing is stored and the field stays null. 25th presses then just step,
            // and the next request is made by the next setupAds run, since no ad is held.
            @Override
            public void onAdFailedToLoad(AdRequestError error) {
            }
        });
        // An ad already held waits for its 25th press, so no other is requested.
        if (interstitialAd == null) {
            loadInterstitialAd();
        }

        // The dismiss handler is kept, so an ad that arrives later through onAdLoaded gets it, and
        // an ad already held gets it here.
        adEventListener = new InterstitialAdEventListener() {
            @Override
            public void onAdShown() {}
            @Override
            public void onAdFailedToShow(AdError adError) {}
            @Override
            public void onAdDismissed() {
                // Dropping the shown ad means a later 25th press can only show a newly loaded one,
                // never this one again.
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
                // Requested only after the field is cleared, so the new ad fills an empty slot.
                loadInterstitialAd();
            }
            @Override
            public void onAdClicked() {}
            @Override
            public void onAdImpression(ImpressionData impressionData) {}
        };
        if (interstitialAd != null) {
            interstitialAd.setAdEventListener(adEventListener);
        }
    }

    /**
     * Sends the toolbar up arrow through onBackPressed so it opens the Johha screen the same way;
     * returning true marks the event handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Raises the index and wraps past the end. For example, from 69 it becomes 70, which is more
     * than 69, so it resets to 0 and shows the first pair. The text views must already be
     * assigned, which onCreate does before any press.
     */
    public void showNextJoke() {
        storyIndex++;
        if (storyIndex > jokes.length - 1) {
            storyIndex = 0;
            jokeTextView.setText(jokes[storyIndex]);
            punchlineView.setText(punchlines[storyIndex]);
        } else {
            jokeTextView.setText(jokes[storyIndex]);
            punchlineView.setText(punchlines[storyIndex]);
        }
    }

    /**
     * Lowers the index and wraps below zero. For example, from 0 it becomes -1, so it is set to 69
     * and the last pair is shown.
     */
    public void showPreviousJoke() {
        storyIndex--;
        if (storyIndex < 0) {
            storyIndex = jokes.length - 1;
            jokeTextView.setText(jokes[storyIndex]);
            punchlineView.setText(punchlines[storyIndex]);
        } else {
            jokeTextView.setText(jokes[storyIndex]);
            punchlineView.setText(punchlines[storyIndex]);
        }
    }

    /**
     * The toast appears only when the clipboard service was obtained and the clip was set;
     * otherwise nothing visible happens.
     */
    public void copyJoke() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", jokes[storyIndex] + "\n" + punchlines[storyIndex]);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast toast = Toast.makeText(this, "تم نسخ القصة", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * The super call does the default back handling, which finishes this activity, and then a new
     * Johha screen is started.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, Johha.class));
    }

    /**
     * setContentView must come first because every findViewById below reads the layout it
     * inflates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_johhas_text);

        // Инициализация баннерной рекламы YandexAds из layout
        bannerAdView = findViewById(R.id.bannerAdView);
        bannerAdView.setAdUnitId("R-M-2546463-1");
        // The banner is sized to the full width in dp from getScreenWidthDp, for example 411.
        final int adWidth = getScreenWidthDp();  // get full screen width
        final BannerAdSize adSize = BannerAdSize.stickySize(this, adWidth);
        bannerAdView.setAdSize(adSize);
        final AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
        // Ad callbacks only touch the text views on dismissal, which needs a press, so calling
        // setupAds before those views are found is harmless.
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
                // The direction is written before the check, so if the ad is shown, its dismissal
                // steps forward.
                direction = 1;
                clickCount++;

                // Показываем Interstitial рекламу каждый 25-й клик, если она загружена
                if (clickCount % 25 == 0 && interstitialAd != null) {
                    interstitialAd.show(JohhaText.this);
                } else {
                    // Runs when this is not a 25th press or no ad is held; the press still counts.
                    showNextJoke();
                }
            }

        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zero makes onAdDismissed step backward after the ad closes.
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
        // Shows the pair at the static index, which may not be zero if an earlier instance moved
        // it.
        jokeTextView.setText(jokes[storyIndex]);
        punchlineView.setText(punchlines[storyIndex]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Clearing the load listener and the loader turns any later loadInterstitialAd call into a
        // no-op and releases the listener that refers to this activity.
        if (interstitialLoader != null) {
            interstitialLoader.setAdLoadListener(null);
            interstitialLoader = null;
        }
        releaseInterstitialAd();
        // The ad references are released before the superclass tears the activity down.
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
        // Only delegates; no ad state is saved or paused here.
        super.onPause();
    }

    @Override
    public void onResume() {
        // This also runs right after the setupAds call in onCreate; it keeps the loader and asks
        // for an interstitial only while none is held.
        setupAds();
        // The superclass resume runs after the ad setup rather than before it.
        super.onResume();
    }

}

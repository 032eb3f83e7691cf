package app.fragments;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.payment.flow.QuizFragment;
import app.payment.flow.ResultFragment;

import b.l.a.B;
import b.l.a.f;

import com.airbnb.lottie.LottieAnimationView;

import info.mobicornapp.yourule.R;
import info.mobicornapp.yourule.SplashActivity;

import java.io.File;

/**
 * Account screen built from the private "def" preferences. onClick handles the payment icon, the
 * questionnaire card and the delete button.
 */
public class AccountFragment extends f implements View.OnClickListener{
    public AppCompatTextView userName;
    public AppCompatTextView userBalance;
    public AppCompatTextView noData;
    public AppCompatImageView addPaymentButton;
    public AppCompatImageView profileImage;
    public ScrollView noDataLayout;
    public CardView questionnaireCard;
    public AppCompatTextView questCount;
    public LottieAnimationView warningAnimation;
    public AppCompatTextView deleteAccountButton;

    public SharedPreferences prefs;
    public int questAnswered;
    public int paymentStatus;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_account, container, false);

        // This is the same file that the delete action clears, so every value shown here falls
        // back to its default after a delete.
        prefs = y().getSharedPreferences("def", Context.MODE_PRIVATE);

        // A "quest" value of 0 means no questionnaire answers are stored. A nonzero "paySt"
        // switches the card to the payment warning and to the result screen.
        questAnswered = prefs.getInt("quest", 0);
        paymentStatus = prefs.getInt("paySt", 0);

        userName = v.findViewById(R.id.userName);
        userBalance = v.findViewById(R.id.userBalance);
        noData = v.findViewById(R.id.noData);
        profileImage = v.findViewById(R.id.profilePicture);

        addPaymentButton = v.findViewById(R.id.addPaymentMethod);
        addPaymentButton.setOnClickListener(this);

        String myGen = prefs.getString("gender", "none");

        // Any stored gender other than the male string gets the woman picture, including the
        // "none" default.
        if (myGen.equals(a(R.string.male)))
            profileImage.setImageResource(R.drawable.ic_profile_man);
        else
            profileImage.setImageResource(R.drawable.ic_profile_woman);

        noDataLayout = v.findViewById(R.id.noDataLayout);
        questionnaireCard = v.findViewById(R.id.questionare);
        questionnaireCard.setOnClickListener(this);
        questCount = v.findViewById(R.id.questCount);
        warningAnimation = v.findViewById(R.id.warning);

        deleteAccountButton = v.findViewById(R.id.deleteAccount);
        deleteAccountButton.setOnClickListener(this);

        userName.setText(a(R.string.userName, prefs.getString("firstName", ""), prefs.getString("lastName", "")));
        userBalance.setText(a(R.string.userBalance, prefs.getInt("sum", 0), a(R.string.currency)));

        if (questAnswered == 0)
            noData.setText(a(R.string.noData, prefs.getString("firstName", "")));
        else {
            noDataLayout.setVisibility(View.GONE);
            questionnaireCard.setVisibility(View.VISIBLE);

            // The count shown is one less than the stored value, so a stored 4 displays 3.
            questCount.setText(a(R.string.questCount, questAnswered-1));
        }

        // This runs even when no answers are stored, so it hides the count in both branches above.
        if (paymentStatus != 0) {
            questCount.setVisibility(View.GONE);
            warningAnimation.setVisibility(View.VISIBLE);
        }

        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addPaymentMethod:
                b.c.a.l dialog1 = new b.c.a.l.a_2(y()).a();
                dialog1.setTitle(a(R.string.paymentInfo));
                dialog1.c.a(a(R.string.paymentInfoError));

                dialog1.a(DialogInterface.BUTTON_POSITIVE, a(android.R.string.ok), (d, which) -> {
                    d.dismiss();
                });

                dialog1.show();

                break;

            case R.id.deleteAccount:

                b.c.a.l.a_2 builder = new b.c.a.l.a_2(y());

                String deleteAccountDesc = a(R.string.deleteAccountDetails);
                builder.a.f = a(R.string.deleteAccountTitle);
                builder.a(deleteAccountDesc);
                builder.a.c = R.drawable.ic_delete_round_big;
                builder.a.r = false;
                builder.a( a(R.string.deleteAccDelete), (dialog, which) -> {
                    prefs.edit()
                            .clear()
                            .apply();

                    Intent mStartActivity = new Intent(y(), SplashActivity.class);
                    // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code
                    // 123456, so the relaunch uses this intent.
                    PendingIntent mPendingIntent = PendingIntent.getActivity(y(), 123456, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                    AlarmManager mgr = (AlarmManager) y().getSystemService(Context.ALARM_SERVICE);
                    // SplashActivity is started 100 ms from now, after System.exit below has ended
                    // the process. RTC does not wake a sleeping device.
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);

                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();

                    File cacheDir = y().getCacheDir();

                    // A cache deletion failure is only printed, so the exit and relaunch still
                    // happen.
                    try {
                        deleteRecursive(cacheDir);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Ending the process discards in-memory state that was read before the
                    // preferences were cleared.
                    System.exit(0);

                    dialog.dismiss();
                });

                String negativeText = a(R.string.deleteAccCancel);
                builder.a.l = negativeText;
                builder.a.n = (dialog, which) -> dialog.dismiss();

                builder.a();
                builder.b();

                break;

            case R.id.questionare:
                b.l.a.a_2 record;
                // A nonzero payment status opens the result screen instead of the quiz.
                if (paymentStatus != 0) {
                    B transaction = z().a();
                    transaction.a(R.id.main_container, new ResultFragment());
                    record = (b.l.a.a_2) transaction;
                } else {
                    B transaction = z().a();
                    transaction.a(R.id.main_container, new QuizFragment());
                    record = (b.l.a.a_2) transaction;
                }
                // fragment close transition
                record.g = 8194;
                record.a();
                break;
        }
    }

    /**
     * Children are deleted first, because a directory can only be deleted when empty. The first
     * failure stops the walk and returns false. Null, or a path that is neither a directory nor a
     * file, also returns false.
     */
    public final boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if(fileOrDirectory == null || !fileOrDirectory.isFile()) {
            return false;
        } else {
            return fileOrDirectory.delete();
        }
    }
}

/*
 * Shows the account screen using values from the private "def" preferences and handles taps on its
 * three clickable items. onCreateView reads the questionnaire counter and payment status once. It
 * fills in the name, balance and avatar, then chooses between the empty-state layout and the
 * questionnaire card; onClick later reuses prefs and paymentStatus from that single read. The
 * delete action wipes the stored preferences, cookies and cache directory through deleteRecursive.
 * It then schedules the splash screen and ends the process so the app starts over.
 */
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.payment.flow.QuizFragment;
import app.payment.flow.ResultFragment;

import com.airbnb.lottie.LottieAnimationView;

import info.mobicornapp.yourule.R;
import info.mobicornapp.yourule.SplashActivity;

import java.io.File;

public class AccountFragment extends Fragment implements View.OnClickListener{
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
    /**
     * Raw "quest" preference: 0 means no questionnaire answers yet, otherwise the card shows this
     * value minus one.
     */
    public int questAnswered;
    /**
     * A nonzero "paySt" switches the card to its warning state and sends taps to the result screen
     * instead of the quiz.
     */
    public int paymentStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_account, container, false);

        prefs = getContext().getSharedPreferences("def", Context.MODE_PRIVATE);

        questAnswered = prefs.getInt("quest", 0);
        paymentStatus = prefs.getInt("paySt", 0);

        userName = v.findViewById(R.id.userName);
        userBalance = v.findViewById(R.id.userBalance);
        noData = v.findViewById(R.id.noData);
        profileImage = v.findViewById(R.id.profilePicture);

        addPaymentButton = v.findViewById(R.id.addPaymentMethod);
        addPaymentButton.setOnClickListener(this);

        String myGen = prefs.getString("gender", "none");

        // Any stored value other than the localized male string, including the "none" default,
        // gets the woman avatar.
        if (myGen.equals(getString(R.string.male)))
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

        userName.setText(getString(R.string.userName, prefs.getString("firstName", ""), prefs.getString("lastName", "")));
        userBalance.setText(getString(R.string.userBalance, prefs.getInt("sum", 0), getString(R.string.currency)));

        if (questAnswered == 0)
            noData.setText(getString(R.string.noData, prefs.getString("firstName", "")));
        else {
            noDataLayout.setVisibility(View.GONE);
            questionnaireCard.setVisibility(View.VISIBLE);

            // The stored counter is one ahead of what is displayed: a stored 3 shows 2.
            questCount.setText(getString(R.string.questCount, questAnswered-1));
        }

        // Checked separately from questAnswered, so the count is swapped for the warning animation
        // whatever the counter holds.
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
                // Only informs the user; nothing is added, and OK just closes the dialog.
                AlertDialog dialog1 = new AlertDialog.Builder(getContext()).create();
                dialog1.setTitle(getString(R.string.paymentInfo));
                dialog1.setMessage(getString(R.string.paymentInfoError));

                dialog1.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), (d, which) -> {
                    d.dismiss();
                });

                dialog1.show();

                break;

            case R.id.deleteAccount:

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                builder.setTitle(getString(R.string.deleteAccountTitle));
                builder.setMessage(getString(R.string.deleteAccountDetails));
                builder.setIcon(R.drawable.ic_delete_round_big);
                // Not cancelable, so Back or an outside tap does not close it; only one of its two
                // buttons does.
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.deleteAccDelete), (dialog, which) -> {
                    // Clears every key in "def", not just the profile fields shown on this screen.
                    prefs.edit()
                            .clear()
                            .apply();

                    Intent mStartActivity = new Intent(getContext(), SplashActivity.class);
                    // FLAG_CANCEL_CURRENT with the fixed request code 123456 replaces any pending
                    // intent left from an earlier delete.
                    PendingIntent mPendingIntent = PendingIntent.getActivity(getContext(), 123456, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                    AlarmManager mgr = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
                    // Fires 100 ms from now on wall-clock time, after System.exit below has ended
                    // the process, so the splash activity launches into a fresh process.
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);

                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();

                    File cacheDir = getContext().getCacheDir();

                    try {
                        // Failures are only logged so the restart still goes ahead.
                        deleteRecursive(cacheDir);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Ends the process; the alarm set above is what brings the app back.
                    System.exit(0);

                    dialog.dismiss();
                });

                builder.setNegativeButton(getString(R.string.deleteAccCancel), (dialog, which) -> dialog.dismiss());

                builder.show();

                break;

            case R.id.questionare:
                FragmentTransaction transaction;
                // Uses paymentStatus as read when the view was created, not a fresh preference
                // value.
                if (paymentStatus != 0) {
                    transaction = getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.main_container, new ResultFragment());
                } else {
                    transaction = getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.main_container, new QuizFragment());
                }
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                // No back-stack entry is added, so Back does not return to this screen.
                transaction.commit();
                break;
        }
    }

    /**
     * Deletes depth-first, children before the directory itself, since a non-empty directory
     * cannot be removed. It stops and returns false at the first child that fails, leaving later
     * siblings in place. A null path, or one that is neither a directory nor a file, also yields
     * false.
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

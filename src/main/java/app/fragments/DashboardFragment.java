/*
 * Builds the dashboard screen: a greeting filled from the "def" preferences and resource values,
 * an agreement line with two clickable links, and a Lottie intro. When the intro ends,
 * SlideUpListener and then ZoomInListener slide it away and zoom in the congratulations layout.
 * The links, through TermsSpan and PolicySpan, show asset text in a dialog. The static helpers
 * give those classes access to this fragment's layout, dialog builder and asset reader. Tapping
 * letsGo swaps in QuizFragment and records quest = 1.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.payment.flow.QuizFragment;

import com.airbnb.lottie.LottieAnimationView;

import info.mobicornapp.yourule.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DashboardFragment extends Fragment implements View.OnClickListener {

    public View rootView; // контейнер
    public FragmentTransaction transaction; // Транзакция
    public AppCompatTextView congratsText;
    public LinearLayoutCompat congratsLayout;
    public AppCompatButton letsGoButton;
    public AppCompatTextView policyText;
    public SpannableString policyString;
    /**
     * Two spans placed over fixed character ranges of the policyAgree text; each one opens a
     * dialog with a text asset.
     */
    public ClickableSpan policySpan, termsSpan; // Кликабельные текст
    public SharedPreferences prefs; // Хранилище значений

    /**
     * Static pass-throughs let PolicySpan, TermsSpan and ZoomInListener reach the layout, dialog
     * builder and asset reader of the fragment they hold.
     */
    public static LinearLayoutCompat getCongratulationsLayout(DashboardFragment dash) {
        return dash.congratsLayout;
    }

    public static AlertDialog showDialog(DashboardFragment dash, String title, String text) {
        return dash.buildDialog(title, text);
    }

    /**
     * Creates and shows the dialog in one step. Back or an outside tap can cancel it, and its
     * single OK button dismisses it. The returned dialog is already on screen.
     */
    public final AlertDialog buildDialog(String title, String text) {
        // Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(text);
        builder.setCancelable(true);
        builder.setPositiveButton(getString(android.R.string.ok), (dialog, id) -> dialog.dismiss());
        return builder.show();
    }

    public static String readAsset(DashboardFragment dash, String fileName) {
        return dash.readAssetText(fileName);
    }

    @Override
    public void onClick(View v) {
        // Only the letsGo button is handled; a click from any other view falls through and does
        // nothing.
        switch (v.getId()){
            case R.id.letsGo:

                // Puts the quiz in main_container, in a new transaction on each tap. quest = 1 is
                // stored after the transaction call, and apply() writes it in the background.
                transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, new QuizFragment());

                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                transaction.commit();

                prefs.edit().putInt("quest",1).apply();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        transaction = getParentFragmentManager().beginTransaction();

        // The same "def" file supplies firstName below.
        prefs = getContext().getSharedPreferences("def", Context.MODE_PRIVATE);

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Initialize views
        final LottieAnimationView animView = rootView.findViewById(R.id.dashboardAnim);
        congratsLayout = rootView.findViewById(R.id.congratulations);
        congratsText = rootView.findViewById(R.id.congratulationsText);
        letsGoButton = rootView.findViewById(R.id.letsGo);
        letsGoButton.setOnClickListener(this);

        policyText = rootView.findViewById(R.id.policyAgree);
        policyString = new SpannableString(getString(R.string.policyAgree));
        termsSpan = new TermsSpan(this);
        policySpan = new PolicySpan(this);

        // The offsets are fixed, with exclusive ends: characters 56 to 70 get the terms link and
        // 74 to 92 the policy link. They must follow any change to the policyAgree text or its
        // translations. setSpan throws IndexOutOfBoundsException if the string is shorter than 93
        // characters.
        policyString.setSpan(termsSpan, 56, 71, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyString.setSpan(policySpan, 74, 93, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyText.setText(policyString);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans, so
        // the links would not respond.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());

        // The arguments fill the placeholders in order: first name (empty if none is stored), the
        // min and max integers, then the currency string. The resource's format specifiers must
        // match these types.
        congratsText.setText(
                getString(R.string.congratulationsText,
                        prefs.getString("firstName", ""),
                        getResources().getInteger(R.integer.min),
                        getResources().getInteger(R.integer.max),
                        getString(R.string.currency))
        );

        animView.enableMergePathsForKitKatAndAbove(true);
        // The end of the Lottie animation starts the slide-up, which in turn triggers the zoom-in
        // of congratsLayout.
        animView.addAnimatorListener(new SlideUpListener(this, animView));

        return rootView;
    }

    /**
     * Reads the whole asset line by line and adds a newline after every line, the last one
     * included. For example, "a" and "b" separated by CRLF come back as "a\nb\n". On an
     * IOException it logs and returns whatever was read so far, which may be an empty string.
     */
    public final String readAssetText(String file) {
        StringBuilder text = new StringBuilder();

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(getContext().getAssets().open(file)));

            // do reading, usually loop until end of file reading
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                text.append(mLine).append('\n');
            }
        } catch (IOException e) {
            //log the exception
            e.printStackTrace();
        } finally {
            // The null check covers the case where open() failed before the reader existed.
            // Closing in finally releases the stream after a full read and after a failed one
            // alike.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    //log the exception
                    e.printStackTrace();
                }
            }
        }
        return text.toString();
    }
}

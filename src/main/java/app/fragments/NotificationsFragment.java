/*
 * Builds the notifications screen: a floating boom menu with two actions, plus a list of review
 * items. The first menu action shows a dialog that greets the user by stored first name. The
 * second opens a chooser for an email pre-filled with a fixed recipient and the stored name. Each
 * menu builder gets its padding and colors set on itself and, if already built, on its button. The
 * list is filled from ProfileData's parallel arrays, and ProgressScrollListener reaches
 * progressBar through getProgressBar.
 */
package app.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.InfoAdapter;
import app.ui.NotificationItem;
import app.ui.ProfileData;

import com.nightonke.boommenu.BoomMenuButton;

import info.mobicornapp.yourule.R;

import java.util.ArrayList;

import lib.ui.menu.button.BoomButton;
import lib.ui.menu.button.BoomButtonBuilder;

public class NotificationsFragment extends Fragment {
    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public ArrayList<NotificationItem> items;
    public ProgressBar progressBar;
    public BoomMenuButton boomMenu;
    public ProfileData dataSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_notifications, container, false);

        prefs = getContext().getSharedPreferences("def", Context.MODE_PRIVATE);
        boomMenu = v.findViewById(R.id.bmb);

        // Both arrays are read at indexes 0 and 1 below, so each needs at least two entries.
        String[] titles = getResources().getStringArray(R.array.hamTitles);
        String[] descriptions = getResources().getStringArray(R.array.hamDesc);

        BoomButtonBuilder commentItem = ItemFactory.create(titles[0], descriptions[0]);
        // The index argument is ignored; each builder has its own fixed action.
        commentItem.listener = index -> {
            AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
            dialog.setTitle(getString(R.string.addCommentTitle));

            dialog.setMessage(getString(R.string.addCommentDesc, prefs.getString("firstName", "")));

            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), (d, which) -> {
                d.dismiss();
            });

            dialog.show();
        };
        // padding and colors are applied to the builder and to an already built button
        Rect commentPadding = new Rect(8, 8, 8, 8);
        // Rect is compared by reference and commentPadding is a new object, so this branch always
        // runs. When getButton() returns null, only the builder is updated.
        if (commentItem.imagePadding != commentPadding) {
            commentItem.imagePadding = commentPadding;
            BoomButton button = commentItem.getButton();
            if (button != null) {
                button.imagePadding = commentPadding;
                button.updateImagePadding();
            }
        }
        // The color checks compare ints, so they run only when the builder does not already hold
        // the target color; updateColors pushes the change to a button that has already been
        // built.
        if (commentItem.normalColor != Color.GRAY) {
            commentItem.normalColor = Color.GRAY;
            BoomButton button = commentItem.getButton();
            if (button != null) {
                button.normalColor = Color.GRAY;
                button.updateColors();
            }
        }
        if (commentItem.highlightedColor != Color.DKGRAY) {
            commentItem.highlightedColor = Color.DKGRAY;
            BoomButton button = commentItem.getButton();
            if (button != null) {
                button.highlightedColor = Color.DKGRAY;
                button.updateColors();
            }
        }
        boomMenu.addBuilder(commentItem);

        BoomButtonBuilder emailItem = ItemFactory.create(titles[1], descriptions[1]);
        emailItem.listener = index -> {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.admEmail)});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject, getString(R.string.app_name)));
            emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.body, prefs.getString("firstName", ""), prefs.getString("lastName", "")));
            Intent chooser = Intent.createChooser(emailIntent, titles[1]);
            // getHost() is null when the fragment is detached; that case becomes an
            // IllegalStateException instead of a failed cast, and request code -1 means no result
            // comes back.
            Object host = getHost();
            if (host == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }
            ((FragmentActivity) host).startActivityFromFragment(this, chooser, -1, null);
        };
        Rect emailPadding = new Rect(8, 8, 8, 8);
        if (emailItem.imagePadding != emailPadding) {
            emailItem.imagePadding = emailPadding;
            BoomButton button = emailItem.getButton();
            if (button != null) {
                button.imagePadding = emailPadding;
                button.updateImagePadding();
            }
        }
        // This item uses color resource ids rather than raw color ints, unlike the comment item.
        if (emailItem.normalColorRes != R.color.colorPrimary) {
            emailItem.normalColorRes = R.color.colorPrimary;
            BoomButton button = emailItem.getButton();
            if (button != null) {
                button.normalColorRes = R.color.colorPrimary;
                button.updateColors();
            }
        }
        if (emailItem.highlightedColorRes != R.color.colorPrimaryDark) {
            emailItem.highlightedColorRes = R.color.colorPrimaryDark;
            BoomButton button = emailItem.getButton();
            if (button != null) {
                button.highlightedColorRes = R.color.colorPrimaryDark;
                button.updateColors();
            }
        }
        boomMenu.addBuilder(emailItem);

        recyclerView = v.findViewById(R.id.my_recycler_view);
        progressBar = v.findViewById(R.id.progressBar);
        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        recyclerView.setHasFixedSize(true);

        // The listener gets this fragment so it can reach progressBar, which is assigned just
        // above.
        recyclerView.addOnScrollListener( new ProgressScrollListener(this));

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);

        dataSource = new ProfileData(getContext());
        items = new ArrayList<>();

        // names.length bounds the loop, so reviews and avatars must be at least as long; entry i
        // of each array forms item i.
        for (int i=0; i < dataSource.names.length; i++)
            items.add(new NotificationItem(dataSource.names[i], dataSource.reviews[i], dataSource.avatars[i]));

        // define an adapter
        adapter = new InfoAdapter(items);
        recyclerView.setAdapter(adapter);

        return v;
    }

    /**
     * Static accessor used by ProgressScrollListener; it returns null if called before
     * onCreateView assigns the field.
     */
    public static ProgressBar getProgressBar(NotificationsFragment fragment) {return fragment.progressBar;}
}

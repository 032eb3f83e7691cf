package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import info.mobicornapp.yourule.R;

import java.util.ArrayList;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.InfoViewHolder>{
    public ArrayList<NotificationItem> items;

    public InfoAdapter(ArrayList<NotificationItem> items){
        // The caller's list is kept by reference. Later edits to it change getItemCount, and the
        // caller must notify the adapter.
        this.items=items;
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    public class InfoViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameText, reviewText;
        public AppCompatImageView avatarView;

        /**
         * The item layout must contain all three ids. findViewById returns null for a missing one.
         */
        public InfoViewHolder(View itemView) {
            super(itemView);
            nameText = (AppCompatTextView) itemView.findViewById(R.id.textViewName);
            reviewText = (AppCompatTextView) itemView.findViewById(R.id.textViewOtzyv);
            avatarView = (AppCompatImageView) itemView.findViewById(R.id.imageView);
        }
    }
}

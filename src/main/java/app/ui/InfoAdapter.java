/*
 * RecyclerView adapter that shows NotificationItem entries, each as a notification_item row with a
 * name, review text and avatar. It keeps the caller's list itself rather than a copy, so changes
 * to that list appear only after the usual notify calls.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import info.mobicornapp.yourule.R;

import java.util.ArrayList;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.InfoViewHolder>{
    public ArrayList<NotificationItem> items;

    public InfoAdapter(ArrayList<NotificationItem> items){
        this.items=items;
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        return new InfoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InfoViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount(), which reads the same
        // list. item.avatar is used as a drawable resource id.
        NotificationItem item = items.get(position);
        holder.nameText.setText(item.name);
        holder.reviewText.setText(item.review);
        holder.avatarView.setImageResource(item.avatar);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    /**
     * Finds the three child views once per row, so that binding a recycled row does not search the
     * layout again.
     */
    public class InfoViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameText, reviewText;
        public AppCompatImageView avatarView;

        public InfoViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.textViewName);
            reviewText = itemView.findViewById(R.id.textViewOtzyv);
            avatarView = itemView.findViewById(R.id.imageView);
        }
    }
}

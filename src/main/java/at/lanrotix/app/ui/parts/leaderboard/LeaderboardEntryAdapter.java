/*
 * RecyclerView adapter that shows leaderboard entries as rows of position, name and score.
 * setContent replaces the list and redraws every row. onCreateViewHolder inflates row_leaderboard,
 * and the holder's ButterKnife bind fills in its TextViews. onBindViewHolder hands the entry at
 * that position to bindItem, which sets the texts and picks the colors depending on whether the
 * entry is the current user.
 */
package at.lanrotix.app.ui.parts.leaderboard;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import at.lanrotix.app.R;
import at.lanrotix.app.service.entity.Leaderboard;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardEntryAdapter extends RecyclerView.Adapter<LeaderboardEntryAdapter.EntryViewHolder> {

    private final Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setContent is called. setContent
     * keeps the caller's list reference as is, so later edits to that list only appear after
     * another notify call.
     */
    private List<Leaderboard.Entry> items;

    public LeaderboardEntryAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setContent(List<Leaderboard.Entry> items) {
        this.items = items;
        // No diff is computed; every visible row is rebound from the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EntryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.row_leaderboard, parent, false);
        return new EntryViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull EntryViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declared as an inner (non-static) class so that bindItem can use the adapter's context to
     * resolve colors.
     */
    public class EntryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row_leaderboard_position)
        TextView position;
        @BindView(R.id.row_leaderboard_name)
        TextView name;
        @BindView(R.id.row_leaderboard_score)
        TextView score;

        public EntryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(Leaderboard.Entry entry) {
            int primaryColor = ContextCompat.getColor(context, R.color.primary);
            int textColor = ContextCompat.getColor(context, R.color.text);
            int textMediumColor = ContextCompat.getColor(context, R.color.text_medium);

            position.setText(String.valueOf(entry.getPosition()));
            name.setText(entry.getName());
            score.setText(String.valueOf(entry.getScore()));

            // Both branches set the color and the typeface because rows are recycled. Without the
            // else branch, a row last bound to the current user would stay bold and
            // primary-colored when reused for another student.
            if (entry.isCurrentUser()) {
                // highlight own name and position in the primary color, position bold
                position.setTextColor(primaryColor);
                position.setTypeface(null, Typeface.BOLD);
                name.setTextColor(primaryColor);
            } else {
                // color everybody else's position medium
                position.setTextColor(textMediumColor);
                position.setTypeface(null, Typeface.NORMAL);
                name.setTextColor(textColor);
            }
        }
    }
}

/*
 * Lists stored HistoryDetails rows with subject, message and a date line. Each row gets its bound
 * position as its tag, and the single ClickDispatcher passed in is set as the click listener of
 * every row, so the view that was tapped is the only thing that tells rows apart.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.legal.doc.gen.R;
import com.database.entity.HistoryDetails;

import java.util.List;

import listeners.ClickDispatcher;

/**
 * The stored results: subject, the start of the text and when it was made.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
    public final Context context;
    public final List items;
    public final ClickDispatcher listener;

    public HistoryAdapter(Context context, List items, ClickDispatcher listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Every list entry must be a HistoryDetails.
        HistoryDetails item = (HistoryDetails) items.get(position);
        holder.subject.setText(item.subject);
        holder.message.setText(item.message);
        // Date and time are joined with one space. String concatenation prints a null field as
        // "null".
        holder.date.setText(item.created_date + " " + item.created_time);
        // The tag is rewritten on each bind, so a recycled row always carries its current
        // position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView subject;
        final TextView message;
        final TextView date;

        Holder(View view) {
            super(view);
            subject = view.findViewById(R.id.txtHistorySubject);
            message = view.findViewById(R.id.txtHistoryMessage);
            date = view.findViewById(R.id.txtHistoryDate);
        }
    }
}

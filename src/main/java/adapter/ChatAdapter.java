/*
 * Renders a message list in two row layouts chosen by role and runs CustomTypeWriter's typing on
 * rows whose text view is that type. Copy and share taps go to the listener with action codes 3
 * and 4. Each message's isAnimationDone flag, set by the writer's completion listener, keeps a
 * reply from being typed again when its row is rebound after scrolling.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.legal.doc.gen.R;
import com.lib.main.google.custom.CustomTypeWriter;
import com.lib.main.google.model.response.assistant.cluade.ClaudeRespData;

import java.util.ArrayList;

import listeners.ResultActionListener;

/**
 * Chat bubbles: the user's on the right, the assistant's on the left with copy and share; a new
 * reply is typed out once.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatHolder> {
    public FragmentActivity activity;
    public ArrayList<ClaudeRespData> messages;
    public ResultActionListener listener;

    public ChatAdapter(FragmentActivity activity, ArrayList<ClaudeRespData> messages, ResultActionListener listener) {
        this.activity = activity;
        this.messages = messages;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A role of "user" gives view type 0. Any other role, including null, gives 1.
        return "user".equals(messages.get(position).role) ? 0 : 1;
    }

    @NonNull
    @Override
    public ChatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_chat_user : R.layout.item_chat_assistant;
        return new ChatHolder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatHolder holder, int position) {
        ClaudeRespData item = messages.get(position);
        // Only the first content block is shown, and null content shows an empty string. A
        // non-null content list must hold at least one block.
        String text = item.content == null ? "" : item.content.get(0).text;
        // Rows whose text view is not a CustomTypeWriter only get their text set. Copy, share and
        // typing are wired up only for typewriter rows.
        if (!(holder.text instanceof CustomTypeWriter)) {
            holder.text.setText(text);
            return;
        }
        holder.copy.setOnClickListener(v -> listener.handleResultAction(item, 3));
        holder.share.setOnClickListener(v -> listener.handleResultAction(item, 4));
        CustomTypeWriter writer = (CustomTypeWriter) holder.text;
        // A recycled holder may still be typing an earlier message. Dropping its pending step and
        // completion listener first stops the old run from writing into this row or marking the
        // wrong message as done.
        writer.handler.removeCallbacks(writer.typeRunnable);
        writer.setOnAnimationCompleteListener(null);
        if (item.isAnimationDone || item.content == null) {
            writer.setText(text);
            return;
        }
        // The flag is set only when typing finishes, so a row that scrolls away mid-reply types
        // again from the start when it is rebound.
        writer.setOnAnimationCompleteListener(() -> item.isAnimationDone = true);
        writer.setCharacterDelay(10);
        writer.text = text;
        writer.index = 0;
        writer.setText("");
        // The first character appears after characterDelay, which is 10 ms here. The writer's
        // typeRunnable carries the rest.
        writer.handler.postDelayed(writer.typeRunnable, writer.characterDelay);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public static class ChatHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public View copy;
        public View share;

        public ChatHolder(View view) {
            super(view);
            text = view.findViewById(R.id.txtChatText);
            copy = view.findViewById(R.id.imvChatCopy);
            share = view.findViewById(R.id.imvChatShare);
        }
    }
}

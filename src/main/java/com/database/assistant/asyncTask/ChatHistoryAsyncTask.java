/*
 * Runs the chat-history DAO calls of one screen on AsyncTask worker threads and hands results back
 * on the main thread. The caller starts each inner task through one instance of the outer class,
 * so all of that instance's tasks share the row list, the last insert id and the callback. A fetch
 * task stores its rows in chatHistoryList during the background step. Its onPostExecute then
 * passes that list, with dbResult, to the callback.
 */
package com.database.assistant.asyncTask;

import android.app.Activity;
import android.os.AsyncTask;

import com.database.DatabaseClient;
import com.database.assistant.dao.ChatHistoryDao;
import com.database.assistant.entity.ChatHistory;

import java.util.List;

/**
 * The assistant chat's local messages. Fetches call back with a list (empty, never null); the
 * insert and the delete do not call back.
 */
public class ChatHistoryAsyncTask {
    public Activity mActivity;
    public List<ChatHistory> chatHistoryList;
    /**
     * Row id from the last InsertChatHistoryInDB run on this instance. A fetch reports 0 until an
     * insert has run.
     */
    private long dbResult = 0;
    private OnChatHistoryCallback onChatHistoryCallback;

    public ChatHistoryAsyncTask(Activity aActivity, OnChatHistoryCallback onChatHistoryCallback) {
        mActivity = aActivity;
        this.onChatHistoryCallback = onChatHistoryCallback;
    }

    public interface OnChatHistoryCallback {
        void onChatHistoryCallback(long dbResult, List<ChatHistory> data);
    }

    /**
     * Looks up the DAO on each call through the shared DatabaseClient, which is keyed by the
     * activity's application context.
     */
    private ChatHistoryDao dao() {
        return DatabaseClient.getInstance(mActivity).getDatabase().chatHistoryDao();
    }

    public class FetchHistoryFromDB extends AsyncTask<Void, Void, Void> {
        private long sessionId;

        public FetchHistoryFromDB(long sessionId) {
            this.sessionId = sessionId;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Returns the rows of one session only, sorted by the query on timestamp and then on
            // id.
            chatHistoryList = dao().getChatHistoryBySession(sessionId);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onChatHistoryCallback.onChatHistoryCallback(dbResult, chatHistoryList);
        }
    }

    public class FetchAllHistoryFromDB extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            chatHistoryList = dao().getAllChatHistory();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onChatHistoryCallback.onChatHistoryCallback(dbResult, chatHistoryList);
        }
    }

    public class DeleteAllChatHistory extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            dao().deleteAllChatHistory();
            return null;
        }
    }

    public class InsertChatHistoryInDB extends AsyncTask<Void, Void, Void> {
        private ChatHistory chatHistory;

        public InsertChatHistoryInDB(ChatHistory chatHistory) {
            this.chatHistory = chatHistory;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The new row id is kept for later fetch callbacks, because this task has no
            // onPostExecute of its own.
            dbResult = dao().addChatHistory(chatHistory);
            return null;
        }
    }
}

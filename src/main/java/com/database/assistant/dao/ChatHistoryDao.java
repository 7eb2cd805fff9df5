/*
 * Room queries on the chat_history table: an insert that returns the new row id, a per-session
 * read, a full read and a full delete.
 */
package com.database.assistant.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.database.assistant.entity.ChatHistory;

import java.util.List;

@Dao
public interface ChatHistoryDao {
    @Insert
    long addChatHistory(ChatHistory chatHistory);

    /**
     * Rows that share a timestamp stay in insertion order through id.
     */
    @Query("SELECT * FROM chat_history WHERE session_id=:session_id ORDER BY timestamp, id")
    List<ChatHistory> getChatHistoryBySession(long session_id);

    @Query("SELECT * FROM chat_history")
    List<ChatHistory> getAllChatHistory();

    @Query("DELETE FROM chat_history")
    void deleteAllChatHistory();
}

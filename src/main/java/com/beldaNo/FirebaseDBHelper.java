package com.beldaNo;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.BasePath;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.model.mutation.FieldMask;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.model.mutation.Precondition;

import com.app.legal.doc.gen.R;
import com.database.assistant.entity.ChatHistory;
import com.database.entity.HistoryDetails;
import com.beldaNo.model.UserData;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import com.google.firebase.firestore.util.CustomClassMapper;
import com.google.firebase.firestore.util.CustomClassMapper.ErrorPath;
import com.google.firebase.firestore.util.DirectExecutor;
import com.google.firebase.firestore.util.Executors;
import com.google.firebase.firestore.util.Preconditions;
import com.google.firebase.firestore.util.Util;

import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import l8.o_2;

import com.google.firestore.v1.Value;

import com.google.firebase.auth.FirebaseUser;

import va.c0_2;
import va.e_2;
import va.f_2;
import va.g0_2;
import va.i0_2;
import va.i_2;
import va.j_2;
import va.k_2;
import va.l0_2;
import va.m0_2;
import va.n_2;
import va.z_2;

import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.EventManager.ListenOptions;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.core.QueryListener;
import com.google.firebase.firestore.core.SyncEngine;
import com.google.firebase.firestore.core.UserData.ParseAccumulator;
import com.google.firebase.firestore.core.UserData.Source;

/**
 * Singleton wrapper for the user_details, history and chat_history tables. Every result goes to
 * the one callback set in initialize.
 */
public class FirebaseDBHelper {

    private static final String TAG = FirebaseDBHelper.class.getSimpleName();

    //-----------Instance and Properties----------
    private static FirebaseDBHelper instance;
    private FirebaseDBResultCallback callback;

    public FirebaseFirestore db;
    public FirebaseAuth auth;

    private String
            USER_TABLE = "user_details",
            HISTORY_TABLE = "history",
            CHAT_HISTORY_TABLE = "chat_history";

    /**
     * Lazily creates the single shared instance on its first call.
     */
    public static FirebaseDBHelper getInstance() {
        if (instance == null) {
            instance = new FirebaseDBHelper();
        }
        return instance;
    }

    //----------Utility----------
    public void initialize(Activity activity, FirebaseDBResultCallback callback) {
        // initialize must run before any other call, because it is the only place that sets db and
        // callback.
        String databaseName = activity.getResources().getString(R.string.firebase_db_name);
        FirebaseApp app = FirebaseApp.getInstance();
        Preconditions.checkNotNull(databaseName, "Provided database name must not be null.");
        z_2 provider = (z_2) app.get(z_2.class);
        Preconditions.checkNotNull(provider, "Firestore component is not present.");
        // Reuse the cached Firestore instance for this database or create one
        FirebaseFirestore firestore;
        // Locking the provider makes the lookup and the insert one step, so each database name
        // maps to a single instance.
        synchronized (provider) {
            firestore = (FirebaseFirestore) provider.a.get(databaseName);
            if (firestore == null) {
                firestore = FirebaseFirestore.c(provider.c, provider.b, provider.d, provider.e, databaseName, provider.f);
                provider.a.put(databaseName, firestore);
            }
        }
        db = firestore;
        auth = FirebaseAuth.getInstance();
        // Calling initialize again replaces the callback for every user of the singleton.
        this.callback = callback;
    }

    //----------Setters----------
    public void validateUser(UserData user, int operationType) {
        // auth can be restored lazily here, but callback is still only set by initialize.
        if (auth == null) auth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = auth.currentUser;

        if (currentUser != null) {
            String uid = currentUser.getUid();
            // Code 0 writes the user and code 1 reads it. Any other code does nothing and fires no
            // callback.
            if (operationType == 0) {
                addUser(uid, user);
            } else if (operationType == 1) {
                getUserById(uid, user);
            }
        } else {
            //User is not Logged in
            callback.onUserFailure();
        }
    }

    public void syncHistory(int operationType, long sessionId, ArrayList<HistoryDetails> historyDetails, ArrayList<ChatHistory> chatHistories) {
        if (auth == null) auth = FirebaseAuth.getInstance();

        FirebaseUser currentUser = auth.currentUser;

        if (currentUser != null) {
            String uid = currentUser.getUid();
            // Codes 2 to 5 choose the operation. sessionId is used only by code 5, historyDetails
            // only by code 2, and chatHistories only by code 4. Other codes fire no callback.
            if (operationType == 2) {
                addHistory(historyDetails, uid);
            } else if (operationType == 3) {
                fetchHistory(uid);
            } else if (operationType == 4) {
                addChatHistory(chatHistories, uid);
            } else if (operationType == 5) {
                fetchChatHistory(uid, sessionId);
            }
        } else {
            //User is not Logged in
            callback.onUserFailure();
        }
    }

    public void updateHistory(String docRefId, String newMessage) {
        i_2 docRef = db.b(HISTORY_TABLE).h(docRefId);
        // Build an update of the "message" field from alternating field names and values
        Object[] moreFieldsAndValues = new Object[0];
        l0_2 dataReader = docRef.b.g;
        SecureRandom random = Util.rand;
        ArrayList fieldsAndValues = new ArrayList<>();
        fieldsAndValues.add("message");
        fieldsAndValues.add(newMessage);
        Collections.addAll(fieldsAndValues, moreFieldsAndValues);
        // Entries alternate name and value, so only even indexes are checked here. The reported
        // position is i + 2, so a bad name at index 0 is reported as argument 2.
        for (int i = 0; i < fieldsAndValues.size(); i += 2) {
            Object field = fieldsAndValues.get(i);
            if (!(field instanceof String) && !(field instanceof n_2)) {
                throw new IllegalArgumentException("Excepted field name at argument position " + (i + 1 + 1)
                        + " but got " + field
                        + " in call to update.  The arguments to update should alternate between field names and values");
            }
        }
        // The even-count check runs after the name checks, so a bad name is reported before an odd
        // count. The loop below reads two elements per pass and relies on this check.
        Preconditions.checkArgument(fieldsAndValues.size() % 2 == 0, "Expected fieldAndValues to contain an even number of elements");
        ParseAccumulator accumulator = new ParseAccumulator(Source.Update);
        BasePath rootPath = com.google.firebase.firestore.model.FieldPath.EMPTY_PATH;
        ObjectValue updateData = new ObjectValue();
        Iterator iterator = fieldsAndValues.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            com.google.firebase.firestore.model.FieldPath fieldPath = null;
            if (!hasNext) {
                break;
            }
            Object fieldName = iterator.next();
            Object value = iterator.next();
            boolean isString = fieldName instanceof String;
            Preconditions.checkArgument(isString || fieldName instanceof n_2, "Expected argument to be String or FieldPath.");
            com.google.firebase.firestore.model.FieldPath parsedPath;
            if (isString) {
                parsedPath = n_2.a((String) fieldName).a;
            } else {
                parsedPath = ((n_2) fieldName).a;
            }
            // A va.o_2 value only adds its path to the field mask and contributes no data.
            if (value instanceof va.o_2) {
                accumulator.fieldMask.add(parsedPath);
                continue;
            }
            if (rootPath != null) {
                fieldPath = (com.google.firebase.firestore.model.FieldPath) rootPath.append(parsedPath);
            }
            o_2 parseContext = new o_2(accumulator, fieldPath, false);
            if (parseContext.c != null) {
                for (int i = 0; i < parseContext.c.length(); i++) {
                    parseContext.b0(parseContext.c.getSegment(i));
                }
            }
            Value parsedValue = dataReader.b(CustomClassMapper.serialize(value, ErrorPath.EMPTY), parseContext);
            // A null parse result leaves the path out of both the mask and the data.
            if (parsedValue != null) {
                accumulator.fieldMask.add(parsedPath);
                updateData.set(parsedPath, parsedValue);
            }
        }
        HashSet maskPaths = accumulator.fieldMask;
        FieldMask fieldMask = new FieldMask(maskPaths);
        List fieldTransforms = Collections.unmodifiableList(accumulator.fieldTransforms);
        DocumentKey documentKey = docRef.a;
        Precondition precondition = new Precondition(null, Boolean.TRUE);
        List mutations = Collections.singletonList(new Mutation(documentKey, updateData, fieldMask, precondition, fieldTransforms));
        FirestoreClient client = docRef.b.client;
        Task task;
        // Locking the client makes verifyNotTerminated() run before the write is queued, with the same ordering as
        // the write in addUser.
        synchronized (client) {
            client.verifyNotTerminated();
            task = ((SyncEngine) client.syncEngine).writeMutations(mutations);
        }
        task.continueWith(Executors.DIRECT_EXECUTOR, Util.VOID_ERROR_TRANSFORMER)
                .addOnSuccessListener(aVoid -> {
                    Log.d("Fire-store Helper", "History update successful. Document ID: " + docRef.a.path.getLastSegment());
                    // An update reports a null list and the updated document's ID.
                    callback.onHistorySuccess(null, docRefId);
                })
                .addOnFailureListener(e -> {
                    Log.e("Fire-store Helper", "Update failed: ", e);
                    callback.onHistoryFailure();
                });
    }

    public void getUserById(String uid, UserData user) {
        i_2 docRef = db.b(USER_TABLE).h(uid);
        TaskCompletionSource<k_2> documentSource = new TaskCompletionSource<>();
        TaskCompletionSource<c0_2> registrationSource = new TaskCompletionSource<>();

        ListenOptions options = new ListenOptions();
        options.includeDocumentMetadataChanges = true; options.includeQueryMetadataChanges = true; options.waitForSyncWhenOnline = true;

        // Read the document through a snapshot listener; the snapshot arrives via documentSource
        DirectExecutor executor = Executors.DIRECT_EXECUTOR;
        e_2 eventListener = new e_2(documentSource, registrationSource, 0);
        f_2 updateDoc = new f_2(docRef, eventListener, 0);
        AsyncEventListener listener = new AsyncEventListener(executor, updateDoc);
        ResourcePath path = docRef.a.path;
        Query query = new Query(path, null);
        QueryListener listenerRequest = new QueryListener(query, options, listener, 0);
        // The registration result is stored only after the listener is attached, and the snapshot
        // is delivered later through documentSource.
        registrationSource.setResult((c0_2) docRef.b.a(listenerRequest));
        documentSource.getTask()
                .addOnSuccessListener(document -> getUserByIdSuccess(uid, user, (k_2) document))
                .addOnFailureListener(e -> {
                    Log.w(TAG, "Error getting document", e);
                    callback.onUserFailure();
                });
    }

    private void getUserByIdSuccess(String uid, UserData user, k_2 document) {
        boolean exists = document.c != null;
         if(exists){
             Log.d(TAG, "Document data: " + document.b());
             UserData userData = (UserData) document.c(UserData.class);
             callback.onUserSuccess(userData);
         }else{
             Log.d(TAG, "No such document");
             addUser(uid, user);
         }
    }

    public void addUser(String uid, UserData user) {
        i_2 docRef = db.b(USER_TABLE).h(uid);
        i0_2 options = i0_2.c;
        // A null user throws before any write is queued.
        if (user == null) {
            throw new NullPointerException("Provided data must not be null.");
        }
        Preconditions.checkNotNull(options, "Provided options must not be null.");
        // Parse the user data into a set mutation for the document
        List mutations = Collections.singletonList((options.a ? docRef.b.g.c(user, options.b) : docRef.b.g.d(user)).toMutation(docRef.a, Precondition.NONE));
        FirestoreClient client = docRef.b.client;
        Task task;
        synchronized (client) {
            client.verifyNotTerminated();
            task = ((SyncEngine) client.syncEngine).writeMutations(mutations);
        }
        task.continueWith(Executors.DIRECT_EXECUTOR, Util.VOID_ERROR_TRANSFORMER)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "DocumentSnapshot added");
                        // Success reports a null UserData. Callers must treat null as "written",
                        // not as "read".
                        callback.onUserSuccess(null);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.w(TAG, "Error adding document", e);
                        callback.onUserFailure();
                    }
                });
    }

    //batch-version
    public void addHistory(ArrayList<HistoryDetails> historyDetails, String uid) {
        FirebaseFirestore firestore = this.db;
        // verifyNotTerminated() runs before the batch is created, as it does before the single writes.
        firestore.client.verifyNotTerminated();
        o_2 batch = new o_2(firestore);
        List<i_2> docRefs = new ArrayList<>();

        // Process HistoryDetails
        for (HistoryDetails details : historyDetails) {
            // Each entry is modified in place with the user ID before it is added to the batch.
            details.user_cloud_id = uid;
            i_2 docRef = db.b(HISTORY_TABLE).g();
            // docRefs keeps the batch order, and the success handler relies on that order.
            docRefs.add(docRef);
            batch.Z(docRef, details);
        }

        // Commit the batch
        batch.y()
                .addOnSuccessListener(aVoid -> addHistoryBatchSuccess(docRefs, aVoid))
                .addOnFailureListener(this::addHistoryBatchFailure);
    }

    private void addHistoryBatchSuccess(List<i_2> docRefs, Void aVoid) {
        Log.d("Fire-store Helper", "History Batch add successful.");
        String message = "";
        // The message ends up as the ID of the last document only. For three entries, it is the
        // third ID. An empty list commits an empty batch and reports "".
        for (i_2 docRef : docRefs) {
            message = docRef.a.path.getLastSegment();
            Log.d("Fire-store Helper", "Document added with ID: " + docRef.a.path.getLastSegment());
        }
        callback.onHistorySuccess(null, message);
    }

    private void addHistoryBatchFailure(Exception e) {
        Log.e("Fire-store Helper", "Batch add failed: ", e);
        callback.onHistoryFailure();
    }

    //batch-version
    public void addChatHistory(ArrayList<ChatHistory> chatHistories, String uid) {
        FirebaseFirestore firestore = this.db;
        firestore.client.verifyNotTerminated();
        o_2 batch = new o_2(firestore);

        // Process ChatHistory
        for (ChatHistory history : chatHistories) {
            history.user_cloud_id = uid;
            i_2 docRef = db.b(CHAT_HISTORY_TABLE).g();
            batch.Z(docRef, history);
        }

        // Commit the batch
        batch.y()
                .addOnSuccessListener(aVoid -> addChatHistoryBatchSuccess(aVoid))
                .addOnFailureListener(this::addChatHistoryBatchFailure);
    }
    private void addChatHistoryBatchSuccess(Void aVoid) {
        Log.d("Fire-store Helper", "History Batch add successful.");
        callback.onChatHistorySuccess(null);
    }
    private void addChatHistoryBatchFailure(Exception e) {
        Log.e("Fire-store Helper", "Batch add failed: ", e);
        // Chat batch failures use the same onHistoryFailure callback as history failures.
        callback.onHistoryFailure();
    }

    //-----------Delete-Operations-------
    public void deleteUser() {
        // A signed-in user is required here: unlike validateUser, this path has no null check on
        // auth.currentUser.
        FirebaseUser user = auth.currentUser;

        db.b(USER_TABLE)
                .h(user.getUid())
                .a()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "DocumentSnapshot added");
                        callback.onDeleteSuccess(0);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.w(TAG, "Error adding document", e);
                        callback.onDeleteFailure(0);
                    }
                });
    }

    public void deleteChatHistory() {
        FirebaseUser user = auth.currentUser;
        db.b(CHAT_HISTORY_TABLE).f(user.getUid(), "user_cloud_id").a()
                .addOnSuccessListener(snapshot -> deleteChatHistoryQuerySuccess((g0_2) snapshot))
                .addOnFailureListener(this::chatHistoryQueryFailure);
    }

    /**
     * Delete type 2 marks chat history and type 1 marks history. The two handlers differ only in
     * the table name and this code.
     */
    private void deleteChatHistoryQuerySuccess(g0_2 queryDocumentSnapshots) {
        if (!queryDocumentSnapshots.b.b.a.isEmpty()) {
            for (k_2 doc : (ArrayList<k_2>) queryDocumentSnapshots.h()) {
                db.b(CHAT_HISTORY_TABLE)
                        .h(doc.b.path.getLastSegment())
                        .a()
                        .addOnSuccessListener(aVoid -> {
                            logChatDeleted(doc, aVoid);
                        })
                        .addOnFailureListener(e -> {
                            logChatDeleteError(e);
                        });
            }
            // Success is reported as soon as the deletes are issued, without waiting for them to
            // finish. A failed single delete is only logged.
            callback.onDeleteSuccess(2);
        } else {
            // No matching documents counts as a failed delete.
            callback.onDeleteFailure(2);
            System.out.println("No history found for user: ");
        }
    }

    private static void logChatDeleted(k_2 doc, Void aVoid) {
        System.out.println("History deleted for document: " + doc.b.path.getLastSegment());
    }

    private static void logChatDeleteError(Exception e) {
        System.err.println("Error deleting document: " + e.getMessage());
    }

    private void chatHistoryQueryFailure(Exception e) {
        callback.onDeleteFailure(2);
        System.err.println("Error retrieving documents: " + e.getMessage());
    }

    public void deleteHistory() {
        FirebaseUser user = auth.currentUser;
        db.b(HISTORY_TABLE).f(user.getUid(), "user_cloud_id").a()
                .addOnSuccessListener(snapshot -> deleteHistoryQuerySuccess((g0_2) snapshot))
                .addOnFailureListener(this::historyQueryFailure);
    }

    private void deleteHistoryQuerySuccess(g0_2 queryDocumentSnapshots) {
        if (!queryDocumentSnapshots.b.b.a.isEmpty()) {
            for (k_2 doc : (ArrayList<k_2>) queryDocumentSnapshots.h()) {
                db.b(HISTORY_TABLE)
                        .h(doc.b.path.getLastSegment())
                        .a()
                        .addOnSuccessListener(aVoid -> {
                            logHistoryDeleted(doc, aVoid);
                        })
                        .addOnFailureListener(e -> {
                            logDeleteError(e);
                        });
            }
            callback.onDeleteSuccess(1);
        } else {
            callback.onDeleteFailure(1);
            System.out.println("No history found for user: ");
        }
    }

    private static void logHistoryDeleted(k_2 doc, Void aVoid) {
        System.out.println("History deleted for document: " + doc.b.path.getLastSegment());
    }

    private static void logDeleteError(Exception e) {
        System.err.println("Error deleting document: " + e.getMessage());
    }

    private void historyQueryFailure(Exception e) {
        callback.onDeleteFailure(1);
        System.err.println("Error retrieving documents: " + e.getMessage());
    }

    //-----------Fetch-Operations-------
    public void fetchHistory(String uid) {
        db.b(HISTORY_TABLE)
                .f(uid, "user_cloud_id")
                .a()
                .addOnSuccessListener(snapshot -> fetchHistoryQuerySuccess((g0_2) snapshot))
                .addOnFailureListener(this::fetchHistoryFailure);
    }

    private void fetchHistoryQuerySuccess(g0_2 queryDocumentSnapshots) {
        ArrayList<HistoryDetails> historyDetails = new ArrayList<>();
        // Documents with no data are skipped. An empty result still reports an empty list, not
        // null.
        for (k_2 document: (ArrayList<k_2>) queryDocumentSnapshots.h()) {
            boolean exists = document.c != null;
            if(exists){
                historyDetails.add((HistoryDetails) document.c(HistoryDetails.class));
            }
        }
        callback.onHistorySuccess(historyDetails, "");
    }

    private void fetchHistoryFailure(Exception e) {
        Log.e(TAG, "Error fetching history: ", e);
        callback.onHistoryFailure();
    }

    public void fetchChatHistory(String uid, long sessionId) {
        // Only session_id is matched here. The uid argument does not limit the query.
        db.b(CHAT_HISTORY_TABLE)
                .f(sessionId, "session_id")
                .a()
                .addOnSuccessListener(snapshot -> fetchChatHistoryQuerySuccess((g0_2) snapshot))
                .addOnFailureListener(this::fetchChatHistoryFailure);
    }

    private void fetchChatHistoryQuerySuccess(g0_2 queryDocumentSnapshots) {
        ArrayList<ChatHistory> chatHistories = new ArrayList<>();
        for (k_2 document: (ArrayList<k_2>) queryDocumentSnapshots.h()) {
            // Read "session_id" as a number, or null when it is missing
            j_2 serverTimestampBehavior = j_2.NONE;
            n_2 sessionIdPath = n_2.a("session_id");
            Document documentData = document.c;
            Long sessionId = null;
            Value fieldValue;
            Object value;
            // A missing document body and a missing field both yield null, and then sessionId
            // stays null.
            if (documentData != null && (fieldValue = ((MutableDocument) documentData).getField(sessionIdPath.a)) != null) {
                value = new m0_2(document.a, serverTimestampBehavior).b(fieldValue);
            } else {
                value = null;
            }
            Object numberValue;
            if (value == null) {
                numberValue = null;
            } else {
                // A non-numeric session_id throws out of the listener. The whole list is lost and
                // no callback fires.
                if (!Number.class.isInstance(value)) {
                    throw new RuntimeException("Field 'session_id' is not a ".concat(Number.class.getName()));
                }
                numberValue = Number.class.cast(value);
            }
            Number number = (Number) numberValue;
            if (number != null) {
                // longValue truncates a stored double, so 42.0 gives 42 and 3.9 gives 3. The value
                // is only logged.
                sessionId = number.longValue();
            }
            Log.d(TAG, "Document Session ID: " + sessionId);
            boolean exists = documentData != null;
            if(exists){
                chatHistories.add((ChatHistory) document.c(ChatHistory.class));
            }
        }
        callback.onChatHistorySuccess(chatHistories);
    }

    private void fetchChatHistoryFailure(Exception e) {
        Log.e(TAG, "Error fetching history: ", e);
        callback.onHistoryFailure();
    }

    //----------Interface----------
    public interface FirebaseDBResultCallback {
        void onUserSuccess(UserData user);
        void onUserFailure();
        void onHistorySuccess(List<HistoryDetails> historyDetails, String docId);
        void onHistoryFailure();
        void onChatHistorySuccess(List<ChatHistory> chatHistories);
        void onDeleteSuccess(int deleteType);
        void onDeleteFailure(int deleteType);
    }

}

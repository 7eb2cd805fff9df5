/*
 * Wraps a named Firestore database and Firebase Auth in one shared helper. It stores a user
 * profile, history entries and chat-history entries tied to the signed-in user, and reports
 * results through a single FirebaseDBResultCallback. initialize must run first, because it sets db
 * and the callback that later calls use. validateUser and syncHistory choose an operation by an
 * integer code and pass the current user's UID to it. Writes build Firestore mutations or batches,
 * while reads and deletes run queries whose results go to private success and failure handlers,
 * and every callback fires later from task listeners rather than before the public method returns.
 */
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

import com.google.firestore.v1.Value;

import com.google.firebase.auth.FirebaseUser;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.DocumentSnapshot.ServerTimestampBehavior;
import com.google.firebase.firestore.DocumentViewListener;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirestoreMultiDbComponent;
import com.google.firebase.firestore.GetDocumentListener;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.UserDataReader;
import com.google.firebase.firestore.UserDataWriter;
import com.google.firebase.firestore.WriteBatch;

import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.EventManager.ListenOptions;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.core.QueryListener;
import com.google.firebase.firestore.core.SyncEngine;
import com.google.firebase.firestore.core.UserData.ParseAccumulator;
import com.google.firebase.firestore.core.UserData.Source;

/**
 * One process-wide instance; its db, auth and callback fields are set by initialize and shared by
 * every operation, so a second initialize call redirects all later results to the new callback.
 */
public class FirebaseDBHelper {

    /**
     * Log tag built from the simple class name; several methods log under the literal "Fire-store
     * Helper" instead.
     */
    private static final String TAG = FirebaseDBHelper.class.getSimpleName();

    //-----------Instance and Properties----------
    private static FirebaseDBHelper instance;
    /**
     * Receives every asynchronous result; it stays null until initialize runs, so any result
     * arriving before then ends in a NullPointerException.
     */
    private FirebaseDBResultCallback callback;

    /**
     * Firestore instance for the database named in the string resource; only initialize sets it,
     * and no method re-fetches it when it is null.
     */
    public FirebaseFirestore db;
    /**
     * Set in initialize, but validateUser and syncHistory also fetch the default FirebaseAuth
     * themselves if it is still null.
     */
    public FirebaseAuth auth;

    /**
     * Profiles are keyed by UID in USER_TABLE, while history and chat-history entries get
     * generated IDs and carry the owner's UID in user_cloud_id.
     */
    private String
            USER_TABLE = "user_details",
            HISTORY_TABLE = "history",
            CHAT_HISTORY_TABLE = "chat_history";

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static FirebaseDBHelper getInstance() {
        if (instance == null) {
            instance = new FirebaseDBHelper();
        }
        return instance;
    }

    //----------Utility----------
    public void initialize(Activity activity, FirebaseDBResultCallback callback) {
        // The activity is used only to read this string resource, which names the Firestore
        // database to open.
        String databaseName = activity.getResources().getString(R.string.firebase_db_name);
        FirebaseApp app = FirebaseApp.getInstance();
        Preconditions.checkNotNull(databaseName, "Provided database name must not be null.");
        // The component comes from the default FirebaseApp; its context, app and providers are
        // passed to newInstance when no instance exists yet for databaseName.
        FirestoreMultiDbComponent provider = app.get(FirestoreMultiDbComponent.class);
        Preconditions.checkNotNull(provider, "Firestore component is not present.");
        // Reuse the cached Firestore instance for this database or create one
        FirebaseFirestore firestore;
        // Holding the component's monitor makes the lookup and the put one step, so concurrent
        // initialize calls end with a single instance per database name.
        synchronized (provider) {
            firestore = (FirebaseFirestore) provider.a.get(databaseName);
            if (firestore == null) {
                firestore = FirebaseFirestore.newInstance(provider.context, provider.app, provider.authProvider, provider.appCheckProvider, databaseName, provider.metadataProvider);
                provider.a.put(databaseName, firestore);
            }
        }
        db = firestore;
        auth = FirebaseAuth.getInstance();
        this.callback = callback;
    }

    //----------Setters----------
    public void validateUser(UserData user, int operationType) {
        // This fallback covers auth only; callback and db still need initialize.
        if (auth == null) auth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = auth.currentUser;

        if (currentUser != null) {
            String uid = currentUser.getUid();
            // Code 0 writes the given profile without reading first; code 1 reads the stored
            // profile and writes the given one only if none exists. Any other code does nothing
            // and no callback fires.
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

    /**
     * Codes 2 to 5 pick one operation, and arguments the chosen branch does not read are ignored,
     * so syncHistory(3, 0, null, null) just fetches history. Other codes do nothing, and a
     * signed-out user gets onUserFailure rather than onHistoryFailure.
     */
    public void syncHistory(int operationType, long sessionId, ArrayList<HistoryDetails> historyDetails, ArrayList<ChatHistory> chatHistories) {
        if (auth == null) auth = FirebaseAuth.getInstance();

        FirebaseUser currentUser = auth.currentUser;

        if (currentUser != null) {
            String uid = currentUser.getUid();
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

    /**
     * Sets the "message" field of one HISTORY_TABLE document to newMessage by building the update
     * mutation directly; success reports (null, docRefId).
     */
    public void updateHistory(String docRefId, String newMessage) {
        DocumentReference docRef = db.collection(HISTORY_TABLE).document(docRefId);
        // Build an update of the "message" field from alternating field names and values
        Object[] moreFieldsAndValues = new Object[0];
        UserDataReader dataReader = docRef.firestore.userDataReader;
        SecureRandom random = Util.rand;
        // The list always holds two items here, "message" then newMessage, because
        // moreFieldsAndValues is empty; the checks below still run over it.
        ArrayList fieldsAndValues = new ArrayList<>();
        fieldsAndValues.add("message");
        fieldsAndValues.add(newMessage);
        Collections.addAll(fieldsAndValues, moreFieldsAndValues);
        // Even indices must be field names; for i = 0 the error text names argument position 2,
        // from i + 1 + 1.
        for (int i = 0; i < fieldsAndValues.size(); i += 2) {
            Object field = fieldsAndValues.get(i);
            if (!(field instanceof String) && !(field instanceof FieldPath)) {
                throw new IllegalArgumentException("Excepted field name at argument position " + (i + 1 + 1)
                        + " but got " + field
                        + " in call to update.  The arguments to update should alternate between field names and values");
            }
        }
        // Two items give an even count and pass; an odd count would throw IllegalArgumentException
        // before any write is queued.
        Preconditions.checkArgument(fieldsAndValues.size() % 2 == 0, "Expected fieldAndValues to contain an even number of elements");
        ParseAccumulator accumulator = new ParseAccumulator(Source.Update);
        BasePath rootPath = com.google.firebase.firestore.model.FieldPath.EMPTY_PATH;
        ObjectValue updateData = new ObjectValue();
        Iterator iterator = fieldsAndValues.iterator();
        // Each pass consumes one name and one value; the even-size check above keeps the second
        // next() from running past the end.
        while (true) {
            boolean hasNext = iterator.hasNext();
            com.google.firebase.firestore.model.FieldPath fieldPath = null;
            if (!hasNext) {
                break;
            }
            Object fieldName = iterator.next();
            Object value = iterator.next();
            boolean isString = fieldName instanceof String;
            Preconditions.checkArgument(isString || fieldName instanceof FieldPath, "Expected argument to be String or FieldPath.");
            com.google.firebase.firestore.model.FieldPath parsedPath;
            // A String is split at dots, so "message" becomes a one-segment path, while a
            // FieldPath is used as it is.
            if (isString) {
                parsedPath = FieldPath.fromDotSeparatedPath((String) fieldName).internalPath;
            } else {
                parsedPath = ((FieldPath) fieldName).internalPath;
            }
            // A FieldValue.delete() value only adds its path to the field mask and contributes no data.
            if (value instanceof FieldValue.DeleteFieldValue) {
                accumulator.fieldMask.add(parsedPath);
                continue;
            }
            // rootPath is the empty path, so the appended result equals parsedPath; it is the path
            // the parse context validates.
            if (rootPath != null) {
                fieldPath = (com.google.firebase.firestore.model.FieldPath) rootPath.append(parsedPath);
            }
            // The context wraps the accumulator and the target path, and each segment of that path
            // is validated through it before the value is parsed.
            WriteBatch parseContext = new WriteBatch(accumulator, fieldPath, false);
            if (parseContext.path != null) {
                for (int i = 0; i < parseContext.path.length(); i++) {
                    parseContext.validatePathSegment(parseContext.path.getSegment(i));
                }
            }
            // CustomClassMapper first turns the Java value into maps, lists and primitives, then
            // parseData builds a Value; a null result leaves the field out of both the data and
            // the mask.
            Value parsedValue = dataReader.parseData(CustomClassMapper.serialize(value, ErrorPath.EMPTY), parseContext);
            if (parsedValue != null) {
                // Only fields that produced a value enter the mask, so the mutation changes
                // "message" and leaves the document's other fields as they are.
                accumulator.fieldMask.add(parsedPath);
                updateData.set(parsedPath, parsedValue);
            }
        }
        HashSet maskPaths = accumulator.fieldMask;
        FieldMask fieldMask = new FieldMask(maskPaths);
        // Transforms gathered during parsing are fixed in an unmodifiable list and attached to the
        // mutation.
        List fieldTransforms = Collections.unmodifiableList(accumulator.fieldTransforms);
        DocumentKey documentKey = docRef.key;
        // The precondition requires the document to exist, so an unknown docRefId makes the write
        // fail and reach onHistoryFailure instead of creating a document.
        Precondition precondition = new Precondition(null, Boolean.TRUE);
        List mutations = Collections.singletonList(new Mutation(documentKey, updateData, fieldMask, precondition, fieldTransforms));
        FirestoreClient client = docRef.firestore.client;
        Task task;
        // Locking the client makes verifyNotTerminated() run before the write is queued, with the
        // same ordering as the write in addUser.
        synchronized (client) {
            client.verifyNotTerminated();
            task = ((SyncEngine) client.syncEngine).writeMutations(mutations);
        }
        // continueWith maps the write result through VOID_ERROR_TRANSFORMER on the direct
        // executor, giving the listeners below one Void task to attach to.
        task.continueWith(Executors.DIRECT_EXECUTOR, Util.VOID_ERROR_TRANSFORMER)
                .addOnSuccessListener(aVoid -> {
                    Log.d("Fire-store Helper", "History update successful. Document ID: " + docRef.key.path.getLastSegment());
                    // An update reports a null list and the updated document's ID.
                    callback.onHistorySuccess(null, docRefId);
                })
                .addOnFailureListener(e -> {
                    Log.e("Fire-store Helper", "Update failed: ", e);
                    callback.onHistoryFailure();
                });
    }

    /**
     * Loads the profile stored under uid; if none exists, getUserByIdSuccess writes user as the
     * new profile, so callers pass the profile to create on first sign-in.
     */
    public void getUserById(String uid, UserData user) {
        DocumentReference docRef = db.collection(USER_TABLE).document(uid);
        TaskCompletionSource<DocumentSnapshot> documentSource = new TaskCompletionSource<>();
        TaskCompletionSource<ListenerRegistration> registrationSource = new TaskCompletionSource<>();

        ListenOptions options = new ListenOptions();
        // All three options are on, so the listener also sees metadata-only changes and, when
        // online, waits for a server-synced snapshot.
        options.includeDocumentMetadataChanges = true; options.includeQueryMetadataChanges = true; options.waitForSyncWhenOnline = true;

        // Read the document through a snapshot listener; the snapshot arrives via documentSource
        DirectExecutor executor = Executors.DIRECT_EXECUTOR;
        // Events pass through AsyncEventListener on the direct executor, then DocumentViewListener
        // for docRef, then GetDocumentListener, which holds both completion sources.
        GetDocumentListener eventListener = new GetDocumentListener(documentSource, registrationSource, 0);
        DocumentViewListener updateDoc = new DocumentViewListener(docRef, eventListener, 0);
        AsyncEventListener listener = new AsyncEventListener(executor, updateDoc);
        ResourcePath path = docRef.key.path;
        // The query is built on the document's own path, so it matches at most that one document.
        Query query = new Query(path, null);
        QueryListener listenerRequest = new QueryListener(query, options, listener, 0);
        // The registration returned by listen goes into registrationSource, the second source
        // GetDocumentListener was built with.
        registrationSource.setResult(docRef.firestore.listen(listenerRequest));
        documentSource.getTask()
                .addOnSuccessListener(document -> getUserByIdSuccess(uid, user, document))
                .addOnFailureListener(e -> {
                    Log.w(TAG, "Error getting document", e);
                    callback.onUserFailure();
                });
    }

    /**
     * A snapshot with no doc means no profile exists, and the passed user is written via addUser,
     * whose success calls onUserSuccess(null). Otherwise the stored profile is mapped to UserData
     * and delivered, so a non-null argument means loaded and null means just created.
     */
    private void getUserByIdSuccess(String uid, UserData user, DocumentSnapshot document) {
        boolean exists = document.doc != null;
         if(exists){
             Log.d(TAG, "Document data: " + document.b());
             UserData userData = document.toObject(UserData.class);
             callback.onUserSuccess(userData);
         }else{
             Log.d(TAG, "No such document");
             addUser(uid, user);
         }
    }

    /**
     * Replaces the whole profile document at uid in USER_TABLE; OVERWRITE has merge off, so
     * parseSetData is the branch taken and no fields of an older document survive.
     */
    public void addUser(String uid, UserData user) {
        DocumentReference docRef = db.collection(USER_TABLE).document(uid);
        SetOptions options = SetOptions.OVERWRITE;
        // A null user throws straight back to the caller, before any write and without a callback.
        if (user == null) {
            throw new NullPointerException("Provided data must not be null.");
        }
        Preconditions.checkNotNull(options, "Provided options must not be null.");
        // Parse the user data into a set mutation for the document
        List mutations = Collections.singletonList((options.merge ? docRef.firestore.userDataReader.parseMergeData(user, options.fieldMask) : docRef.firestore.userDataReader.parseSetData(user)).toMutation(docRef.key, Precondition.NONE));
        FirestoreClient client = docRef.firestore.client;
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
                        // Null here marks a completed write, as opposed to the UserData delivered
                        // when an existing profile is read.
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
        // All entries share one batch, so they are committed together: either every history
        // document is written or none is.
        WriteBatch batch = new WriteBatch(firestore);
        List<DocumentReference> docRefs = new ArrayList<>();

        // Process HistoryDetails
        for (HistoryDetails details : historyDetails) {
            // Stamps each entry with the owner's UID before it is serialized, which also changes
            // the caller's objects; fetchHistory and deleteHistory pass this field name to
            // withValueIn.
            details.user_cloud_id = uid;
            // document() with no argument gives each entry a new generated ID; the references are
            // kept so the IDs can be read after the commit.
            DocumentReference docRef = db.collection(HISTORY_TABLE).document();
            docRefs.add(docRef);
            batch.set(docRef, details);
        }

        // Commit the batch
        batch.commit()
                .addOnSuccessListener(aVoid -> addHistoryBatchSuccess(docRefs, aVoid))
                .addOnFailureListener(this::addHistoryBatchFailure);
    }

    /**
     * Reports only the last generated ID: with three entries, message ends as the third document's
     * ID, and with an empty list it stays "". The null list marks a write result rather than a
     * fetch.
     */
    private void addHistoryBatchSuccess(List<DocumentReference> docRefs, Void aVoid) {
        Log.d("Fire-store Helper", "History Batch add successful.");
        String message = "";
        for (DocumentReference docRef : docRefs) {
            message = docRef.key.path.getLastSegment();
            Log.d("Fire-store Helper", "Document added with ID: " + docRef.key.path.getLastSegment());
        }
        callback.onHistorySuccess(null, message);
    }

    private void addHistoryBatchFailure(Exception e) {
        Log.e("Fire-store Helper", "Batch add failed: ", e);
        callback.onHistoryFailure();
    }

    //batch-version
    public void addChatHistory(ArrayList<ChatHistory> chatHistories, String uid) {
        // Same batch pattern as addHistory, but the generated IDs are not kept and success reports
        // onChatHistorySuccess(null).
        FirebaseFirestore firestore = this.db;
        firestore.client.verifyNotTerminated();
        WriteBatch batch = new WriteBatch(firestore);

        // Process ChatHistory
        for (ChatHistory history : chatHistories) {
            // user_cloud_id is what deleteChatHistory queries by; fetchChatHistory queries by
            // session_id instead.
            history.user_cloud_id = uid;
            DocumentReference docRef = db.collection(CHAT_HISTORY_TABLE).document();
            batch.set(docRef, history);
        }

        // Commit the batch
        batch.commit()
                .addOnSuccessListener(aVoid -> addChatHistoryBatchSuccess(aVoid))
                .addOnFailureListener(this::addChatHistoryBatchFailure);
    }
    private void addChatHistoryBatchSuccess(Void aVoid) {
        Log.d("Fire-store Helper", "History Batch add successful.");
        callback.onChatHistorySuccess(null);
    }
    /**
     * Goes through onHistoryFailure, since the callback interface has no chat-specific failure
     * method.
     */
    private void addChatHistoryBatchFailure(Exception e) {
        Log.e("Fire-store Helper", "Batch add failed: ", e);
        callback.onHistoryFailure();
    }

    //-----------Delete-Operations-------
    public void deleteUser() {
        // A signed-in user is required here: unlike validateUser, this path has no null check on
        // auth.currentUser.
        FirebaseUser user = auth.currentUser;

        // deleteType 0 stands for the profile in both delete callbacks; history uses 1 and chat
        // history 2.
        db.collection(USER_TABLE)
                .document(user.getUid())
                .delete()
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
        // As in deleteUser, auth.currentUser is dereferenced directly, so a signed-in user and a
        // prior initialize are required.
        FirebaseUser user = auth.currentUser;
        // The query is built with withValueIn on user_cloud_id and the current UID; each returned
        // document is then deleted by ID.
        db.collection(CHAT_HISTORY_TABLE).withValueIn(user.getUid(), "user_cloud_id").get()
                .addOnSuccessListener(snapshot -> deleteChatHistoryQuerySuccess(snapshot))
                .addOnFailureListener(this::chatHistoryQueryFailure);
    }

    private void deleteChatHistoryQuerySuccess(QuerySnapshot queryDocumentSnapshots) {
        // An empty result reports onDeleteFailure(2), so callers see nothing-to-delete and a query
        // error through the same call.
        if (!queryDocumentSnapshots.view.documents.list.isEmpty()) {
            // Each document is deleted by its own request rather than in a batch, so some may
            // succeed while others fail; those outcomes are only printed.
            for (DocumentSnapshot doc : (ArrayList<DocumentSnapshot>) queryDocumentSnapshots.getDocuments()) {
                db.collection(CHAT_HISTORY_TABLE)
                        .document(doc.key.path.getLastSegment())
                        .delete()
                        .addOnSuccessListener(aVoid -> {
                            logChatDeleted(doc, aVoid);
                        })
                        .addOnFailureListener(e -> {
                            logChatDeleteError(e);
                        });
            }
            // Success is reported as soon as the deletes are issued, before any of them has
            // completed.
            callback.onDeleteSuccess(2);
        } else {
            callback.onDeleteFailure(2);
            System.out.println("No history found for user: ");
        }
    }

    private static void logChatDeleted(DocumentSnapshot doc, Void aVoid) {
        System.out.println("History deleted for document: " + doc.key.path.getLastSegment());
    }

    private static void logChatDeleteError(Exception e) {
        System.err.println("Error deleting document: " + e.getMessage());
    }

    private void chatHistoryQueryFailure(Exception e) {
        // A failed query reports deleteType 2, just as an empty result does.
        callback.onDeleteFailure(2);
        System.err.println("Error retrieving documents: " + e.getMessage());
    }

    public void deleteHistory() {
        FirebaseUser user = auth.currentUser;
        // Same flow as deleteChatHistory for HISTORY_TABLE, reporting deleteType 1.
        db.collection(HISTORY_TABLE).withValueIn(user.getUid(), "user_cloud_id").get()
                .addOnSuccessListener(snapshot -> deleteHistoryQuerySuccess(snapshot))
                .addOnFailureListener(this::historyQueryFailure);
    }

    private void deleteHistoryQuerySuccess(QuerySnapshot queryDocumentSnapshots) {
        // No matching documents reports onDeleteFailure(1), not a success with nothing deleted.
        if (!queryDocumentSnapshots.view.documents.list.isEmpty()) {
            for (DocumentSnapshot doc : (ArrayList<DocumentSnapshot>) queryDocumentSnapshots.getDocuments()) {
                db.collection(HISTORY_TABLE)
                        .document(doc.key.path.getLastSegment())
                        .delete()
                        .addOnSuccessListener(aVoid -> {
                            logHistoryDeleted(doc, aVoid);
                        })
                        .addOnFailureListener(e -> {
                            logDeleteError(e);
                        });
            }
            // Reported once every delete has been issued, not after they finish.
            callback.onDeleteSuccess(1);
        } else {
            callback.onDeleteFailure(1);
            System.out.println("No history found for user: ");
        }
    }

    private static void logHistoryDeleted(DocumentSnapshot doc, Void aVoid) {
        System.out.println("History deleted for document: " + doc.key.path.getLastSegment());
    }

    private static void logDeleteError(Exception e) {
        System.err.println("Error deleting document: " + e.getMessage());
    }

    private void historyQueryFailure(Exception e) {
        // A failed query reports deleteType 1, the same value an empty result gives.
        callback.onDeleteFailure(1);
        System.err.println("Error retrieving documents: " + e.getMessage());
    }

    //-----------Fetch-Operations-------
    public void fetchHistory(String uid) {
        // Results arrive in fetchHistoryQuerySuccess; the docId passed on success is "", unlike
        // the document ID that writes report.
        db.collection(HISTORY_TABLE)
                .withValueIn(uid, "user_cloud_id")
                .get()
                .addOnSuccessListener(snapshot -> fetchHistoryQuerySuccess(snapshot))
                .addOnFailureListener(this::fetchHistoryFailure);
    }

    /**
     * Snapshots without a doc are skipped, so the list may be empty; an empty result still calls
     * onHistorySuccess, never onHistoryFailure.
     */
    private void fetchHistoryQuerySuccess(QuerySnapshot queryDocumentSnapshots) {
        ArrayList<HistoryDetails> historyDetails = new ArrayList<>();
        for (DocumentSnapshot document: (ArrayList<DocumentSnapshot>) queryDocumentSnapshots.getDocuments()) {
            boolean exists = document.doc != null;
            if(exists){
                historyDetails.add(document.toObject(HistoryDetails.class));
            }
        }
        callback.onHistorySuccess(historyDetails, "");
    }

    private void fetchHistoryFailure(Exception e) {
        Log.e(TAG, "Error fetching history: ", e);
        callback.onHistoryFailure();
    }

    public void fetchChatHistory(String uid, long sessionId) {
        // Queries by session_id rather than user_cloud_id, passing sessionId as a long.
        db.collection(CHAT_HISTORY_TABLE)
                .withValueIn(sessionId, "session_id")
                .get()
                .addOnSuccessListener(snapshot -> fetchChatHistoryQuerySuccess(snapshot))
                .addOnFailureListener(this::fetchChatHistoryFailure);
    }

    private void fetchChatHistoryQuerySuccess(QuerySnapshot queryDocumentSnapshots) {
        ArrayList<ChatHistory> chatHistories = new ArrayList<>();
        for (DocumentSnapshot document: (ArrayList<DocumentSnapshot>) queryDocumentSnapshots.getDocuments()) {
            // Read "session_id" as a number, or null when it is missing
            ServerTimestampBehavior serverTimestampBehavior = ServerTimestampBehavior.NONE;
            FieldPath sessionIdPath = FieldPath.fromDotSeparatedPath("session_id");
            Document documentData = document.doc;
            Long sessionId = null;
            Value fieldValue;
            Object value;
            // The field is converted with no server-timestamp behavior; a missing document or
            // missing field gives null.
            if (documentData != null && (fieldValue = ((MutableDocument) documentData).getField(sessionIdPath.internalPath)) != null) {
                value = new UserDataWriter(document.firestore, serverTimestampBehavior).convertValue(fieldValue);
            } else {
                value = null;
            }
            Object numberValue;
            if (value == null) {
                numberValue = null;
            } else {
                // A non-numeric session_id throws RuntimeException inside the success listener,
                // ending the loop before onChatHistorySuccess is reached.
                if (!Number.class.isInstance(value)) {
                    throw new RuntimeException("Field 'session_id' is not a ".concat(Number.class.getName()));
                }
                numberValue = Number.class.cast(value);
            }
            Number number = (Number) numberValue;
            if (number != null) {
                // Any Number is narrowed with longValue, so a stored 12.9 becomes 12 in the log.
                sessionId = number.longValue();
            }
            Log.d(TAG, "Document Session ID: " + sessionId);
            // As in fetchHistory, snapshots without a doc are left out of the list.
            boolean exists = documentData != null;
            if(exists){
                chatHistories.add(document.toObject(ChatHistory.class));
            }
        }
        callback.onChatHistorySuccess(chatHistories);
    }

    private void fetchChatHistoryFailure(Exception e) {
        // Reports through onHistoryFailure, the same method history fetches use.
        Log.e(TAG, "Error fetching history: ", e);
        callback.onHistoryFailure();
    }

    //----------Interface----------
    public interface FirebaseDBResultCallback {
        /**
         * Gets the stored profile after a read, or null after a profile write.
         */
        void onUserSuccess(UserData user);
        void onUserFailure();
        /**
         * Fetches pass a list and an empty docId; adds and updates pass null and a document ID.
         */
        void onHistorySuccess(List<HistoryDetails> historyDetails, String docId);
        void onHistoryFailure();
        /**
         * Null after a batch add, a possibly empty list after a fetch.
         */
        void onChatHistorySuccess(List<ChatHistory> chatHistories);
        /**
         * deleteType is 0 for the profile, 1 for history and 2 for chat history.
         */
        void onDeleteSuccess(int deleteType);
        void onDeleteFailure(int deleteType);
    }

}

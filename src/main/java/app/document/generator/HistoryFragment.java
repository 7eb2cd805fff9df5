/*
 * Shows the saved document history in a list and keeps it in step with the signed-in account.
 * onResume registers HistoryCallbacks with the shared database helper and loads local history, and
 * that load then triggers loading of local chat history. onChatHistoryCallback then either prompts
 * for sign-in or starts a sync, and HistoryCallbacks writes results back into historyList and
 * calls showHistory. historyList, chatHistoryList and historyAdapter are shared with
 * HistoryCallbacks, which reads and replaces them.
 */
package app.document.generator;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.legal.doc.gen.R;
import com.database.asyncTask.HistoryAsyncTask;
import com.beldaNo.FirebaseDBHelper;
import com.beldaNo.model.UserData;

import adapters.HistoryAdapter;
import app.legal.assistant.BaseFragment;
import comparators.SortComparator;
import common.CreditStore;
import listeners.ClickDispatcher;
import dialog.LoadingDialog;
import login.LoginCallback;
import login.LoginHelper;
import util.AppDataUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryFragment extends BaseFragment implements View.OnClickListener, LoginCallback {
    public LinearLayoutCompat buyHeader;
    public View rootView;
    public RecyclerView historyRecycler;
    public LinearLayoutCompat noHistoryLayout;
    public CreditStore sessionPrefs;
    public HistoryAsyncTask historyTask;
    public List historyList;
    public List chatHistoryList;
    public HistoryAdapter historyAdapter;
    public LinearLayoutCompat loginLayout;

    public LoginHelper loginHelper;
    public FirebaseDBHelper dbHelper;

    public final ClickDispatcher itemClickListener = new ClickDispatcher(this, 20);
    public final HistoryCallbacks dbCallback = new HistoryCallbacks(this);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Sign-in started by loginHelper.signIn returns here; each result is passed on with its
        // request code for the helper to handle.
        loginHelper.handleResult(requestCode, data);
    }

    @Override
    public final void onClick(View view) {
        int buttonId = view.getId();
        if (buttonId == R.id.btnHLogin) {
            loginHelper.signIn(getActivity());
        }
    }

    @Override
    public final void onLoginFailure(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onLoginSuccess(UserData userData) {
        Toast.makeText(getActivity(), "Login Success", Toast.LENGTH_SHORT).show();
        loginLayout.setVisibility(View.GONE);
        // Validation reports back through dbCallback.onUserSuccess, which starts either the fetch
        // or the local upload.
        dbHelper.validateUser(userData, 0);
    }

    @Override
    public final void onChatHistoryCallback(long requestId, List chatHistories) {
        chatHistoryList = chatHistories;
        // Chat history arrives last, so both local lists are in place before any sync starts.
        if (sessionPrefs.isLoggedIn()) {
            loginLayout.setVisibility(View.GONE);
            // Local history was already synced once
            if (sessionPrefs.preferences.getBoolean(sessionPrefs.historySyncedKey, false)) {
                // The dialog is stored in AppDataUtil.progressDialog so the callbacks can dismiss
                // it when the fetch ends or fails.
                LoadingDialog dialog = new LoadingDialog(getActivity(), "fetching");
                AppDataUtil.progressDialog = dialog;
                dialog.show();
                dbHelper.syncHistory(3, 0L, null, null);
            } else {
                syncLocalHistory();
            }
        } else {
            loginLayout.setVisibility(View.VISIBLE);
            // While signed out, a fresh adapter is built over the local list so it is shown
            // without any account data.
            historyAdapter = null;
            showHistory();
        }
    }

    @Override
    public final void onHistoryTaskCallback(long requestId, List historyList) {
        this.historyList = historyList;
        // Chat history is loaded only after local history has arrived.
        chatHistoryTask.new FetchAllHistoryFromDB().execute();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.frag_history, container, false);
        sessionPrefs = new CreditStore(getActivity());
        historyTask = new HistoryAsyncTask(getActivity(), this);
        loginHelper = new LoginHelper(getActivity(), this);
        buyHeader = getActivity().findViewById(R.id.llBuyHeader);
        historyRecycler = rootView.findViewById(R.id.rvHistory);
        noHistoryLayout = rootView.findViewById(R.id.llNoHistory);
        loginLayout = rootView.findViewById(R.id.llLogin);
        rootView.findViewById(R.id.btnHLogin).setOnClickListener(this);
        historyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume re-registers dbCallback with the helper before the local history load starts
        // the chain.
        dbHelper = FirebaseDBHelper.getInstance();
        dbHelper.initialize(getActivity(), dbCallback);
        buyHeader.setVisibility(View.GONE);
        historyTask.new FetchHistoryFromDB().execute();
    }

    /**
     * Called from here and from HistoryCallbacks after historyList or historyAdapter has changed.
     */
    public final void showHistory() {
        // A null or empty list shows the empty-state layout and leaves any existing adapter
        // untouched.
        if (historyList == null || historyList.size() <= 0) {
            noHistoryLayout.setVisibility(View.VISIBLE);
            historyRecycler.setVisibility(View.GONE);
            return;
        }
        noHistoryLayout.setVisibility(View.GONE);
        historyRecycler.setVisibility(View.VISIBLE);
        // The list is sorted in place on every call, so the rows always follow the comparator's
        // order.
        Collections.sort(historyList, new SortComparator(this, 6));
        if (historyAdapter == null) {
            HistoryAdapter adapter = new HistoryAdapter(getActivity(), historyList, itemClickListener);
            historyAdapter = adapter;
            historyRecycler.setAdapter(adapter);
        } else {
            // Otherwise the existing adapter is told to rebind its rows.
            historyRecycler.invalidate();
            historyAdapter.notifyDataSetChanged();
        }
    }

    public final void syncLocalHistory() {
        // With nothing to upload, the sync is done: any dialog is closed and type 3 is requested
        // at once. An upload sets the flag in onHistorySuccess, once it has succeeded.
        if (historyList == null || historyList.size() <= 0) {
            SharedPreferences.Editor editor = sessionPrefs.editor;
            editor.putBoolean(sessionPrefs.historySyncedKey, true);
            editor.commit();
            Dialog dialog = AppDataUtil.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            dbHelper.syncHistory(3, 0L, null, null);
            return;
        }
        // The upload gets a copy, so clearing historyList in onHistorySuccess does not change the
        // list being sent.
        ArrayList historySnapshot = new ArrayList();
        historySnapshot.addAll(historyList);
        dbHelper.syncHistory(2, 0L, historySnapshot, null);
    }
}

/*
 * Shared base for the app's fragments. onCreate runs the injectDependencies hook, and onDestroy
 * disposes a CompositeDisposable. setUserVisibleHint changes are routed to the onBecomeVisible and
 * onBecomeInvisible hooks. Snackbars are shown on the fragment's own view, and toasts use its
 * context.
 */
package com.tormezo.pregnancytracker.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment {

    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before onCreateView, so injected fields are
        // ready when views are built.
        injectDependencies();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hooks run on every call, including repeated calls with the same value, so overrides
        // should tolerate being called twice in a row.
        if (isVisibleToUser) {
            onBecomeVisible();
        } else {
            onBecomeInvisible();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        shouldReloadOnStart();
    }

    protected void injectDependencies() {
    }

    protected void onBecomeInvisible() {
    }

    protected void onBecomeVisible() {
    }

    protected void showSnackbar(int resId) {
        // getView is null before onCreateView and after onDestroyView, and in those windows the
        // snackbar is skipped silently.
        View view = getView();
        if (view != null) {
            Snackbar.make(view, resId, Snackbar.LENGTH_SHORT).show();
        }
    }

    protected void showSnackbarMessage(String message) {
        View view = getView();
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    protected void showToast(int resId) {
        // Unlike the snackbar helpers, this throws IllegalStateException when the fragment is not
        // attached, because requireContext does.
        Context context = requireContext();
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Defaults to false. ContentWebFragment overrides it to return true.
     */
    protected boolean shouldReloadOnStart() {
        return false;
    }


}

/*
 * Gives each fragment a root layout whose content comes from the subclass and which holds a
 * loading overlay. onCreateView inflates that root, slots the subclass view underneath, wraps the
 * overlay, binds ButterKnife against the root and finally calls initData.
 */
package com.valdelio.commlibrary.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordelio.zhentian.R;

import butterknife.ButterKnife;

/**
 * Fragment base: the view from {@link #initView(LayoutInflater, ViewGroup)} is put under a loading
 * view (layout commlib_title_fragment), the ButterKnife fields are bound, then {@link #initData()}
 * runs.
 */
public abstract class BaseTitleFragment extends Fragment {

    private LoadingView baseLoadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to
        // container itself.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.commlib_title_fragment, container, false);
        // The subclass inflates against root, so its layout params are resolved for that root.
        View content = initView(inflater, root);
        // Index 0 keeps the content below the loading view.
        root.addView(content, 0);
        baseLoadingView = new LoadingView(root.findViewById(R.id.commlib_loading));
        // Bound against root, which is not yet the fragment's view, so the root is passed
        // explicitly.
        ButterKnife.bind(this, root);
        initData();
        return root;
    }

    /** Builds the fragment's own view (inflate it with attachToRoot false). */
    public abstract View initView(LayoutInflater inflater, ViewGroup container);

    /** Fills the views; runs once the view is built and bound. */
    public void initData() {
    }

    public LoadingView getBaseLoadingView() {
        return baseLoadingView;
    }
}

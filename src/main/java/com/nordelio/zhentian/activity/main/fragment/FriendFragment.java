/*
 * Only inflates a fixed layout. There is no state, loading or click handling, and attachToRoot is
 * false because the fragment manager adds the view to the container itself.
 */
package com.nordelio.zhentian.activity.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordelio.zhentian.R;

/**
 * Third tab of the main screen (农商城, the farm mall). The mall is not open yet, so the tab shows
 * its title and a notice.
 */
public class FriendFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_friend, container, false);
    }
}

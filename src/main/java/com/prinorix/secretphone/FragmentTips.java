/*
 * Fragment that inflates the mobile-tips layout and nothing more; MainActivity shows it when the
 * tips item in its popup menu is chosen.
 */
package com.prinorix.secretphone;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentTips extends Fragment {

    View localView;

    public FragmentTips() {

    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        localView = inflater.inflate(R.layout.activity_tips_for_mobile, container, false);
        return localView;

    }




}

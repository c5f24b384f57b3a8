/*
 * Fragment that only inflates the home layout, which MainActivity places in its frame when it
 * starts.
 */
package com.prinorix.secretphone;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentHome extends Fragment {
	View localView;

	public FragmentHome() {

	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		localView = inflater.inflate(R.layout.fragment_home, container, false);
		return localView;

	}




}

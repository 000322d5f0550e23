package com.ixneren.mine.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Reporting a problem: its category, a text and pictures.
 */
public class ProblemFragment extends Fragment {

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

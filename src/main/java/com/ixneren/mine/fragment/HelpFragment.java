package com.ixneren.mine.fragment;

import android.support.v4.app.Fragment;

/**
 * The usage questions and their answers.
 */
public class HelpFragment extends Fragment {
}

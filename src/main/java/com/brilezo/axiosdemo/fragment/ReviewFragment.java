/*
 * An empty Fragment subclass that adds nothing to Fragment's defaults.
 */
package com.brilezo.axiosdemo.fragment;

import androidx.fragment.app.Fragment;

public class ReviewFragment extends Fragment {
}

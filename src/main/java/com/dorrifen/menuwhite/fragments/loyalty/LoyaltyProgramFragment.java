/*
 * Shows a status heading whose title comes from the fragment's arguments and whose text is the
 * loyalty module's how-it-works text. Build it through newInstance, because onCreateView requires
 * the arguments.
 */
package com.dorrifen.menuwhite.fragments.loyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrifen.menuwhite.fragments.BaseFragment;
import com.dorrifen.menuwhite.views.molecules.headingviews.StatusHeadingView;

/**
 * The loyalty programme screen: the action's title over the programme's how-it-works text.
 */
public class LoyaltyProgramFragment extends BaseFragment {

    public static LoyaltyProgramFragment newInstance(String title) {
        LoyaltyProgramFragment fragment = new LoyaltyProgramFragment();
        // The title travels in the arguments rather than in a field, so it survives when the
        // fragment manager re-creates the fragment.
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StatusHeadingView view = new StatusHeadingView(getContext());
        view.setTitle(requireArguments().getString("title"));
        // Without loyalty the description is an empty string rather than null.
        view.setDescription(coreModule.hasLoyalty() ? coreModule.getLoyaltyModule().getHowItWorks() : "");
        return view;
    }
}

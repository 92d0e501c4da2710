/*
 * Holds the profile chooser's views: inflate creates the layout unattached, and bind finds the
 * progress bar and the profile name by id and keeps them with the LinearLayout root, which the
 * activity passes to setContentView.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvorio.horoscope.tamil.R;

/** View binding of layout/activity_choose_compatability_profile.xml. */
public final class ActivityChooseCompatabilityProfileBinding {
    private final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final TextView profileName;

    private ActivityChooseCompatabilityProfileBinding(LinearLayout rootView, ProgressBar progressBar,
            TextView profileName) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.profileName = profileName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityChooseCompatabilityProfileBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_choose_compatability_profile, null, false));
    }

    public static ActivityChooseCompatabilityProfileBinding bind(View root) {
        // findViewById is generic, so each result is cast to the parameter's type here, and a view
        // of another class under that id throws ClassCastException.
        return new ActivityChooseCompatabilityProfileBinding((LinearLayout) root,
                root.findViewById(R.id.progressBar), root.findViewById(R.id.profileName));
    }
}

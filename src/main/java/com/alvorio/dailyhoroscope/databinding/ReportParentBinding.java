/*
 * Holds the reports screen's views: inflate creates the layout unattached, and bind finds the
 * progress bar, the tab row and the custom view pager by id, keeping them with the LinearLayout
 * root.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alvorio.dailyhoroscope.view.helper.CustomViewPager;
import com.alvorio.horoscope.tamil.R;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout/report_parent.xml. */
public final class ReportParentBinding {
    private final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final TabLayout tabLayout;
    public final CustomViewPager viewPager;

    private ReportParentBinding(LinearLayout rootView, ProgressBar progressBar, TabLayout tabLayout,
            CustomViewPager viewPager) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ReportParentBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.report_parent, null, false));
    }

    public static ReportParentBinding bind(View root) {
        // The last two lookups are cast to TabLayout and CustomViewPager, so the layout must
        // declare those classes, or subclasses of them, under those ids.
        return new ReportParentBinding((LinearLayout) root, root.findViewById(R.id.progressBar),
                root.findViewById(R.id.tabLayout), root.findViewById(R.id.viewPager));
    }
}

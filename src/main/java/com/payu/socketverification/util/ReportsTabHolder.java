package com.payu.socketverification.util;

import com.alvorio.dailyhoroscope.databinding.ReportParentBinding;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.ReportParentFragment;

import java.util.ArrayList;
import java.util.Arrays;

/** R8-merged static holder: the reports tab's binding, fragment and current page, and a list helper. */
public final class ReportsTabHolder {
    public static ReportParentBinding binding;
    public static ReportParentFragment fragment;
    /** Current report page. */
    public static int currentPage;

    public static ArrayList<String> arrayListOf(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}

package com.payu.socketverification.util;

import com.alvorio.dailyhoroscope.databinding.ReportParentBinding;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.ReportParentFragment;

import java.util.ArrayList;
import java.util.Arrays;

/** R8-merged static holder: the reports tab's binding, fragment and current page, and a list helper. */
public final class a_2 {
    public static ReportParentBinding f_3;
    public static ReportParentFragment g_3;
    /** Current report page. */
    public static int h_3;

    public static ArrayList<String> b0(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}

/*
 * Holds the user-add form's views for two uses: inflate builds it as a screen of its own, while
 * ActivityLoginBinding calls bind directly on the copy included in the login layout. Either way,
 * bind finds the progress bar and the place-of-birth input once.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alvorio.horoscope.tamil.R;

/** View binding of layout/activity_user_add.xml (also included in activity_login.xml). */
public final class ActivityUserAddBinding {
    private final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final AutoCompleteTextView placeOfBirthInput;

    private ActivityUserAddBinding(LinearLayout rootView, ProgressBar progressBar, AutoCompleteTextView placeOfBirthInput) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.placeOfBirthInput = placeOfBirthInput;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityUserAddBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_user_add, null, false));
    }

    public static ActivityUserAddBinding bind(View root) {
        // The root passed in must be a LinearLayout; in the login case it is the included form's
        // root.
        return new ActivityUserAddBinding((LinearLayout) root, root.findViewById(R.id.progressBar),
                root.findViewById(R.id.placeOfBirthInput));
    }
}

/*
 * Holds the login layout's views, including the user-add form it nests: bind finds the progress,
 * scroll and login views by id and binds the nested form through ActivityUserAddBinding.bind, so
 * the form's fields are reached as userAdd.progressBar and userAdd.placeOfBirthInput.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alvorio.horoscope.tamil.R;

/** View binding of layout/activity_login.xml. */
public final class ActivityLoginBinding {
    private final FrameLayout rootView;
    public final View progressView;
    public final View scrollView;
    public final ActivityUserAddBinding userAdd;
    public final View loginButton;

    private ActivityLoginBinding(FrameLayout rootView, View progressView, View scrollView,
            ActivityUserAddBinding userAdd, View loginButton) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.scrollView = scrollView;
        this.userAdd = userAdd;
        this.loginButton = loginButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    public static ActivityLoginBinding bind(View root) {
        // The nested bind needs the view with id userAdd to be the included form's LinearLayout
        // root; if it is missing, that bind gets null and its findViewById call throws.
        return new ActivityLoginBinding((FrameLayout) root, root.findViewById(R.id.progressView),
                root.findViewById(R.id.scrollView), ActivityUserAddBinding.bind(root.findViewById(R.id.userAdd)),
                root.findViewById(R.id.loginButton));
    }
}

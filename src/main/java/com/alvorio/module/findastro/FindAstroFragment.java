/*
 * Takes the host's launch arguments, saves them for the rest of the module and replaces itself
 * with RegistrationFragment. onViewCreated writes the parent preference name, UTM client, UTM
 * source and app version through SessionPrefs. It stores the user profile as Gson JSON in the same
 * FindAstroModule file, then forwards its arguments. Only the static deepLinkUrl does not come
 * from the arguments, and it is read when the view is created.
 */
package com.alvorio.module.findastro;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alvorio.module.findastro.utilities.SessionPrefs;
import com.alvorio.module.findastro.utilities.UserProfile;
import com.google.gson.Gson;

public class FindAstroFragment extends Fragment {
    public static final String APP_VERSION_KEY = "app_version";
    public static final String USER_KEY = "user";
    public static final String PREF_NAME = "FindAstroModule";
    public static final String UTM_SOURCE_KEY = "utm_source";
    public static final String UTM_CLIENT_KEY = "utm_client";
    public static final String PARENT_APP_PREF_KEY = "parentAppPref";
    /**
     * Static, so every instance sees one shared value, and it keeps that value until something
     * assigns it again.
     */
    public static String deepLinkUrl="";

    public FindAstroFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.findastro_fragment, container, false);

        return v;

    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
            // requireArguments throws IllegalStateException when no arguments were set, so the
            // host has to supply a Bundle. A key missing from it yields a null value here.
            SessionPrefs.putString(requireContext(), PREF_NAME, PARENT_APP_PREF_KEY, requireArguments().getString("parentAppPref"));
            SessionPrefs.putString(requireContext(), PREF_NAME, UTM_CLIENT_KEY, requireArguments().getString("utm_client"));
            SessionPrefs.putString(requireContext(), PREF_NAME, UTM_SOURCE_KEY, requireArguments().getString("utm_source"));
            SessionPrefs.putString(requireContext(), PREF_NAME, APP_VERSION_KEY, requireArguments().getString("app_version"));

            // Store the passed user profile as JSON in the module preferences
            Context context = requireContext();
            UserProfile user = requireArguments().getParcelable("user");
            // The file name is the same PREF_NAME used with
            // SessionPrefs above. A missing "user" parcel is stored as the JSON text "null".
            SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
            editor.putString(USER_KEY, new Gson().toJson(user));
            editor.apply();

            try
            {
                Fragment fragment = new RegistrationFragment();
                // This is the same Bundle object, not a copy, so the deep link added below also
                // appears in this fragment's own arguments.
                Bundle bundle = requireArguments();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Empty text and the strings "null" and "NULL" count as no link, so they are not
                // forwarded.
                if (deepLinkUrl != null && !"NULL".equals(deepLinkUrl) && !"".equals(deepLinkUrl) && !"null".equals(deepLinkUrl))
                    bundle.putString("deepLinkUrl", deepLinkUrl);
                fragment.setArguments(bundle);
                transaction.replace(R.id.frameLayoutfindastro, fragment,null);
                // Lets the replace go through even after the activity has saved its state, though
                // the change can be lost if that state is later restored.
                transaction.commitAllowingStateLoss();

            }
            catch (Exception e)
            {}

    }

    /**
     * Empty and without a call to super, so nothing is added to outState here.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }
}

package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alvorio.horoscope.tamil.R;
import com.alvorio.module.findastro.FindAstroFragment;
import com.alvorio.module.findastro.utilities.SessionPrefs;
import com.alvorio.module.findastro.utilities.UserAuthenticator;
import com.google.firebase.auth.FirebaseAuth;
import com.payu.custombrowser.util.FindAstroSignUpState;

/**
 * Hosts the find-astro module. Its launch arguments come as the intent's extras: parentAppPref,
 * utm_client, utm_source, app_version and user (a UserProfile).
 */
public class FindAstroActivity extends AppCompatActivity implements UserAuthenticator {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_astro);
        if (savedInstanceState == null) {
            FindAstroFragment fragment = new FindAstroFragment();
            Bundle extras = getIntent().getExtras();
            fragment.setArguments(extras != null ? extras : new Bundle());
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutfindastro, fragment).commit();
        }
    }

    /**
     * The module needs a signed-in (not anonymous) user before it asks for an OTP: signs the user in,
     * then hands the profile from the launch arguments back to the sign-up screen, which goes on.
     */
    @Override
    public void requestSignIn() {
        FirebaseAuth.getInstance().signIn();
        FindAstroSignUpState.registrationFragment.handleUserProfile(SessionPrefs.getUserProfile(this));
    }
}

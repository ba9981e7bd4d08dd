/*
 * Decides at launch whether to show the login form and hosts the dialogs that
 * LoginActivityPresenter drives. A login response saved in MPreferences counts as being logged in.
 * Otherwise the form's button passes the credentials to the presenter, which calls back
 * showProgress, then either gotoHome or showLoginFailed.
 */
package com.norrevo.pianetaformazione.ui.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norrevo.pianetaformazione.R;
import com.norrevo.pianetaformazione.databinding.ActivityLoginBinding;
import com.norrevo.pianetaformazione.ui.home.HomeActivity;
import com.norrevo.pianetaformazione.utility.MPreferences;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The launcher. With a saved login it goes straight to Home; else it shows the login form.
 */
public class LoginActivity extends AppCompatActivity {

    private LoginActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning before setContentView means no layout or presenter is made on this path;
        // nothing else here reads presenter afterwards.
        if (MPreferences.getLoginResponse(this) != null) {
            gotoHome();
            return;
        }

        ActivityLoginBinding binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter = new LoginActivityPresenter(this);
        // The username is trimmed but the password is not, so leading or trailing spaces count as
        // part of the password.
        binding.button.setOnClickListener(v -> presenter.login(
                binding.username.getText().toString().trim(),
                binding.password.getText().toString()));
    }

    /**
     * The caller owns the returned dialog and must dismiss it. The presenter does so in both its
     * response and failure callbacks.
     */
    public ProgressDialog showProgress() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.logging_in));
        dialog.show();
        return dialog;
    }

    public void showLoginFailed(String message) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.attenzione)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss())
                .setMessage(message)
                .create()
                .show();
    }

    /**
     * Finishing removes the login screen from the back stack, so Back from Home does not return to
     * the form.
     */
    public void gotoHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Wrapping the base context with ViewPump lets that library intercept the views this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}

/*
 * Shows a dialog whose layout is set in the constructor, so it is usable as soon as it is built.
 * Tapping its single hoCapito view shows a short toast and then closes the dialog.
 */
package com.norrevo.pianetaformazione.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norrevo.pianetaformazione.R;

public class MoreDeviceLoginDialog extends Dialog implements View.OnClickListener {
  public MoreDeviceLoginDialog(Context context, int themeResId) {
    super(context, themeResId);
    setContentView(R.layout.dialog_one_more_device_login);
    TextView hoCapito = findViewById(R.id.hoCapito);
    hoCapito.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.hoCapito:
        Toast.makeText(getContext(), "Logout other device", Toast.LENGTH_SHORT).show();
        dismiss();
    }
  }
}

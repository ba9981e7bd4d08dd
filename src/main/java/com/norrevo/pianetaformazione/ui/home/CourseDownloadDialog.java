/*
 * Confirmation dialog for downloading a quiz. The cancel view only closes it. The start view shows
 * a toast, closes the dialog and then fires the download callback that the caller supplied.
 */
package com.norrevo.pianetaformazione.ui.home;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norrevo.pianetaformazione.R;

public class CourseDownloadDialog extends Dialog implements View.OnClickListener {

	HomeActivity activity;
	QuizDownloadCallback callback;

	public CourseDownloadDialog(HomeActivity context, int themeResId, QuizDownloadCallback callback) {
		super(context, themeResId);
		setContentView(R.layout.dialog_course_download);

		TextView textView;

		textView = findViewById(R.id.annulla);
		textView.setOnClickListener(this);

		textView = findViewById(R.id.avvia);
		textView.setOnClickListener(this);

		// Must not be null, because onClick calls it without a check when the start view is
		// tapped.
		this.callback = callback;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.annulla:
				dismiss();
				break;
			case R.id.avvia:
				Toast.makeText(getContext(), "To Download action", Toast.LENGTH_SHORT).show();
				dismiss();
				callback.download();
				break;
		}
	}

	interface QuizDownloadCallback {
		void download();
	}
}

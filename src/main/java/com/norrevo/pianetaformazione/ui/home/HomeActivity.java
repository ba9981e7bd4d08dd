/*
 * Home screen with two tabs, quizzes and video course categories, plus a side drawer of links and
 * actions. HomeActivityPresenter, built with this activity, does the network work, and the public
 * methods let results flow back into the views. Once created, and only if a login is stored, the
 * device is registered and video categories are requested. Quizzes are fetched only after
 * deviceRegistered runs. Every resume refreshes the account-type labels. A video course opens
 * VideosActivity for a result, and a successful return ends that course through the presenter.
 */
package com.norrevo.pianetaformazione.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevo.pianetaformazione.R;
import com.norrevo.pianetaformazione.db.DBHelper;
import com.norrevo.pianetaformazione.model.home.PVideoCategory;
import com.norrevo.pianetaformazione.model.home.Quiz;
import com.norrevo.pianetaformazione.model.home.RegisterResponse;
import com.norrevo.pianetaformazione.model.home.StartSessionResponse;
import com.norrevo.pianetaformazione.model.home.StartVideoCourseResponse;
import com.norrevo.pianetaformazione.model.login.LoginResponse;
import com.norrevo.pianetaformazione.ui.WebViewActivity;
import com.norrevo.pianetaformazione.ui.login.LoginActivity;
import com.norrevo.pianetaformazione.ui.videos.VideosActivity;
import com.norrevo.pianetaformazione.utility.Constants;
import com.norrevo.pianetaformazione.utility.MPreferences;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import timber.log.Timber;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

	private static final String TAG = "HomeActivity";
	HomeActivityPresenter presenter;
	QuizAdapter quizAdapter;
	PVideoCategoryAdapter pVideoCategoryAdapter;
	DrawerLayout mDrawerLayout;
	/**
	 * Loaded once in onCreate and possibly null. It is passed as it stands to the presenter's
	 * logout.
	 */
	private LoginResponse user;
	TextView accountTypeHome;
	TextView accountTypeDrawer;

	RecyclerView quizzesRecyclerView;

	private RecyclerView pVideosRecyclerView;

	private TextView corsiOnline;
	private TextView videoCategories;

	/**
	 * Stays false until deviceRegistered runs. While it is false, onResume and the quiz tab skip
	 * fetching, so this activity asks for quizzes only after registration.
	 */
	private boolean deviceRegistered = false;

	LinearLayout drawer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		presenter = new HomeActivityPresenter(this);

		mDrawerLayout = findViewById(R.id.drawerLayout);
		drawer = findViewById(R.id.drawer);

		TextView userNameHome = findViewById(R.id.userNameHome);
		TextView userNameDrawer = findViewById(R.id.userNameDrawer);

		accountTypeHome = findViewById(R.id.accountTypeHome);
		accountTypeDrawer = findViewById(R.id.accountTypeDrawer);

		// Returns null when no login is stored. The name labels then keep their layout text.
		user = MPreferences.getLoginResponse(this);

		if (user != null) {
			userNameHome.setText(user.fullName);
			userNameDrawer.setText(user.fullName);
		}

		quizzesRecyclerView = findViewById(R.id.quizNav);
		pVideosRecyclerView = findViewById(R.id.pVideosNav);

		quizAdapter = new QuizAdapter(this);
		pVideoCategoryAdapter = new PVideoCategoryAdapter(this);

		LinearLayoutManager quizLayoutManager = new LinearLayoutManager(this);
		quizLayoutManager.setOrientation(RecyclerView.VERTICAL);
		quizzesRecyclerView.setLayoutManager(quizLayoutManager);
		quizzesRecyclerView.setAdapter(quizAdapter);

		LinearLayoutManager pVideosLayoutManager = new LinearLayoutManager(this);
		pVideosLayoutManager.setOrientation(RecyclerView.VERTICAL);
		pVideosRecyclerView.setLayoutManager(pVideosLayoutManager);
		pVideosRecyclerView.setAdapter(pVideoCategoryAdapter);

		corsiOnline = findViewById(R.id.online);
		videoCategories = findViewById(R.id.video);

		setupDrawer();

	}

	@Override
	protected void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Re-reads the stored login instead of using the field. With none stored, nothing is
		// registered or loaded, deviceRegistered stays false and no quizzes are ever requested
		// from here.
		LoginResponse user = MPreferences.getLoginResponse(this);
		if (user != null) {
			String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
			presenter.registerDevice(user.id, device_id);
			presenter.getVideos();
		}
	}

	private void setupDrawer() {
		// Both overrides only defer to the default toggle behaviour. The toggle is attached as a
		// drawer listener and nothing more.
		ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {
			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
			}
		};
		mDrawerLayout.addDrawerListener(drawerToggle);
	}

	public void onQuizLoaded(ArrayList<Quiz> quizList) {
		quizAdapter.addAll(quizList);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A userType of 1 shows the premium label on both the home screen and the drawer. Any
		// other value shows the free label.
		presenter.getUserStatus(userStatusResponse -> {
			if (userStatusResponse.userType == 1) {
				accountTypeHome.setText(R.string.account_premium);
				accountTypeDrawer.setText(R.string.account_premium);
			} else {
				accountTypeHome.setText(R.string.account_free);
				accountTypeDrawer.setText(R.string.account_free);
			}
		});

		// Refetches quizzes on every resume once registered. Before that, the first quiz fetch is
		// left to deviceRegistered.
		if (deviceRegistered) {
			presenter.getQuizzes();
		}
	}

	/**
	 * The caller receives the shown dialog and is responsible for dismissing it.
	 */
	public ProgressDialog showProgress() {
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(getString(R.string.updating_quizzes));
		dialog.show();
		return dialog;
	}

	@Override
	public void onClick(View v) {
		// Each tab view shares a case with its drawer entry: online and option2 select the quiz
		// tab, and video and option1 select the video tab. menuIcon and its holder open the
		// drawer. textView3 logs out with the stored user, which may be null.
		switch (v.getId()) {
			case R.id.online:
			case R.id.option2:
				if (mDrawerLayout.isDrawerOpen(Gravity.LEFT))
					mDrawerLayout.closeDrawer(Gravity.LEFT);
				corsiOnlineClicked();
				break;
			case R.id.video:
			case R.id.option1:
				videoClicked();
				if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
					mDrawerLayout.closeDrawer(Gravity.LEFT);
				}
				break;
			case R.id.menuIcon:
			case R.id.menuIconHolder:
				mDrawerLayout.openDrawer(Gravity.LEFT);
				break;
			// option3 and textView4 each open WebViewActivity, passing a URL from string resources
			// under the TO_LOAD_URL extra.
			case R.id.option3:
				mDrawerLayout.closeDrawer(Gravity.LEFT);
				Intent intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("TO_LOAD_URL", getString(R.string.altri_corsi_url));
				startActivity(intent);
				break;
			case R.id.textView4:
				mDrawerLayout.closeDrawer(Gravity.LEFT);
				intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("TO_LOAD_URL", getString(R.string.vai_al_sito_url));
				startActivity(intent);
				break;
			case R.id.textView5:
				mDrawerLayout.closeDrawer(Gravity.LEFT);
				openMailClient();
				break;
			case R.id.textView3:
				presenter.logout(user);
				break;
		}
	}

	/**
	 * Refetches quizzes only when registered. It then styles the quiz tab as active and the video
	 * tab as inactive, and shows only the quiz list.
	 */
	private void corsiOnlineClicked() {
		if (deviceRegistered) {
			presenter.getQuizzes();
		}
		corsiOnline.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorSelectedTabFont, null));
		corsiOnline.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.home_active_tab_bg, null));

		videoCategories.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorNotSelectedTabFont, null));
		videoCategories.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.home_inactive_tab_bg, null));

		quizzesRecyclerView.setVisibility(View.VISIBLE);
		pVideosRecyclerView.setVisibility(View.GONE);
	}

	/**
	 * Mirror of corsiOnlineClicked, except that it reloads video categories on every switch with
	 * no registration check.
	 */
	private void videoClicked() {
		Log.d(TAG, "videoClicked: ");
		presenter.getVideos();
		corsiOnline.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorNotSelectedTabFont, null));
		corsiOnline.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.home_inactive_tab_bg, null));

		videoCategories.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorSelectedTabFont, null));
		videoCategories.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.home_active_tab_bg, null));

		quizzesRecyclerView.setVisibility(View.GONE);
		pVideosRecyclerView.setVisibility(View.VISIBLE);
	}

	private void openMailClient() {
		final String to = "info@training-portal.example";
		final String subject = "Android - Richiesta di supporto tecnico";
		final String body = "Inserisci qui il testo della richiesta";

		// Uri.encode percent-encodes the subject and body so they fit in the mailto query; for
		// example, each space becomes %20.
		String mailTo = "mailto:" + to +
				"?subject=" + Uri.encode(subject) +
				"&body=" + Uri.encode(body);

		// ACTION_SENDTO with a mailto URI reaches only apps that handle mailto. When none is
		// installed, the ActivityNotFoundException is logged and nothing else happens.
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
		emailIntent.setData(Uri.parse(mailTo));

		try {
			startActivity(emailIntent);
		} catch (ActivityNotFoundException e) {
			Log.d("HomeActivity", "openMailClient: " + e.getLocalizedMessage());
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes an open drawer with animation first, and only leaves the screen when the
		// drawer is already closed.
		if (mDrawerLayout.isDrawerOpen(Gravity.LEFT))
			mDrawerLayout.closeDrawer(Gravity.LEFT, true);
		else {
			super.onBackPressed();
		}
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wraps the base context with ViewPump so that view inflation goes through its
		// interceptors.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	public void onPVideoCategoryLoaded(ArrayList<PVideoCategory> videoCategories) {
		pVideoCategoryAdapter.addAll(videoCategories);
	}

	private void addVideoCategoriesToAdapter(ArrayList<PVideoCategory> videoCategories) {

	}

	/**
	 * Marks registration as done, which unlocks quiz fetching in onResume and on the quiz tab, and
	 * loads quizzes immediately. The response object is not read.
	 */
	public void deviceRegistered(RegisterResponse response) {
		deviceRegistered = true;
		presenter.getQuizzes();
	}

	/**
	 * finish removes this screen, so pressing back on the login screen does not return here.
	 */
	public void gotoLogin() {
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	/**
	 * Only sets the quiz's download flag in the given database, keyed by quizID. Nothing is
	 * fetched here.
	 */
	public void downloadQuiz(@NonNull Quiz quiz, DBHelper db) {
		db.downloadFlag(quiz.quizID, true);
	}

	/**
	 * Shows the server's message from the session check, with a single OK button that dismisses
	 * the dialog.
	 */
	public void showPermissionFailed(StartSessionResponse checkAccess) {
		new AlertDialog.Builder(this)
			.setTitle(R.string.permission_failed_title)
			.setPositiveButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss())
			.setMessage(checkAccess.message)
			.create()
			.show();
	}

	/**
	 * Same one-button dialog as the others, but with fixed title and message resources instead of
	 * a server message.
	 */
	public void showQuizStatusZero() {
		Timber.d("showQuizStatusZero");
		new AlertDialog.Builder(this)
			.setTitle(R.string.quiz_status_zero_title)
			.setPositiveButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss())
			.setMessage(R.string.quiz_status_zero_message)
			.create()
			.show();
	}

	public void showQuizDateExpired() {
		new AlertDialog.Builder(this)
			.setTitle(R.string.quiz_date_expired_title)
			.setPositiveButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss())
			.setMessage(R.string.quiz_date_expired_message)
			.create()
			.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK return from the video course screen ends the course. The category id
		// comes from the VIDEO_CATEGORY_ID extra, the same key goForVideoCourse sends. Every
		// result is still passed on to super.
		if (requestCode == Constants.GOTO_VIDEO_COURSE) {
			if (resultCode == Activity.RESULT_OK) {
				String videoCategory = data.getStringExtra("VIDEO_CATEGORY_ID");
				presenter.endVideoCourse(videoCategory);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Callback that receives the id of a quiz once access to it is granted.
	 */
	public interface OnQuizAccessGranted {
		void accessGranted(String quizID);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key opens the drawer from the start edge if it is closed. The key is always
		// consumed so it skips default handling. Other keys go to super.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (!mDrawerLayout.isDrawerOpen(drawer)) {
				mDrawerLayout.openDrawer(GravityCompat.START);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Sends the category's id, title and status message as extras and waits for a result under
	 * GOTO_VIDEO_COURSE, which onActivityResult matches in order to end the course.
	 */
	public void goForVideoCourse(PVideoCategory pVideoCategory) {
		Intent intent = new Intent(this, VideosActivity.class);
		intent.putExtra("VIDEO_CATEGORY_ID", pVideoCategory.videoId);
		intent.putExtra("VIDEO_CATEGORY_TITLE", pVideoCategory.videoTitle);
		intent.putExtra("VIDEO_MESSAGE", pVideoCategory.videoStatusMessage);
		startActivityForResult(intent, Constants.GOTO_VIDEO_COURSE);
	}

	/**
	 * Logs the server's explanation for why the video course cannot start, then shows it in a
	 * one-button dialog.
	 */
	public void showCourseNotAvailable(StartVideoCourseResponse startVideoCourseResponse) {
		Log.d(TAG, "showCourseNotAvailable: " + startVideoCourseResponse.message);
		new AlertDialog.Builder(this)
			.setTitle(R.string.attenzione)
			.setPositiveButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss())
			.setMessage(startVideoCourseResponse.message)
			.create()
			.show();
	}
}

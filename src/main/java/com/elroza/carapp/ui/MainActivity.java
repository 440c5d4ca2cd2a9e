/*
 * Hosts the main screen: four tabs, a title, an action button, a header call button, and a
 * fragment container. Each show method clears every tab selection, sets the title, turns the
 * action button into a back button, hides the tab bar and swaps in one fragment. Back returns to
 * the first tab from anywhere else; on the first tab it needs a second press within two seconds to
 * exit. The lifecycle methods start and stop ShareSDK and pass pause and resume to the update and
 * call managers.
 */
package com.elroza.carapp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.elroza.carapp.R;
import com.elroza.carapp.call.CallManager;
import com.elroza.carapp.update.UpdateManager;

public class MainActivity extends android.support.v4.app.FragmentActivity
{
	/**
	 * Must run after setContentView. Each tab gets its own listener, which receives this activity.
	 */
	private void initViews()
	{
		actionButton = (Button) this.findViewById(R.id.buttonBack);
		titleText = (TextView) this.findViewById(R.id.title);

		headerButton = (ImageButton) this.findViewById(R.id.imageButtonCall);
		tabBar = this.findViewById(R.id.toolbar);

		tabOne = (Button) this.findViewById(R.id.homePage);
		tabTwo = (Button) this.findViewById(R.id.latestInformation);
		tabThree = (Button) this.findViewById(R.id.notifyMessage);
		tabFour = (Button) this.findViewById(R.id.personalCenter);

		tabOne.setOnClickListener(new HomeTabClickListener(this));
		tabTwo.setOnClickListener(new InformationTabClickListener(this));
		tabThree.setOnClickListener(new MessageTabClickListener(this));
		tabFour.setOnClickListener(new PersonalCenterTabClickListener(this));
	}

	private void initShareSdk()
	{
		ShareSDK.initSDK(this);
		final Button shareButton = (Button) this
				.findViewById(R.id.buttonShare);
		shareButton.setOnClickListener(new ShareClickListener(this));
	}

	/**
	 * Both tab bar toggles change visibility only when it differs from the target state.
	 */
	public void showTabBar()
	{
		if (tabBar.getVisibility() != View.VISIBLE)
		{
			tabBar.setVisibility(View.VISIBLE);
		}
	}

	public void hideTabBar()
	{
		if (tabBar.getVisibility() != View.GONE)
		{
			tabBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Leaves no tab selected, so onBackPressed sees the first tab unselected and returns there
	 * instead of exiting.
	 */
	public void showReportProgress()
	{
		tabOne.setSelected(false);
		tabTwo.setSelected(false);
		tabThree.setSelected(false);
		tabFour.setSelected(false);

		titleText.setText(getString(R.string.reportProgress));
		actionButton.setText(getString(R.string.back));
		actionButton.setVisibility(View.VISIBLE);
		// menuClickListener is the single shared listener for the back action in every show
		// method.
		actionButton.setOnClickListener(menuClickListener);
		hideTabBar();

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container,
						new ReportProgressListFragment()).commit();
	}

	/**
	 * Follows the same steps as showReportProgress, with a different title and fragment. The other
	 * show methods below do the same.
	 */
	public void showService()
	{
		tabOne.setSelected(false);
		tabTwo.setSelected(false);
		tabThree.setSelected(false);
		tabFour.setSelected(false);

		titleText.setText(getString(R.string.cheYouShopping));
		actionButton.setText(getString(R.string.back));
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setOnClickListener(menuClickListener);
		hideTabBar();

		getSupportFragmentManager().beginTransaction().replace(R.id.container, new ServiceFragment())
				.commit();
	}

	public void showLiabilityManual()
	{
		tabOne.setSelected(false);
		tabTwo.setSelected(false);
		tabThree.setSelected(false);
		tabFour.setSelected(false);

		titleText.setText(getString(R.string.liabilityManual));
		actionButton.setText(getString(R.string.back));
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setOnClickListener(menuClickListener);
		hideTabBar();

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container,
						new LiabilityManualFragment()).commit();
	}

	public void showAutoRepair()
	{
		tabOne.setSelected(false);
		tabTwo.setSelected(false);
		tabThree.setSelected(false);
		tabFour.setSelected(false);

		titleText.setText(getString(R.string.autoRepair));
		actionButton.setText(getString(R.string.back));
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setOnClickListener(menuClickListener);
		hideTabBar();

		getSupportFragmentManager().beginTransaction().replace(R.id.container, new MapShopFragment())
				.commit();
	}

	public void showRoadsideAssistance()
	{
		tabOne.setSelected(false);
		tabTwo.setSelected(false);
		tabThree.setSelected(false);
		tabFour.setSelected(false);

		titleText.setText(getString(R.string.roadsideAssistance));
		actionButton.setText(getString(R.string.back));
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setOnClickListener(menuClickListener);
		hideTabBar();

		getSupportFragmentManager().beginTransaction().replace(R.id.container, new RoadsideAssistanceFragment())
				.commit();
	}

	@Override
	public void onBackPressed()
	{
		if (tabOne.isSelected())
		{
			// A second press within two seconds exits
			if (System.currentTimeMillis() - lastBackPressTime > 2000L)
			{
				Toast.makeText(
						this,
						("再按一次退出" + this.getString(R.string.appName)),
						Toast.LENGTH_SHORT).show();
				// Worked example: a press at 10000 ms shows the toast and stores 10000. A press at
				// 11500 gives a gap of 1500, not over 2000, so the activity finishes. A press at
				// 12500 instead gives 2500 and shows the toast again.
				lastBackPressTime = System.currentTimeMillis();
			}
			else
			{
				finish();
			}
		}
		else
		{
			showTabBar();
			// performClick runs the first tab's listener as if it had been tapped.
			tabOne.performClick();
		}
	}

	Button tabOne;
	Button tabTwo;
	Button tabThree;
	Button tabFour;
	public Button actionButton;
	public TextView titleText;
	private long lastBackPressTime;
	/**
	 * Built during construction with this activity, and shared by all show methods for the back
	 * action.
	 */
	View.OnClickListener menuClickListener = new ReselectTabClickListener(
			this);
	private ImageButton headerButton;
	private View tabBar;

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		initViews();
		initShareSdk();

		if (savedInstanceState == null)
		{
			// Runs only on a fresh start; after recreation the saved state is used instead of
			// re-selecting the first tab.
			tabOne.performClick();
		}

		// Starting at 0 makes the first back press always exceed two seconds, so that press only
		// shows the toast.
		lastBackPressTime = 0L;

		UpdateManager.resetCheck();
	}

	@Override
	protected void onDestroy()
	{
		ShareSDK.stopSDK(this);

		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		UpdateManager.onPause();
		CallManager.getInstance().onActivityPause(this);
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		UpdateManager.onResume(this);
		// The call manager receives the header button and three drawables for it, and is told of
		// pause in onPause.
		CallManager.getInstance().onActivityResume(this, headerButton,
				R.drawable.img_call_head, R.drawable.call_head_gary,
				R.drawable.call_head_green, 1);
	}
}

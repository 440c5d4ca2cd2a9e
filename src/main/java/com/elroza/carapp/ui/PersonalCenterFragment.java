/*
 * Shows the personal center: buttons for profile, password change and logout, plus the user's
 * points. onCreateView inflates the layout and caches the views, and onActivityCreated then
 * attaches the click listeners to them. Each onResume redraws the points, registers a fresh
 * receiver for "ACTION_USER_SYNC" and starts UserSync. onPause unregisters that receiver, so
 * broadcasts only redraw the points while the fragment is resumed.
 */
package com.elroza.carapp.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elroza.carapp.R;
import com.elroza.carapp.data.UserData;
import com.elroza.carapp.service.UserSync;

public class PersonalCenterFragment extends Fragment {
    
    private BroadcastReceiver syncReceiver;
    
    private Button infoButton;
    private Button passButton;
    private TextView integralText;
    private Button logoutButton;

	/**
	 * The points fall back to "0" when no user data is stored or its integral is empty, so the
	 * text is never left blank.
	 */
	void refreshIntegral(){
		UserData userData = UserData.read();
		if(userData != null && !TextUtils.isEmpty(userData.getIntegral())){
			integralText.setText(userData.getIntegral());
		}else{
			integralText.setText("0");
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	    logging.core.AppLogger.log("PersonalCenterFragment onActivityCreated");
	    infoButton.setOnClickListener(new PersonalCenterInfoClickListener(this));
	    passButton.setOnClickListener(new PersonalCenterPassClickListener(this));
	    logoutButton.setOnClickListener(new PersonalCenterLogoutListener(this));
        // Starting with no receiver means onPause skips unregistering until onResume has
        // registered one.
        syncReceiver=null;
	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_personal_center, container, false);
        infoButton = (Button)rootView.findViewById(R.id.buttonPersonInfo);
        passButton = (Button)rootView.findViewById(R.id.buttonChangePassword);
        integralText = (TextView)rootView.findViewById(R.id.textViewMyPoints);
        logoutButton = (Button)rootView.findViewById(R.id.buttonLogout);
    	return rootView;
    }
    
    @Override
    public void onPause() {
        // Unregistering an unregistered receiver would throw, so the null check guards the case
        // where none was registered.
        if(syncReceiver!=null){
            getActivity().unregisterReceiver(syncReceiver);
        }
        super.onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        logging.core.AppLogger.log("PersonalCenterFragment onResume");
        refreshIntegral();
        
        // A new receiver is made and registered on each resume to match the unregister in the
        // previous pause.
        syncReceiver=new PersonalCenterSyncReceiver(this);
        getActivity().registerReceiver(syncReceiver, new IntentFilter("ACTION_USER_SYNC"));
        
        // The receiver is registered before UserSync starts, so it is already listening while the
        // sync runs.
        getActivity().startService(new Intent(getActivity(), UserSync.class));
        
    }
}

/*
 * Wraps one Linphone SIP core for the app. The constructor copies bundled raw resources into app
 * storage, builds the core from those config files, limits it to audio with only G729, and starts
 * a 20 ms timer task. Callers reach it through getInstance and the static getCore. addAccount
 * registers a TCP proxy and a ten-minute keep-alive alarm; refreshRegister later re-registers
 * unless a success was stored under the "keepAlive" preference within 30 seconds. As the core's
 * listener, callState drives ringing, the call screens, audio mode, volume, focus and a CPU wake
 * lock, while activities pair onActivityResume and onActivityPause so the call button follows the
 * current screen.
 */
package com.elroza.carapp.call;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.elroza.carapp.R;
import com.elroza.carapp.app.ThisApp;
import com.elroza.carapp.data.Request;
import com.elroza.carapp.data.RequestDataCall;
import com.elroza.carapp.receiver.ActiveReceiver;
import com.elroza.carapp.ui.IncomingCallActivity;
import com.elroza.carapp.ui.OutgoingCallActivity;
import com.elroza.carapp.update.NetworkHelper;
import com.elroza.carapp.update.CursorToEndOnFocusListener;

import logging.core.AppLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;

import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneAddress.TransportType;
import org.linphone.core.LinphoneAuthInfo;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCall.State;
import org.linphone.core.LinphoneCallParams;
import org.linphone.core.LinphoneCallStats;
import org.linphone.core.LinphoneChatMessage;
import org.linphone.core.LinphoneChatRoom;
import org.linphone.core.LinphoneContent;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCore.EcCalibratorStatus;
import org.linphone.core.LinphoneCore.FirewallPolicy;
import org.linphone.core.LinphoneCore.GlobalState;
import org.linphone.core.LinphoneCore.LogCollectionUploadState;
import org.linphone.core.LinphoneCore.RegistrationState;
import org.linphone.core.LinphoneCore.RemoteProvisioningState;
import org.linphone.core.LinphoneCoreException;
import org.linphone.core.LinphoneCoreFactory;
import org.linphone.core.LinphoneCoreListener;
import org.linphone.core.LinphoneCoreListenerBase;
import org.linphone.core.LinphoneEvent;
import org.linphone.core.LinphoneFriend;
import org.linphone.core.LinphoneInfoMessage;
import org.linphone.core.LinphoneProxyConfig;
import org.linphone.core.PayloadType;
import org.linphone.core.PublishState;
import org.linphone.core.Reason;
import org.linphone.core.SubscriptionState;
import org.linphone.mediastream.Version;
import org.linphone.mediastream.video.capture.hwconf.Hacks;

public class CallManager implements LinphoneCoreListener {
	
    /**
     * Set only when the system grants the focus request, and cleared when the last call is
     * released or fails, so focus is requested and abandoned at most once per call session.
     */
    private boolean audioFocusHeld = false;
    private AudioManager audioManager;
    /**
     * The call that last caused ringing; callState stops ringing only on a later state of this
     * same call.
     */
    private LinphoneCall currentCall;
    /**
     * The listener added by the latest onActivityResume; onActivityPause removes it from the core.
     */
    private LinphoneCoreListenerBase activityCoreListener;
    /**
     * Local class name of the resumed activity, or null while none is resumed; passed to
     * IncomingCallActivity as an extra when set.
     */
    private String currentActivityName;
    private String chatDbPath;
    /**
     * Repeating keep-alive alarm created by addAccount; removeAccount cancels it and sets it back
     * to null.
     */
    private PendingIntent keepAliveIntent = null;
    private String oldPhoneWavPath;
    private String ringbackWavPath;
    private String toyWavPath;
    private String rootCaPath;
    private String errorWavPath;
    private String lpConfigXsdPath;
    public String rcPath;
    Context context;
    private String filesDirPath;
    LinphoneCore core;
    private Timer scheduler;
    /**
     * Lazily created singleton; destroy resets it to null so the next getInstance builds a new
     * manager and core.
     */
    private static CallManager instance = null;
    private String linphoneRcPath;
    /**
     * Activities whose window dimAllActivities updates; all of them get the same state from
     * dimScreen.
     */
    private static Set<Activity> dimmedActivities = new HashSet<Activity>();
    private MediaPlayer ringPlayer;
    private Vibrator vibrator;
    private boolean ringing;
    Handler mainHandler;
    /**
     * Shared dim flag read by dimAllActivities; true dims every registered activity, false
     * restores them.
     */
    static boolean dimScreen = false;

    private static SensorEventListener proximitySensorListener = new ProximitySensorListener();

    // Near when the reported distance is below the sensor range, capped at 4.001
    public static Boolean isProximityNear(SensorEvent event) {
    	
    	float distanceInCm = event.values[0];
    	float maxDistance = event.sensor.getMaximumRange();
    	
    	AppLogger.debug("Proximity sensor report [", distanceInCm, "] , for max range [", maxDistance, "]");
    	
		return  (distanceInCm < (maxDistance <= 4.001f ? maxDistance : 4.001f));
    }    
    
    /**
     * Reads the "ringtone" key of the "app" section from the core config; both a missing key and
     * an empty value yield defaultPath.
     */
    private String getRingtonePath(String defaultPath) {
    	String path = core.getConfig().getString("app", "ringtone", defaultPath);
    	if (path == null || path.length() == 0) {
    		return defaultPath;
    	}
    	return path;
    }

    /**
     * Dimming sets brightness to 0.1 and hides the first child of the content view; undimming sets
     * -1, which hands brightness back to the system setting, and shows it again. On Ice Cream
     * Sandwich and later the navigation bar is hidden too.
     */
    private static void setActivityDimmed(Activity activity, boolean dimmed) {
    	Window window = activity.getWindow();
    	WindowManager.LayoutParams params  =  window.getAttributes();

    	params.screenBrightness = dimmed ? 0.1f : (-1f);
        View content = ((ViewGroup) window.getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        content.setVisibility(dimmed ? View.INVISIBLE : View.VISIBLE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        	activity.getWindow().getDecorView().setSystemUiVisibility(dimmed ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : View.SYSTEM_UI_FLAG_VISIBLE);
        }

    	// The changed brightness takes effect only once the params are written back to the window.
    	window.setAttributes(params);
    }


    /**
     * Every file path is fixed under the app's files directory, because copyRawResourceToFile
     * writes by bare file name through openFileOutput into that same directory.
     */
    private CallManager(Context anyContext) {
    	AppLogger.debug("CallManager create");
    	context = anyContext;
    	filesDirPath = context.getFilesDir().getAbsolutePath();
    	lpConfigXsdPath = filesDirPath + "/lpconfig.xsd";
        linphoneRcPath = filesDirPath + "/linphonerc";
        rcPath = filesDirPath + "/.linphonerc";
        rootCaPath = filesDirPath + "/rootca.pem";
        oldPhoneWavPath = filesDirPath + "/oldphone_mono.wav";
        ringbackWavPath = filesDirPath + "/ringback.wav";
        toyWavPath = filesDirPath + "/toy_mono.wav";
        chatDbPath = filesDirPath + "/linphone-history.db";
        errorWavPath = filesDirPath + "/error.wav";
        audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        keepAliveIntent = null;
        mainHandler = new Handler(Looper.getMainLooper());
        serviceDialog = null;
        phoneInputDialog = null;
        activityCoreListener = null;
        currentActivityName = null;
        // Starting value for the voice-call volume restored after the last call, in case no call
        // connects below maximum volume first.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

        screenReceiver = new ScreenStateReceiver(this);
        IntentFilter screenStateFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // The screen receiver is registered here and unregistered in destroy; the two must stay
        // paired.
        context.registerReceiver(screenReceiver, screenStateFilter);
        
		SharedPreferences preferences = context.getSharedPreferences("appPreferences", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// A fresh manager drops any stored registration time, so the first refreshRegister is
		// never skipped on a timestamp left from an earlier run.
		editor.remove("keepAlive");
		editor.apply();
        
    	LinphoneCoreFactory.instance().setDebugMode(true, "CallManager");
    	LinphoneCoreFactory.instance().enableLogCollection(true);
    	LinphoneCoreFactory.instance().setLogCollectionPath(filesDirPath);

        try {
        	// The raw resources are copied first because createLinphoneCore reads rcPath and
        	// linphoneRcPath, and later calls point at the CA and sound files.
        	copyRawResources();

    		// If creation throws, the catch only logs and core stays null, so any later method
    		// that uses core will fail.
    		core = LinphoneCoreFactory.instance().createLinphoneCore(this, rcPath, linphoneRcPath, null, context);
    		core.setContext(context);
            core.setRing(null);
            core.setRootCA(rootCaPath);
            core.setPlayFile(toyWavPath);
            core.setChatDatabasePath(chatDbPath);
            core.enableIpv6(false);

            int cpuCount = Runtime.getRuntime().availableProcessors();
            core.setCpuCount(cpuCount);
            setUserAgent();
            core.setNetworkReachable(true);
            core.enableKeepAlive(true);
            
            LinphoneCore.Transports t = core.getSignalingTransportPorts();
            // UDP and TCP signaling ports are both set to -1; the other transports keep the values
            // read back from the core.
            t.udp = -1;
            t.tcp = -1;
            core.setSignalingTransportPorts(t);
            
            // In-call timeout is 60*60 = 3600 seconds, one hour; an unanswered incoming call times
            // out after 40 seconds.
            core.setInCallTimeout(60*60);
            core.setIncomingTimeout(40);
            core.setVideoPolicy(false, false);
    		core.enableVideo(false, false);
    		// DTMF tones go as RFC 2833 RTP events, and SIP INFO DTMF is turned off.
    		core.setUseRfc2833ForDtmfs(true);
            core.setUseSipInfoForDtmfs(false);
            core.enableEchoLimiter(true);
            core.enableEchoCancellation(true);
            
    		// Only G729 stays enabled
            for(PayloadType pt : core.getAudioCodecs()) {
            	AppLogger.debug("CallManager audio codec " + pt.getMime());
            	if(pt.getMime().contentEquals("G729")) {
            		core.enablePayloadType(pt, true);
            	}else {
            		core.enablePayloadType(pt, false);
            	}
            }
    		
            SchedulerTask schedulerTask = new SchedulerTask(this);
            scheduler = new Timer("Linphone scheduler");
            // The task runs first with no delay and then every 20 ms on the Timer's own thread,
            // not the main thread; destroy cancels this timer.
            scheduler.schedule(schedulerTask, 0, 20);
            
            
            AppLogger.debug("CallManager create end");
        } catch (LinphoneCoreException e) {
    		Log.e("CallManager", "LinphoneCoreException " + e.getMessage());
        } catch (IOException e) {
    		Log.e("CallManager", "IOException " + e.getMessage());
        }
    }

    /**
     * Fast path without locking; when no instance exists it falls through to the synchronized
     * overload with the application context.
     */
    public static CallManager getInstance() {
    	if (instance == null) {
    		return getInstance(ThisApp.appContext);
    	}
		return instance;
	}
    
    /**
     * Only the first call's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static synchronized CallManager getInstance(Context context) {
        if (instance == null) {
            instance = new CallManager(context);
        }
        return instance;
    }


    
    /**
     * Requires an existing instance, since every step dereferences it. Pending main-thread
     * callbacks, such as a queued registration retry, are removed before teardown.
     */
    public static synchronized void destroy() {
    	instance.mainHandler.removeCallbacksAndMessages(null);

    	instance.context.unregisterReceiver(instance.screenReceiver);
    	
        try {
        	// The timer is cancelled before the core is destroyed.
        	instance.scheduler.cancel();
            instance.core.destroy();
        }
        catch (RuntimeException e) {
        	return;
        }
        finally { 
        	// The finally block clears the singleton even when destroying throws, so the next
        	// getInstance starts fresh.
        	instance.core = null;
            instance = null;
        }
    }

    public static LinphoneCore getCore() {
    	return getInstance().core;
    }
    
    // Wifi is always allowed; on mobile data only the faster subtypes are
    private static boolean isNetworkTypeAllowed(int networkType, int subType) {
    	boolean isAllowed = true;
    	if(networkType != ConnectivityManager.TYPE_WIFI) {
    		if(networkType == ConnectivityManager.TYPE_MOBILE) {
	    		switch (subType) {
	    		case TelephonyManager.NETWORK_TYPE_GPRS:
	    		case TelephonyManager.NETWORK_TYPE_EDGE:
	    		case TelephonyManager.NETWORK_TYPE_CDMA:
	    		case TelephonyManager.NETWORK_TYPE_EVDO_0:
	    		case TelephonyManager.NETWORK_TYPE_1xRTT:
	    			isAllowed = false;
	    			break;
	    		case TelephonyManager.NETWORK_TYPE_UMTS:
	    		case TelephonyManager.NETWORK_TYPE_EVDO_A:
	    		case TelephonyManager.NETWORK_TYPE_HSDPA:
	    		case TelephonyManager.NETWORK_TYPE_HSUPA:
	    		case TelephonyManager.NETWORK_TYPE_HSPA:
	    		case TelephonyManager.NETWORK_TYPE_IDEN:
	    		case TelephonyManager.NETWORK_TYPE_EVDO_B:
	    		case TelephonyManager.NETWORK_TYPE_LTE:
	    		case TelephonyManager.NETWORK_TYPE_EHRPD:
	    		case TelephonyManager.NETWORK_TYPE_HSPAP:
	    			break;
	    		default:
	    			isAllowed = false;
	    		}
    		}else {
    			isAllowed = false;
    		}
    	}
		return isAllowed;
    }
    
    /**
     * Needs a connected active network that also passes the type filter, so a connected EDGE link
     * counts as unavailable.
     */
    public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected() && isNetworkTypeAllowed(info.getType(), info.getSubtype());
	}
    
    private void requestAudioFocus() {
		if (!audioFocusHeld) {
			int res = audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			
			AppLogger.debug("CallManager Audio focus requested: " + (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED ? "Granted" : "Denied"));
			if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
				audioFocusHeld = true;
		}
	}

    /**
     * Vibration runs in both normal and vibrate ringer modes. The pattern {0, 1000, 1000} with
     * repeat index 1 starts at once and then loops one second on and one second off until
     * stopRinging cancels it.
     */
    private synchronized void startRinging() {
    	if (Hacks.needGalaxySAudioHack()) {
    		audioManager.setMode(AudioManager.MODE_RINGTONE);
    	}
		try {
			if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
				if (vibrator != null) {
					long[] patern = { 0, 1000, 1000 };
					vibrator.vibrate(patern, 1);
				}
			}
			// A second call while a player exists only logs a warning, so one looping ringtone
			// plays at most.
			if (ringPlayer == null) {
				requestAudioFocus();
				ringPlayer = new MediaPlayer();
				ringPlayer.setAudioStreamType(AudioManager.STREAM_RING);
				String ringtone = getRingtonePath(Settings.System.DEFAULT_RINGTONE_URI.toString());
				try {
					// A content URI goes through the context resolver; anything else is opened as
					// a file path and handed over by file descriptor.
					if (ringtone.startsWith("content://")) {
						ringPlayer.setDataSource(context, Uri.parse(ringtone));
					} else {
						FileInputStream fis = new FileInputStream(ringtone);
						try {
							ringPlayer.setDataSource(fis.getFD());
						} finally {
							fis.close();
						}
					}
				} catch (IOException e) {
					AppLogger.error("CallManager startRinging cannot set ringtone");
				}
				// If no data source was set, prepare throws and the outer catch logs it; ringing
				// is still marked true afterwards.
				ringPlayer.prepare();
				ringPlayer.setLooping(true);
				ringPlayer.start();
			} else {
				AppLogger.warn("CallManager startRinging already ringing");
			}
		} catch (Exception e) {
			AppLogger.error("CallManager startRinging cannot handle incoming call");
		}
    	ringing = true;
    }

    /**
     * Safe to call when not ringing: each step checks its own state, and the player is released
     * and nulled so the next startRinging makes a new one.
     */
    private synchronized void stopRinging() {
    	if (ringPlayer != null) {
    		ringPlayer.stop();
	    	ringPlayer.release();
	    	ringPlayer = null;
    	}
		if (vibrator != null) {
			vibrator.cancel();
		}
		if (Hacks.needGalaxySAudioHack()) {
			audioManager.setMode(AudioManager.MODE_NORMAL);
		}
		ringing = false;
    }

	/**
	 * Applies the current dimScreen value to every activity in the set; any activity's window must
	 * still exist when this runs.
	 */
	static void dimAllActivities() {
		boolean dimmed = dimScreen;
		for(Activity a : dimmedActivities) {
			setActivityDimmed(a, dimmed);
		}
	}
	
	private PowerManager powerManager;
	private PowerManager.WakeLock callWakeLock;
	private int savedVolume;

	private Dialog serviceDialog;

	private Dialog phoneInputDialog;
	private ConnectivityManager connectivityManager;
	private ScreenStateReceiver screenReceiver;
	
	/**
	 * Picks one of three button states: a call in progress shows the hang-up image, a registered
	 * default proxy shows the idle image with a call action, and otherwise the unregistered image
	 * shows and a registration refresh starts at once. A new core listener is then added to keep
	 * the button updated.
	 */
	public void onActivityResume(Activity activity, ImageButton callButton, int unregisteredImageRes, int idleImageRes, int inCallImageRes, int clickMode) {
		AppLogger.debug("CallManager OnActivityResume " + activity.getLocalClassName());
		currentActivityName = activity.getLocalClassName();
		LinphoneCall inCall = core.getCurrentCall();
		if (inCall != null) {
    		callButton.setImageResource(inCallImageRes);
    		callButton.setOnClickListener(new HangUpClickListener(this));
    		
		}
		else if (core.getDefaultProxyConfig() != null && core.getDefaultProxyConfig().isRegistered()) {
			callButton.setImageResource(idleImageRes);
			callButton.setOnClickListener(new CallClickListener(this, clickMode, activity));
		}
		else {
			callButton.setImageResource(unregisteredImageRes);
			callButton.setOnClickListener(new RegisteringClickListener(this));
			refreshRegister();
		}
        // Each resume overwrites the field, so onActivityPause can only remove the listener from
        // the latest resume; calls must alternate.
        activityCoreListener = new ActivityCoreListener(this, activity, callButton, inCallImageRes, idleImageRes, clickMode, unregisteredImageRes);
        core.addListener(activityCoreListener);
	}

	public void onActivityPause(Activity activity) {
    	AppLogger.debug("CallManager OnActivityPause " + activity.getLocalClassName());
		currentActivityName = null;
		if (activityCoreListener != null) {
			core.removeListener(activityCoreListener);
		}

		// Open dialogs are closed when the activity pauses, so none stays bound to a window that
		// is going away.
		dismissServiceDialog();
		dismissPhoneInputDialog();
	}

	@Override
	public void authInfoRequested(LinphoneCore lc, String realm, String username, String Domain) {
		AppLogger.debug("CallManager authInfoRequested");
	}

	@Override
	public void callEncryptionChanged(LinphoneCore lc, LinphoneCall call, boolean encrypted, String authenticationToken) {
		AppLogger.debug("CallManager callEncryptionChanged");
	}

	@Override
	public void callState(LinphoneCore theLc, LinphoneCall call, LinphoneCall.State state, String message) {
		AppLogger.debug("CallManager callState " + state + " " + message);
		// A call arriving while another call is current is declined with Busy at once, so at most
		// one call rings at a time.
		if (state == LinphoneCall.State.IncomingReceived && !call.equals(theLc.getCurrentCall())) {
			AppLogger.debug("CallManager callState declineCall Busy");
			theLc.declineCall(call, Reason.Busy);
		} else {
			if (state == State.IncomingReceived || state ==  State.CallIncomingEarlyMedia) {
				// The screen starts and ringing begins only when this is the sole call;
				// FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an activity.
				if(core.getCallsNb() == 1) {
					currentCall = call;
					startRinging();
					Intent i = new Intent(context, IncomingCallActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					if (!TextUtils.isEmpty(currentActivityName)) {
						i.putExtra("currentActivityName", currentActivityName);
					}
					context.startActivity(i);
				}
			} else if (call == currentCall && ringing) {
				stopRinging();
			}

			// Example: with max 7 and current 4, 4 is saved and the volume set to 7; if it is
			// already 7, the earlier saved value is kept, so a later restore does not lock the
			// volume at maximum.
			if (state == State.Connected && core.getCallsNb() == 1) {
				int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
				int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
				if (currentVolume != maxVolume) {
					savedVolume = currentVolume;
				}
				audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxVolume, 0);
				requestAudioFocus();
				if (Version.sdkAboveOrEqual(android.os.Build.VERSION_CODES.HONEYCOMB)) {
					if (audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
						AppLogger.warn("CallManager AudioManager: already in MODE_IN_COMMUNICATION, skipping...");
					} else {
						AppLogger.debug("CallManager AudioManager: set mode to MODE_IN_COMMUNICATION");
						audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);					
					}
				}
			}

			// An outgoing call switches audio to communication mode and opens OutgoingCallActivity
			// once early media starts.
			if (state == State.OutgoingEarlyMedia) {
				if (Version.sdkAboveOrEqual(android.os.Build.VERSION_CODES.HONEYCOMB)) {
					if (audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
						AppLogger.warn("CallManager AudioManager: already in MODE_IN_COMMUNICATION, skipping...");
					} else {
						AppLogger.debug("CallManager AudioManager: set mode to MODE_IN_COMMUNICATION");
						audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
					}
				}
				Intent i = new Intent(context, OutgoingCallActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			}

			// Cleanup runs only when no call remains. Audio mode and speaker routing are reset
			// only if the phone's own telephony is idle, so a cellular call's audio is left as it
			// is.
			if (state == State.CallReleased || state == State.Error) {
				if (core.getCallsNb() == 0) {
					if (audioFocusHeld) {
						int res = audioManager.abandonAudioFocus(null);
						AppLogger.debug("CallManager Audio focus released a bit later: " + (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED ? "Granted" : "Denied"));
						audioFocusHeld = false;
					}
					TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
					if (tm.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
						AppLogger.debug("CallManager AudioManager: back to MODE_NORMAL");
						audioManager.setMode(AudioManager.MODE_NORMAL);
						AppLogger.debug("CallManager All call terminated, routing back to earpiece");
						core.enableSpeaker(false);
					}
					audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, savedVolume, 0);
				}
			}

			// The partial wake lock taken at StreamsRunning is released only when the last call
			// ends.
			if (state == State.CallEnd){
				if (core.getCallsNb() == 0) {
					if (callWakeLock != null && callWakeLock.isHeld()) {
						callWakeLock.release();
						AppLogger.info("CallManager Last call ended: releasing incall (CPU only) wake lock");
					} else {
						AppLogger.info("CallManager Last call ended: no incall (CPU only) wake lock were held");
					}
				}
			}

			if (state == State.StreamsRunning) {
				if (callWakeLock == null) {
					// Created once and reused; a partial wake lock keeps the CPU running with the
					// screen allowed to turn off during the call.
					callWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "incall");
				}

				if (!callWakeLock.isHeld()) {
					AppLogger.info("CallManager New call active : acquiring incall (CPU only) wake lock");
					callWakeLock.acquire();
				}
				else {
					AppLogger.info("CallManager New call active while incall (CPU only) wake lock already active");
				}
			}

			// Remote updates are accepted with a copy of the current parameters, so the call keeps
			// its existing settings, such as audio only.
			if (state == State.CallUpdatedByRemote) {
				try {
					theLc.acceptCallUpdate(call, call.getCurrentParamsCopy());
				} catch (LinphoneCoreException e) {
					AppLogger.error("CallManager acceptCallUpdate failed " + e.getMessage());
				}
			}
		}
	}

	@Override
	public void callStatsUpdated(LinphoneCore lc, LinphoneCall call, LinphoneCallStats stats) {
		AppLogger.debug("CallManager callStatsUpdated " + stats);
	}

	@Override
	public void configuringStatus(LinphoneCore lc, RemoteProvisioningState state, String message) {
		AppLogger.debug("CallManager configuringStatus " + state + " " + message);
	}

	/**
	 * The default string marks that no account is stored; otherwise existing proxies and auth data
	 * are cleared first, so repeated calls leave one account rather than duplicates.
	 */
	public void addAccount() {
		AppLogger.debug("CallManager addAccount");
		SharedPreferences preferences = context.getSharedPreferences("appPreferences", Context.MODE_PRIVATE);
		String account = preferences.getString("account", "DefaultAccountNoneX");
		if(account.contentEquals("DefaultAccountNoneX")) {
			AppLogger.debug("CallManager addAccount no account");
			return;
		}else {
			core.clearAuthInfos();
			core.clearProxyConfigs();
			try {
				String identity = "sip:" + account + "@" + com.elroza.carapp.app.Settings.SIP_SERVER;
				String proxy = "sip:" + com.elroza.carapp.app.Settings.SIP_SERVER + ":" + com.elroza.carapp.app.Settings.SIP_PORT;
				LinphoneAddress address =  LinphoneCoreFactory.instance().createLinphoneAddress(identity);
				address.setDisplayName(account);
				LinphoneAddress linphoneAddress = LinphoneCoreFactory.instance().createLinphoneAddress(proxy);
				// The proxy address is forced to TCP, and the same URI string serves as both proxy
				// and route.
				linphoneAddress.setTransport(TransportType.LinphoneTransportTcp);
				LinphoneProxyConfig mProxyConfig = core.createProxyConfig(address.asString(), linphoneAddress.asStringUriOnly(), linphoneAddress.asStringUriOnly(), true);
				// Registration expiry is 3600*24*7 = 604800 seconds, one week.
				mProxyConfig.setExpires(3600*24*7);
				mProxyConfig.enableAvpf(false);
				mProxyConfig.setAvpfRRInterval(0);
				mProxyConfig.enableQualityReporting(false);
				mProxyConfig.setQualityReportingCollector("sip:1@" + com.elroza.carapp.app.Settings.SIP_SERVER);
				mProxyConfig.setQualityReportingInterval(180);
				mProxyConfig.setRealm(com.elroza.carapp.app.Settings.SIP_SERVER);
				mProxyConfig.setDialEscapePlus(false);
				
				LinphoneAuthInfo mAuthInfo = LinphoneCoreFactory.instance().createAuthInfo(account, account, "SIP_PASSWORD", null, null, com.elroza.carapp.app.Settings.SIP_SERVER);
				core.setStunServer(null);
				core.setFirewallPolicy(FirewallPolicy.NoFirewall);
				
				core.addProxyConfig(mProxyConfig);
				core.addAuthInfo(mAuthInfo);
				core.setDefaultProxyConfig(mProxyConfig);
				
				// Keep-alive broadcast every 10 minutes
				Intent intent = new Intent(context,ActiveReceiver.class);  
	            keepAliveIntent = PendingIntent.getBroadcast(context, 0, intent, 0);  
				AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
				am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 10*60*1000, 10*60*1000, keepAliveIntent);
				AppLogger.debug("CallManager addAccount end");
			} catch(LinphoneCoreException e) {
	    		Log.e("CallManager", "addAccount LinphoneCoreException " + e.getMessage());
	    		// A setup failure is passed to the registration handler as RegistrationFailed,
	    		// which clears the stored timestamp and schedules a retry after five seconds.
	    		registrationState(core, null, LinphoneCore.RegistrationState.RegistrationFailed, e.getMessage());
	    	}
		}
	}

	@Override
	public void displayMessage(LinphoneCore lc, String message) {
		AppLogger.debug("CallManager displayMessage " + message);
	}

	@Override
	public void displayStatus(LinphoneCore lc, String message) {
		AppLogger.debug("CallManager displayStatus " + message);
	}

	@Override
	public void displayWarning(LinphoneCore lc, String message) {
		AppLogger.debug("CallManager displayWarning " + message);
	}
	
	@Override
	public void ecCalibrationStatus(LinphoneCore lc, EcCalibratorStatus status, int delayMs, Object data) {
		AppLogger.debug("CallManager ecCalibrationStatus " + status);
	}

	@Override
	public void transferState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State new_call_state) {
		AppLogger.debug("CallManager transferState");
	}

	@Override
	public void fileTransferProgressIndication(LinphoneCore lc, LinphoneChatMessage message, LinphoneContent content, int progress) {
		AppLogger.debug("CallManager fileTransferProgressIndication");
	}

	@Override
	public void fileTransferRecv(LinphoneCore lc, LinphoneChatMessage message, LinphoneContent content, byte[] buffer, int size) {
		AppLogger.debug("CallManager fileTransferRecv");
	}
	
	@Override
	public int fileTransferSend(LinphoneCore lc, LinphoneChatMessage message, LinphoneContent content, ByteBuffer buffer, int size) {
		return 0;
	}

	@Override
	public void globalState(LinphoneCore lc, GlobalState state, String message) {
		AppLogger.debug("CallManager globalState " + state + " " + message);
	}

	/**
	 * Any connected network counts here, unlike the type filter in isNetworkAvailable. On loss the
	 * stored registration time is dropped, so the next refreshRegister is not skipped.
	 */
	public void updateNetworkReachability() {
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			core.setNetworkReachable(true);
		}else {
			core.setNetworkReachable(false);
			SharedPreferences preferences = context.getSharedPreferences("appPreferences", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.remove("keepAlive");
			editor.apply();
		}
	}

	@Override
	public void infoReceived(LinphoneCore lc, LinphoneCall call, LinphoneInfoMessage info) {
		AppLogger.debug("CallManager Info message received from " + call.getRemoteAddress().asString());
		LinphoneContent c = info.getContent();
		if (c != null) {
			AppLogger.debug("CallManager Info received with body with mime type " + c.getType() + "/" + c.getSubtype() + 
					" and data [" + c.getDataAsString() + "]");
		}
		
	}
	
	@Override
	public void isComposingReceived(LinphoneCore lc, LinphoneChatRoom cr) {
		AppLogger.debug("CallManager isComposingReceived");
	}

	@Override
	public void messageReceived(LinphoneCore lc, LinphoneChatRoom cr, LinphoneChatMessage message) {
		AppLogger.debug("CallManager messageReceived " + message);
	}

	@Override
	public void newSubscriptionRequest(LinphoneCore lc, LinphoneFriend lf, String url) {
		AppLogger.debug("CallManager newSubscriptionRequest");
	}

	@Override
	public void notifyPresenceReceived(LinphoneCore lc, LinphoneFriend lf) {
		AppLogger.debug("CallManager notifyPresenceReceived " + lf.getAddress());
	}

	@Override
	public void notifyReceived(LinphoneCore lc, LinphoneCall call, LinphoneAddress from, byte[] event) {
		AppLogger.debug("CallManager notifyReceived " + from);
	}

	@Override
	public void notifyReceived(LinphoneCore lc, LinphoneEvent ev, String eventName, LinphoneContent content) {
		AppLogger.debug("CallManager notifyReceived for event " + eventName);
		if(content != null) {
			AppLogger.debug("CallManager notifyReceived with content " + content.getType() + "/" + content.getSubtype() + " data:" + content.getDataAsString());
		}
	}

	@Override
	public void publishStateChanged(LinphoneCore lc, LinphoneEvent ev, PublishState state) {
		AppLogger.debug("CallManager publishStateChanged " + state);
	}

	/**
	 * Cancelling the alarm here keeps keep-alive broadcasts from firing once no account exists;
	 * the timestamp is cleared as well.
	 */
	public void removeAccount() {
		AppLogger.debug("CallManager removeAccount");
		core.clearProxyConfigs();
		core.clearAuthInfos();
		if (keepAliveIntent != null) {
			((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(keepAliveIntent);
			keepAliveIntent = null;
		}
		Editor editor = context.getSharedPreferences("appPreferences", Context.MODE_PRIVATE).edit();
		editor.remove("keepAlive");
		editor.apply();
	}

	/**
	 * With no proxy configured, it adds the account only if a network is connected. Example: a
	 * success stored at 1000 ms and now at 20000 ms gives 19000, under 30000, so it skips; with no
	 * stored value, last is 0 and it always refreshes.
	 */
	public void refreshRegister() {
		if(core.getProxyConfigList() == null || core.getProxyConfigList().length <= 0) {
			AppLogger.debug("CallManager refreshRegister no account");
	        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				addAccount();
			}
		}else {
			SharedPreferences preferences = context.getSharedPreferences("appPreferences", Context.MODE_PRIVATE);
			long last = preferences.getLong("keepAlive", 0);
			long now = System.currentTimeMillis();
			// Skip when the last successful registration is less than 30 seconds old
			if(now - last < 30000) {
				AppLogger.debug("CallManager skip refreshRegister");
			}else {
				AppLogger.debug("CallManager refreshRegister");
				core.refreshRegisters();
			}
		}
    }

	/**
	 * The "keepAlive" preference holds the time of the last RegistrationOk and is removed for
	 * every other state, progress included; refreshRegister relies on this.
	 */
	@Override
	public void registrationState(LinphoneCore lc, LinphoneProxyConfig cfg, RegistrationState state, String message) {
		AppLogger.debug("CallManager registrationState " + state + " " + message);
		if(state == RegistrationState.RegistrationOk) {
			SharedPreferences preferences = context.getSharedPreferences("appPreferences", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putLong("keepAlive", System.currentTimeMillis());
			editor.apply();
		}else {
			SharedPreferences preferences = context.getSharedPreferences("appPreferences", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.remove("keepAlive");
			editor.apply();
		}
		if(state == RegistrationState.RegistrationFailed) {
			// Failures are retried on the main looper after 5000 ms; destroy removes any retry
			// still pending.
			mainHandler.postDelayed(new RegistrationRetryTask(this), 5000);
		}
	}

	@Override
	public void show(LinphoneCore lc) {
		AppLogger.debug("CallManager show");
	}

	@Override
	public void subscriptionStateChanged(LinphoneCore lc, LinphoneEvent ev, SubscriptionState state) {
		AppLogger.debug("CallManager Subscription state changed to " + state + " event name is " + ev.getEventName());
	}

	@Override
	public void textReceived(LinphoneCore lc, LinphoneChatRoom cr, LinphoneAddress from, String message) {
		AppLogger.debug("CallManager textReceived " + from + " " + message);
	}

	@Override
	public void dtmfReceived(LinphoneCore lc, LinphoneCall call, int dtmf) {
		AppLogger.debug("DTMF received: " + dtmf);
	}

	@Override
	public void uploadProgressIndication(LinphoneCore lc, int offset, int total) {
		AppLogger.debug("CallManager uploadProgressIndication");
	}

	@Override
	public void uploadStateChanged(LinphoneCore lc, LogCollectionUploadState state, String info) {
		AppLogger.debug("CallManager uploadStateChanged " + state + " " + info);
	}

	final void dismissServiceDialog() {
		if (serviceDialog != null && serviceDialog.isShowing()) {
			serviceDialog.dismiss();
		}
	}

	/**
	 * A dialog cannot be shown on a finishing activity, so that case only logs; the dialog is kept
	 * in a field so onActivityPause can dismiss it.
	 */
	void showServiceDialog(Activity activity) { 
		if(activity.isFinishing()) {
			AppLogger.debug("CallManager showCustomerServiceSelect activity isFinishing");
			return;
		}else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setAdapter(new ServiceOptionAdapter(this), new ServiceOptionClickListener(this));
			serviceDialog = builder.create();
			serviceDialog.setCancelable(true);
			serviceDialog.setCanceledOnTouchOutside(true);
			serviceDialog.show();
		}
	}

	/**
	 * Each call builds a new dialog and replaces the field, so dismissPhoneInputDialog reaches
	 * only the latest one.
	 */
	final void showPhoneInputDialog(Activity activity) {
		if(activity.isFinishing()) {
			AppLogger.debug("CallManager ShowDialogPhoneInput activity isFinishing");
			return;
		}
		
		phoneInputDialog = new Dialog(activity, R.style.CustomDialog);
		phoneInputDialog.setContentView(R.layout.call_phone_input);
		Window window = phoneInputDialog.getWindow();
		EditText phoneInput = (EditText) (window.findViewById(R.id.editTextPhone));
		Button confirm = (Button) window.findViewById(R.id.buttonCall);
		phoneInput.setOnFocusChangeListener(new CursorToEndOnFocusListener());
		confirm.setOnClickListener(new PhoneInputConfirmListener(this, phoneInput, activity));
		phoneInputDialog.setCancelable(true);
		phoneInputDialog.setCanceledOnTouchOutside(true);
		phoneInputDialog.show();
	}
	
	final void dismissPhoneInputDialog() {
		if (phoneInputDialog != null && phoneInputDialog.isShowing()) {
			phoneInputDialog.dismiss();
		}
	}

	/**
	 * The factory config is always overwritten, so bundled changes apply on every start; the
	 * default rc and the other files are copied only when missing, so files already on disk stay.
	 */
	private void copyRawResources() throws IOException {
		copyFileIfMissing(R.raw.oldphone_mono, oldPhoneWavPath);
		copyFileIfMissing(R.raw.ringback, ringbackWavPath);
		copyFileIfMissing(R.raw.toy_mono, toyWavPath);
		copyFileIfMissing(R.raw.error, errorWavPath);
		copyFileIfMissing(R.raw.linphonerc_default, rcPath);
		copyRawResourceToFile(R.raw.linphonerc_factory, new File(linphoneRcPath).getName());
		copyFileIfMissing(R.raw.lpconfig, lpConfigXsdPath);
		copyFileIfMissing(R.raw.rootca, rootCaPath);
	}

	/**
	 * Existence is checked on the full path but the copy goes by bare name into the files
	 * directory, which matches only because every target path sits in that directory.
	 */
	public void copyFileIfMissing(int ressourceId, String target) throws IOException {
		File dest = new File(target);
		if (dest.exists()) {
			return;
		}
		copyRawResourceToFile(ressourceId, dest.getName());
	}

	/**
	 * target must be a bare file name; openFileOutput rejects path separators. The resource is
	 * copied in 8048-byte chunks, writing only the bytes each read returned.
	 */
	public void copyRawResourceToFile(int ressourceId, String target) throws IOException {
		FileOutputStream outputStream = context.openFileOutput(target, Context.MODE_PRIVATE);
		InputStream inputStream = context.getResources().openRawResource(ressourceId);

		int readByte;
		byte[] buff = new byte[8048];
		while ((readByte = inputStream.read(buff)) != -1) {
			outputStream.write(buff, 0, readByte);
		}

		outputStream.flush();
		outputStream.close();
		inputStream.close();
	}
	
	/**
	 * Sends the version name, or the version code as text when the name is null; if the package
	 * lookup fails, the user agent stays unchanged.
	 */
	private void setUserAgent() {
		try {
			String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			if (versionName == null) {
				versionName = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
			}
			core.setUserAgent("CallManager", versionName);
		} catch (PackageManager.NameNotFoundException e) {
			
		}
	}

	/**
	 * A callUp request is posted to the app server with a 3000 timeout before the SIP invite. Both
	 * steps run independently, so the invite is sent whatever the post's result.
	 */
	public void inviteAddress(String username, String displayName, String domain) {
		AppLogger.debug("inviteAddress " + username + " " + displayName + " " + domain);
		
		SharedPreferences preferences = ThisApp.appContext.getSharedPreferences("appPreferences", Context.MODE_PRIVATE);
		String account = preferences.getString("account", "0");
		RequestDataCall callUp = new RequestDataCall(account, username);
		Request callUpRequest = new Request("callUp", callUp);
		NetworkHelper.postWithOptions(callUpRequest.toString(), com.elroza.carapp.app.Settings.SERVER + "/cwom/api/cmd", true, 3000, new CallUpResponseCallback(this));

		try {
			LinphoneAddress address = LinphoneCoreFactory.instance().createLinphoneAddress(username, domain, displayName);
			LinphoneCallParams params = core.createDefaultCallParameters();
			params.setVideoEnabled(false);
	    	// Example: on Wi-Fi or LTE the bandwidth is 0; on EDGE, or with no connection, it is
	    	// 40 with low-bandwidth mode on.
	    	if (isNetworkAvailable(context)) {
	    		params.setAudioBandwidth(0);
	    	} else {
	    		params.setAudioBandwidth(40);
	    		params.enableLowBandwidth(true);
	    	}
	    	core.inviteAddressWithParams(address, params);
		} catch (LinphoneCoreException e) {
			AppLogger.error("inviteAddress LinphoneCoreException " + e.getMessage());
			// A failed invite is passed to callState as Error with a null call, so the no-calls
			// cleanup for audio focus, mode and volume runs.
			callState(core, null, State.Error, "呼叫失败");
		}
	}

	/**
	 * Returns true only if the core accepted without throwing; on failure the error is logged and
	 * the caller gets false.
	 */
	public boolean acceptCall(LinphoneCall call, LinphoneCallParams params) {
		boolean accepted = false;
		try {
			core.acceptCallWithParams(call, params);
			accepted = true;
		} catch (LinphoneCoreException e) {
			AppLogger.error("Accept call failed");
		}
		return accepted;
	}

	/**
	 * Only the core's current call is ended; with no call in progress this does nothing.
	 */
	public void hangUp() {
		if (core.isIncall()) {
			core.terminateCall(core.getCurrentCall());
		}
	}
	
}

/*
 * Application subclass that starts ads, the crash handler and crash reporting, configures logging
 * for AppPaths.videoDir and loads the AppVersion2 settings in onCreate. getSettings throws
 * IllegalStateException until onCreate has run, and getAppCore fetches the UserSession singleton
 * on its first call and stamps it with the license from those settings.
 */
package org.mitarex.avesha.vcicore;

import android.app.Application;
import android.content.Context;

import unnamed.AdManager;
import unnamed.AppLogSetup;
import unnamed.AppPaths;
import unnamed.AppVersion2;
import unnamed.ContextProvider;
import unnamed.UncaughtCrashHandler;
import unnamed.CrashReportService;
import unnamed.UserSession;

public class ApplicationEx extends Application
{
	
	
	private UserSession appCore;

	
	private AppVersion2 settings;
	
	public ApplicationEx()
	{
		
	}

	/**
	 * The user type is set only on the first call, so a later license change is not copied into
	 * the cached session.
	 */
	public final UserSession getAppCore()
	{
		if(appCore == null){
			appCore = UserSession.getInstance();
			appCore.setUserType(settings.getLicense());
		}
		return appCore;
	}
	public final AppVersion2 getSettings()
	{
		if(settings == null){
			throw new IllegalStateException("Not init application settings!");
		}
		return settings;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		Context ctx = getApplicationContext();

		// Ads are initialized with a wrapped application context, before the crash handler is
		// installed.
		AdManager.init(ContextProvider.wrap(ctx));

		//init crash reporter
		UncaughtCrashHandler.install(ctx);
		
		CrashReportService.setup(getApplicationContext(), "YOUR_API_KEY");

		AppLogSetup.configure(AppPaths.videoDir);
		settings = AppVersion2.getInstance(getApplicationContext());
	}
}

/*
 * Default uncaught-exception handler that install puts in place, wrapping whatever handler was
 * there before. On a crash it first restores the saved audio state and stops the float service. It
 * then reports the app version, the exception message and the exception class name through
 * AdManager.reportError. Finally it passes the exception on to the wrapped handler.
 */
package unnamed;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.Thread.UncaughtExceptionHandler;

import org.mitarex.avesha.vcicore.callhandler.RingerFloatService;

public final class UncaughtCrashHandler implements UncaughtExceptionHandler {

    private final Context appContext;
    private UncaughtExceptionHandler defaultHandler;

    public UncaughtCrashHandler(final UncaughtExceptionHandler defaultHandler,
                                final Context appContext) {
        this.defaultHandler = defaultHandler;
        this.appContext = appContext;
    }

    public static void install(final Context appContext) {
        UncaughtExceptionHandler dh = Thread.getDefaultUncaughtExceptionHandler();
        UncaughtCrashHandler reporter = new UncaughtCrashHandler(dh, appContext);
        Thread.setDefaultUncaughtExceptionHandler(reporter);
    }

    @Override
    public final void uncaughtException(final Thread thread,
                                        final Throwable exception) {
        try {
            // A zero delay restores on the crashing thread right away; a failure is only printed,
            // so the report still goes out.
            RingerVolumeManager.restoreRingerAfter(appContext, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        RingerFloatService.stopFloat(appContext);
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        String versionApp = ContextProvider.getAppVersion(appContext);
        printWriter.append("version app: ").append(versionApp).append('\n');
        // getMessage may return null, which PrintWriter.append writes as the text null.
        printWriter.append("err msg: ").append(exception.getMessage()).append('\n');
        String msgErr = stringWriter.toString();
        String exceptionString = exception.getClass().getName();
        AdManager.reportError(ReportType.UNCAUGHT.getLabel(), msgErr, exceptionString);
        printWriter.close();
        defaultHandler.uncaughtException(thread, exception);
    }

}

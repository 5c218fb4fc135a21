// Stand-in: compile-time declaration of the platform's internal phone interface, with the legacy
// methods the ringer calls; at run time the platform's own interface is the one loaded.
package com.android.internal.telephony;

import android.os.RemoteException;

public interface ITelephony {
    boolean endCall() throws RemoteException;
    void answerRingingCall() throws RemoteException;
    boolean isRinging() throws RemoteException;
    boolean isOffhook() throws RemoteException;
    boolean showCallScreen() throws RemoteException;
}

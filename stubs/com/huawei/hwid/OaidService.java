/*
 * Stand-in for the device's OAID service: its OAID is a random UUID made once, and its
 * limit-tracking flag is the one it was made with.
 */
package com.huawei.hwid;

import android.os.Parcel;
import android.os.RemoteException;

import com.a.a.a.IOaidService;

import java.util.UUID;

public class OaidService extends IOaidService.Stub {
    private final String oaid = UUID.randomUUID().toString();
    private final boolean trackLimited;

    public OaidService(boolean trackLimited) {
        this.trackLimited = trackLimited;
    }

    @Override
    public String getOaid() {
        return oaid;
    }

    @Override
    public boolean isOaidTrackLimited() {
        return trackLimited;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        if (code == 1) {
            reply.writeString(getOaid());
        } else {
            reply.writeInt(isOaidTrackLimited() ? 1 : 0);
        }
        return true;
    }
}

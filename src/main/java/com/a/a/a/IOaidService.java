/*
 * Binder client for a remote OAID service. asInterface wraps an IBinder so that each call becomes
 * one synchronous transaction carrying the DESCRIPTOR token, and the calling method then reads the
 * reply parcel. Transaction code 1 returns the OAID string and code 2 the track-limit flag, so
 * these codes must stay in step with the service.
 */
package com.a.a.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The OAID service's binder interface.
 */
public interface IOaidService {
    String getOaid() throws RemoteException;

    boolean isOaidTrackLimited() throws RemoteException;

    abstract class Stub extends Binder implements IOaidService {
        public static final String DESCRIPTOR = "com.a.a.a.a";

        // The local object itself, else a proxy that transacts with the remote one.
        public static IOaidService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            if (binder instanceof IOaidService) {
                return (IOaidService) binder;
            }
            return new IOaidService() {
                @Override
                public String getOaid() throws RemoteException {
                    // transact hands back a reply the caller now owns, so it is recycled here
                    // after reading.
                    Parcel reply = transact(binder, 1);
                    try {
                        return reply.readString();
                    } finally {
                        reply.recycle();
                    }
                }

                @Override
                public boolean isOaidTrackLimited() throws RemoteException {
                    Parcel reply = transact(binder, 2);
                    try {
                        // The flag travels as an int, and any nonzero value, not just 1, reads as
                        // true.
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                    }
                }
            };
        }

        private static Parcel transact(IBinder binder, int code) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The interface token lets the receiving side check that the request is meant for
                // this interface.
                data.writeInterfaceToken(DESCRIPTOR);
                binder.transact(code, data, reply, 0);
                // Turns an exception written by the remote side into one thrown here, before any
                // result is read.
                reply.readException();
                return reply;
            } finally {
                data.recycle();
            }
        }
    }
}

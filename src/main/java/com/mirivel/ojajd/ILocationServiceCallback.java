/*
 * Binder contract for the single call a location service makes back to a client, requestLocation.
 * It uses the same Stub and Proxy split as the service interface: the client subclasses Stub and
 * passes it to registerCallback, and the service calls it through a Proxy that sends
 * TRANSACTION_requestLocation.
 */
package com.mirivel.ojajd;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILocationServiceCallback extends IInterface
{
    void requestLocation() throws RemoteException;


    abstract class Stub extends Binder implements ILocationServiceCallback
    {
        /**
         * This token differs from the service's, so a callback binder cannot pass enforceInterface
         * as the service, or the other way round.
         */
        private static final String DESCRIPTOR = "com.mirivel.ojajd.ILocationServiceCallback";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local Stub when the callback lives in the caller's process, a new Proxy
         * otherwise, and null for a null binder.
         */
        public static ILocationServiceCallback asInterface(IBinder obj)
        {
            if((obj == null)) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ILocationServiceCallback))) {
                return ((ILocationServiceCallback)iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        public static ILocationServiceCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Checks the token, then runs the client's requestLocation on a binder thread of
                // the client's process; no arguments are read.
                case TRANSACTION_requestLocation:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.requestLocation();
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        static final int TRANSACTION_requestLocation = (FIRST_CALL_TRANSACTION + 0);

        private static class Proxy implements ILocationServiceCallback
        {
            public static ILocationServiceCallback sDefaultImpl;
            private IBinder mRemote;
            Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public void requestLocation() throws RemoteException
            {

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags are 0, so this blocks until the client's onTransact returns; a slow
                    // requestLocation in the client holds up the calling thread in the service.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_requestLocation, _data, _reply, 0);
                    if(!_status && ILocationServiceCallback.Stub.getDefaultImpl()!=null)
                    {
                        // Used only when the client binder reports the code as unhandled and a
                        // default implementation has been set.
                        ILocationServiceCallback.Stub.getDefaultImpl().requestLocation();
                        return;
                    }

                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

}

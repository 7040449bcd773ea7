/*
 * Binder IPC contract for a location service: callers can start and stop location requests and
 * register or unregister callback objects. On the serving side, a subclass of Stub receives each
 * call in onTransact, which checks the interface token, reads any callback binder and dispatches
 * to the abstract method. On the calling side, asInterface returns the local object when caller
 * and service share a process. Otherwise it wraps the binder in Proxy, which writes the token and
 * arguments into a Parcel and sends them with a transaction code. Both sides must use the same
 * DESCRIPTOR string and the same code numbering for calls to match.
 */
package com.mirivel.ojajd;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 位置服务Service
 */
public interface ILocationService extends IInterface
{
    void startRequest() throws RemoteException;
    void stopRequest() throws RemoteException;
    void registerCallback(ILocationServiceCallback callback) throws RemoteException;
    void unregisterCallback(ILocationServiceCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements ILocationService
    {
        /**
         * Interface token that Proxy writes before every call and that enforceInterface checks in
         * onTransact; if the tokens do not match, the call fails with a SecurityException.
         */
        private static final String DESCRIPTOR = "com.mirivel.ojajd.ILocationService";

        public Stub()
        {
            // Registers this object as the local implementation for DESCRIPTOR, so
            // queryLocalInterface on this binder returns it and asInterface skips the proxy for
            // in-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null. A binder whose local interface is an ILocationService is
         * returned directly, so in-process calls need no parceling. Any other binder is wrapped in
         * a new Proxy on every call.
         */
        public static ILocationService asInterface(IBinder obj)
        {
            if((obj == null)) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if(((iin!=null) && (iin instanceof ILocationService))) {
                return ((ILocationService)iin);
            }
            return new ILocationService.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        public static ILocationService getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }

        /**
         * Runs on a binder thread in the serving process. For each known code it checks the token,
         * reads arguments in the order Proxy wrote them, calls the implementation and writes the
         * empty exception header that Proxy's readException consumes. Unknown codes go to Binder's
         * default handling.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code)
            {
                // INTERFACE_TRANSACTION is the framework's descriptor query, so it answers without
                // a token check.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerCallback:
                {
                    data.enforceInterface(DESCRIPTOR);
                    ILocationServiceCallback _arg0;
                    // The callback arrives as a binder; asInterface turns it back into a usable
                    // object, a Proxy into the caller's process, or null if a null binder was
                    // sent.
                    _arg0 = ILocationServiceCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback:
                {
                    data.enforceInterface(DESCRIPTOR);
                    ILocationServiceCallback _arg0;
                    // asInterface wraps each incoming binder in a fresh Proxy, so for a
                    // cross-process caller this argument is a different object from the one given
                    // to registerCallback; matching the two means comparing their asBinder()
                    // values.
                    _arg0 = ILocationServiceCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startRequest:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.startRequest();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopRequest:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopRequest();
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, so client and service must agree on this
         * exact order; for example, startRequest is FIRST_CALL_TRANSACTION + 2, which is 3 because
         * FIRST_CALL_TRANSACTION is 1.
         */
        static final int TRANSACTION_registerCallback = (FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregisterCallback = (FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_startRequest = (FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_stopRequest = (FIRST_CALL_TRANSACTION + 3);

        private static class Proxy implements ILocationService
        {
            /**
             * Fallback implementation shared by all proxies and read through getDefaultImpl; it is
             * used only when transact reports that the remote did not handle a code.
             */
            public static ILocationService sDefaultImpl;
            /**
             * Binder of the remote service; all four calls are sent through it.
             */
            private IBinder mRemote;
            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public void registerCallback(ILocationServiceCallback callback) throws RemoteException
            {

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which the service side turns back
                    // into a null argument.
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    // Flags 0 make this a blocking two-way call that waits until the service has
                    // filled the reply Parcel.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    // A false result from transact means the remote did not handle the code. The
                    // call then goes to the default implementation if one is set; otherwise it
                    // falls through to readException.
                    if(!_status && ILocationService.Stub.getDefaultImpl()!=null) {
                        ILocationService.Stub.getDefaultImpl().registerCallback(callback);
                        return;
                    }
                    // Rethrows on this side any exception the service reported in the reply
                    // header.
                    _reply.readException();
                }
                finally {
                    // Both Parcels go back to the pool in finally, so they are released even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(ILocationServiceCallback callback) throws RemoteException
            {

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    if(!_status && ILocationService.Stub.getDefaultImpl()!=null) {
                        ILocationService.Stub.getDefaultImpl().unregisterCallback(callback);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startRequest() throws RemoteException
            {

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The token is the whole payload, since startRequest takes no arguments and
                    // the service side reads nothing more.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_startRequest, _data, _reply, 0);
                    if(!_status && ILocationService.Stub.getDefaultImpl()!=null) {
                        ILocationService.Stub.getDefaultImpl().startRequest();
                        return;
                    }
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopRequest() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_stopRequest, _data, _reply, 0);
                    if(!_status && ILocationService.Stub.getDefaultImpl()!=null) {
                        ILocationService.Stub.getDefaultImpl().stopRequest();
                        return;
                    }
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

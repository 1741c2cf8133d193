/*
 * Fetches an app-specific open ID from a system service over Binder IPC. The ServiceConnection
 * stores the connected interface and notifies lock so a thread waiting for the connection can
 * continue. getOpenId then writes the interface token, this package's name, its lowercase hex
 * SHA-1 signing-certificate digest and the caller's appId into a parcel, sends transaction 1 and
 * reads back a string. Both package values are cached after the first successful read.
 */
package openid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OpenIdClient {

    public org.repackage.a.a.a.a_2 mOpenIDService = null;
    public String mPkgName = null;
    public String mPkgSign = null;
    public final Object lock = new Object();

    public static class Holder {
        /**
         * Holder idiom: the JVM creates the singleton once, when Holder is first touched, with no
         * explicit locking.
         */
        public static final OpenIdClient instance = new OpenIdClient();
    }

    public ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 服务被绑定成功之后执行
            // reading this field loads the stub class
            int stubInit = org.repackage.a.a.a.a_2.a_3.b;
            org.repackage.a.a.a.a_2 openIdService;
            if (service == null) {
                openIdService = null;
            } else {
                // A same-process binder returns its own implementation; otherwise the raw binder
                // is wrapped in a proxy for cross-process calls.
                IInterface localInterface = service.queryLocalInterface("com.heytap.openid.IOpenID");
                openIdService = localInterface instanceof org.repackage.a.a.a.a_2
                        ? (org.repackage.a.a.a.a_2) localInterface
                        : new org.repackage.a.a.a.a_2.a_3.a_4(service);
            }
            mOpenIDService = openIdService;
            synchronized (lock) {
                // notify wakes at most one thread waiting on lock, and only a thread already
                // waiting.
                lock.notify();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 服务崩溃或被杀掉执行
            mOpenIDService = null;
        }
    };

    public final String getOpenId(Context context, String appId) {
        if (TextUtils.isEmpty(mPkgName)) {
            mPkgName = context.getPackageName();
        }
        if (TextUtils.isEmpty(mPkgSign)) {
            mPkgSign = getSha1Sign(context, mPkgName);
        }
        // The service must be connected before this call; a null or non-proxy service makes this
        // cast or the transact below fail.
        org.repackage.a.a.a.a_2.a_3.a_4 proxy = (org.repackage.a.a.a.a_2.a_3.a_4) mOpenIDService;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String openId;
        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(mPkgName);
            data.writeString(mPkgSign);
            data.writeString(appId);
            // Flag 0 makes this a two-way call that blocks until the reply parcel is filled.
            proxy.b.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote before the string is read.
            reply.readException();
            openId = reply.readString();
        } catch (RemoteException e) {
            // rethrown unchecked, the method declares no exceptions
            throw OpenIdClient.<RuntimeException>sneakyThrow(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
        // A null or empty reply becomes "", so callers never receive null.
        return TextUtils.isEmpty(openId) ?"":openId;
    }

    private String getSha1Sign(Context context, String packageName) {

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName,
                                                                     PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only the first signing certificate is hashed; a missing package or no signatures yields
        // null, which getOpenId recomputes on its next call.
        if (packageInfo != null && packageInfo.signatures != null &&
            packageInfo.signatures.length > 0) {
            byte[] cert = packageInfo.signatures[0].toByteArray();
            try {
                MessageDigest md = MessageDigest.getInstance("SHA1");
                if (md == null) {
                    return null;
                }
                byte[] publicKey = md.digest(cert);
                StringBuilder sb = new StringBuilder();
                for (byte b : publicKey) {
                    // OR-ing 0x100 forces three hex digits so substring keeps two with a leading
                    // zero: byte 0x0A becomes "10a" then "0a", and -1 becomes "1ff" then "ff".
                    sb.append(Integer.toHexString(b & 0xFF | 0x100).substring(1, 3));
                }
                return sb.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

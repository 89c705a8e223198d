/*
 * Obtains an offline utilities object from a context and a config. No local implementation exists,
 * so createLocal always returns null. createRemote calls zzl on the supplied zzce interface with
 * the wrapped context. createFallback loads a creator by class name, casts it to zzbqy and calls
 * zze. It logs a warning and returns null on a load, remote or null-pointer failure.
 */
package ads.broker;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.internal.ads.zzbnf;
import com.google.android.gms.internal.ads.zzbqv;
import com.google.android.gms.internal.ads.zzbqx;
import com.google.android.gms.internal.ads.zzbqy;
import com.google.android.gms.internal.ads.zzbzd;
import com.google.android.gms.internal.ads.zzbze;

import j3.ObjectWrapper;

public final class OfflineUtilsBroker extends Broker {
    public final Context context;
    public final zzbnf adsConfig;

    @Override
    @Nullable
    public final Object createLocal() {
        // Any caller taking the local path must handle null, because this method never builds an
        // object.
        return null;
    }

    @Override
    public final Object createRemote(zzce iInterface) throws RemoteException {
        ObjectWrapper wrapper = new ObjectWrapper<>(this.context);
        // Unlike the ad-format brokers, no size or ad unit id is passed here, only the wrapped
        // context, the config and the trailing integer.
        return ((zzce) iInterface).zzl(wrapper, this.adsConfig, 230500000);
    }

    @Override
    @Nullable
    public final Object createFallback() throws RemoteException {
        ObjectWrapper wrapper = new ObjectWrapper<>(this.context);
        zzbqv obj;
        try {
            // Load, remote and null-pointer failures are logged, and null is returned.
            obj = ((zzbqy)zzbze.zzb(this.context, "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl",zzbqx::zzb)).zze(wrapper, adsConfig, 230500000);
            return obj;
        } catch (zzbzd | RemoteException | NullPointerException e) {
            Log.w("OfflineUtilsBroker", "Could not create offline utilities.", e);
            return null;
        }
    }

    public OfflineUtilsBroker(Context context, zzbnf adsConfig) {
        this.context = context;
        this.adsConfig = adsConfig;
    }
}

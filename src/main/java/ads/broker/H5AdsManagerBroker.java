/*
 * Produces an H5 ads manager from a stored context, config and event listener. createLocal returns
 * a new zzbiw and uses none of the stored values. createRemote calls zzk on the supplied zzce
 * interface with the wrapped context and a zzbij built around the listener. createFallback loads a
 * creator by class name through zzbze.zzb, casts it to zzbis and calls zze with the same
 * arguments. Of the three, only this fallback can return null.
 */
package ads.broker;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.h5.OnH5AdsEventListener;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.internal.ads.zzbij;
import com.google.android.gms.internal.ads.zzbip;
import com.google.android.gms.internal.ads.zzbir;
import com.google.android.gms.internal.ads.zzbis;
import com.google.android.gms.internal.ads.zzbiw;
import com.google.android.gms.internal.ads.zzbnf;
import com.google.android.gms.internal.ads.zzbzd;
import com.google.android.gms.internal.ads.zzbze;

import j3.ObjectWrapper;

public final class H5AdsManagerBroker extends Broker {
    public final Context context;
    public final zzbnf adsConfig;
    public final OnH5AdsEventListener listener;
    @Override
    @NonNull
    public final Object createLocal() {
        return new zzbiw();
    }

    @Override
    public final Object createRemote(zzce iInterface) throws RemoteException {
        // A new zzbij is built around the listener on every call, so the remote and fallback
        // results each get their own wrapper around the same listener.
        return ((zzce) iInterface).zzk(new ObjectWrapper<>(context), adsConfig, 230500000, new zzbij(listener));
    }

    @Override
    @Nullable
    public final Object createFallback() throws RemoteException {
        ObjectWrapper wrapper = new ObjectWrapper<>(this.context);
        zzbip obj;
        try {
            // The fallback is loaded by class name; its failures are logged and give null.
            obj = ((zzbis)zzbze.zzb(this.context, "com.google.android.gms.ads.DynamiteH5AdsManagerCreatorImpl", zzbir::zzb)).zze(wrapper, adsConfig, 230500000, new zzbij(listener));
            return obj;
        } catch (zzbzd | RemoteException | NullPointerException e) {
            // If zzbze.zzb yields null, the zze call throws NullPointerException, and this catch
            // turns that into a logged warning and a null result.
            Log.w("H5AdsManagerBroker", "Could not create the H5 ads manager fallback.", e);
            return null;
        }
    }

    public H5AdsManagerBroker(Context context, zzbnf adsConfig, OnH5AdsEventListener listener) {
        this.context = context;
        this.adsConfig = adsConfig;
        this.listener = listener;
    }
}

/*
 * Builds an out-of-context tester only while a boolean flag is on. createLocal passes the context
 * and the "out_of_context_tester" tag to zzaw.a and returns null. createRemote and createFallback
 * both call zzbar.zzc(context) and then read the flag zzbar.zziC through zzba.zzc().zzb. When the
 * flag is false, both return null. Otherwise the remote path calls zzh, and the fallback loads a
 * creator by class name and calls zze, reporting failures through zzbsf and returning null.
 */
package ads.broker;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzab;
import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzdk;
import com.google.android.gms.internal.ads.zzbaj;
import com.google.android.gms.internal.ads.zzbar;
import com.google.android.gms.internal.ads.zzbnf;
import com.google.android.gms.internal.ads.zzbsf;
import com.google.android.gms.internal.ads.zzbzd;
import com.google.android.gms.internal.ads.zzbze;

import j3.ObjectWrapper;

public final class OutOfContextTesterBroker extends Broker {
    public final zzbnf adsConfig;
    public final Context context;

    @Override
    @Nullable
    public final Object createLocal() {
        zzaw.a(context, "out_of_context_tester");
        return null;
    }

    @Override
    @Nullable
    public final Object createRemote(zzce iInterface) throws RemoteException {
        ObjectWrapper wrapper = new ObjectWrapper<>(context);
        zzbaj zzbaj;
        // zzbar.zzc runs before the flag is read, the same way as in createFallback; keep that
        // order in both places.
        zzbar.zzc(context);
        zzbaj = zzbar.zziC;
        // The flag result is cast to Boolean. When it is false, zzh is never called and the result
        // is null, not an exception.
        return ((Boolean) zzba.zzc().zzb(zzbaj)).booleanValue() ? ((zzce) iInterface).zzh(wrapper, this.adsConfig, 230500000) : null;
    }

    @Override
    @Nullable
    public final Object createFallback() throws RemoteException {
        Context context = this.context;
        ObjectWrapper wrapper = new ObjectWrapper(context);
        zzbaj zzbaj;
        zzbar.zzc(context);
        zzbaj = zzbar.zziC;
        if (((Boolean) zzba.zzc().zzb(zzbaj)).booleanValue()) {
            try {
                zzdk zzdk = (zzdk) zzbze.zzb(this.context, "com.google.android.gms.ads.DynamiteOutOfContextTesterCreatorImpl", zzab.zza);
                return zzdk.zze(wrapper, this.adsConfig, 230500000);
            } catch (zzbzd | RemoteException | NullPointerException zzbzd) {
                zzbsf.zza(this.context).zzf(zzbzd, "ClientApiBroker.getOutOfContextTester");
                return null;
            }
        } else {
            return null;
        }
    }

    public OutOfContextTesterBroker(Context context, zzbnf adsConfig) {
        this.context = context;
        this.adsConfig = adsConfig;
    }
}

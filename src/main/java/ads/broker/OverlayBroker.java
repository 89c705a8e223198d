/*
 * Creates an ad overlay for an Activity. createLocal passes the activity and the "ad_overlay" tag
 * to zzaw.a and returns null. createRemote calls zzm on the supplied interface with only the
 * wrapped activity: no config and no trailing integer. createFallback reads the flag zzbar.zzjb.
 * If the flag is on, it loads a creator by class name and passes its zze result through zzbrb.zzF.
 * If it is off, it delegates to clientApi.e.
 */
package ads.broker;

import android.app.Activity;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.internal.ads.zzbaj;
import com.google.android.gms.internal.ads.zzbar;
import com.google.android.gms.internal.ads.zzbrb;
import com.google.android.gms.internal.ads.zzbrc;
import com.google.android.gms.internal.ads.zzbre;
import com.google.android.gms.internal.ads.zzbrf;
import com.google.android.gms.internal.ads.zzbsf;
import com.google.android.gms.internal.ads.zzbzd;
import com.google.android.gms.internal.ads.zzbze;

import j3.ObjectWrapper;

public final class OverlayBroker extends Broker {
    public final Activity activity;
    public final zzaw clientApi;

    @Override
    @Nullable
    public final Object createLocal() {
        zzaw.a(activity, "ad_overlay");

        return null;
    }


    @Override
    public final Object createRemote(zzce iInterface) throws RemoteException {
        ObjectWrapper wrapper = new ObjectWrapper(this.activity);
        return ((zzce) iInterface).zzm(wrapper);
    }

    @Override
    @Nullable
    public final Object createFallback() throws RemoteException {
        zzbaj zzbaj;

        // zzbar.zzc runs with the activity before the flag lookup, matching the order used by the
        // out-of-context tester broker.
        zzbar.zzc(this.activity);
        zzbaj = zzbar.zzjb;
        if (((Boolean) zzba.zzc().zzb(zzbaj)).booleanValue()) {
            try {
                ObjectWrapper wrapper = new ObjectWrapper(this.activity);
                // Every failure in loading, casting or calling zze lands in the catch below,
                // including a null creator, which raises NullPointerException.
                zzbrc zzbrc = zzbrb.zzF(((zzbrf) zzbze.zzb(this.activity, "com.google.android.gms.ads.ChimeraAdOverlayCreatorImpl",zzbre::zzb)).zze(wrapper));
                return zzbrc;
            } catch (zzbzd | RemoteException | NullPointerException e) {
                // On each failure, clientApi.g is replaced with a zzbsf built from the application
                // context, not the activity, before the error is reported under
                // "ClientApiBroker.createAdOverlay".
                clientApi.g = zzbsf.zza(this.activity.getApplicationContext());
                clientApi.g.zzf(e, "ClientApiBroker.createAdOverlay");
                return null;
            }
        } else {
            // With the flag off, no creator is loaded by class name and the result comes straight
            // from clientApi.
            return this.clientApi.e.zza(this.activity);
        }
    }

    public OverlayBroker(zzaw clientApi, Activity activity) {
        this.clientApi = clientApi;
        this.activity = activity;
    }
}

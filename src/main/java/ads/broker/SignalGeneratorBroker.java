/*
 * Obtains a signal generator from a context and a config. createLocal always returns null.
 * createRemote calls zzp on the supplied zzce interface with the wrapped context and config.
 * createFallback loads a creator by class name, casts it to zzbxu and calls zze. Failures give
 * null, with no log entry and no report.
 */
package ads.broker;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.internal.ads.zzbnf;
import com.google.android.gms.internal.ads.zzbxr;
import com.google.android.gms.internal.ads.zzbxt;
import com.google.android.gms.internal.ads.zzbxu;
import com.google.android.gms.internal.ads.zzbzd;
import com.google.android.gms.internal.ads.zzbze;

import j3.ObjectWrapper;

public final class SignalGeneratorBroker extends Broker {
    public final zzbnf adsConfig;
    public final Context context;

    @Override
    @Nullable
    public final Object createLocal() {
        return null;
    }

    @Override
    public final Object createRemote(zzce iInterface) throws RemoteException {
        ObjectWrapper wrapper = new ObjectWrapper(this.context);
        return ((zzce) iInterface).zzp(wrapper, this.adsConfig, 230500000);
    }

    @Override
    @Nullable
    public final Object createFallback() throws RemoteException {
        ObjectWrapper wrapper = new ObjectWrapper<>(this.context);

        zzbxr signalGenerator;
        try {
            signalGenerator = ((zzbxu)zzbze.zzb(this.context, "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl",zzbxt::zzb)).zze(wrapper, adsConfig, 230500000);
            return signalGenerator;
        } catch (zzbzd | RemoteException | NullPointerException e) {
            // The exception is dropped without logging, unlike in the H5 and offline brokers, so a
            // null result here carries no record of its cause.
            return null;
        }
    }

    public SignalGeneratorBroker(Context context, zzbnf adsConfig) {
        this.context = context;
        this.adsConfig = adsConfig;
    }
}

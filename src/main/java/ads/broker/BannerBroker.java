/*
 * Builds a banner ad object in one of three ways from a context, size, unit id and config that are
 * set once in the constructor. createLocal passes the context and the "banner" tag to zzaw.a and
 * returns a new zzew. createRemote wraps the context and calls zzd on the supplied zzce interface.
 * createFallback passes the same size, unit id and config to clientApi with the integer 1.
 */
package ads.broker;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzbnc;
import com.google.android.gms.internal.ads.zzbnf;

import j3.ObjectWrapper;

public final class BannerBroker extends Broker {
    public final Context context;
    public final zzaw clientApi;
    public final zzq adSize;
    public final String adUnitId;
    public final zzbnf config;

    @Override
    public final Object createLocal() {
        zzaw.a(context, "banner");
        return new zzew();
    }

    @Override
    public final Object createRemote(zzce iInterface) throws RemoteException {
        ObjectWrapper wrapper = new ObjectWrapper(this.context);
        // Aside from calling zzd instead of zzc, this matches the app-open remote call, including
        // the same trailing integer.
        return ((zzce) iInterface).zzd(wrapper, this.adSize, this.adUnitId, this.config, 230500000);
    }

    @Override
    public final Object createFallback() throws RemoteException {
        return this.clientApi.a.zza(this.context, this.adSize, this.adUnitId, this.config, 1);
    }

    public BannerBroker(zzaw clientApi, Context context, zzq adSize, String adUnitId, zzbnc config) {
        this.clientApi = clientApi;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.config = config;
    }

}

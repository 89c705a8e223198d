/*
 * Builds a search ad object from a context, size and unit id, with no config. createLocal passes
 * the context and the "search" tag to zzaw.a and returns a new zzew. createRemote calls zzf on the
 * supplied interface without a config argument. createFallback passes null in the config position
 * to clientApi, along with the integer 3.
 */
package ads.broker;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.client.zzq;

import j3.ObjectWrapper;

public final class SearchBroker extends Broker {
    public final Context context;
    public final zzaw clientApi;
    public final zzq adSize;
    public final String adUnitId;

    @Override
    public final Object createLocal() {
        zzaw.a(context, "search");
        return new zzew();
    }

    @Override
    public final Object createRemote(zzce iInterface) throws RemoteException {
        ObjectWrapper wrapper = new ObjectWrapper(this.context);
        return ((zzce) iInterface).zzf(wrapper, this.adSize, this.adUnitId, 230500000);
    }

    @Override
    public final Object createFallback() throws RemoteException {
        // Null is passed where the other ad-format brokers pass their config, because this broker
        // holds none.
        return this.clientApi.a.zza(this.context, this.adSize, this.adUnitId, null, 3);
    }

    public SearchBroker(zzaw clientApi, Context context, zzq adSize, String adUnitId) {
        this.clientApi = clientApi;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }
}

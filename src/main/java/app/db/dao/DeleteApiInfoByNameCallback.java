/*
 * Packs a MallDaoImpl and a name into a one-argument Kotlin function, so the pair can be passed
 * where a function taking only a Continuation is expected.
 */
package app.db.dao;

import com.mobile.jdb.dao.AdPlacementDao;
import com.mobile.jdb.dao.MallDaoImpl;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DeleteApiInfoByNameCallback implements Function1 {
    public final MallDaoImpl dao;
    public final String name;

    public DeleteApiInfoByNameCallback(MallDaoImpl mallDao, String name) {
        this.dao = mallDao;
        this.name = name;
    }

    /**
     * Casts the argument to Continuation, passes it with dao and name to
     * AdPlacementDaoHelper.getAdInfo, and returns that call's result unchanged.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object continuation) {
        return AdPlacementDao.AdPlacementDaoHelper.INSTANCE.getAdInfo(this.dao, this.name, (Continuation) continuation);
    }
}

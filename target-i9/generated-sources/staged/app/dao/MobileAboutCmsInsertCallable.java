package app.dao;

import valsadex.TalleVikDTO;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one TalleVikDTO through the DAO's insertion adapter in its own transaction. A
 * failed insert skips setTransactionSuccessful and is rolled back.
 */
public final class MobileAboutCmsInsertCallable implements Callable {
    public final TalleVikDTO callToOrder;
    public final TalleVikDaoImpl dao;

    public MobileAboutCmsInsertCallable(TalleVikDaoImpl dao, TalleVikDTO callToOrder) {
        this.dao = dao;
        this.callToOrder = callToOrder;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertAdapterOfTalleVikDTO.insert(this.callToOrder);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}

package app.dao;

import valsadex.CurrencyDTO;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one CurrencyDTO in its own transaction. If the insert throws, endTransaction rolls it
 * back.
 */
public final class CurrencyInsertCallable implements Callable {
    public final CurrencyDTO currency;
    public final CurrencyDaoImpl dao;

    public CurrencyInsertCallable(CurrencyDaoImpl dao, CurrencyDTO currency) {
        this.dao = dao;
        this.currency = currency;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertAdapterOfCurrencyDTO.insert(this.currency);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}

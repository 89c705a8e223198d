package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.OldPriceRangeDTO;
import app.config.entity.PriceRangeDTO;
import app.config.entity.ProductDTO;

import androidx.room.RoomDatabase;

/**
 * Binds a ProductDTO to thirteen parameters. The index order must follow the column list in
 * createQuery, which differs from the positions ProductListQuery reads.
 */
public final class ProductDtoInsertAdapter extends EntityInsertionAdapter {
    public ProductDtoInsertAdapter(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        ProductDTO productDTO = (ProductDTO) entity;
        String sku = productDTO.sku;
        if (sku == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, sku);
        }
        String name = productDTO.name;
        if (name == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, name);
        }
        String brand = productDTO.brand;
        if (brand == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, brand);
        }
        Double price = productDTO.price;
        if (price == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindDouble(4, price.doubleValue());
        }
        Double specialPrice = productDTO.specialPrice;
        if (specialPrice == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindDouble(5, specialPrice.doubleValue());
        }
        String priceRange = productDTO.priceRange;
        if (priceRange == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, priceRange);
        }
        // discount is widened to a long; null stays NULL.
        Integer discount = productDTO.discount;
        if (discount == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindLong(7, discount.intValue());
        }
        String imageUrl = productDTO.image;
        if (imageUrl == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, imageUrl);
        }
        String combinedName = productDTO.combinedName;
        if (combinedName == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, combinedName);
        }
        // The nested range is flattened into min_price and max_price. A null range stores NULL in
        // both columns.
        PriceRangeDTO priceRangeDTO = productDTO.priceRangeDTO;
        if (priceRangeDTO != null) {
            Double minPrice = priceRangeDTO.minPrice;
            if (minPrice == null) {
                supportSQLiteStatement.bindNull(10);
            } else {
                supportSQLiteStatement.bindDouble(10, minPrice.doubleValue());
            }
            Double maxPrice = priceRangeDTO.maxPrice;
            if (maxPrice == null) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindDouble(11, maxPrice.doubleValue());
            }
        } else {
            supportSQLiteStatement.bindNull(10);
            supportSQLiteStatement.bindNull(11);
        }
        // The old range goes to old_min_price and old_max_price. On read-back, a range whose two
        // prices are both null comes back as a null object, not an empty one.
        OldPriceRangeDTO oldPriceRangeDTO = productDTO.oldPriceRangeDTO;
        if (oldPriceRangeDTO != null) {
            Double oldMinPrice = oldPriceRangeDTO.minPrice;
            if (oldMinPrice == null) {
                supportSQLiteStatement.bindNull(12);
            } else {
                supportSQLiteStatement.bindDouble(12, oldMinPrice.doubleValue());
            }
            Double oldMaxPrice = oldPriceRangeDTO.maxPrice;
            if (oldMaxPrice == null) {
                supportSQLiteStatement.bindNull(13);
            } else {
                supportSQLiteStatement.bindDouble(13, oldMaxPrice.doubleValue());
            }
        } else {
            supportSQLiteStatement.bindNull(12);
            supportSQLiteStatement.bindNull(13);
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE: a row clashing on a key is overwritten, so reinserting a product replaces
        // all its columns.
        return "INSERT OR REPLACE INTO `ProductDTO` (`sku`,`name`,`brand`,`price`,`special_price`,`price_range`,`discount`,`imageUrl`,`combined_name`,`min_price`,`max_price`,`old_min_price`,`old_max_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}

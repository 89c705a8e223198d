/*
 * Rewrites an existing ProductDTO row from a ProductDTO, found by its sku, for Room's update
 * adapter. bind fills the thirteen SET values the same way the insert adapter does, then binds the
 * sku again as the WHERE key at position 14. An entity whose sku matches no row changes nothing,
 * and OR ABORT stops the statement and undoes its change if it breaks a constraint.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.OldPriceRangeDTO;
import app.config.entity.PriceRangeDTO;
import app.config.entity.ProductDTO;

import androidx.room.RoomDatabase;

public final class ProductDtoUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public ProductDtoUpdateAdapter(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        ProductDTO productDTO = (ProductDTO) entity;
        String sku = productDTO.sku;
        // Null fields become SQL NULL, since bindString takes no null and unboxing a null for
        // bindDouble or bindLong would throw.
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
        // A null priceRangeDTO clears both min_price and max_price; a present one writes each
        // bound on its own, so minPrice 10.0 with maxPrice null stores 10.0 and NULL.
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
        // The old range at 12 and 13 follows the same rule, so updating with a product that has no
        // old range wipes any old prices already stored.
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
        // Read from the same field as position 1, so the SET never changes the sku; a null sku
        // gives WHERE sku = NULL, which matches no row in SQL, so nothing is updated.
        String whereSku = productDTO.sku;
        if (whereSku == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, whereSku);
        }
    }

    @Override
    public final String createQuery() {
        // Position 14 is the only WHERE parameter and has to stay last when columns are added to
        // the SET list.
        return "UPDATE OR ABORT `ProductDTO` SET `sku` = ?,`name` = ?,`brand` = ?,`price` = ?,`special_price` = ?,`price_range` = ?,`discount` = ?,`imageUrl` = ?,`combined_name` = ?,`min_price` = ?,`max_price` = ?,`old_min_price` = ?,`old_max_price` = ? WHERE `sku` = ?";
    }
}

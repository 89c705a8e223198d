package valsadex

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LanguageDTO(
    @ColumnInfo(name = "language_code")
    @JvmField var languageCode: String = "",
    @ColumnInfo(name = "language_name")
    @JvmField var languageName: String = "",
    @ColumnInfo(name = "is_selected")
    @JvmField var isSelected: Boolean = false,
    @ColumnInfo(name = "is_default")
    @JvmField var isDefault: Boolean = false
) {
    /**
     * With autoGenerate, Room treats 0 as unset and assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "languageId", typeAffinity = ColumnInfo.INTEGER)
    @JvmField var languageId: Int = 0

}

package valsadex

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LanguageDTO(
    @ColumnInfo(name = "language_code")
    var languageCode: String = "",
    @ColumnInfo(name = "language_name")
    var languageName: String = "",
    @ColumnInfo(name = "is_selected")
    var isSelected: Boolean = false,
    @ColumnInfo(name = "is_default")
    var isDefault: Boolean = false
) {
    /**
     * With autoGenerate, Room treats 0 as unset and assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "languageId", typeAffinity = ColumnInfo.INTEGER)
    var languageId: Int = 0

}

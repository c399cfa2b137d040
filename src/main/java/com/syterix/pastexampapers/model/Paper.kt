package com.syterix.pastexampapers.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Locale

/**
 * The base [Paper] object. Objects from this table store all retrievable information about a [Paper]
 */
@Entity(tableName = "Papers")
data class Paper(
        /**
         * The primary key of the row.
         *
         * @return The primary key of the row.
         */
        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,

        /**
         * The code of the subject this paper belongs to.
         *
         * @return The code of the subject this paper belongs to.
         */
        val subjectCode: String,
        /**
         * Identifies which exam session the paper was held in.
         *
         * @return The exam session (eg. "June")
         */
        val session: String,
        /**
         * Identifies which year the paper was held in
         *
         * @return The year of the paper
         */
        val year: Int,
        /**
         * Further information about the paper.
         *
         * @return The resource type, like whether its the question paper, mark scheme, etc.
         */
        val resourceType: String,
        /**
         * Identifies which number the paper is from its source. Usually corresponds to the number on the paper.
         *
         * @return The paper number, or null if it has none
         */
        val number: Int?,
        /**
         * Identifies which variant of the paper does this relate to, if any.
         *
         * @return The paper variant, or null if it has none
         */
        val variant: Int?,
        /**
         * Applies for papers that cannot use the default naming system.
         *
         * @return The custom name of this paper.
         */
        val customName: String?,
        /**
         * The file type of the paper.
         *
         * @return The file extension of the paper, without the dot
         */
        val fileType: String,
        /**
         * The directory of the paper in the storage of the device, if its been downloaded.
         *
         * @return The directory of the paper, as a string.
         */
        val location: String,
        /**
         * The download status of the paper.
         *
         * @return The download status of the paper
         */
        var downloadStatus: Int = 0,
        /**
         * The page at which the paper is bookmarked. Value is null if nothing has been bookmarked.
         *
         * @return The page number at which this paper is bookmarked
         */
        var bookmarkedPage: Int? = null,
        /**
         * The time the paper was attempted, in millis.
         *
         * @return The time the user attempted this paper, or 0 if they haven't attempted it yet.
         */
        var attempted: Long = 0L,
        /**
         * Identifies whether this paper is user starred and flagged as one to come back to when studying.
         *
         * @return Whether the paper is starred, true if starred, false if not
         */
        val isStarred: Boolean = false,
        val temp: Int? = null,
) {
    /**
     * Gets the file name of this paper in accordance with this standard naming: [SubjectCode]_[Session][YearLastTwoDigits]_[ResourceType]_[NumberLabel].[FileType]
     *
     * @return The file name of this paper, including the file extension.
     */
    val fileName: String get() {
        // For example, subjectCode "9618", session "s", year 2021 and resourceType "qp" give
        // "9618_s21_qp". %02d keeps two digits, so 2005 becomes "05". Locale.ENGLISH keeps the
        // digits ASCII whatever the device locale is.
        var string = String.format(Locale.ENGLISH, "%s_%s%02d_%s", subjectCode, session, year % 100, resourceType)
        // The label is null only when both number and customName are null, and then the name has
        // no fourth part.
        if (numberLabel != null) string += "_$numberLabel"
        // Continuing the example, number 1 with variant 2 and fileType "pdf" gives
        // "9618_s21_qp_12.pdf".
        return "$string.$fileType"
    }

    /**
     * Gets the number of the paper in the format [Number][Variant], if a number is present.
     *
     * @return The number of this paper, or the custom name if it doesn't have one.
     */
    val numberLabel: String? get() {
        return if (number != null) {
            // The leading "" makes this string concatenation, so number 1 and variant 2 give "12"
            // rather than the sum 3.
            if (variant != null) "" + number + variant else number.toString()
        } else {
            // Without a number the variant is ignored, and the custom name is used even if it is
            // null.
            customName
        }
    }
}

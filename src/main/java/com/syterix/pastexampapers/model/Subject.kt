package com.syterix.pastexampapers.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The [Subject] table. Objects from this table are easily recognisable for the user,
 * such as Computer Science, English Literature, Mechanics 1, etc. so that it can be easily recognisable to the user.
 */
@Entity(tableName = "Subjects")
data class Subject(
        /**
         * The primary key of the [Subject] object
         *
         * @return The primary key of the [Subject] object
         */
        @PrimaryKey
        val id: Int = 0,

        /**
         * The name of the respective examination board.
         *
         * @return The name of the respective examination board.
         */
        val examBoard: String,

        /**
         * The programme this [Subject] belongs to.
         */
        val programme: String,

        /**
         * The subject code of the [Subject] object
         *
         * @return The subject code of the object
         */
        val code: String,

        /**
         * The subject's name
         *
         * @return The subject name, as a string
         */
        val name: String,
) {
    /**
     * Displays the subject as its name followed by its code in brackets.
     */
    override fun toString(): String {
        // For example, name "Computer Science" and code "9618" give "Computer Science (9618)".
        // Only %s is used, so the default locale does not affect the output.
        return String.format("%s (%s)", name, code)
    }
}

package com.syterix.pastexampapers.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The [Programme] table. Objects from this table are easily recognisable for the user,
 * such as GCSE, IGCSE, A Level, BTEC, etc. so that it can be easily recognisable to the user.
 */
@Entity(tableName = "Programmes")
data class Programme(
        /**
         * The primary key of the [Programme] object.
         *
         * @return The primary key of the [Programme]
         */
        @PrimaryKey val id: Int = 0,

        /**
         * The name of the examination board.
         *
         * @return The exam board, as a string.
         */
        val examBoard: String,

        /**
         * The name of the programme, to be displayed
         *
         * @return The name of the programme to be displayed, as a string.
         */
        val programmeName: String,
)

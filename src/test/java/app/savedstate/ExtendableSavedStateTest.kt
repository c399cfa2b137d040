/*
 * Robolectric test that writes an ExtendableSavedState holding two named bundles to a parcel and
 * reads it back through CREATOR, checking that the count and each bundle's value survive.
 */
package app.savedstate

import android.os.Bundle
import android.os.Parcel
import androidx.customview.view.AbsSavedState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtendableSavedStateTest {

    @Test
    fun namedBundlesSurviveAParcel() {
        val state = ExtendableSavedState(AbsSavedState.EMPTY_STATE)
        state.states.put("list", Bundle().apply { putInt("position", 7) })
        state.states.put("query", Bundle().apply { putString("text", "physics") })

        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        // The read must start from offset 0; after writing, the position sits at the end of the
        // data.
        parcel.setDataPosition(0)
        val read = ExtendableSavedState.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(2, read.states.size())
        assertEquals(7, read.states.get("list")!!.getInt("position"))
        assertEquals("physics", read.states.get("query")!!.getString("text"))
    }
}

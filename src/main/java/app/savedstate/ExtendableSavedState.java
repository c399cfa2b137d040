/*
 * Saves a view's state plus a map of string keys to Bundles, so separate parts can keep state
 * under their own names. The map follows the parent state in the parcel as a count, then a key
 * array, then a Bundle array, and the Parcel constructor reads these back in that order.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

// Saved state that carries named bundles on top of the parent state.
public class ExtendableSavedState extends AbsSavedState {
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        states = new SimpleArrayMap<>();
    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same order; keys[i] pairs with
     * values[i], and a count of zero gives an empty map.
     */
    ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        int n = in.readInt();
        String[] keys = new String[n];
        in.readStringArray(keys);
        Bundle[] values = new Bundle[n];
        in.readTypedArray(values, Bundle.CREATOR);
        states = new SimpleArrayMap<>(n);
        for (int i = 0; i < n; i++) {
            states.put(keys[i], values[i]);
        }
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);

        // Keys and values go into parallel arrays by index so the reader can pair them again.
        int count = states.size();
        parcel.writeInt(count);
        String[] keys = new String[count];
        Bundle[] values = new Bundle[count];
        for (int i = 0; i < count; i++) {
            keys[i] = states.keyAt(i);
            values[i] = states.valueAt(i);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(values, 0 /* parcelableFlags */);
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new ExtendableSavedStateCreator();
}

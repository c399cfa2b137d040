/*
 * Serves as the Parcelable creator for ExtendableSavedState: the overload without a class loader
 * hands null to the two-argument constructor, and newArray returns an array of the requested size
 * filled with nulls.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

// Creator for ExtendableSavedState: reads it back through the (Parcel, ClassLoader) constructor.
class ExtendableSavedStateCreator implements Parcelable.ClassLoaderCreator<ExtendableSavedState> {
    @Override
    public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new ExtendableSavedState(in, loader);
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel in) {
        return new ExtendableSavedState(in, null);
    }

    @Override
    public ExtendableSavedState[] newArray(int size) {
        return new ExtendableSavedState[size];
    }
}

package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adapts helper generic class to Parcelable.Creator
 */
public final class ParcelableCreatorAdapter implements Parcelable.Creator {

    final ParcelFactory factory;

    /**
     * Creates instance that wraps specified factory.
     *
     * @param factory The factory for create instances
     */
    public ParcelableCreatorAdapter(final ParcelFactory factory) {
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object createFromParcel(Parcel source) {
        // Always passes null as the second argument to the factory.
        return this.factory.createFromParcel(source, null);
    }

    @Override
    public final Object[] newArray(int size) {
        // The factory picks the element type; Parcel needs an array of exactly size slots.
        return this.factory.newArray(size);
    }

}

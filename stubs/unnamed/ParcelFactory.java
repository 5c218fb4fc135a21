package unnamed;

import android.os.Parcel;

/**
 * Stand-in for the support library's parcel creator callbacks that the two creator adapters wrap.
 */
public interface ParcelFactory {
    Object createFromParcel(Parcel source, ClassLoader loader);

    Object[] newArray(int size);
}

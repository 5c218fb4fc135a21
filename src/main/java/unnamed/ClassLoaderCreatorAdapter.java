/*
 * Forwards each Parcelable creator call to one ParcelFactory, so a single factory serves both the
 * plain and the class-loader variants.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This is adapter of {@link ParcelFactory} to interface
 * {@link Parcelable.ClassLoaderCreator}.
 * 
 */
public final class ClassLoaderCreatorAdapter implements Parcelable.ClassLoaderCreator {
	private final ParcelFactory delegate;

	public ClassLoaderCreatorAdapter(ParcelFactory creator) {
		delegate = creator;
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// The loader-less variant passes null as the class loader.
		return delegate.createFromParcel(parcel, null);
	}

	@Override
	public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
		return delegate.createFromParcel(parcel, loader);
	}

	@Override
	public final Object[] newArray(int size) {
		return delegate.newArray(size);
	}
}

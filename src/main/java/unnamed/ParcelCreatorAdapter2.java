package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This is adapter of {@link ParcelFactory} to interface
 * {@link Parcelable.ClassLoaderCreator}.
 * 
 */
public final class ParcelCreatorAdapter2 implements Parcelable.ClassLoaderCreator {
	private final ParcelFactory delegate;

	public ParcelCreatorAdapter2(ParcelFactory creator) {
		delegate = creator;
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return delegate.create(parcel, null);
	}

	@Override
	public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
		return delegate.create(parcel, loader);
	}

	@Override
	public final Object[] newArray(int i) {
		return delegate.newArray(i);
	}
};

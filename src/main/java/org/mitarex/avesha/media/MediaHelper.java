/*
 * Static helpers for media: resolving content URIs to file paths, getting a video thumbnail or
 * first frame, launching a video picker, and loading, rotating, scaling and saving bitmaps. The
 * MediaStore lookups close their cursor and turn any failure into -1 or null, so callers check
 * results rather than catch exceptions. getFirstVideoFrame tries the MediaStore thumbnail first
 * and, on older platforms, falls back to capturing a frame directly. rotate recycles its input
 * whenever it produces a different bitmap.
 */
package org.mitarex.avesha.media;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.StringRes;

public class MediaHelper {

	
    /**
     * Content URIs are resolved to a file path through MediaStore; any other URI uses its path
     * part directly. A path that cannot be resolved counts as no file, so the result is false
     * rather than an exception.
     */
    public static final boolean existsFileOfUri(final Context context, final Uri uri) {
        final String scheme = uri.getScheme();
        final String path = !TextUtils.isEmpty(scheme) && "content".equalsIgnoreCase(scheme) ? getRealPathFromURI(context, uri) : uri.getPath();
        return path != null ? new File(path).exists() : false;
    }
	
	/**
	 * Looks up the video row whose stored file path equals uriString and returns its _ID. Returns
	 * -1 when no row matches or the query fails, including a null cursor, whose use throws inside
	 * the try.
	 */
	private static int getContentIdOnMediaStore(final Context context, final String uriString) {
        Cursor cursor = null;
		try {
			final String[] proj = { MediaStore.Video.Media._ID };
			final String[] params = { uriString };
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, MediaStore.Video.Media.DATA+" = ?", params, null);
			final int columInt = cursor.getColumnIndex(MediaStore.Video.Media._ID);
			if (cursor.moveToFirst()) {
				return cursor.getInt(columInt);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		} finally {
            if (cursor != null) cursor.close();
        }
		return -1;
	}
	
    /**
     * Returns null when neither source yields a frame. If the thumbnail lookup throws, the method
     * returns at once and the direct capture is not tried.
     */
    public static Bitmap getFirstVideoFrame(final Context ctx, final Uri uri) {
        Bitmap thumb = null;
        final int version = Build.VERSION.SDK_INT;
        // The MediaStore thumbnail is only tried above ECLAIR_MR1.
        if (version > Build.VERSION_CODES.ECLAIR_MR1) {
            try {
                thumb = getMediaStoreThumbnail(ctx, uri);
            } catch (final Throwable e) {
                e.printStackTrace();
                return thumb;
            }
        }
        // Only older platforms fall back to capturing a frame directly
        if (thumb == null && version < Build.VERSION_CODES.GINGERBREAD_MR1) {
            try {
                thumb = getFistFrameFromVideo(ctx, uri);
            } catch (final Throwable t) {
                t.printStackTrace();
            }
        }
		return thumb;
	}
		
    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    private static Bitmap getFistFrameFromVideo(final Context ctx, final Uri uri) {
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // NoSuchMethodError is caught so a missing method yields null instead of crashing.
            retriever.setDataSource(ctx, uri);
            return retriever.getFrameAtTime();
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final RuntimeException e) {
            e.printStackTrace();
        } catch (final NoSuchMethodError e) {
            e.printStackTrace();
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            // Release runs even after a failed capture. An exception thrown while releasing
            // is ignored so it cannot replace the result.
            try {
                retriever.release();
            } catch (final Exception e) {
            }
        }
        return null;
    }
    
    private static Bitmap getMediaStoreThumbnail(final Context ctx, final Uri uri) {
        final String scheme = uri.getScheme();
        // Only a URI whose scheme is empty passes this check, since the second condition is then
        // always true; that URI's string is matched against stored video file paths.
        if (TextUtils.isEmpty(scheme) && !"content".equalsIgnoreCase(scheme)) {
            final int id = getContentIdOnMediaStore(ctx, uri.toString());
            if (id != -1) {
    	    	try {
    				final BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
    		    	// A sample size of 1 decodes the thumbnail at full size; MICRO_KIND asks for
    		    	// the smallest MediaStore video thumbnail.
    		    	bmpOptions.inSampleSize = 1;
    		    	return MediaStore.Video.Thumbnails.getThumbnail(ctx.getContentResolver(), id, MediaStore.Video.Thumbnails.MICRO_KIND, bmpOptions);
    	    	} catch (final Exception e) {
    				e.printStackTrace();
    			} 
            }
        }
    	return null;
    }
    
	/**
	 * Reads the DATA column, the file path MediaStore holds for the row. Returns null when the
	 * query finds no row or throws; the cursor is closed either way.
	 */
	public static String getRealPathFromURI(final Context context, final Uri contentUri) {
        Cursor cursor = null;
		try {
			final String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
			final int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			if (cursor.moveToFirst()) {
				return cursor.getString(column_index);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		} finally {
            if (cursor != null) cursor.close();
        }
		return null;
	}
	
	/**
	 * Returns null when the file is missing or cannot be decoded. An IOException from closing the
	 * stream reaches the caller.
	 */
	public static Bitmap loadBmpFromFile(final Context ctx, final String filePath) throws IOException {
		Bitmap bmp = null;
		if (new File(filePath).exists()) {
			FileInputStream io = null;
            try {
				io = new FileInputStream(filePath);
				bmp = BitmapFactory.decodeStream(io);
			} catch (final FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (io != null) io.close();
			}
		}
		return bmp;
	}

	
	public static void pickSelectVideo(final Context ctx, final int code) {
		final Intent videoPickerIntent = 
			new Intent(Intent.ACTION_PICK);
		videoPickerIntent.setType("video/*");
		try {
			// A code of -1 starts the picker without expecting a result; any other code requires
			// ctx to be an Activity, since it is cast to one.
			if (code != -1) {
				((Activity)ctx).startActivityForResult(videoPickerIntent, code);
			} else {
				ctx.startActivity(videoPickerIntent);
			}
		} catch (final ActivityNotFoundException ex) {
			// If no app handles video picking, a long toast is shown instead of a crash.
			Toast.makeText(ctx, StringRes.msg_notFoundSelectVideoActivity, Toast.LENGTH_LONG).show();
		}
	}
	
	
	/**
	 * Rotates about the centre. Zero degrees or a null bitmap returns the input unchanged, and on
	 * OutOfMemoryError the original is returned unrotated. When a new bitmap is made the input is
	 * recycled, so callers must use only the returned one.
	 */
	public static Bitmap rotate(final Bitmap bitmap, final int degrees) {
        if ( degrees != 0 && bitmap != null ) {
            final Matrix matrix = new Matrix();
            matrix.setRotate( degrees, (float) bitmap.getWidth()/2, (float) bitmap.getHeight()/2 );
            try {
                final Bitmap rotated = Bitmap.createBitmap( bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true );
                // createBitmap may hand back the same object; recycling it then would destroy the
                // result.
                if (bitmap != rotated) {
                	bitmap.recycle();
                	return rotated;
                }
            }
            catch(final OutOfMemoryError ex) { }
        }
        return bitmap;
    }
	
	
	/**
	 * Any existing file at the path is deleted first. Returns what compress reported; it stays
	 * false if the file cannot be opened.
	 */
	public static boolean saveImageToFile(final Bitmap bitmap, final String imageFile, final Bitmap.CompressFormat format, final int quality) {
		boolean isSuccess = false;
		FileOutputStream out = null;
		try {
			final File photo = new File(imageFile);
			if (photo.exists()) photo.delete();
			out = new FileOutputStream(photo);
			isSuccess = bitmap.compress(format, quality, out);
			out.flush();
            out.close();
		} catch (final FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (final IOException ex) {
			ex.printStackTrace();
		} finally {
			// A failed compress or flush still closes the file.
			if (out != null) try { out.close(); } catch (final IOException ex) { }
		}
		return isSuccess;
	}

	
	
	/**
	 * Decodes at half width and height (inSampleSize 2) before capping the longer side, so
	 * 2000x1000 becomes 1000x500 and then, with pixels=400, 400x200. Returns null if decoding
	 * fails, since scaleBmp then throws on the null bitmap and the exception is caught.
	 */
	public static Bitmap scaleBitmap(final Context ctx, final String uri, final int pixels) throws FileNotFoundException {
		final Uri fileUri = Uri.parse(uri);
		// An unresolvable URI throws FileNotFoundException to the caller.
		final InputStream inputStream = ctx.getContentResolver().openInputStream(fileUri);
		
		final BitmapFactory.Options option = new BitmapFactory.Options();
		option.inSampleSize = 2;
		final Bitmap selectedImage = BitmapFactory.decodeStream(inputStream, null, option);
		try {
			inputStream.close();
		} catch (final IOException ex) { }
		
		Bitmap newImg = null;
		try {
            newImg = scaleBmp(selectedImage, pixels);
		} catch (final Exception ex) {
			ex.printStackTrace();
		} 
		
		return newImg;
	}
	
	/**
	 * Same capping as the URI overload but without subsampling; any failure, such as a null
	 * bitmap, gives null.
	 */
	public static Bitmap scaleBitmap(final Bitmap selectedImage, final int pixels) {
		Bitmap newImg = null;
		try {
			newImg = scaleBmp(selectedImage, pixels);
		} catch (final Exception ex) {
			ex.printStackTrace();
		} 
		return newImg;
	}
	
	/**
	 * Caps the longer side at pixels and keeps the aspect ratio. For example, 1000x500 with
	 * pixels=200 gives 200x100, and a square image is capped on both sides.
	 */
	private static Bitmap scaleBmp(final Bitmap selectedImage, final int pixels) {
		final int h = selectedImage.getHeight();
		final int w = selectedImage.getWidth();
		int newW = w;
		int newH = h;
		
		// Width is capped only when strictly wider; otherwise height is capped, so 300x900 with
		// pixels=300 gives 100x300. The other side is truncated toward zero, and an image within
		// pixels on both sides keeps its size.
		if (w > h && w > pixels) {
			newW = pixels;
			newH = (int) (h * ((double) pixels / (double) w));
		} else if (h >= w && h > pixels) {
			newH = pixels;
			newW = (int) (w * ((double) pixels / (double) h));
		}
		
		return Bitmap.createScaledBitmap(selectedImage, newW, newH, true);
	}
	
	
}

/*
 * Scans one file through the service's shared MediaScannerConnection. The scan is requested only
 * once the connection reports it is up, and the connection is disconnected as soon as that scan
 * completes.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.amazon.aws.tasks.ServiceDownloadVideo;

/**
 * Scans the downloaded file once the service's scanner connection is up, then disconnects.
 */
public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

	final ServiceDownloadVideo service;
	private final String fileName;

	public MediaScanClient(ServiceDownloadVideo service, String fileName) {
		this.service = service;
		this.fileName = fileName;
	}

	@Override
	public final void onMediaScannerConnected() {
		service.mediaScanner.scanFile(fileName, null);
	}

	@Override
	public final void onScanCompleted(String path, Uri uri) {
		service.mediaScanner.disconnect();
	}
}
